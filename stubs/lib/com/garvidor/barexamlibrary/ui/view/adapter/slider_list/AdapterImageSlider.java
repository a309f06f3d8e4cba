// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.slider_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import CustomView.ClickDispatcher;

/**
 * The image slider of a quiz question, one image URL a page; a click selects the image.
 */
public class AdapterImageSlider extends RecyclerView.Adapter<AdapterImageSlider.Holder> {
    private final List<String> images;
    private String selected;

    public AdapterImageSlider(List<String> images) {
        this.images = images;
    }

    /** CustomView.ClickDispatcher case 5: selects the clicked image. */
    public static void onImageClick(AdapterImageSlider adapter, String image, View view) {
        adapter.selected = image;
        adapter.notifyDataSetChanged();
    }

    public String getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String image = images.get(position);
        ImageView page = (ImageView) holder.itemView;
        Glide.with(page).load(image).into(page);
        page.setSelected(image.equals(selected));
        page.setOnClickListener(new ClickDispatcher(5, this, image));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
