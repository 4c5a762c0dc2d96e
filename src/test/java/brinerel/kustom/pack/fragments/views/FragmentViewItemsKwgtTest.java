/*
 * Tests the widget grid. It must use two columns in portrait and four in landscape. Tapping the
 * first item must open the store page while the host package has no launcher activity, and the
 * host's launcher activity once the package manager can resolve one.
 */
package brinerel.kustom.pack.fragments.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.R;
import brinerel.kustom.pack.Screens;

@RunWith(RobolectricTestRunner.class)
public class FragmentViewItemsKwgtTest {

    private static void tapFirst(RecyclerView grid) {
        // Needs the row at position 0 to be laid out; setup() has already done the layout.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void gridTapOpensTheHostAppOrItsStorePage() {
        DashboardActivity activity = Screens.start().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_kwgt);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        tapFirst(grid);
        // No launcher is registered yet, so the launch intent is null and the store URL is
        // started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=org.kustom.widget", store.getDataString());

        ResolveInfo host = new ResolveInfo();
        host.activityInfo = new ActivityInfo();
        host.activityInfo.packageName = "org.kustom.widget";
        host.activityInfo.name = "org.kustom.widget.Main";
        // Registers a MAIN/LAUNCHER activity for the host package, which is what
        // getLaunchIntentForPackage looks up. The next tap then gets an intent naming
        // org.kustom.widget.Main.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage("org.kustom.widget"), host);
        tapFirst(grid);
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.kustom.widget.Main", launch.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGivesFourColumns() {
        RecyclerView grid = Screens.start().get().findViewById(R.id.recycler_kwgt);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
