/*
 * Writes the switch state under the same file and key that DashboardActivity.onCreate reads, then
 * recreates the activity so the new theme is applied.
 */
package settings;

import android.content.Context;
import android.widget.CompoundButton;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.fragments.views.FragmentViewSettings;

/**
 * Stores the Material You switch and recreates the activity, which reads it on create.
 */
public final class MaterialYouSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final FragmentViewSettings settings;

    public MaterialYouSwitchListener(int mode, FragmentViewSettings settings) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // apply updates memory at once, so the recreated activity already reads the new value.
        settings.hostActivity.getSharedPreferences("MaterialYou_Theme", Context.MODE_PRIVATE).edit()
                .putBoolean("isMaterialYou", isChecked)
                .apply();

        // settings.callback must be a DashboardActivity, or this cast throws ClassCastException.
        DashboardActivity activity = (DashboardActivity) settings.callback;
        activity.recreate();
    }
}
