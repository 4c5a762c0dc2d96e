/*
 * Presents a bottom sheet with three wallpaper target buttons. onCreateView inflates the sheet
 * layout. onViewCreated finds the home, lock and both buttons and gives each one a
 * ChooserClickListener that holds this dialog and an index 0, 1 or 2. The listener can therefore
 * tell which target was picked and reach back into the dialog.
 */
package brinerel.kustom.pack.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

import app.ui.listeners.ChooserClickListener;

import brinerel.kustom.pack.R;
import brinerel.kustom.pack.utils.UtilBottomSheetDialog;

/**
 * A simple {@link UtilBottomSheetDialog} subclass.
 */
public class FragmentBottomDialogChooserWallpapers extends UtilBottomSheetDialog {


    public static final int initialOption = 0;

    public MaterialButton homeChooser,
            lockChooser,
            bothChooser;

    public PhotoView previewImage;
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
             ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.view_bottom_sheet_dialog_chooser,
                container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        homeChooser = view.findViewById(R.id.home_chooser);
        lockChooser = view.findViewById(R.id.lock_chooser);
        bothChooser = view.findViewById(R.id.both_chooser);

        // The listener receives the index in the order home 0, lock 1, both 2. Reordering these
        // changes which choice each button reports.
        homeChooser.setOnClickListener(new ChooserClickListener(this, 0));
        lockChooser.setOnClickListener(new ChooserClickListener(this, 1));
        bothChooser.setOnClickListener(new ChooserClickListener(this, 2));

    }
}
