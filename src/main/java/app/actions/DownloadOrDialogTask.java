/*
 * Shows either a license dialog or a file download, chosen by which constructor set mode, and is
 * run as a Runnable, for example after LicenseController.showError posts it to a handler. Both
 * modes share the same four fields with different meanings. In mode 0, target is the
 * LicenseController, message is the dialog text, title is the button label and extra is the click
 * listener. In mode 1, target is the activity, message is the URL, title is the description and
 * extra is the error text. run casts each field back to the type its mode expects.
 */
package app.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import app.snackbar.Snackbar;

import brinerel.kustom.pack.R;

/**
 * Shows the license dialog (mode 0) or downloads a file (mode 1).
 */
public final class DownloadOrDialogTask implements Runnable {

	/**
	 * Cast to LicenseController in mode 0 and to Context/Activity in mode 1, so it must match the
	 * constructor used.
	 */
	public final Object target;
	public final String message;
	public final String title;
	public final Object extra;

	public final int mode;

	public DownloadOrDialogTask(LicenseController controller, String message, String buttonText, LicenseClickListener clickListener) {
		mode = 0;
		this.target = controller;
		this.message = message;
		this.title = buttonText;
		this.extra = clickListener;
	}

	/**
	 * The description is used both as the notification description and as the snackbar text once
	 * the download is queued.
	 */
	public DownloadOrDialogTask(String url, String description, FragmentActivity fragmentActivity, String errorMessage) {
		mode = 1;
		this.message = url;
		this.title = description;
		this.target = fragmentActivity;
		this.extra = errorMessage;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		switch (mode) {
			case 0:
				Activity activity = ((LicenseController) target).activity;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.license_checker_dialog_title));
				builder.setMessage(message);
				builder.setCancelable(false);
				// extra holds the LicenseClickListener, which implements
				// DialogInterface.OnClickListener, so this cast holds for tasks built by the mode
				// 0 constructor.
				builder.setPositiveButton(title, (DialogInterface.OnClickListener) extra);
				builder.create().show();
				break;
			default:
				String contentDisposition = null;
				String mimeType = null;
				// With no header or MIME type, the name is guessed from the URL alone, e.g. a URL
				// ending in /walls/sky.jpg gives sky.jpg.
				String fileName = URLUtil.guessFileName(message, contentDisposition, mimeType);
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(message));
				request.setTitle(fileName);
				request.setDescription(title);
				// Sends the WebView cookies stored for this URL, so the download uses the same
				// session as the page.
				request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(message));
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				// The guessed name is reused as the file name in the public Pictures directory.
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);

				final DownloadManager downloadManager = (DownloadManager) ((Context) target)
					.getSystemService(Context.DOWNLOAD_SERVICE);
				try {
					// If enqueue rejects the request with IllegalArgumentException, the catch
					// shows the error text from extra instead of the description; -1 is the short
					// snackbar duration.
					downloadManager.enqueue(request);
					Snackbar.make(((Activity) target).getWindow().getDecorView().findViewById(android.R.id.content), title, -1).show();

				} catch (IllegalArgumentException e) {
					Snackbar.make(((Activity) target).getWindow().getDecorView().findViewById(android.R.id.content), (String) extra, -1).show();
				}
				break;
		}
	}
}
