// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.slider_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garvidor.barexamlibrary.ui.view.adapter.SelectAdapter;

import java.util.List;

/**
 * The image slider of a quiz question, one image URL a page; a click selects the image.
 */
public class AdapterImageSlider extends SelectAdapter<String> {

    public AdapterImageSlider(List<String> images) {
        super(images, 5);
    }

    /** CustomView.ClickDispatcher case 5: selects the clicked image. */
    public static void onImageClick(AdapterImageSlider adapter, String image, View view) {
        adapter.select(image);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(page);
    }

    @Override
    protected void show(View page, String image) {
        Glide.with(page).load(image).into((ImageView) page);
    }
}
