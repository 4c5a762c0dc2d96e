/*
 * Shows a grid of widget preset thumbnails. onCreateView gets a WidgetViewModel scoped to this
 * fragment. If the view model already holds a list, it is copied. Otherwise each file under the
 * widgets assets folder is opened as a zip, its portrait thumbnail is decoded into a bitmap, and
 * the result is stored back in the view model so a recreated view skips the decoding. The list
 * feeds a WidgetAdapter in a grid of two columns in portrait and four otherwise, and onViewCreated
 * then attaches a WidgetItemListener to that adapter.
 */
package brinerel.kustom.pack.fragments.views;

import android.content.Context;
import android.os.Bundle;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WidgetAdapter;
import callbacks.ActivityCallback;
import widgets.WidgetItemListener;
import viewmodel.WidgetViewModel;

import brinerel.kustom.pack.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentViewItemsKwgt extends Fragment {



    public RecyclerView recyclerView;
    public WidgetAdapter adapter;
    /**
     * A raw ArrayList. It holds the decoded Bitmap objects, or a copy of whatever the view model
     * list holds.
     */
    public ArrayList widgetList;
    public FragmentActivity hostActivity;
    public WidgetViewModel viewModel;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        hostActivity = getActivity();

        if(hostActivity instanceof ActivityCallback) {
            ActivityCallback callback = (ActivityCallback) hostActivity;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
             ViewGroup container, @Nullable Bundle savedInstanceState) {

        View fragmentView = inflater
                .inflate(R.layout.fragment_view_kwgt,
                        container, false);

        widgetList = new ArrayList<>();

        // Scoped to this fragment, so the view model and its cached list outlive configuration
        // changes such as rotation.
        viewModel = new ViewModelProvider(this).get(WidgetViewModel.class);

        List sharedList = viewModel.widgets;
        // The list is null only while the view model is new. After that the cached bitmaps are
        // reused and the assets are not read again.
        if(sharedList != null) {
            widgetList.addAll(sharedList);
        } else {
            // Read the portrait thumbnail of every widget preset in the assets
            Context context = hostActivity;
            ArrayList thumbnails = new ArrayList<>();
            try {
                AssetManager assets = context.getAssets();
                // assets.list returns bare file names, which is why each one is prefixed with
                // widgets/ before it is opened.
                String[] presetFiles = assets.list("widgets");
                for (String presetFile : presetFiles) {
                    // try-with-resources closes the zip stream and then the asset stream for every
                    // preset, even when decoding throws.
                    try (InputStream stream = assets.open("widgets/" + presetFile);
                         ZipInputStream zipStream = new ZipInputStream(stream)) {
                        ZipEntry entry;
                        // Entries are scanned in stored order until the portrait thumbnail is
                        // found. A preset without that entry adds nothing, so the list can be
                        // shorter than the number of preset files, and list positions need not
                        // match file order.
                        while ((entry = zipStream.getNextEntry()) != null) {
                            if (entry.getName().equals("preset_thumb_portrait.jpg")) {
                                // decodeStream reads from the zip stream positioned at this entry.
                                // If the image cannot be decoded it returns null, and that null is
                                // still added.
                                thumbnails.add(BitmapFactory.decodeStream(zipStream));
                                break;
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            widgetList = thumbnails;
            viewModel.widgets = thumbnails;
        }

        recyclerView = fragmentView.findViewById(R.id.recycler_kwgt);

        // Two columns in portrait, four otherwise
        int numberOfColumns;
        Configuration configuration = hostActivity.getResources().getConfiguration();

        // For example, a device held upright gets 2 columns, while landscape or an undefined
        // orientation gets 4.
        if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            numberOfColumns = 2;
        } else {
            numberOfColumns = 4;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, numberOfColumns));

        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip re-measuring itself on item updates.
        recyclerView.setHasFixedSize(true);

        adapter = new WidgetAdapter(hostActivity, widgetList, 0);
        adapter.layoutType = 2;
        adapter.notifyDataSetChanged();

        recyclerView.setAdapter(adapter);

        return fragmentView;
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The listener is attached after onCreateView has created the adapter, which means adapter
        // must already be non-null here.
        adapter.itemListener = new WidgetItemListener(5, this);

    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Cleared so the fragment holds no reference to the activity after detach.
        hostActivity = null;
    }
}
