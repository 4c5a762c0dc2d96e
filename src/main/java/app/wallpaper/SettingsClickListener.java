/*
 * Handles clicks for several settings-screen buttons with a single listener class, choosing the
 * behaviour from the action code fixed at construction. Codes 1 to 4 switch the dashboard to one
 * of its stored fragments, 0 goes back, and any other value opens the themes bottom sheet. The
 * fragment's callback is cast to DashboardActivity, so any other callback type fails with
 * ClassCastException.
 */
package app.wallpaper;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.R;
import brinerel.kustom.pack.fragments.dialogs.FragmentBottomDialogThemes;
import brinerel.kustom.pack.fragments.views.FragmentViewSettings;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which button of the settings screen this listener handles.
    public final int action;
    /**
     * The settings fragment whose callback and parent fragment manager each click acts on.
     */
    public final FragmentViewSettings settings;

    public SettingsClickListener(FragmentViewSettings fragmentViewSettings, int action) {
        this.action = action;
        this.settings = fragmentViewSettings;
    }

    @Override
    public final void onClick(View view) {
        FragmentViewSettings fragmentViewSettings = this.settings;
        switch (action) {
            case 0:
                {
                    // Pop the back stack and remember the fragment now shown in the dashboard.
                    DashboardActivity dashboardActivity = (DashboardActivity) fragmentViewSettings.callback;
                    FragmentManager fragmentManager = dashboardActivity.getSupportFragmentManager();
                    fragmentManager.popBackStack();
                    dashboardActivity.currentFragment = dashboardActivity.getSupportFragmentManager().findFragmentById(R.id.dashboard_activity);
                    return;
                }
            case 1:
                // currentFragment is assigned before showFragment, so the dashboard already
                // records the target when that fragment is shown; the cases up to 4 follow the
                // same order.
                DashboardActivity dashboardActivity = (DashboardActivity) fragmentViewSettings.callback;
                dashboardActivity.currentFragment = dashboardActivity.aboutKustomPackFragment;
                dashboardActivity.showFragment(dashboardActivity.aboutKustomPackFragment);
                return;
            case 2:
                DashboardActivity dashboardActivity2 = (DashboardActivity) fragmentViewSettings.callback;
                dashboardActivity2.currentFragment = dashboardActivity2.aboutDashboardFragment;
                dashboardActivity2.showFragment(dashboardActivity2.aboutDashboardFragment);
                return;
            case 3:
                DashboardActivity dashboardActivity3 = (DashboardActivity) fragmentViewSettings.callback;
                dashboardActivity3.currentFragment = dashboardActivity3.termsConditionsFragment;
                dashboardActivity3.showFragment(dashboardActivity3.termsConditionsFragment);
                return;
            case 4:
                DashboardActivity dashboardActivity4 = (DashboardActivity) fragmentViewSettings.callback;
                dashboardActivity4.currentFragment = dashboardActivity4.privacyPolicyFragment;
                dashboardActivity4.showFragment(dashboardActivity4.privacyPolicyFragment);
                return;
            default:
                // Reached for every code other than 0 to 4, negative ones included; the dialog is
                // shown through the parent fragment manager under the tag "mDialogModeThemes", by
                // which it can later be found.
                DialogFragment fragmentBottomDialogThemes = new FragmentBottomDialogThemes();
                FragmentManager fragmentManager = fragmentViewSettings.getParentFragmentManager();
                fragmentBottomDialogThemes.show(fragmentManager, "mDialogModeThemes");
                return;
        }
    }
}
