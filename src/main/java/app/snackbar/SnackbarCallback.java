/*
 * Points a manager record back at its snackbar; BaseSnackbar makes one in its constructor.
 */
package app.snackbar;

/**
 * What the manager's records point at (weakly): the snackbar to show or dismiss.
 */
public final class SnackbarCallback {

	public final BaseSnackbar snackbar;

	public SnackbarCallback(BaseSnackbar snackbar) {
		this.snackbar = snackbar;
	}
}
