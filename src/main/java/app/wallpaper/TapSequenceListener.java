/*
 * Marks the wallpaper preview's tap-target tour through TapTargetPreferences under
 * "TabTargetPreWall_Preference" only when the tour runs to the end. WallpaperClickListener uses
 * that same name for the preferences file it checks. Cancelling or stepping records nothing.
 */
package app.wallpaper;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import brinerel.kustom.pack.fragments.views.FragmentViewPreviewWallpaper;

import app.prefs.TapTargetPreferences;

public final class TapSequenceListener implements TapTargetSequence.Listener {
    public final FragmentViewPreviewWallpaper wallpaper;

    public TapSequenceListener(FragmentViewPreviewWallpaper fragmentViewPreviewWallpaper) {
        this.wallpaper = fragmentViewPreviewWallpaper;
    }

    @Override
    public final void onSequenceCanceled(TapTarget tapTarget) {
    }

    @Override
    public final void onSequenceFinish() {
        TapTargetPreferences.markShown(wallpaper.hostActivity, "TabTargetPreWall_Preference");
    }

    @Override
    public final void onSequenceStep(TapTarget tapTarget, boolean targetClicked) {
    }
}
