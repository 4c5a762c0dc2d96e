/*
 * Each piece owns a matrix that is never replaced, only set. Implementations such as
 * ShadowOperationGroup combine it with the matrix passed to draw.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import app.shadow.ShadowPainter;

/** One piece of an outline's shadow, drawn through a matrix with a ShadowPainter. */
public abstract class ShapeOperation {
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowPainter painter, int offset, Canvas canvas);
}
