/*
 * Shows a static about screen for the dashboard. The fragment only inflates one layout and
 * attaches no data or listeners, so each lifecycle override here defers to the base Fragment.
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

import brinerel.kustom.pack.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentAboutDashboard extends Fragment {



    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // getActivity() returns the host activity once the fragment is attached. The instanceof
        // check keeps the cast from throwing ClassCastException when the host does not implement
        // ActivityCallback.
        FragmentActivity hostActivity = getActivity();
        ActivityCallback callback = null;
        if(hostActivity instanceof ActivityCallback) {
            callback = (ActivityCallback) hostActivity;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
             ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_about_dashboard,
                container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onDetach() {
        super.onDetach();

    }
}
