/*
 * Holds one queued snackbar's duration code and only a weak reference to its callback, so a
 * collected callback makes the record get skipped.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {

	public int duration;

	public boolean paused;

	public final WeakReference callbackRef;

	public SnackbarRecord(int duration, SnackbarCallback callback) {
		callbackRef = new WeakReference(callback);
		this.duration = duration;
	}
}
