// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.ui.view.fragment;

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
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

/**
 * A dictionary image shown over the whole screen; a tap closes it.
 */
public class FragmentFullscreenImage extends Fragment {

    /** ViewClickRouter case 1: closes the fragment. */
    public static void handleClick(FragmentFullscreenImage fragment, View view) {
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /** The image is given as the argument "image" (a URL). */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        Glide.with(this).load(requireArguments().getString("image")).into(image);
        image.setOnClickListener(new ViewClickRouter(1, this));
        return image;
    }
}
