/*
 * Draws a chamfered corner as one straight segment.
 */
package app.corner;

import app.shape.ShapePathState;

/** A corner cut off by one straight line from (0, size) to (size, 0), scaled by interpolation. */
public final class CutCornerShape extends CornerShape {
    @Override
    public final void getCornerPath(float interpolation, float size, ShapePathState state) {
        // For size 20 and interpolation 0.5 the cut is 10, so the line runs from (0, 10) to (10,
        // 0); interpolation 0 shrinks it to a point.
        float cut = size * interpolation;
        state.reset(0.0f, cut, 180.0f, 90.0f);
        state.lineTo(cut, 0.0f);
    }
}
