/*
 * Records a path as replayable line operations together with matching shadow operations, and
 * tracks the current end point and facing angle. lineTo appends a segment and its edge shadow,
 * first going through rotateTo, which adds an arc shadow for any turn of at most 180 degrees.
 * appendTo replays the segments through a matrix, and reset clears both lists so the object can be
 * reused.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePathState {
    public final ArrayList<PathOperation> operations = new ArrayList<PathOperation>();
    public final ArrayList<ShapeOperation> pathShadowOperations = new ArrayList<ShapeOperation>();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentAngle;
    public float endAngle;

    public ShapePathState() {
        reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    public final void rotateTo(float angle) {
        if (currentAngle == angle) {
            return;
        }
        // From 270 to 0 this gives (0-270+360)%360 = 90, so a 90-degree arc shadow is added; from
        // 0 to 270 it gives 270, so nothing is added and currentAngle stays as it was.
        float sweepAngle = ((angle - currentAngle) + 360.0f) % 360.0f;
        if (sweepAngle > 180.0f) {
            return;
        }
        // Zero-size bounds at the current end point center the arc shadow on the vertex of the
        // turn.
        ArcBounds arcBounds = new ArcBounds(endX, endY, endX, endY);
        arcBounds.startAngle = currentAngle;
        arcBounds.sweepAngle = sweepAngle;
        pathShadowOperations.add(new ArcShadowOperation(arcBounds));
        currentAngle = angle;
    }

    public final void appendTo(Matrix matrix, Path path) {
        int size = operations.size();
        int index = 0;
        while (index < size) {
            operations.get(index).appendTo(matrix, path);
            ++index;
        }
    }

    public final void lineTo(float x, float y) {
        PointCoords pathLineOperation = new PointCoords();
        pathLineOperation.x = x;
        pathLineOperation.y = y;
        operations.add(pathLineOperation);
        EdgeShadowOperation output = new EdgeShadowOperation(pathLineOperation, endX, endY);
        // The facing angle is the edge angle plus 270, so a segment along +x gives 270, matching
        // the reset default, and adds no arc.
        float angle = 270.0f + output.getEdgeAngle();
        rotateTo(angle);
        pathShadowOperations.add(output);
        // Set even when rotateTo skipped a turn wider than 180 degrees.
        currentAngle = angle;
        endX = x;
        endY = y;
    }

    public final void reset(float startX, float startY, float startAngle, float sweepAngle) {
        this.startX = startX;
        this.startY = startY;
        endX = startX;
        endY = startY;
        currentAngle = startAngle;
        endAngle = (startAngle + sweepAngle) % 360.0f;
        operations.clear();
        pathShadowOperations.clear();
    }
}
