// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.category_list;

import android.view.View;
import android.widget.TextView;

import com.garvidor.barexamlibrary.data.model.response.get_category_list.Category;
import com.garvidor.barexamlibrary.ui.view.adapter.SelectAdapter;

import java.util.List;

/**
 * The quiz categories; a click selects the category.
 */
public class CategoryAdapter extends SelectAdapter<Category> {

    public CategoryAdapter(List<Category> items) {
        super(items, 3);
    }

    /** CustomView.ClickDispatcher case 3: selects the clicked row. */
    public static void onCategoryClick(CategoryAdapter adapter, Category category, View view) {
        adapter.select(category);
    }

    @Override
    protected void show(View row, Category category) {
        ((TextView) row).setText(category.getTitle());
    }
}
