/*
 * Subclasses map their points through the matrix before adding them to the Path.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step of an outline in local coordinates. */
public abstract class PathOperation {
    public abstract void appendTo(Matrix matrix, Path path);
}
