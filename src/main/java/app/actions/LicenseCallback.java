/*
 * Each of the checker's three answers is turned into work on the controller. A refusal builds the
 * message and button text from the activity's strings and posts a DownloadOrDialogTask. An error
 * passes its code as text to LicenseController.showError.
 */
package app.actions;

import android.app.Activity;

import license.LicenseCheckerCallback;

import brinerel.kustom.pack.R;

/**
 * The licence check's answer: a refusal posts the not-licensed dialog, whose button opens the
 * store page and finishes; an application error posts the error dialog.
 */
public final class LicenseCallback implements LicenseCheckerCallback {

	public final LicenseController controller;

	public LicenseCallback(LicenseController controller) {
		this.controller = controller;
	}

	@Override
	public void allow(int reason) {
	}

	@Override
	public void dontAllow(int reason) {
		Activity activity = controller.activity;
		// DashboardActivity builds this handler on the main looper, so the dialog task runs on the
		// UI thread whatever thread the answer comes on.
		controller.handler.post(new DownloadOrDialogTask(controller,
			activity.getString(R.string.license_checker_not_licensed_message),
			activity.getString(R.string.license_checker_store_button),
			new LicenseClickListener(controller, 0)));
	}

	@Override
	public void applicationError(int errorCode) {
		LicenseController.showError(controller, String.valueOf(errorCode));
	}
}
