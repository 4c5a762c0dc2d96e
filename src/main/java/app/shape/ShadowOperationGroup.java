/*
 * Bundles one part's shadow operations under a single frame. The transform is copied into the
 * inherited matrix. draw builds one combined matrix and gives it to every operation in list order,
 * with the same painter, offset and canvas.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import app.shadow.ShadowPainter;

import java.util.List;

/** The shadow operations of one corner or edge, drawn together in that part's frame. */
public final class ShadowOperationGroup extends ShapeOperation {
    public final List<ShapeOperation> operations;

    public ShadowOperationGroup(List<ShapeOperation> operations, Matrix transform) {
        this.operations = operations;
        // set copies the values, so later changes to transform do not move this group.
        matrix.set(transform);
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int offset, Canvas canvas) {
        // The part's frame first, then the caller's matrix.
        Matrix combined = new Matrix(matrix);
        combined.preConcat(this.matrix);
        for (ShapeOperation operation : operations) {
            operation.draw(combined, painter, offset, canvas);
        }
    }
}
