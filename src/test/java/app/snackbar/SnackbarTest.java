/*
 * Tests the app's own Snackbar and SnackbarManager. A bar must attach at the bottom of a
 * CoordinatorLayout or the activity's content frame. Short (-1) and long (0) bars must leave after
 * their time, and an indefinite (-2) bar must stay until another replaces it. Re-showing a bar
 * already on screen with new text and a new duration must reuse it, and make must reject a view
 * that has no parent.
 */
package app.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarTest {

	private Activity activity;

	@Before
	public void setUp() {
		// The manager is a static singleton, so resetting it keeps a bar queued by one test out of
		// the next.
		SnackbarManager.instance = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private View host(ViewGroup root) {
		View anchor = new View(activity);
		root.addView(anchor);
		// setContentView puts root under android.R.id.content, so the anchor has a parent chain to
		// search.
		activity.setContentView(root);
		return anchor;
	}

	private static void idle(long ms) {
		// Advances the main looper's fake clock by ms and runs every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static String text(Snackbar s) {
		return ((SnackbarContentLayout) s.view.getChildAt(0)).getMessageView().getText().toString();
	}

	@Test
	public void shownAtTheBottomWithItsTextThenGoneAfterItsTime() {
		CoordinatorLayout root = new CoordinatorLayout(activity);
		Snackbar shortBar = Snackbar.make(host(root), "Short", -1);
		shortBar.show();
		// At 1400 ms the short bar is still attached and is gone by 1600 ms, so its timeout plus
		// hide lies in between.
		idle(1400);
		assertSame(root, shortBar.view.getParent());
		assertEquals(Gravity.BOTTOM, ((CoordinatorLayout.LayoutParams) shortBar.view.getLayoutParams()).gravity);
		assertEquals("Short", text(shortBar));
		idle(200);
		assertNull(shortBar.view.getParent());

		// Made from root itself, the CoordinatorLayout, rather than from the anchor inside it.
		Snackbar longBar = Snackbar.make(root, "Long", 0);
		longBar.show();
		// The long bar is present at 2700 ms and gone by 2800 ms.
		idle(2700);
		assertSame(root, longBar.view.getParent());
		idle(100);
		assertNull(longBar.view.getParent());
	}

	@Test
	public void indefiniteStaysUntilReplacedAndReshowingChangesOnlyTheTime() {
		// A FrameLayout root has no CoordinatorLayout above the anchor, so the bar must attach to
		// the content frame.
		View anchor = host(new FrameLayout(activity));
		ViewGroup content = activity.findViewById(android.R.id.content);
		Snackbar first = Snackbar.make(anchor, "First", -2);
		first.show();
		// A full minute of fake time does not remove an indefinite bar.
		idle(60_000);
		assertSame(content, first.view.getParent());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) first.view.getLayoutParams()).gravity);

		Snackbar second = Snackbar.make(anchor, "Applying", -2);
		second.show();
		// Showing a second bar dismisses the first one.
		idle(0);
		assertNull(first.view.getParent());
		assertSame(content, second.view.getParent());

		// WallpaperResultTask's flow: the shown one gets a new text and the short time.
		second.setMessage("Applied");
		// duration is a public field; setting it to -1 before show() turns the indefinite bar into
		// a short one.
		second.duration = -1;
		second.show();
		idle(1400);
		assertSame(content, second.view.getParent());
		assertEquals("Applied", text(second));
		idle(200);
		assertNull(second.view.getParent());
	}

	@Test
	public void noParentThrows() {
		// A detached View has no parent to attach to, so make throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Snackbar.make(new View(activity), "x", -1));
	}
}
