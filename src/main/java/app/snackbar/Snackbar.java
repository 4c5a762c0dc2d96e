package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import brinerel.kustom.pack.R;

/**
 * Snackbar
 */
public final class Snackbar extends BaseSnackbar {

	/**
	 * Order matters: index 0 is read as the button style and index 1 as the text view style in
	 * make.
	 */
	public final static int[] STYLE_ATTRS = {
		R.attr.snackbarButtonStyle,
		R.attr.snackbarTextViewStyle
	};

	public final AccessibilityManager accessibilityManager;

	/**
	 * make passes the same inflated layout as both content arguments.
	 */
	public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout content2) {
		super(context, parent, content, content2);
		accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	/**
	 * Walks up from the given view to find a parent to attach the snackbar to.
	 */
	@NonNull
	public static Snackbar make(@NonNull View view, String text, int duration) {

		ViewGroup parent = null;

		// A CoordinatorLayout wins at once. Otherwise the decor's content frame stops the walk.
		// Failing both, the highest FrameLayout passed on the way up is used.
		View currentView = view;
		do {
			if (currentView instanceof CoordinatorLayout) {
				parent = (ViewGroup) currentView; // Use the CoordinatorLayout found
				break;
			} else if (currentView instanceof FrameLayout) {
				if (currentView.getId() == android.R.id.content) {
					parent = (ViewGroup) currentView; // Stop at the decor's content
					break;
				} else {
					parent = (ViewGroup) currentView; // Remember this FrameLayout as a fallback
				}
			}
			// The walk ends at the top of the hierarchy, whose parent is not a View, or at a view
			// with no parent.
			if (currentView != null) {
				ViewParent newParent = currentView.getParent();
				currentView = (newParent instanceof View) ? (View) newParent : null;
			}
		} while (currentView != null);

		// Thrown when neither the view nor any ancestor is a CoordinatorLayout or FrameLayout.
		if (parent == null) {
			throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
		}

		Context context = parent.getContext();

		LayoutInflater inflater = LayoutInflater.from(context);
		// -1 marks an unset attribute. If either style is missing from the theme, the design
		// layout is inflated instead of the mtrl one.
		TypedArray a = context.obtainStyledAttributes(STYLE_ATTRS);
		int snackbarButtonStyleResId = a.getResourceId(0, -1);
		int snackbarTextViewStyleResId = a.getResourceId(1, -1);
		a.recycle();

		int layoutId = (snackbarButtonStyleResId == -1 || snackbarTextViewStyleResId == -1)
			? R.layout.design_layout_snackbar_include
			: R.layout.mtrl_layout_snackbar_include;

		// Inflate the custom Snackbar layout
		SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);

		Snackbar customSnackbar = new Snackbar(context, parent, content, content);
		customSnackbar.setMessage(text);
		customSnackbar.duration = duration;
		return customSnackbar;
	}

	public void setMessage(String message) {
		// The message view is read from the first child of view, where the content layout is
		// expected.
		final TextView messageText = ((SnackbarContentLayout) view.getChildAt(0)).getMessageView();
		messageText.setText(message);
	}

	public void show() {

		SnackbarManager manager = SnackbarManager.getInstance();

		// A local copy keeps the adjusted timeout from overwriting this snackbar's own duration.
		int duration = this.duration;

		// -2 is the indefinite duration
		if (duration != -2) {
			// On Q+, let the accessibility settings adjust the timeout.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// It takes milliseconds: passed as is, short (-1) would come back as 0, the long code.
				duration = accessibilityManager.getRecommendedTimeoutMillis(duration == -1 ? 1500 : duration == 0 ? 2750 : duration, AccessibilityManager.FLAG_CONTENT_TEXT);
			}
		}

		// A null callback never matches current or next, so it gets a new record, which showNext
		// then drops.
		final SnackbarCallback callback = this.callback;

		synchronized (manager.lock) {
			// If the snackbar is already shown, only its duration and timeout change and nothing
			// is dismissed. If it is queued as next, its duration is updated. Otherwise it
			// replaces next, dropping any snackbar queued before.
			if (manager.isCurrent(callback)) {
				// Means that the callback is already in the queue. We'll just update the duration
				manager.current.duration = duration;

				// If this is the Snackbar currently being shown, call re-schedule it's
				// timeout
				manager.handler.removeCallbacksAndMessages(manager.current);
				manager.scheduleTimeout(manager.current);
				return;
			} else if (manager.next != null && callback != null
				&& manager.next.callbackRef.get() == callback) {
				manager.next.duration = duration;
			} else {
				// Else, we need to create a new record and queue it
				manager.next = new SnackbarRecord(duration, callback);
			}

			// While the current callback is alive, only a dismiss (behavior 4) is posted and next
			// stays queued. Otherwise next is shown at once.
			if (manager.current == null || !manager.dispatchDismiss(manager.current, 4)) {
				// If we don't have a currently displayed Snackbar, or we can't dismiss it, clear
				// the reference and show the next Snackbar
				manager.current = null;
				manager.showNext();
			}
		}
	}
}
