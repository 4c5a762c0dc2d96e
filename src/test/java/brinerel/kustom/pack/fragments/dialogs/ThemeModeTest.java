/*
 * Tests the theme controls under settings. Picking dark or light in the bottom dialog must
 * recreate the activity in that night mode, and the recreated dialog must show the stored choice.
 * The Material You switch must store its preference and recreate the activity with
 * Theme_Pack_MaterialYou.
 */
package brinerel.kustom.pack.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.R;
import brinerel.kustom.pack.Screens;

@RunWith(RobolectricTestRunner.class)
public class ThemeModeTest {

    private static FragmentBottomDialogThemes openThemes(DashboardActivity activity) {
        Screens.click(activity, R.id.dashboard_button_settings);
        // The themes dialog is looked up by its fragment tag "mDialogModeThemes".
        Screens.click(activity, R.id.settings_select_mode_theme);
        return (FragmentBottomDialogThemes) activity.getSupportFragmentManager()
                .findFragmentByTag("mDialogModeThemes");
    }

    private static int night(DashboardActivity activity) {
        // Masks uiMode down to its night bits, giving UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void pickingDarkOrLightRecreatesInThatMode() {
        ActivityController<DashboardActivity> controller = Screens.start();
        FragmentBottomDialogThemes dialog = openThemes(controller.get());
        // With nothing stored yet, the system option starts checked.
        assertTrue(dialog.systemRadioButton.isChecked());

        dialog.darkRadioButton.performClick();
        Screens.idle(0);
        // After idling, controller.get() returns the recreated activity, so its configuration
        // carries the new mode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(controller.get()));

        // The recreated activity shows the dialog again, with the stored choice checked.
        dialog = (FragmentBottomDialogThemes) controller.get().getSupportFragmentManager()
                .findFragmentByTag("mDialogModeThemes");
        // The dialog is fetched again because recreation made a new fragment instance; the old
        // reference belongs to the destroyed activity.
        assertTrue(dialog.darkRadioButton.isChecked());
        dialog.lightRadioButton.performClick();
        Screens.idle(0);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(controller.get()));
    }

    @Test
    public void materialYouSwitchRecreatesWithTheSystemColours() {
        ActivityController<DashboardActivity> controller = Screens.start();
        // The fresh activity starts with the plain Theme_Pack before the switch is touched.
        assertEquals(R.style.Theme_Pack, (int) shadowOf(controller.get()).callGetThemeResId());
        Screens.click(controller.get(), R.id.dashboard_button_settings);
        ((Switch) controller.get().findViewById(R.id.settings_switch_material3_theme)).performClick();
        Screens.idle(0);

        // The read defaults to false, so true proves the switch wrote the preference.
        assertTrue(controller.get().getSharedPreferences("MaterialYou_Theme", 0).getBoolean("isMaterialYou", false));
        assertEquals(R.style.Theme_Pack_MaterialYou, (int) shadowOf(controller.get()).callGetThemeResId());
    }
}
