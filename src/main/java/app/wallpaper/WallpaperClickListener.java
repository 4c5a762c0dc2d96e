/*
 * Handles clicks for the wallpaper preview's buttons, choosing the behaviour from the action code
 * given at construction. Code 0 goes back in the dashboard, 1 downloads the wallpaper on a
 * background thread, 2 toggles the info sheet, and any other code opens the wallpaper chooser
 * dialog. The fragment's infoShown flag keeps the sheet state between clicks. The tap-target tour
 * is scheduled only while its preference allows it.
 */
package app.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.R;
import brinerel.kustom.pack.fragments.dialogs.FragmentBottomDialogChooserWallpapers;
import brinerel.kustom.pack.fragments.views.FragmentViewPreviewWallpaper;

import app.actions.DownloadOrDialogTask;
import app.actions.TourOrScrollTask;

import java.util.concurrent.Executors;

public final class WallpaperClickListener implements View.OnClickListener {
    // Selects which button of the preview screen this listener handles.
    public final int action;
    /**
     * The preview fragment that supplies the views, wallpaper data and flags each click reads or
     * changes.
     */
    public final FragmentViewPreviewWallpaper wallpaper;

    public WallpaperClickListener(FragmentViewPreviewWallpaper wallpaper, int action) {
        this.action = action;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View view) {
        final FragmentViewPreviewWallpaper fragmentViewPreviewWallpaper = this.wallpaper;
        switch (action) {
            case 0:
                {
                    // Pop the back stack and remember the fragment now shown in the dashboard.
                    DashboardActivity dashboardActivity = (DashboardActivity) fragmentViewPreviewWallpaper.callback;
                    FragmentManager fragmentManager = dashboardActivity.getSupportFragmentManager();
                    fragmentManager.popBackStack();
                    dashboardActivity.currentFragment = dashboardActivity.getSupportFragmentManager().findFragmentById(R.id.dashboard_activity);
                    return;
                }
            case 1:
                FragmentActivity activity = fragmentViewPreviewWallpaper.hostActivity;
                String downloadUrl = fragmentViewPreviewWallpaper.wallpaperData.downloadUrl;
                String downloadingMessage = activity.getString(R.string.snackbar_downloading_wallpaper);
                String errorMessage = activity.getString(R.string.snackbar_downloading_wallpaper_error);
                // The download task runs off the UI thread, while its URL and the two snackbar
                // strings are resolved here first from the activity.
                Executors.newSingleThreadExecutor().execute(new DownloadOrDialogTask(downloadUrl, downloadingMessage, activity, errorMessage));
                return;
            case 2:
                if (fragmentViewPreviewWallpaper.infoShown) {
                    InfoSheetTransition.hide(fragmentViewPreviewWallpaper.infoSheet, fragmentViewPreviewWallpaper.bottomInclude, 500);
                    fragmentViewPreviewWallpaper.showInfoButton.setImageResource(R.drawable.ic_up_arrows);
                } else {
                    InfoSheetTransition.show(fragmentViewPreviewWallpaper.infoSheet, fragmentViewPreviewWallpaper.bottomInclude, 500);
                    fragmentViewPreviewWallpaper.showInfoButton.setImageResource(R.drawable.ic_down_arrows);
                    // The "show" key defaults to true, so the tour is scheduled until that
                    // preference stores false; the 500 ms delay equals the sheet animation's
                    // duration.
                    if (fragmentViewPreviewWallpaper.hostActivity.getSharedPreferences("TabTargetPreWall_Preference", Context.MODE_PRIVATE).getBoolean("show", true)) {
                        // Handler() binds to the calling thread's looper, and click callbacks run
                        // on the main thread, so the task is posted there.
                        new Handler().postDelayed(new TourOrScrollTask(11, fragmentViewPreviewWallpaper), 500L);
                    }
                }
                // Flipped after either branch, so the flag describes the sheet once the animation
                // has started and the next click does the opposite.
                fragmentViewPreviewWallpaper.infoShown = !fragmentViewPreviewWallpaper.infoShown;
                return;
            default:
                FragmentBottomDialogChooserWallpapers fragmentBottomDialogChooserWallpapers = new FragmentBottomDialogChooserWallpapers();
                // The chooser receives the preview's image before it is shown under the tag
                // "mDialogChooser".
                fragmentBottomDialogChooserWallpapers.previewImage = fragmentViewPreviewWallpaper.previewImage;
                FragmentManager fragmentManager = fragmentViewPreviewWallpaper.getParentFragmentManager();
                fragmentBottomDialogChooserWallpapers.show(fragmentManager, "mDialogChooser");
                return;
        }
    }
}
