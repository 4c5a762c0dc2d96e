/*
 * A plain holder with fixed sizes: eight flags and two arrays of four slots, indexed 0 to 3 by
 * corner or edge.
 */
package app.shape;

import java.util.BitSet;

/**
 * Receives the shadow of an outline: one operation group per corner and per edge. buildPath clears
 * flag i for corner i and flag 4 + i for edge i.
 */
public final class ShapeShadowOperations {
    public final BitSet shadowFlags = new BitSet(8);
    public final ShapeOperation[] edgePathOperations = new ShapeOperation[4];
    public final ShapeOperation[] edgeStateOperations = new ShapeOperation[4];
}
