package brinerel.kustom.pack.fragments.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r_2;

import callbacks.ActivityCallback;

import brinerel.kustom.pack.R;

/**
 * A simple {@link r_2} subclass.
 */
public class FragmentAboutDashboard extends r_2 {



    /**
     * The host is cast to ActivityCallback only when it implements that interface; any other host
     * is accepted and the local stays null.
     */
    @Override
    public final void t(@NonNull Context context) {
        super.t(context);

        FragmentActivity hostActivity = f();
        ActivityCallback callback = null;
        if(hostActivity instanceof ActivityCallback) {
            callback = (ActivityCallback) hostActivity;
        }
    }

    @Override
    public final void u(@Nullable Bundle savedInstanceState) {
        super.u(savedInstanceState);
    }

    /**
     * The layout is inflated with attachToRoot false, so the view is returned without being added
     * to container.
     */
    @Nullable
    @Override
    public final View v(@NonNull LayoutInflater inflater,
             ViewGroup container) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_about_dashboard,
                container, false);
    }

    @Override
    public final void D(@NonNull View view) {
    }

    @Override
    public final void y() {
        D = true;

    }
}
