package com.bumptech.glide;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows (g0) and hides (f0) the preview's info sheet above its bottom bar, animating the change
 * over the given milliseconds.
 */
public final class e_2 {

    public static void g0(View sheet, View bar, int duration) {
        setSheetVisibility(sheet, bar, duration, View.VISIBLE);
    }

    public static void f0(View sheet, View bar, int duration) {
        setSheetVisibility(sheet, bar, duration, View.GONE);
    }

    private static void setSheetVisibility(View sheet, View bar, int duration, int visibility) {
        TransitionManager.beginDelayedTransition((ViewGroup) bar.getParent(),
                new AutoTransition().setDuration(duration));
        sheet.setVisibility(visibility);
    }
}
