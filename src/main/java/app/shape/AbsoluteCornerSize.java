/*
 * The bounds are ignored, so a size of 8 gives 8 for any rectangle.
 */
package app.shape;

import android.graphics.RectF;

/** A corner size in pixels, whatever the bounds. */
public final class AbsoluteCornerSize extends CornerTreatment {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return size;
    }
}
