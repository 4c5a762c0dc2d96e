/*
 * Turns what the wallpaper view currently shows into the device wallpaper for the targets in
 * which. run first shows an indefinite "applying" snackbar, then draws the view into a bitmap the
 * size of the view and passes it to WallpaperManager. It then posts a WallpaperResultTask to the
 * main looper. That task reuses this object's snackbar and its message strings to report success
 * or failure.
 */
package app.actions;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import app.snackbar.Snackbar;

import com.github.chrisbanes.photoview.PhotoView;

import brinerel.kustom.pack.R;

import java.io.IOException;

public final class WallpaperApplier implements Runnable {

	@NonNull
	public final Context context;
	@NonNull
	public final View wallpaperView;
	/**
	 * Flags passed as the last argument to setBitmap, selecting which wallpaper targets are
	 * replaced.
	 */
	public final int which;
	@NonNull
	public final WallpaperManager wallpaperManager;

	public final String applyingMessage;
	public final String successMessage;
	public final String errorMessage;

	/**
	 * Assigned at the start of run and read later by WallpaperResultTask, which is only posted
	 * after the assignment.
	 */
	public Snackbar snackbar;

	public WallpaperApplier(int which, @NonNull WallpaperManager wallpaperManager, @NonNull Context context, @NonNull PhotoView wallpaperView) {
		this.context = context;
		this.wallpaperView = wallpaperView;
		this.wallpaperManager = wallpaperManager;
		this.which = which;

		// Resolved once here, so the result task only reads fields and needs no context.
		applyingMessage = context.getString(R.string.snackbar_applying_wall);
		successMessage = context.getString(R.string.snackbar_apply_wall_succes);
		errorMessage = context.getString(R.string.snackbar_apply_wall_error);
	}

	@Override
	public void run() {

		/* Snackbar
		 * Show a snackbar message that the update is in progress
		 */
		snackbar = Snackbar.make(((Activity) context).getWindow().getDecorView(), applyingMessage, -2);
		// Duration -2 keeps it up until WallpaperResultTask changes its text and duration.
		snackbar.show();

		/* Render the visible wallpaper view into a bitmap and set it as wallpaper
		 */
		Bitmap bitmap = Bitmap.createBitmap(wallpaperView.getWidth(), wallpaperView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Rect rect = new Rect();
		// Fills rect with the part of the view that is visible, in the view's own coordinates.
		wallpaperView.getLocalVisibleRect(rect);
		// Shifts by the view's visible top-left in its own coordinates: 0, 0 when the whole view
		// shows, wherever it sits on screen.
		canvas.translate(-rect.left, -rect.top);
		wallpaperView.draw(canvas);
		try {
			// A null crop hint uses the whole bitmap, and true allows the wallpaper to be backed
			// up.
			wallpaperManager.setBitmap(bitmap, null, true, which);
			Runnable finish = new WallpaperResultTask(this, 0);
			Handler handler = new Handler(Looper.getMainLooper());
			// Posting to the main looper keeps the snackbar update on the UI thread, whatever
			// thread runs this.
			handler.post(finish);
		} catch (IOException e) {
			e.printStackTrace();
			Runnable finish = new WallpaperResultTask(this, 1);
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(finish);
		} finally {
			// Recycled in finally whether setBitmap returned or threw, once the bitmap is no
			// longer needed here.
			bitmap.recycle();
		}
	}
}
