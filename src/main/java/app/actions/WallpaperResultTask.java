/*
 * Runs on the main thread after a wallpaper apply. It swaps the applier's snackbar text to success
 * (mode 0) or error (otherwise) and shows it again.
 */
package app.actions;

import androidx.annotation.NonNull;

public final class WallpaperResultTask implements Runnable {

	@NonNull
	public final WallpaperApplier task;

	public final int mode;

	public WallpaperResultTask(@NonNull WallpaperApplier task, int mode) {
		this.mode = mode;
		this.task = task;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		switch (mode) {
			case 0:
				task.snackbar.setMessage(task.successMessage);
				// Changing -2 to the short code -1 lets show reschedule a timeout, so the message
				// now goes away on its own.
				task.snackbar.duration = -1;
				task.snackbar.show();
				break;
			default:
				task.snackbar.setMessage(task.errorMessage);
				task.snackbar.duration = -1;
				task.snackbar.show();
				break;
		}
	}
}
