// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.category_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.data.model.response.get_category_list.Category;

import java.util.List;

import CustomView.ClickDispatcher;

/**
 * The quiz categories; a click selects the category.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private final List<Category> items;
    private Category selected;

    public CategoryAdapter(List<Category> items) {
        this.items = items;
    }

    /** CustomView.ClickDispatcher case 3: selects the clicked row. */
    public static void onCategoryClick(CategoryAdapter adapter, Category category, View view) {
        adapter.selected = category;
        adapter.notifyDataSetChanged();
    }

    public Category getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Category category = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(category.getTitle());
        row.setSelected(category == selected);
        row.setOnClickListener(new ClickDispatcher(3, this, category));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
