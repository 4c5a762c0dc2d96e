/*
 * show and hide both go through setSheetVisibility. It starts a delayed AutoTransition and then
 * changes the sheet's visibility, so the layout change is animated on the next frame. GONE frees
 * the sheet's space entirely.
 */
package app.wallpaper;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows and hides the preview's info sheet above its bottom bar, animating the change
 * over the given milliseconds.
 */
public final class InfoSheetTransition {

    public static void show(View sheet, View bar, int duration) {
        setSheetVisibility(sheet, bar, duration, View.VISIBLE);
    }

    public static void hide(View sheet, View bar, int duration) {
        setSheetVisibility(sheet, bar, duration, View.GONE);
    }

    private static void setSheetVisibility(View sheet, View bar, int duration, int visibility) {
        // The bar's parent must be a ViewGroup, or this cast throws; only changes inside that
        // parent are animated.
        TransitionManager.beginDelayedTransition((ViewGroup) bar.getParent(),
                new AutoTransition().setDuration(duration));
        sheet.setVisibility(visibility);
    }
}
