/*
 * Maps the stored point through the matrix and appends a line to it.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

/** A straight line to (x, y). */
public final class PointCoords extends PathOperation {
    public float x;
    public float y;

    @Override
    public final void appendTo(Matrix matrix, Path path) {
        // mapPoints rewrites this copy, so x and y stay unchanged.
        float[] point = new float[]{x, y};
        matrix.mapPoints(point);
        path.lineTo(point[0], point[1]);
    }
}
