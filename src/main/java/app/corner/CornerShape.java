/*
 * Subclasses write one corner's path into a ShapePathState; CutCornerShape, for example, scales
 * size by interpolation.
 */
package app.corner;

import app.shape.ShapePathState;

/**
 * The kind of one corner. It is drawn in the corner's local frame: the corner point is the origin,
 * the path comes in along the y axis and leaves along the x axis.
 */
public abstract class CornerShape {
    public abstract void getCornerPath(float interpolation, float size, ShapePathState state);
}
