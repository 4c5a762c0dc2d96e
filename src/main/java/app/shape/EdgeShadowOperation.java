/*
 * Paints the shadow of one straight edge as a linear-gradient band, one shadow offset thick,
 * running from the origin point to the edge point. The angle from getEdgeAngle rotates a local
 * frame whose x axis follows the edge. The painter's shared three-stop arrays supply the colors.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.shadow.ShadowPainter;

public final class EdgeShadowOperation extends ShapeOperation {

    public final PointCoords edge;
    public final float originX;
    public final float originY;

    public EdgeShadowOperation(PointCoords edge, float originX, float originY) {
        this.edge = edge;
        this.originX = originX;
        this.originY = originY;
    }

    public final float getEdgeAngle() {
        // Float division turns a vertical edge's zero denominator into infinity, giving plus or
        // minus 90 degrees; every result lies within that range.
        return (float) Math.toDegrees(Math.atan((edge.y - originY) / (edge.x - originX)));
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int offset, Canvas canvas) {
        float length = (float) Math.hypot(edge.y - originY, edge.x - originX);
        RectF rect = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix transform = this.matrix;
        transform.set(matrix);
        // Pre-concatenation puts the origin at (0,0) and the edge along +x in local coordinates;
        // an origin at (0,0) and an edge point at (30,40) give length 50 and about 53.13 degrees.
        transform.preTranslate(originX, originY);
        transform.preRotate(getEdgeAngle());
        rect.bottom += (float) offset;
        // The band now spans y from -offset to 0, so with offset 8 and length 50 the rect is
        // (0,-8,50,0).
        rect.offset(0.0f, (float) (-offset));
        int[] shadowColorsScale = ShadowPainter.threeStopColors;
        shadowColorsScale[0] = painter.endColor;
        shadowColorsScale[1] = painter.middleColor;
        // The reversed order puts startColor at y=0, on the edge itself, fading to endColor at the
        // far side of the band.
        shadowColorsScale[2] = painter.startColor;
        Paint shadowPaint = painter.ditherPaint;
        float[] shadowRadiiScale = ShadowPainter.threeStopPositions;
        LinearGradient linearGradient = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, shadowColorsScale, shadowRadiiScale, Shader.TileMode.CLAMP);
        shadowPaint.setShader(linearGradient);
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rect, shadowPaint);
        canvas.restore();
    }
}
