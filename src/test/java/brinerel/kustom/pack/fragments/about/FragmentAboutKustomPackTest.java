/*
 * Tests the about screen reached from settings. Each developer button must start a VIEW intent for
 * its URL string resource. The tap-target tutorial must show on the first visit and stay away once
 * its sequence has been marked finished.
 */
package brinerel.kustom.pack.fragments.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.R;
import brinerel.kustom.pack.Screens;

@RunWith(RobolectricTestRunner.class)
public class FragmentAboutKustomPackTest {

    /**
     * Each call starts a new activity and clicks through settings, so a second call re-enters with
     * stored preferences only.
     */
    private static DashboardActivity openAbout() {
        DashboardActivity activity = Screens.start().get();
        Screens.click(activity, R.id.dashboard_button_settings);
        Screens.click(activity, R.id.settings_about_kustom_pack);
        return activity;
    }

    @Test
    public void buttonsOpenTheDevelopersPages() {
        DashboardActivity activity = openAbout();
        int[] buttons = {R.id.about_developer_button_twitter, R.id.about_developer_button_instagram,
                R.id.about_developer_button_play_store};
        // Indexed in parallel with buttons: the i-th button must open the i-th URL.
        int[] urls = {R.string.dev_twitter_url, R.string.dev_instagram_url, R.string.dev_store_url};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(activity, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(activity.getString(urls[i]), page.getDataString());
        }
    }

    @Test
    public void tutorialShowsUntilMarkedShown() {
        DashboardActivity activity = openAbout();
        // The tour's overlay is located only by its class name in the window's view tree.
        assertNotNull(Screens.find(activity.getWindow().getDecorView(), "TapTargetView"));

        FragmentAboutKustomPack about = (FragmentAboutKustomPack) Screens.shown(activity);
        // Calling the listener directly stands in for finishing the tour. The flag it stores is
        // read when the next activity opens the screen.
        new tutorial.TapTargetListener(about).onSequenceFinish();
        DashboardActivity again = openAbout();
        assertNull(Screens.find(again.getWindow().getDecorView(), "TapTargetView"));
    }
}
