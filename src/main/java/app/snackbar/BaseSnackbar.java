/*
 * A small snackbar. The content is wrapped in a FrameLayout when the snackbar is built. showView
 * adds that wrapper to the parent and reports it shown to SnackbarManager; hideView removes it and
 * reports the dismissal. The static handler reaches both through SnackbarHandlerCallback mode 0,
 * so they run on the main looper.
 */
package app.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import callbacks.SnackbarHandlerCallback;

public class BaseSnackbar {

	/**
	 * what 0 shows obj, what 1 dismisses obj (arg1 the event), on the main thread.
	 */
	public static final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback(0, null));

	public final ViewGroup parent;

	/**
	 * Holds the content as child 0; added to parent while shown.
	 */
	public final ViewGroup view;

	public int duration;

	public final SnackbarCallback callback;

	/**
	 * contentViewCallback animates the content in Material; nothing is animated here.
	 */
	public BaseSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
		this.parent = parent;
		view = new FrameLayout(context);
		view.addView(content);
		// Created once and kept, so showView and hideView give the manager the same object for
		// this snackbar.
		callback = new SnackbarCallback(this);
	}

	public void showView() {
		// Full width at the bottom of the parent (a CoordinatorLayout or a FrameLayout, see make).
		if (parent instanceof CoordinatorLayout) {
			CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.BOTTOM;
			parent.addView(view, lp);
		} else {
			parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		// The manager is told only after addView, once the wrapper is in the parent.
		SnackbarManager.getInstance().onShown(callback);
	}

	/**
	 * event: 2 timeout, 4 replaced by another snackbar.
	 */
	public void hideView(int event) {
		parent.removeView(view);
		SnackbarManager.getInstance().onDismissed(callback);
	}
}
