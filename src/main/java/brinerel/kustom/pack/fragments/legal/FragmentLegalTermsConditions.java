package brinerel.kustom.pack.fragments.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.r_2;

import brinerel.kustom.pack.R;

/**
 * A simple {@link r_2} subclass.
 */
public class FragmentLegalTermsConditions extends r_2 {


    @Override
    public final void u(@Nullable Bundle savedInstanceState) {
        super.u(savedInstanceState);
    }

    /**
     * This fragment keeps no state of its own and only inflates its layout without attaching it to
     * container.
     */
    @Nullable
    @Override
    public final View v(@NonNull LayoutInflater inflater,
             ViewGroup container) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_legal_terms_conditions,
                container, false);
    }
}
