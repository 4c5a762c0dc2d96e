/*
 * The base edge ignores center and interpolation and always draws the same single straight line.
 */
package app.shape;

/** A straight edge; subclasses may draw other edges. */
public class EdgeTreatment {
    /** Draws the edge from the origin to (length, 0); center is the distance to the shape's middle. */
    public void getEdgePath(float length, float center, float interpolation, ShapePathState state) {
        state.lineTo(length, 0.0f);
    }

    /** Whether the edge casts its own shadow apart from the outline. */
    public boolean producesShadow() {
        return false;
    }
}
