package app.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.Nullable;

import license.AesObfuscator;
import license.LicenseChecker;
import license.ServerManagedPolicy;

import brinerel.kustom.pack.R;

public final class LicenseController {

	@Nullable
	public LicenseChecker checker;
	@Nullable
	public Handler handler;
	@Nullable
	public Activity activity;

	public final static byte[] SALT = new byte[]{
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0
	};

	public LicenseController(Activity activity, Handler handler) {
		// Fields are cleared before the null check, so they stay null if the constructor throws.
		checker = null;
		this.handler = null;
		this.activity = null;

		if (activity == null) {
			throw new IllegalArgumentException("activity is null");
		}

		this.handler = handler;
		this.activity = activity;

		String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

		// Construct the LicenseChecker with a policy.
		checker = new LicenseChecker(activity, new ServerManagedPolicy(activity,
			new AesObfuscator(SALT, activity.getPackageName(), deviceId)));
	}

	/**
	 * Posts a dialog showing the license error; its button closes the activity.
	 */
	public static void showError(LicenseController controller, String errorLog) {
		LicenseClickListener clickListener;
		String message;
		String buttonText;
		Context context = controller.activity;
		// The log is appended in brackets, e.g. errorLog "6" gives the error message followed by
		// "[6]".
		message = context.getString(R.string.license_checker_error_message) + "[" + errorLog + "]";
		clickListener = new LicenseClickListener(controller, 1);
		buttonText = context.getString(R.string.license_checker_dialog_button);
		Runnable runnable = new DownloadOrDialogTask(controller, message, buttonText, clickListener);
		// Requires a controller built with a non-null handler; the dialog appears whenever the
		// handler runs the task.
		controller.handler.post(runnable);
	}
}
