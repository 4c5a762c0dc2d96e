package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callbacks.SnackbarHandlerCallback;

public final class SnackbarManager {

	static public SnackbarManager instance;
	/**
	 * One shared manager, created on first use.
	 */
	public static SnackbarManager getInstance() {
		if (instance == null) {
			instance = new SnackbarManager();
		}
		return instance;
	}

	public final Object lock = new Object();

	public SnackbarRecord current;

	public SnackbarRecord next;

	public final Handler handler;

	public SnackbarManager() {
		// Timeout messages (what 0, obj the record) are delivered on the main thread.
		handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback(1, this));
	}

	/**
	 * Returns false when the callback was collected, so the caller shows the next record at once.
	 */
	public boolean dispatchDismiss(SnackbarRecord record, int behavior) {
		final SnackbarCallback callback = (SnackbarCallback) record.callbackRef.get();
		if (callback != null) {
			// Make sure we remove any timeouts for the SnackbarRecord
			handler.removeCallbacksAndMessages(record);
			BaseSnackbar.handler.sendMessage(BaseSnackbar.handler.obtainMessage(1, behavior, 0, callback.snackbar));
			return true;
		}
		return false;
	}

	/**
	 * The view of callback's snackbar was added: its timeout starts.
	 */
	public void onShown(SnackbarCallback callback) {
		synchronized (lock) {
			if (isCurrent(callback)) {
				scheduleTimeout(current);
			}
		}
	}

	/**
	 * The view of callback's snackbar was removed: the next one is shown.
	 */
	public void onDismissed(SnackbarCallback callback) {
		synchronized (lock) {
			if (isCurrent(callback)) {
				current = null;
				showNext();
			}
		}
	}

	public boolean isCurrent(SnackbarCallback callback) {
		return current != null && callback != null && current.callbackRef.get() == callback;
	}

	public void scheduleTimeout(SnackbarRecord record) {
		int duration = record.duration;
		if (duration == -2) {
			// If we have been given an indefinite duration, don't schedule a timeout
			return;
		}

		// If we haven't been given an explicit duration, use the short (-1) or long default
		duration = duration > 0 ? duration : (duration == -1 ? 1500 : 2750);

		handler.removeCallbacksAndMessages(record);
		handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
	}

	public void showNext() {
		// Set the current snackbar to the next
		if (next != null) {
			// If the callback was collected, current is cleared and nothing is shown. next is
			// already null.
			current = next;
			// Clear the next record
			next = null;

			// Notify the next callback that it is being shown.
			final SnackbarCallback callback = (SnackbarCallback) current.callbackRef.get();
			if (callback != null) {
				BaseSnackbar.handler.sendMessage(BaseSnackbar.handler.obtainMessage(0, callback.snackbar));
			} else {
				// The callback is dead, the record won't be shown.
				current = null;
			}
		}
	}
}
