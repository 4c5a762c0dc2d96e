/*
 * The oval's edges are fixed at construction. startAngle and sweepAngle stay writable and are 0
 * until set.
 */
package app.shape;

/** The oval of an arc and the angles, in degrees, that it spans. */
public final class ArcBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
