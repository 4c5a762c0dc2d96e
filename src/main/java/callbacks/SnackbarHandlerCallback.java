/*
 * One callback class serves two handlers, switched on mode; any mode other than 0 acts as mode 1.
 * Returning true marks a message handled, and false lets the Handler fall back to its own
 * handleMessage.
 */
package callbacks;

import android.os.Handler;
import android.os.Message;

import app.snackbar.BaseSnackbar;
import app.snackbar.SnackbarManager;
import app.snackbar.SnackbarRecord;

/**
 * Mode 0: BaseSnackbar's handler (what 0 shows obj, what 1 dismisses obj with the event arg1).
 * Mode 1: the SnackbarManager target's handler (what 0 is the timeout of the record obj).
 */
public final class SnackbarHandlerCallback implements Handler.Callback {

	public final int mode;

	public final Object target;

	public SnackbarHandlerCallback(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (mode) {
			case 0:
				if (msg.what == 0) {
					((BaseSnackbar) msg.obj).showView();
					return true;
				} else if (msg.what == 1) {
					((BaseSnackbar) msg.obj).hideView(msg.arg1);
					return true;
				}
				return false;
			default:
				if (msg.what == 0) {
					SnackbarManager manager = (SnackbarManager) target;
					SnackbarRecord record = (SnackbarRecord) msg.obj;
					// The check and the dismiss happen under one hold of manager.lock, so, against
					// other code that takes the lock, current cannot change between them.
					synchronized (manager.lock) {
						// Only a record still shown is dismissed (event 2, the timeout).
						if (manager.current == record) {
							manager.dispatchDismiss(record, 2);
						}
					}
					return true;
				}
				return false;
		}
	}
}
