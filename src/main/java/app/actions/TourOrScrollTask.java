/*
 * Runs one deferred UI step chosen by action. Only 11 is tested: every other action, not just 12,
 * takes the settings branch. target must be the fragment type its branch casts to, or run throws
 * ClassCastException.
 */
package app.actions;

import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.wallpaper.TapSequenceListener;
import utils.BitmapLoader;

import brinerel.kustom.pack.R;
import brinerel.kustom.pack.fragments.views.FragmentViewPreviewWallpaper;
import brinerel.kustom.pack.fragments.views.FragmentViewSettings;

/**
 * Work posted by the screens: 11 starts the preview's tap-target tour, 12 restores the settings'
 * scroll position.
 */
public final class TourOrScrollTask implements Runnable {
    public final int action;
    public final Object target;

    public TourOrScrollTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 11:
                FragmentViewPreviewWallpaper preview = (FragmentViewPreviewWallpaper) target;
                // The tour shows the apply button's target first and then the download button's,
                // in argument order. A TapSequenceListener built around the preview receives the
                // sequence's events.
                new TapTargetSequence(preview.hostActivity).targets(
                        BitmapLoader.createTarget(preview.applyButton,
                                preview.getString(R.string.taptarget_preview_apply_tittle),
                                preview.getString(R.string.taptarget_preview_apply_description)),
                        BitmapLoader.createTarget(preview.downloadButton,
                                preview.getString(R.string.taptarget_preview_download_tittle),
                                preview.getString(R.string.taptarget_preview_download_description)))
                        .listener(new TapSequenceListener(preview)).start();
                break;
            default:
                // Reached for any action but 11, so a preview passed with another action fails at
                // this cast.
                FragmentViewSettings settings = (FragmentViewSettings) target;
                // scrollPosition is read when the task runs, not when it was posted, so the latest
                // stored value is used; x is always 0.
                settings.scrollView.scrollTo(0, settings.scrollPosition);
                break;
        }
    }
}
