/*
 * Paints a shadow that fans out around a circular or elliptical arc, using a radial gradient whose
 * shift from transparent to shadow color begins at the arc's own radius. The draw call reads the
 * arc angles from ArcBounds. It fills the ShadowPainter's reusable path and the static four-stop
 * color and position arrays, then draws the pie slice through the given matrix between a canvas
 * save and restore.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import app.shadow.ShadowPainter;

public final class ArcShadowOperation extends ShapeOperation {
    public final ArcBounds arc;

    public ArcShadowOperation(ArcBounds arc) {
        this.arc = arc;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int offset, Canvas canvas) {
        float startAngle = arc.startAngle;
        float sweepAngle = arc.sweepAngle;
        RectF bounds = new RectF(arc.left, arc.top, arc.right, arc.bottom);
        // A negative sweep keeps the bounds as given, reverses the color order and skips clipping;
        // otherwise the wedge of the arc itself is cut out so the shadow lands only outside it.
        boolean drawInnerShadow = sweepAngle < 0.0f;
        Path path = painter.path;
        int[] shadowColorsScale = ShadowPainter.fourStopColors;
        if (drawInnerShadow) {
            shadowColorsScale[0] = 0;
            shadowColorsScale[1] = painter.endColor;
            shadowColorsScale[2] = painter.middleColor;
            shadowColorsScale[3] = painter.startColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            float innerOffset = (float) (-offset);
            // Grows the bounds by offset on every side, so a 20-wide arc with offset 10 becomes 40
            // wide and the shadow band lies beyond the original edge.
            bounds.inset(innerOffset, innerOffset);
            shadowColorsScale[0] = 0;
            shadowColorsScale[1] = painter.startColor;
            shadowColorsScale[2] = painter.middleColor;
            shadowColorsScale[3] = painter.endColor;
        }
        float radius = bounds.width() / 2.0f;
        // Stops before RadialGradient, which rejects a radius that is not positive, and before the
        // division by radius below.
        if (radius <= 0.0f) {
            return;
        }
        // With the grown radius 20 and offset 10 this is 0.5, the fraction where the original edge
        // lies; the middle stop becomes 0.75, halfway from there to the rim.
        float innerRadius = 1.0f - (offset / radius);
        float[] shadowRadiiScale = ShadowPainter.fourStopPositions;
        shadowRadiiScale[1] = innerRadius;
        shadowRadiiScale[2] = ((1.0f - innerRadius) / 2.0f) + innerRadius;
        RadialGradient radialGradient =
                new RadialGradient(bounds.centerX(), bounds.centerY(), radius, shadowColorsScale, shadowRadiiScale, Shader.TileMode.CLAMP);
        Paint paint = painter.ditherPaintCopy;
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // The gradient is circular, so the y axis is scaled by height over width to stretch it to
        // the arc's ellipse.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!drawInnerShadow) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, painter.transparentPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
