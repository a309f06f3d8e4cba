// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * A quiz image shown over the whole screen; a tap closes it.
 */
public class FragmentFullscreenSliderImage extends Fragment {

    /** ViewClickRouter case 0: closes the fragment. */
    public static void handleClick(FragmentFullscreenSliderImage fragment, View view) {
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /** The image is given as the argument "image" (a URL). */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        Glide.with(this).load(requireArguments().getString("image")).into(image);
        image.setOnClickListener(new ViewClickRouter(0, this));
        return image;
    }
}
