/*
 * Keeps the paints and colors for drawing a shadow that fades out. setBaseColor derives three
 * versions of one color at falling alpha levels and gives the strongest one to shadowPaint. The
 * shared static arrays hold three or four gradient stops, and the four-stop positions start with
 * two 0.0 entries.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorAlpha;

public final class ShadowPainter {
   public static final int[] threeStopColors = new int[3];
   public static final float[] threeStopPositions = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] fourStopColors = new int[4];
   public static final float[] fourStopPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public int startColor;
   public int middleColor;
   public int endColor;
   public final Path path;
   public final Paint transparentPaint;
   public final Paint shadowPaint;
   public final Paint ditherPaint;
   public final Paint ditherPaintCopy;

   public ShadowPainter() {
      this.path = new Path();
      this.transparentPaint = new Paint();
      this.shadowPaint = new Paint();
      // This must follow the creation of shadowPaint, because setBaseColor sets that paint's
      // color.
      this.setBaseColor(Color.BLACK);
      this.transparentPaint.setColor(Color.TRANSPARENT);
      // The copy is made after setStyle so that it also fills.
      this.ditherPaint = new Paint(Paint.DITHER_FLAG);
      this.ditherPaint.setStyle(Paint.Style.FILL);
      this.ditherPaintCopy = new Paint(this.ditherPaint);
   }

   public final void setBaseColor(int color) {
      // Alpha levels 68, 20 and 0 fall from the start to the end, so the end color is fully
      // transparent.
      this.startColor = ColorAlpha.withAlpha(color, 68);
      this.middleColor = ColorAlpha.withAlpha(color, 20);
      this.endColor = ColorAlpha.withAlpha(color, 0);
      this.shadowPaint.setColor(this.startColor);
   }
}
