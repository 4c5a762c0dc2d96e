/*
 * Runs wallpaper applies on one shared background thread and keeps the Future of the latest one,
 * so a caller can wait on it or cancel it. It also builds tap-tutorial targets for views.
 */
package utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.github.chrisbanes.photoview.PhotoView;

import app.actions.WallpaperApplier;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BitmapLoader {

    /**
     * With a single thread, applies queue in the order they are submitted and never overlap.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The wallpaper task last started; the preview cancels it when it is destroyed.
     */
    public static Future loadTask;

    public static TapTarget createTarget(View view, String title, String description) {
        return TapTarget.forView(view, title, description);
    }

    /**
     * The tag holds the WallpaperManager flags: 1 home, 2 lock, 3 both.
     */
    public static void applyWallpaper(Context context, PhotoView image, String tag) {
        // A non-numeric tag throws NumberFormatException before anything is submitted. Each call
        // overwrites loadTask, so only the latest task can be reached; tests block on it with
        // get().
        loadTask = executor.submit(new WallpaperApplier(Integer.parseInt(tag),
                WallpaperManager.getInstance(context), context, image));
    }
}
