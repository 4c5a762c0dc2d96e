/*
 * Subclasses turn bounds into a size; AbsoluteCornerSize ignores them.
 */
package app.shape;

import android.graphics.RectF;

/** The size of one corner, worked out from the shape's bounds. */
public abstract class CornerTreatment {
    public abstract float getCornerSize(RectF bounds);
}
