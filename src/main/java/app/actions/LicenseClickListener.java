/*
 * Handles the license dialog's button. Mode 0 opens this app's store page, built from the package
 * name, and then finishes the activity. Any other mode only finishes it; showError uses mode 1.
 */
package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class LicenseClickListener implements DialogInterface.OnClickListener {

	public final LicenseController controller;
	public final int mode;

	public LicenseClickListener(LicenseController ctrlr, int mode) {
		this.mode = mode;
		controller = ctrlr;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0:
				showDownloadPage();
				break;
			default:
				closeApp();
				break;
		}
	}

	private void showDownloadPage() {
		// Open this app's store page.
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + controller.activity.getPackageName());
		controller.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		// Finishing after startActivity leaves the store page in front while this activity closes.
		controller.activity.finish();
	}

	private void closeApp() {
		this.controller.activity.finish();
	}
}
