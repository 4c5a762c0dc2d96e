/*
 * Only the finish callback does anything. Cancelling or stepping through the sequence writes
 * nothing, so a cancelled tour leaves the stored flag as it was. The preferences are reached
 * through the about fragment's screenHost.
 */
package tutorial;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.prefs.TapTargetPreferences;

import brinerel.kustom.pack.fragments.about.FragmentAboutKustomPack;

/**
 * Records that the about page's tutorial was seen once the whole sequence finishes.
 */
public final class TapTargetListener implements TapTargetSequence.Listener {
    public final FragmentAboutKustomPack about;

    public TapTargetListener(FragmentAboutKustomPack about) {
        this.about = about;
    }

    @Override
    public final void onSequenceCanceled(TapTarget tapTarget) {
    }

    @Override
    public final void onSequenceFinish() {
        // This name must match the one FragmentAboutKustomPack reads.
        TapTargetPreferences.markShown(about.screenHost, "TabTargetInfo_Preference");
    }

    @Override
    public final void onSequenceStep(TapTarget tapTarget, boolean targetClicked) {
    }
}
