/*
 * Displays the terms and conditions by inflating one fixed layout. There are no arguments, state
 * or listeners, and onCreate only calls through to Fragment.
 */
package brinerel.kustom.pack.fragments.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import brinerel.kustom.pack.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentLegalTermsConditions extends Fragment {


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
             ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_legal_terms_conditions,
                container, false);
    }
}
