/*
 * Builds an outline with RoundedRectPath around a 100×100 rect whose four corners are all cut at
 * an absolute size of 10. It then checks the path's bounds and which points fall inside it. A
 * second test passes a DeveloperInfoHolder, checks that every edge records shadow operation
 * groups, and draws them to verify shading appears only outside the shape.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import app.corner.CutCornerShape;
import app.info.DeveloperInfoHolder;
import app.shadow.ShadowPainter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedRectPathTest {
    private final RectF rect = new RectF(50, 50, 150, 150);

    private Path build(DeveloperInfoHolder holder) {
        CutCornerShape cut = new CutCornerShape();
        AbsoluteCornerSize size = new AbsoluteCornerSize(10);
        EdgeTreatment edge = new EdgeTreatment();
        // The same cut treatment, size 10 and edge treatment are used for all four corners and
        // edges, so the outline is symmetric.
        ShapeAppearance shape = new ShapeAppearance(cut, cut, cut, cut, size, size, size, size, edge, edge, edge, edge);
        Path path = new Path();
        // buildPath writes into the given path; a non-null holder also receives the shadow
        // operations, as the second test shows.
        new RoundedRectPath().buildPath(shape, 1f, rect, holder, path);
        return path;
    }

    @Test
    public void cutRectangleOutline() {
        Path path = build(null);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        // The cuts only remove corners, so the bounds still span the full 50..150 rect.
        assertEquals(rect, pathBounds);
        Region region = new Region();
        // The clip covers the whole 200×200 area, so the region is exactly the path's interior.
        region.setPath(path, new Region(0, 0, 200, 200));
        assertTrue(region.contains(100, 100));
        assertTrue(region.contains(52, 100));
        assertTrue(region.contains(100, 52));
        // The top-left cut runs from (50,60) to (60,50), the line x+y=110. Point (51,51) sums to
        // 102, so it lies in the removed triangle, while (52,100) sits inside the left edge.
        assertFalse(region.contains(51, 51));
        // The top-right cut runs from (140,50) to (150,60), the line y=x−90. At x=148 the cut is
        // at y=58, so y=51 is outside.
        assertFalse(region.contains(148, 51));
        assertFalse(region.contains(148, 148));
        assertFalse(region.contains(51, 148));
    }

    @Test
    public void holderGetsShadowDrawnOutside() {
        ShapeShadowOperations ops = new ShapeShadowOperations();
        // Passing a holder makes buildPath fill ops' per-edge path and state operation arrays.
        build(new DeveloperInfoHolder(0, ops));
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ShadowPainter painter = new ShadowPainter();
        // Four iterations, one per edge, draw both operation groups with an identity matrix onto
        // the blank 200×200 bitmap.
        for (int i = 0; i < 4; i++) {
            assertTrue(ops.edgePathOperations[i] instanceof ShadowOperationGroup);
            assertTrue(ops.edgeStateOperations[i] instanceof ShadowOperationGroup);
            ops.edgePathOperations[i].draw(new Matrix(), painter, 10, canvas);
            ops.edgeStateOperations[i].draw(new Matrix(), painter, 10, canvas);
        }
        // Just outside each edge, and where only the top-left corner's arc shades: some of the
        // base colour's alpha; inside: none.
        int[][] outside = {{100, 48}, {152, 100}, {100, 152}, {48, 100}, {47, 59}};
        for (int[] p : outside) {
            // The unsigned shift keeps only the top byte of the ARGB int, its alpha.
            int alpha = bitmap.getPixel(p[0], p[1]) >>> 24;
            // The alpha must be above 20, so some shading is there, and at most 68, so it is a
            // faint shadow rather than solid fill.
            assertTrue("alpha " + alpha + " at " + p[0] + "," + p[1], alpha > 20 && alpha <= 68);
        }
        // (100,53) is 3 px inside the top edge; shadows drawn there would show, so it must be
        // fully transparent.
        assertEquals(0, bitmap.getPixel(100, 53));
        assertEquals(0, bitmap.getPixel(100, 100));
        // 20 px above the top edge, twice the corner size, the bitmap must still be blank.
        assertEquals(0, bitmap.getPixel(100, 30));
    }
}
