/*
 * Builds the settings screen. onCreateView finds the back button, the Material You switch, five
 * tappable rows, the version text and the scroll view. It sets the switch from the isMaterialYou
 * flag in the MaterialYou_Theme preferences, false when absent, before attaching the switch
 * listener. onViewCreated gives the back button and the rows a SettingsClickListener with indices
 * 0 to 5. The scroll offset is written in onSaveInstanceState; after recreation it is stored in
 * scrollPosition and applied by a TourOrScrollTask posted to the scroll view.
 */
package brinerel.kustom.pack.fragments.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import settings.MaterialYouSwitchListener;
import callbacks.ActivityCallback;
import app.actions.TourOrScrollTask;
import app.wallpaper.SettingsClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import brinerel.kustom.pack.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentViewSettings extends Fragment {


    public static final int initialOption = 0;

    public RelativeLayout modeThemeLayout,
            aboutKustomPackLayout,
            aboutDashboardLayout,
            legalTermsLayout,
            privacyPolicyLayout;

    public MaterialTextView versionText;

    public MaterialButton backButton;

    public MaterialSwitch materialYouSwitch;

    public ScrollView scrollView;
    /**
     * Holds the restored offset until the posted task runs. It stays 0 when there is no saved
     * state.
     */
    public int scrollPosition = 0;

    public ActivityCallback callback;
    public FragmentActivity hostActivity;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        hostActivity = getActivity();
        callback = null;

        if (hostActivity instanceof ActivityCallback) {
            callback = (ActivityCallback) hostActivity;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, @Nullable Bundle savedInstanceState) {

        View fragmentView = inflater
                .inflate(R.layout.fragment_view_settings,
                        container, false);

        backButton = fragmentView.findViewById(R.id.settings_button_back);

        materialYouSwitch = fragmentView.findViewById(R.id.settings_switch_material3_theme);

        modeThemeLayout = fragmentView.findViewById(R.id.settings_select_mode_theme);
        aboutKustomPackLayout = fragmentView.findViewById(R.id.settings_about_kustom_pack);
        aboutDashboardLayout = fragmentView.findViewById(R.id.settings_about_dashboard);
        legalTermsLayout = fragmentView.findViewById(R.id.settings_legal_terms_conditions);
        privacyPolicyLayout = fragmentView.findViewById(R.id.settings_privacy_policy);

        versionText = fragmentView.findViewById(R.id.settings_current_version_app);

        scrollView = fragmentView.findViewById(R.id.settings_scrollview);

        // The version label is a literal, so changing what the screen shows means editing this
        // line.
        versionText.setText("1.0.16 β 6");


        // hostActivity must be non-null here, so this relies on onAttach having run.
        SharedPreferences mode = hostActivity.getSharedPreferences("MaterialYou_Theme",
                Context.MODE_PRIVATE);

        // The switch is checked before its listener is set, so restoring the stored value does not
        // fire MaterialYouSwitchListener.
        materialYouSwitch.setChecked(mode.getBoolean("isMaterialYou",
                false));

        //Set listener
        materialYouSwitch.setOnCheckedChangeListener(new MaterialYouSwitchListener(1, this));


        return fragmentView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The index order is 0 back, 1 about pack, 2 about dashboard, 3 terms, 4 privacy, 5 theme
        // mode. SettingsClickListener receives this fragment and the index.
        backButton.setOnClickListener(new SettingsClickListener(this, 0));
        aboutKustomPackLayout.setOnClickListener(new SettingsClickListener(this, 1));
        aboutDashboardLayout.setOnClickListener(new SettingsClickListener(this, 2));
        legalTermsLayout.setOnClickListener(new SettingsClickListener(this, 3));
        privacyPolicyLayout.setOnClickListener(new SettingsClickListener(this, 4));
        modeThemeLayout.setOnClickListener(new SettingsClickListener(this, 5));
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if(savedInstanceState != null) {

            //Obtener la posición del scrollview
            scrollPosition = savedInstanceState.getInt("Settings_ScrollView_Position");

            // post runs the task later on the UI thread, after the current pass, giving the
            // restored content a chance to be laid out before scrolling.
            scrollView.post(new TourOrScrollTask(12, this));
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // getScrollY is the vertical offset in pixels; for example, 480 after scrolling down 480
        // px. The key must match the one read in onViewStateRestored.
        outState.putInt("Settings_ScrollView_Position", scrollView.getScrollY());
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Both references are cleared on detach, so anything that reads them later must handle
        // null.
        hostActivity = null;
        callback = null;
    }
}
