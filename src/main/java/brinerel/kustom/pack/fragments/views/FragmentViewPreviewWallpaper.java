package brinerel.kustom.pack.fragments.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r_2;

import cache.CachePolicy;
import data.WallpaperData;
import callbacks.ActivityCallback;
import utils.BitmapLoader;
import wallpaper.WallpaperClickListener;

import com.bumptech.glide.e_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import brinerel.kustom.pack.R;

import java.util.concurrent.Future;

/**
 * A simple {@link r_2} subclass.
 */
public class FragmentViewPreviewWallpaper extends r_2 {


    public static final int initialOption = 0;

    public MaterialTextView titleText,
            authorText,
            licenseText;

    public MaterialButton applyButton,
            downloadButton,
            backButton;

    public View bottomInclude;

    public ImageView showInfoButton;

    public LinearLayout infoSheet;

    public PhotoView previewImage;

    public ActivityCallback callback;
    public FragmentActivity hostActivity;

    public WallpaperData wallpaperData;

    //Estado (expandido o no) actual del bottom sheet
    public Boolean infoShown = false;

    @Override
    public final void t(@NonNull Context context) {
        super.t(context);

        hostActivity = f();
        callback = null;

        if(hostActivity instanceof ActivityCallback) {
            callback = (ActivityCallback) hostActivity;
        }
    }

    @Nullable
    @Override
    public final View v(@NonNull LayoutInflater inflater,
            ViewGroup container) {

        View fragmentView = inflater
                .inflate(R.layout.fragment_view_preview_wallpaper,
                        container, false);

        titleText = fragmentView.findViewById(R.id.preview_wallpaper_title);
        authorText = fragmentView.findViewById(R.id.preview_wallpaper_author);
        licenseText = fragmentView.findViewById(R.id.preview_wallpaper_license);

        previewImage = fragmentView.findViewById(R.id.preview_wallpaper_image);

        bottomInclude = fragmentView.findViewById(R.id.include_bottom);

        downloadButton = bottomInclude.findViewById(R.id.button_download_wallpaper);
        applyButton = bottomInclude.findViewById(R.id.button_apply_wallpaper);
        showInfoButton = fragmentView.findViewById(R.id.preview_show_info_button);

        backButton = fragmentView.findViewById(R.id.preview_button_back);

        infoSheet = fragmentView.findViewById(R.id.bottom_sheet_information_wallpapers);

        // When g is null, no text or image is set, but the four click listeners below are still
        // attached.
        Bundle bfr = g;

        if(bfr != null){

            // The bundle must carry a WallpaperData under "wData". A missing key gives null, and
            // the setText calls below then throw.
            wallpaperData = (WallpaperData) bfr.getSerializable("wData");

            titleText.setText(wallpaperData.title);
            authorText.setText(wallpaperData.author);
            licenseText.setText(wallpaperData.license);

            //Construir el requestManager
            if(hostActivity != null) {

                // hostActivity comes from the override that takes a Context. If it is null, the
                // else branch throws instead of starting the image load.
                o_2 requestManager =
                        com.bumptech.glide.b_2.a(hostActivity)
                                .f.b(hostActivity);
                String url = wallpaperData.url;

                ((m_2) new m_2(requestManager.b, requestManager, Drawable.class, requestManager.c)
                        .x(url)
                        .d(CachePolicy.PREVIEW))
                        .u(previewImage);
            } else {
                throw new NullPointerException("You cannot start a load on a not yet attached" +
                        " View or a Fragment where getActivity() returns null (which usually" +
                        " occurs when getActivity() is called before the Fragment is attached" +
                        " or after the Fragment is destroyed).");
            }
        }

        // WallpaperClickListener tells the buttons apart by index only: 0 back, 1 download, 2 info
        // toggle, 3 apply.
        backButton.setOnClickListener(new WallpaperClickListener(this, 0));
        downloadButton.setOnClickListener(new WallpaperClickListener(this, 1));
        showInfoButton.setOnClickListener(new WallpaperClickListener(this, 2));
        applyButton.setOnClickListener(new WallpaperClickListener(this, 3));

        return fragmentView;
    }


    @Override
    public final void A(@NonNull Bundle outState) {

        // infoShown is a boxed Boolean and is unboxed here, so it must never be set to null. The
        // key "isInfoShow" must match the one read on restore.
        outState.putBoolean("isInfoShow", infoShown);
    }

    @Override
    public final void E(@Nullable Bundle savedInstanceState) {
        D = true;

        // The sheet is rearranged only when a saved state exists. On a fresh start infoShown stays
        // false and the layout is left as inflated. The arrow points down while the info is shown
        // and up while it is hidden.
        if(savedInstanceState != null) {
            infoShown = savedInstanceState.getBoolean("isInfoShow");
            if(infoShown) {
                e_2.g0(infoSheet, bottomInclude, initialOption);
                showInfoButton.setImageResource(R.drawable.ic_down_arrows);
            } else {
                e_2.f0(infoSheet, bottomInclude, initialOption);
                showInfoButton.setImageResource(R.drawable.ic_up_arrows);
            }
        }
    }

    // Cancel a load task that is still running
    @Override
    public final void w() {
        D = true;

        // cancel(true) may interrupt a load that is still running. A task that is absent or
        // already done is left alone.
        Future futureTask = BitmapLoader.loadTask;

        if(futureTask != null && !futureTask.isDone()) {
            BitmapLoader.loadTask
                    .cancel(true);
        }
    }

    @Override
    public final void y() {
        D = true;

        // Both references are dropped so the fragment holds neither the activity nor its callback
        // after this call.
        hostActivity = null;
        callback = null;
    }
}
