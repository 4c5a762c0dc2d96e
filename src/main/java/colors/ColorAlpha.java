/*
 * withAlpha clears a colour's top byte and ors alpha into it; the private constructor blocks
 * instances.
 */
package colors;

public final class ColorAlpha {
    private ColorAlpha() {
    }

    /** Returns the colour with its alpha replaced. For example, black with 68 gives 0x44000000. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
