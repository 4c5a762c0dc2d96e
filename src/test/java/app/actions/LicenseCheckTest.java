/*
 * Robolectric tests for the licence dialog that DashboardActivity shows on start. They check the
 * dialog's title, message and button text, and that its positive button opens the app's store page
 * and finishes the activity. The error dialog must end its message with the code in brackets, and
 * its button must finish without starting anything.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.Screens;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTest {

    /**
     * Reads the text of the TextView with id android.R.id.message, the view AlertDialog uses for
     * its message.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startShowsTheNotLicensedDialogWhoseButtonOpensTheStore() {
        DashboardActivity activity = Screens.start().get();

        // getLatestDialog is the last dialog shown, so this relies on start() having shown the
        // licence dialog with nothing after it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This copy of the app is not licensed. Please get it from the store.", message(dialog));
        assertEquals("Go to the store", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Licence check", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted main-looper work, so the startActivity and finish triggered by the click
        // have happened before the checks.
        Screens.idle(0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=brinerel.kustom.pack", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorDialogShowsItsCodeAndOnlyFinishes() {
        DashboardActivity activity = Screens.start().get();

        // Shows the error dialog with code "3"; the message must end with "[3]".
        LicenseController.showError(activity.licenseController, "3");
        Screens.idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(dialog).endsWith("[3]"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(0);
        // null means the click started no activity, unlike the store button in the test above.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
