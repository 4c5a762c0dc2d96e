/*
 * Tests the settings screen. Each row must open its fragment, which also becomes
 * activity.currentFragment, and back must return to settings. The theme row must open the themes
 * dialog, and the back button must lead to the widget grid. On a short screen, the scroll position
 * must survive recreation.
 */
package brinerel.kustom.pack.fragments.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.R;
import brinerel.kustom.pack.Screens;
import brinerel.kustom.pack.fragments.about.FragmentAboutDashboard;
import brinerel.kustom.pack.fragments.about.FragmentAboutKustomPack;
import brinerel.kustom.pack.fragments.dialogs.FragmentBottomDialogThemes;
import brinerel.kustom.pack.fragments.legal.FragmentLegalPrivacyPolicy;
import brinerel.kustom.pack.fragments.legal.FragmentLegalTermsConditions;

@RunWith(RobolectricTestRunner.class)
public class FragmentViewSettingsTest {

    @Test
    public void eachRowOpensItsScreenAndBackReturns() {
        DashboardActivity activity = Screens.start().get();
        Screens.click(activity, R.id.dashboard_button_settings);
        assertTrue(Screens.shown(activity) instanceof FragmentViewSettings);

        int[] rows = {R.id.settings_about_kustom_pack, R.id.settings_about_dashboard,
                R.id.settings_legal_terms_conditions, R.id.settings_privacy_policy};
        // Parallel to rows: row i must open screen i.
        Class<?>[] screens = {FragmentAboutKustomPack.class, FragmentAboutDashboard.class,
                FragmentLegalTermsConditions.class, FragmentLegalPrivacyPolicy.class};
        for (int i = 0; i < rows.length; i++) {
            Screens.click(activity, rows[i]);
            Fragment shown = Screens.shown(activity);
            assertEquals(screens[i], shown.getClass());
            // The activity's currentFragment must track the fragment actually in the container.
            assertEquals(shown, activity.currentFragment);
            // Back goes through the dispatcher, so the registered back callbacks decide where it
            // leads.
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(Screens.shown(activity) instanceof FragmentViewSettings);
        }

        // The theme row shows a dialog instead of replacing the screen, so it is found by tag.
        Screens.click(activity, R.id.settings_select_mode_theme);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mDialogModeThemes")
                instanceof FragmentBottomDialogThemes);

        Screens.click(activity, R.id.settings_button_back);
        assertTrue(Screens.shown(activity) instanceof FragmentViewItemsKwgt);
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void scrollPositionComesBackAfterRecreate() {
        ActivityController<DashboardActivity> controller = Screens.start();
        Screens.click(controller.get(), R.id.dashboard_button_settings);
        ScrollView scrollView = controller.get().findViewById(R.id.settings_scrollview);
        scrollView.scrollTo(0, 120);
        assertEquals(120, scrollView.getScrollY());

        // recreate() destroys and rebuilds the activity with saved instance state, then the idle
        // lets fragments restore.
        controller.recreate();
        Screens.idle(0);
        // The rebuilt ScrollView is a new view; its scrollY must again be 120.
        assertEquals(120, ((ScrollView) controller.get().findViewById(R.id.settings_scrollview)).getScrollY());
    }
}
