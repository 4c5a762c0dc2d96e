/*
 * Builds the closed outline of a rectangle from four corner shapes and four edge treatments, and
 * can also store per-corner and per-side shadow operation groups in a DeveloperInfoHolder's state.
 * buildPath first gives each corner a transform that places and rotates it at a bounds corner. It
 * adds a second transform placed at the corner's end, where the following side begins. It then
 * walks the corners in order, appending each corner and the side after it, and collects sides that
 * need separate handling in cornerPath, which is unioned in at the end. The member paths, matrices
 * and point arrays are scratch state overwritten by every call.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.corner.CornerShape;
import app.info.DeveloperInfoHolder;

import java.util.ArrayList;
import java.util.BitSet;

public final class RoundedRectPath {
    /**
     * Holds the corner geometry for indexes 0 to 3 (top-right, bottom-right, bottom-left,
     * top-left), as filled by CornerShape.getCornerPath.
     */
    public final ShapePathState[] edgePaths = new ShapePathState[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path cornerPath = new Path();
    public final Path clipPath = new Path();
    public final ShapePathState edgeState = new ShapePathState();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path edgeIntersectPath = new Path();
    public final Path cornerIntersectPath = new Path();
    /**
     * Assigned only in the constructor, where it is set to true.
     */
    public final boolean shadowsEnabled;

    public RoundedRectPath() {
        shadowsEnabled = true;
        for (int i = 0; i < 4; i++) {
            edgePaths[i] = new ShapePathState();
            edgeTransforms[i] = new Matrix();
            cornerTransforms[i] = new Matrix();
        }
    }

    /**
     * Builds a rounded rectangular path, with different sizes and kinds of corners.
     * When {@code holder} is non-null, also records the operations to draw its shadow.
     *
     * @param path Path object to contain the lines and curves that build up the shape
     */
    public final void buildPath(
            ShapeAppearance shapeAppearance,
            float interpolation,
            RectF bounds,
            DeveloperInfoHolder holder,
            Path path) {
        // The paths are rewound rather than reallocated; clipPath is the bounds rectangle, used to
        // take the parts of a side that reach past the bounds.
        path.rewind();
        cornerPath.rewind();
        clipPath.rewind();
        clipPath.addRect(bounds, Path.Direction.CW);
        for (int index = 0; index < 4; ++index) {
            CornerTreatment curCornerTreatment;
            switch (index) {
                case 1:
                    curCornerTreatment = shapeAppearance.bottomRightSize;
                    break;
                case 2:
                    curCornerTreatment = shapeAppearance.bottomLeftSize;
                    break;
                case 3:
                    curCornerTreatment = shapeAppearance.topLeftSize;
                    break;
                case 0:
                default:
                    curCornerTreatment = shapeAppearance.topRightSize;
                    break;
            }
            CornerShape curCorner;
            switch (index) {
                case 1:
                    curCorner = shapeAppearance.bottomRightCorner;
                    break;
                case 2:
                    curCorner = shapeAppearance.bottomLeftCorner;
                    break;
                case 3:
                    curCorner = shapeAppearance.topLeftCorner;
                    break;
                case 0:
                default:
                    curCorner = shapeAppearance.topRightCorner;
                    break;
            }
            curCorner.getCornerPath(interpolation, curCornerTreatment.getCornerSize(bounds), edgePaths[index]);
            // Gives 90, 180, 270 and 0 degrees for corners 0 to 3, turning each corner's local
            // frame to face its place on the rectangle.
            float edgeAngle = (index + 1) % 4 * 90;
            edgeTransforms[index].reset();
            switch (index) {
                case 0:
                    tempPoint.set(bounds.right, bounds.top);
                    break;
                case 1:
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                default:
                    tempPoint.set(bounds.left, bounds.top);
                    break;
            }
            edgeTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
            edgeTransforms[index].preRotate(edgeAngle);
            tempPoints[0] = edgePaths[index].endX;
            tempPoints[1] = edgePaths[index].endY;
            // The corner's end point, mapped into shape coordinates, becomes the origin of
            // cornerTransforms, so the following side starts exactly where the corner stops.
            edgeTransforms[index].mapPoints(tempPoints);
            cornerTransforms[index].reset();
            cornerTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
            cornerTransforms[index].preRotate(edgeAngle);
        }
        int nextBoxSide;
        for (int index = 0; index < 4; ++index) {
            tempPoints[0] = edgePaths[index].startX;
            tempPoints[1] = edgePaths[index].startY;
            edgeTransforms[index].mapPoints(tempPoints);
            if (index == 0) {
                // The first corner starts the contour, and each later corner is joined to the
                // previous side by a straight line.
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            edgePaths[index].appendTo(edgeTransforms[index], path);
            if (holder != null) {
                ShapePathState edgePath = edgePaths[index];
                Matrix matrix = edgeTransforms[index];
                // Corner flags use bits 0 to 3, while the side flags below use bits 4 to 7.
                BitSet shadowFlags = ((ShapeShadowOperations) holder.state).shadowFlags;
                shadowFlags.set(index, false);
                ShapeOperation[] operations = ((ShapeShadowOperations) holder.state).edgePathOperations;
                // The turn to the end angle is closed before the list is copied, so the group
                // includes that arc shadow.
                edgePath.rotateTo(edgePath.endAngle);
                // The matrix and the list are copied because edgeTransforms and edgePaths are
                // overwritten on the next buildPath call.
                Matrix transform = new Matrix(matrix);
                ArrayList<ShapeOperation> shadowOperations = new ArrayList<>(edgePath.pathShadowOperations);
                operations[index] = new ShadowOperationGroup(shadowOperations, transform);
            }
            nextBoxSide = (index + 1) % 4;
            tempPoints[0] = edgePaths[index].endX;
            tempPoints[1] = edgePaths[index].endY;
            edgeTransforms[index].mapPoints(tempPoints);
            tempPoints2[0] = edgePaths[nextBoxSide].startX;
            tempPoints2[1] = edgePaths[nextBoxSide].startY;
            edgeTransforms[nextBoxSide].mapPoints(tempPoints2);
            float edgeSpan = (float) Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]);
            // The side spans from this corner's end to the next corner's start; the 0.001 trim is
            // clamped at zero, so a gap of 0.0005 gives length 0.
            float edgeLength = Math.max(edgeSpan - 0.001f, 0.0f);
            tempPoints[0] = edgePaths[index].endX;
            tempPoints[1] = edgePaths[index].endY;
            edgeTransforms[index].mapPoints(tempPoints);
            // Sides after corners 1 and 3 run horizontally and are measured along x, the others
            // along y; with top 0, bottom 100 and corner 0 ending at y=10, the result is |50-10| =
            // 40.
            float edgeCenter = switch (index) {
                case 1, 3 -> Math.abs(bounds.centerX() - tempPoints[0]);
                default -> Math.abs(bounds.centerY() - tempPoints[1]);
            };
            // Each side is built in a fresh local frame, starting at the origin and facing 270
            // degrees, and is placed afterwards by cornerTransforms.
            edgeState.reset(0.0f, 0.0f, 270.0f, 0.0f);
            EdgeTreatment curEdgeTreatment = switch (index) {
                case 1 -> shapeAppearance.rightEdge;
                case 2 -> shapeAppearance.bottomEdge;
                case 3 -> shapeAppearance.leftEdge;
                default -> shapeAppearance.topEdge;
            };
            curEdgeTreatment.getEdgePath(edgeLength, edgeCenter, interpolation, edgeState);
            edgeIntersectPath.reset();
            edgeState.appendTo(cornerTransforms[index], edgeIntersectPath);

            // isCornerIntersecting replaces edgeIntersectPath with its intersection, so the second
            // corner test receives what remained after the first.
            boolean useCornerPath = shadowsEnabled
                    && (curEdgeTreatment.producesShadow()
                    || isCornerIntersecting(edgeIntersectPath, index)
                    || isCornerIntersecting(edgeIntersectPath, nextBoxSide));
            if (useCornerPath) {
                edgeIntersectPath.op(edgeIntersectPath, clipPath, Path.Op.DIFFERENCE);
                tempPoints[0] = edgeState.startX;
                tempPoints[1] = edgeState.startY;
                cornerTransforms[index].mapPoints(tempPoints);
                // A side routed here becomes its own contour in cornerPath, and the final UNION
                // merges it with the outline instead of splicing it into the single main contour.
                cornerPath.moveTo(tempPoints[0], tempPoints[1]);
                edgeState.appendTo(cornerTransforms[index], cornerPath);
            } else {
                // Otherwise the side continues the main contour directly from the corner's end.
                edgeState.appendTo(cornerTransforms[index], path);
            }
            if (holder != null) {
                Matrix matrix = cornerTransforms[index];
                ((ShapeShadowOperations) holder.state).shadowFlags.set(index + 4, false);
                ShapeOperation[] operations = ((ShapeShadowOperations) holder.state).edgeStateOperations;
                edgeState.rotateTo(edgeState.endAngle);
                Matrix transform = new Matrix(matrix);
                ArrayList<ShapeOperation> shadowOperations = new ArrayList<>(edgeState.pathShadowOperations);
                operations[index] = new ShadowOperationGroup(shadowOperations, transform);
            }
        }

        path.close();
        cornerPath.close();
        // The boolean operation runs only when at least one side was routed into cornerPath.
        if (!cornerPath.isEmpty()) {
            path.op(cornerPath, Path.Op.UNION);
        }
    }

    /**
     * Returns true when the side's path and the given corner's mapped path overlap with non-empty
     * bounds. A touching line with zero width or height counts as no overlap. The path passed in
     * is replaced by the intersection.
     */
    public final boolean isCornerIntersecting(Path edgeIntersectPath, int boxSide) {
        cornerIntersectPath.reset();
        edgePaths[boxSide].appendTo(edgeTransforms[boxSide], cornerIntersectPath);
        RectF pathBounds = new RectF();
        edgeIntersectPath.computeBounds(pathBounds, true);
        cornerIntersectPath.computeBounds(pathBounds, true);
        edgeIntersectPath.op(cornerIntersectPath, Path.Op.INTERSECT);
        edgeIntersectPath.computeBounds(pathBounds, true);
        return !pathBounds.isEmpty() || pathBounds.width() > 1.0f && pathBounds.height() > 1.0f;
    }
}
