/*
 * The fields are final. Readers cast state to the type its kind implies, as ButtonClickListener
 * casts it to an Activity.
 */
package app.info;

/**
 * Holds an int kind and an object: the about page keeps its activity here (kind 22), and a shape
 * outline keeps the ShapeShadowOperations that receive its shadow.
 */
public final class DeveloperInfoHolder {
    public final int kind;
    public final Object state;

    public DeveloperInfoHolder(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }
}
