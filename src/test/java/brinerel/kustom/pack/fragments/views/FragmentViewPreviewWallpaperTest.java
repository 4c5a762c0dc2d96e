/*
 * Tests the wallpaper preview screen, opened on an 8×8 red PNG written to a temporary file. The
 * title, author and licence texts must show and the image must load. The download button must
 * queue one DownloadManager request for downloadUrl and show a message. The info button must
 * toggle the sheet, start the delayed tap tour and store its shown flag. The apply chooser must
 * set home and lock wallpapers through the background task in BitmapLoader, and a shadow
 * WallpaperManager copies the applied bitmap so its pixels can still be read.
 */
package brinerel.kustom.pack.fragments.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.R;
import brinerel.kustom.pack.Screens;
import brinerel.kustom.pack.fragments.dialogs.FragmentBottomDialogChooserWallpapers;
import data.WallpaperData;
import utils.BitmapLoader;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FragmentViewPreviewWallpaperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DashboardActivity activity;
    private FragmentViewPreviewWallpaper preview;

    @Before
    public void openPreview() throws Exception {
        // The TemporaryFolder rule deletes the file after each test.
        File image = folder.newFile("wall.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A solid red image means any pixel of the applied bitmap can be compared to Color.RED.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperData data = new WallpaperData();
        data.title = "Red";
        data.author = "Painter";
        data.license = "CC0";
        // url is a local file path, so the preview loads without network; downloadUrl is used only
        // for the download request.
        data.url = image.getAbsolutePath();
        data.downloadUrl = "https://example.com/wall.png";
        activity = Screens.start().get();
        preview = Screens.preview(activity, data);
    }

    private static boolean hasText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects the views under root that render the given text; a non-empty list means the
        // message is on screen.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private Object loadedImage() throws InterruptedException {
        // Polls up to 100 times, 20 ms apart, while idling the looper. It returns whatever
        // drawable is set by then, possibly null.
        for (int i = 0; i < 100 && preview.previewImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            Screens.idle(0);
        }
        return preview.previewImage.getDrawable();
    }

    @Test
    public void showsTheWallpaperAndDownloadsIt() throws Exception {
        assertEquals("Red", preview.titleText.getText().toString());
        assertEquals("Painter", preview.authorText.getText().toString());
        assertEquals("CC0", preview.licenseText.getText().toString());
        assertNotNull(loadedImage());

        preview.downloadButton.performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The message may come from background work, so the test polls for it the same way before
        // asserting.
        for (int i = 0; i < 100 && !hasText(activity.getWindow().getDecorView(), "Downloading wallpaper"); i++) {
            Thread.sleep(20);
            Screens.idle(0);
        }
        // Exactly one request, with the remote downloadUrl rather than the local preview path.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://example.com/wall.png",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertTrue(hasText(activity.getWindow().getDecorView(), "Downloading wallpaper"));
    }

    @Test
    public void infoToggleShowsAndHidesTheSheetAndRunsTheTour() {
        View decor = activity.getWindow().getDecorView();
        preview.showInfoButton.performClick();
        assertEquals(View.VISIBLE, preview.infoSheet.getVisibility());
        // Right after the tap, the tour is not shown yet; it appears within 500 ms of looper time,
        // so it is posted with a delay.
        assertNull(Screens.find(decor, "TapTargetView"));
        Screens.idle(500);
        assertNotNull(Screens.find(decor, "TapTargetView"));

        preview.showInfoButton.performClick();
        assertEquals(View.GONE, preview.infoSheet.getVisibility());
        // The "show" read defaults to true, so false proves finishing the tour stored the flag.
        new app.wallpaper.TapSequenceListener(preview).onSequenceFinish();
        assertEquals(false, activity.getSharedPreferences("TabTargetPreWall_Preference", 0).getBoolean("show", true));
    }

    private Bitmap apply(int button, int flag) throws Exception {
        // Waits for the image first, so the applier has a loaded view to render.
        loadedImage();
        preview.applyButton.performClick();
        Screens.idle(0);
        FragmentBottomDialogChooserWallpapers chooser = (FragmentBottomDialogChooserWallpapers)
                activity.getSupportFragmentManager().findFragmentByTag("mDialogChooser");
        chooser.getView().findViewById(button).performClick();
        // get() blocks until the applier finishes on the executor thread and rethrows any failure
        // as ExecutionException. The idle after it runs the UI updates the task posted.
        BitmapLoader.loadTask.get();
        Screens.idle(0);
        // The shadow keeps the bitmap set for each flag, so home and lock are read separately.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(flag);
    }

    /** Keeps a copy of the applied bitmap, which the app recycles once it is set. */
    @Implements(WallpaperManager.class)
    public static class CopyingWallpaperManager extends ShadowWallpaperManager {
        /**
         * Static, so the copy outlives the setBitmap call and can be read from the test; each
         * apply overwrites it.
         */
        static Bitmap applied;

        @Implementation
        @Override
        protected int setBitmap(Bitmap image, Rect crop, boolean allowBackup, int which) {
            // The immutable copy is taken before delegating, while the pixels are still readable.
            applied = image.copy(Bitmap.Config.ARGB_8888, false);
            return super.setBitmap(image, crop, allowBackup, which);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = CopyingWallpaperManager.class)
    public void appliesToHomeOrLock() throws Exception {
        Bitmap home = apply(R.id.home_chooser, WallpaperManager.FLAG_SYSTEM);
        // The applied bitmap matches the preview view's size, not the 8×8 source, so it is a
        // drawing of the view.
        assertEquals(preview.previewImage.getWidth(), home.getWidth());
        assertEquals(preview.previewImage.getHeight(), home.getHeight());
        // The view sits below the settings button; its whole drawing fills the bitmap all the same
        assertTrue(preview.previewImage.getTop() + activity.findViewById(R.id.dashboard_activity).getTop() > 0);
        Bitmap applied = CopyingWallpaperManager.applied;
        assertEquals(Color.RED, applied.getPixel(0, 0));
        // Both the first and last pixels are red, so the image fills the bitmap edge to edge.
        assertEquals(Color.RED, applied.getPixel(applied.getWidth() - 1, applied.getHeight() - 1));
        assertTrue(hasText(activity.getWindow().getDecorView(), "Wallpaper applied"));

        // A second apply with the lock button; loadTask now refers to this newer task.
        assertNotNull(apply(R.id.lock_chooser, WallpaperManager.FLAG_LOCK));
    }
}
