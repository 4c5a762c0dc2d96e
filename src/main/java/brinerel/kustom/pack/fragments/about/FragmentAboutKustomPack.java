/*
 * Builds the about-the-developer screen. onCreateView inflates the layout, finds three social
 * buttons and the developer name text, and creates one DeveloperInfoHolder bound to the host
 * activity. onViewCreated then wires each button to a ButtonClickListener that shares that holder,
 * using indices 0, 1 and 2. When a stored preference flag allows it, onViewCreated also runs a
 * three-step tap-target tour over the buttons. The host activity is taken in onAttach, used by
 * both view methods and cleared in onDetach, so the view methods rely on running between those two
 * calls.
 */
package brinerel.kustom.pack.fragments.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import callbacks.ActivityCallback;
import app.info.DeveloperInfoHolder;
import tutorial.ButtonClickListener;
import tutorial.TapTargetListener;
import utils.BitmapLoader;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import brinerel.kustom.pack.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentAboutKustomPack extends Fragment {


    /**
     * Set in onAttach and nulled in onDetach. onCreateView and onViewCreated dereference it, so it
     * is only valid while the fragment is attached.
     */
    public FragmentActivity screenHost;

    /**
     * A single holder is shared by all three button listeners, and each listener passes it its own
     * index.
     */
    public DeveloperInfoHolder clickHandler;

    public MaterialButton twitterButton,
            instagramButton,
            playStoreButton;

    public MaterialTextView developerNameText;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        screenHost = getActivity();
        ActivityCallback mainCallback = null;

        if (screenHost instanceof ActivityCallback) {
            mainCallback = (ActivityCallback) screenHost;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, @Nullable Bundle savedInstanceState) {

        View fragmentView = inflater
                .inflate(R.layout.fragment_view_kustom_pack,
                        container, false);

        clickHandler = new DeveloperInfoHolder(22, screenHost);

        twitterButton = fragmentView.findViewById(R.id.about_developer_button_twitter);
        instagramButton = fragmentView.findViewById(R.id.about_developer_button_instagram);
        playStoreButton = fragmentView.findViewById(R.id.about_developer_button_play_store);

        developerNameText = fragmentView.findViewById(R.id.kustom_pack_developer_name);

        // When the dev_name string resource differs from the literal below, the name text loses
        // its compound drawables. The drawables from the layout therefore stay only when the
        // resource matches that exact name.
        String devName = screenHost.getString(R.string.dev_name);
        String orgDevName = "Marco Ruiz";

        if(!devName.equals(orgDevName)) {
            developerNameText.setCompoundDrawables(null, null, null, null);
        }

        return fragmentView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The index is what distinguishes the buttons inside the shared holder: 0 for Twitter, 1
        // for Instagram, 2 for Play Store. Swapping these numbers swaps the buttons' actions.
        twitterButton.setOnClickListener(new ButtonClickListener(clickHandler, 0));
        instagramButton.setOnClickListener(new ButtonClickListener(clickHandler, 1));
        playStoreButton.setOnClickListener(new ButtonClickListener(clickHandler, 2));

        // The tour runs while the boolean "show" in the TabTargetInfo_Preference file is true, and
        // also when the key is absent, because the default is true.
        if (screenHost.getSharedPreferences("TabTargetInfo_Preference", Context.MODE_PRIVATE).getBoolean("show", true)) {

            String titleInsta = getString(R.string.taptarget_about_developer_insta_tittle),
                    descInsta = getString(R.string.taptarget_about_developer_insta_description);

            String titleTwitter = getString(R.string.taptarget_about_developer_twitter_tittle),
                    descTwitter = getString(R.string.taptarget_about_developer_twitter_description);

            String titlepStore = getString(R.string.taptarget_about_developer_pstore_tittle),
                    descpStore = getString(R.string.taptarget_about_developer_pstore_description);


            TapTarget instaTarget = BitmapLoader.createTarget(instagramButton, titleInsta, descInsta),
                    twitterTarget = BitmapLoader.createTarget(twitterButton, titleTwitter, descTwitter),
                    pStoreTarget = BitmapLoader.createTarget(playStoreButton, titlepStore, descpStore);

            // The targets play in the order Instagram, Twitter, Play Store. This differs from the
            // listener index order above. TapTargetListener receives this fragment.
            new TapTargetSequence(screenHost).targets(instaTarget, twitterTarget, pStoreTarget)
                    .listener(new TapTargetListener(this)).start();
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // After this the field is null, so any later use of screenHost by the view methods would
        // throw.
        screenHost = null;
    }
}
