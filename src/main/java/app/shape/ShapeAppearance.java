/*
 * Holds the twelve parts of an outline in final fields: four corner kinds, four corner sizes and
 * four edges. The references are stored as given, with no copies or null checks, so one treatment
 * object may serve several corners or edges.
 */
package app.shape;

import app.corner.CornerShape;

/** The four corners' kinds and sizes and the four edges of a shape outline. */
public final class ShapeAppearance {
    public final CornerShape topLeftCorner;
    public final CornerShape topRightCorner;
    public final CornerShape bottomRightCorner;
    public final CornerShape bottomLeftCorner;
    public final CornerTreatment topLeftSize;
    public final CornerTreatment topRightSize;
    public final CornerTreatment bottomRightSize;
    public final CornerTreatment bottomLeftSize;
    public final EdgeTreatment topEdge;
    public final EdgeTreatment rightEdge;
    public final EdgeTreatment bottomEdge;
    public final EdgeTreatment leftEdge;

    /**
     * The arguments run corners, then sizes, then edges. Corners go clockwise from the top left
     * and edges clockwise from the top. Swapping two arguments of the same type still compiles, so
     * this order has to be kept by hand at every call.
     */
    public ShapeAppearance(
            CornerShape topLeftCorner,
            CornerShape topRightCorner,
            CornerShape bottomRightCorner,
            CornerShape bottomLeftCorner,
            CornerTreatment topLeftSize,
            CornerTreatment topRightSize,
            CornerTreatment bottomRightSize,
            CornerTreatment bottomLeftSize,
            EdgeTreatment topEdge,
            EdgeTreatment rightEdge,
            EdgeTreatment bottomEdge,
            EdgeTreatment leftEdge) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.topLeftSize = topLeftSize;
        this.topRightSize = topRightSize;
        this.bottomRightSize = bottomRightSize;
        this.bottomLeftSize = bottomLeftSize;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
        this.leftEdge = leftEdge;
    }
}
