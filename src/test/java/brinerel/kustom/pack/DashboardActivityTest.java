/*
 * Starts DashboardActivity and checks its first screen. The dashboard_activity container must hold
 * FragmentViewItemsKwgt, and its recycler_kwgt grid must show exactly one item.
 */
package brinerel.kustom.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brinerel.kustom.pack.fragments.views.FragmentViewItemsKwgt;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void startShowsTheWidgetsScreen() {
        // setup() runs create, start, postCreate, resume and visible, so the first fragment
        // transaction has already run.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_activity)
                instanceof FragmentViewItemsKwgt);
        RecyclerView grid = activity.findViewById(R.id.recycler_kwgt);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
