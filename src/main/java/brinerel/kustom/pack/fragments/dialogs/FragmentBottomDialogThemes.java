/*
 * Shows a bottom sheet of radio buttons for light, dark or follow-system theme mode. onAttach
 * caches the host activity and, if the host implements it, its ActivityCallback. onViewCreated
 * reads the stored mode string from the MODE_THEME preferences and checks the matching radio
 * button. Only after that does it install a ThemeModeListener holding this dialog, so restoring
 * the saved choice does not fire the listener.
 */
package brinerel.kustom.pack.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import callbacks.ActivityCallback;

import app.ui.listeners.ThemeModeListener;

import com.google.android.material.radiobutton.MaterialRadioButton;

import brinerel.kustom.pack.R;
import brinerel.kustom.pack.utils.UtilBottomSheetDialog;

/**
 * A simple {@link UtilBottomSheetDialog} subclass.
 */
public class FragmentBottomDialogThemes extends UtilBottomSheetDialog {


    public FragmentActivity hostActivity;
    /**
     * Null whenever the host activity does not implement ActivityCallback, so code reading it
     * through this dialog has to check it first.
     */
    public ActivityCallback callback;

    public MaterialRadioButton lightRadioButton, darkRadioButton, systemRadioButton;
    public RadioGroup themeRadioGroup;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        //Get the callbacks
        hostActivity = getActivity();
        if(hostActivity instanceof ActivityCallback) {
            callback = (ActivityCallback) hostActivity;
        } else {
            callback = null;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
             ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.view_bottom_sheet_mode_theme,
                container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        themeRadioGroup = view.findViewById(R.id.themes_radio_group_buttons);

        lightRadioButton = view.findViewById(R.id.themes_radio_button_light);
        darkRadioButton = view.findViewById(R.id.themes_radio_button_dark);
        systemRadioButton = view.findViewById(R.id.themes_radio_button_system);


        //Aquí debe de estar la comparación de los datos almacendos en
        //Shared preferences para seleccionar el tema almacenado por el usuario
        SharedPreferences sharedPreferences = hostActivity.getSharedPreferences("MODE_THEME", Context.MODE_PRIVATE);

        //Aquí debemos de obtener el valor de la opción almacenada en el SharedPreference
        String currentTheme = sharedPreferences.getString("getModeTheme", "MODE_SYSTEM");

        // A missing key defaults to MODE_SYSTEM, which checks the system button. A stored value
        // other than the three known strings checks nothing and leaves the group without a
        // selection.
        if(currentTheme.equals("MODE_DARK")) {
            darkRadioButton.setChecked(true);
        } else if(currentTheme.equals("MODE_LIGHT")) {
            lightRadioButton.setChecked(true);
        } else if(currentTheme.equals("MODE_SYSTEM")) {
            systemRadioButton.setChecked(true);
        }


        // The listener is registered after setChecked, so the initial selection made above does
        // not trigger a theme change.
        themeRadioGroup.setOnCheckedChangeListener(new ThemeModeListener(this));

    }
}
