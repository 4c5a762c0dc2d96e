/*
 * Test helpers shared by the screen tests. start() returns the controller rather than the
 * activity, so tests can recreate the activity. shown, click and preview all idle the main looper
 * after acting, so fragment transactions and posted work finish before the caller inspects
 * anything. find walks the view tree depth-first.
 */
package brinerel.kustom.pack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import brinerel.kustom.pack.fragments.views.FragmentViewPreviewWallpaper;
import data.WallpaperData;

import java.time.Duration;

/** Starts the app as a person would and walks its screens. */
public final class Screens {

    public static ActivityController<DashboardActivity> start() {
        return Robolectric.buildActivity(DashboardActivity.class).setup();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static Fragment shown(DashboardActivity activity) {
        // Idles first so pending fragment commits are executed before the container is queried.
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_activity);
    }

    public static void click(DashboardActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    public static FragmentViewPreviewWallpaper preview(DashboardActivity activity, WallpaperData data) {
        FragmentViewPreviewWallpaper preview = new FragmentViewPreviewWallpaper();
        Bundle arguments = new Bundle();
        // The data goes in as a Serializable under the "wData" key, set before the fragment is
        // shown.
        arguments.putSerializable("wData", data);
        preview.setArguments(arguments);
        activity.showFragment(preview);
        // Lets showFragment's transaction run, so the returned fragment's views exist.
        idle(0);
        return preview;
    }

    /** The first view under root whose class has the given simple name, or null. */
    public static View find(View root, String className) {
        // Checks pre-order: a matching parent wins over its children, and earlier children over
        // later ones. Only the exact simple name matches, not subclasses.
        if (root.getClass().getSimpleName().equals(className)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), className);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
