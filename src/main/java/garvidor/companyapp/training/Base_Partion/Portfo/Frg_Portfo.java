/*
 * Supplies page 0 of Act_Main: newInstance builds it with an empty argument bundle, and
 * onCreateView inflates frg_portfo with nothing bound to it.
 */
package garvidor.companyapp.training.Base_Partion.Portfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.R;

/**
 * The assets tab of Act_Main (page 0). It has no content yet: a plain page.
 */
public class Frg_Portfo extends BaseFragment {

    public static Frg_Portfo newInstance() {
        Frg_Portfo fragment = new Frg_Portfo();
        // Gives getArguments() this bundle instead of null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view; the container
        // still supplies its layout params.
        return inflater.inflate(R.layout.frg_portfo, container, false);
    }
}
