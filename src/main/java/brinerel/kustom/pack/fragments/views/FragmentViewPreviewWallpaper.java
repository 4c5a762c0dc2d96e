/*
 * Shows a single wallpaper full screen with its title, author and license. onCreateView reads a
 * serialized WallpaperData from the arguments under wData, fills the text views, and loads its url
 * into a zoomable PhotoView through Glide. It also gives the back, download, info and apply
 * buttons a WallpaperClickListener with indices 0 to 3. Whether the info sheet is expanded is kept
 * in infoShown; it is saved with the instance state and, on restore, replayed through
 * InfoSheetTransition together with the matching arrow icon. onDestroy cancels the BitmapLoader
 * task if it is still running.
 */
package brinerel.kustom.pack.fragments.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import data.WallpaperData;
import callbacks.ActivityCallback;
import utils.BitmapLoader;
import app.wallpaper.InfoSheetTransition;
import app.wallpaper.WallpaperClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import brinerel.kustom.pack.R;

import java.util.concurrent.Future;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentViewPreviewWallpaper extends Fragment {


    /**
     * Passed as the option argument to InfoSheetTransition when the sheet state is restored.
     */
    public static final int initialOption = 0;

    public MaterialTextView titleText,
            authorText,
            licenseText;

    public MaterialButton applyButton,
            downloadButton,
            backButton;

    /**
     * The download and apply buttons are looked up inside this included view. It is passed
     * together with infoSheet to InfoSheetTransition.
     */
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
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        hostActivity = getActivity();
        callback = null;

        if(hostActivity instanceof ActivityCallback) {
            callback = (ActivityCallback) hostActivity;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, @Nullable Bundle savedInstanceState) {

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

        // When the arguments are null, no text or image is set, but the four click listeners below are still
        // attached.
        Bundle arguments = getArguments();

        if(arguments != null){

            // getSerializable returns null when wData is absent, and the setText calls below would
            // then throw NullPointerException.
            wallpaperData = (WallpaperData) arguments.getSerializable("wData");

            titleText.setText(wallpaperData.title);
            authorText.setText(wallpaperData.author);
            licenseText.setText(wallpaperData.license);

            //Construir el requestManager
            if(hostActivity != null) {

                RequestManager requestManager =
                        Glide.with(hostActivity);
                String url = wallpaperData.url;

                // DiskCacheStrategy.ALL caches both the original download and the transformed
                // image, so reopening the same url can be served from disk.
                requestManager
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(previewImage);
            } else {
                throw new NullPointerException("You cannot start a load on a not yet attached" +
                        " View or a Fragment where getActivity() returns null (which usually" +
                        " occurs when getActivity() is called before the Fragment is attached" +
                        " or after the Fragment is destroyed).");
            }
        }

        // Indices 0 back, 1 download, 2 info toggle, 3 apply tell the shared listener class which
        // button was pressed.
        backButton.setOnClickListener(new WallpaperClickListener(this, 0));
        downloadButton.setOnClickListener(new WallpaperClickListener(this, 1));
        showInfoButton.setOnClickListener(new WallpaperClickListener(this, 2));
        applyButton.setOnClickListener(new WallpaperClickListener(this, 3));

        return fragmentView;
    }


    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {

        // The key isInfoShow must match the one read in onViewStateRestored.
        outState.putBoolean("isInfoShow", infoShown);
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // savedInstanceState is null on first creation, so the sheet keeps its layout state. On
        // recreation, a true flag shows the sheet with the down-arrow icon, and a false flag hides
        // it with the up-arrow icon.
        if(savedInstanceState != null) {
            infoShown = savedInstanceState.getBoolean("isInfoShow");
            if(infoShown) {
                InfoSheetTransition.show(infoSheet, bottomInclude, initialOption);
                showInfoButton.setImageResource(R.drawable.ic_down_arrows);
            } else {
                InfoSheetTransition.hide(infoSheet, bottomInclude, initialOption);
                showInfoButton.setImageResource(R.drawable.ic_up_arrows);
            }
        }
    }

    // Cancel a load task that is still running
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // loadTask is a static field read through the class, so the task is shared rather than
        // owned by this fragment instance.
        Future futureTask = BitmapLoader.loadTask;

        if(futureTask != null && !futureTask.isDone()) {
            // cancel(true) may interrupt the running thread. A finished or absent task is left
            // alone.
            futureTask.cancel(true);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Both references are cleared so the detached fragment does not keep the activity alive.
        hostActivity = null;
        callback = null;
    }
}
