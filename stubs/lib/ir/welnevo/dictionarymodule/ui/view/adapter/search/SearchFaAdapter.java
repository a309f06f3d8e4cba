// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

/**
 * Persian words found by a dictionary search; a click selects the word.
 */
public class SearchFaAdapter extends RecyclerView.Adapter<SearchFaAdapter.SearchViewHolder> {
    private final List<SearchList> items;
    private SearchList selected;

    public SearchFaAdapter(List<SearchList> items) {
        this.items = items;
    }

    public SearchList getSelected() {
        return selected;
    }

    private void select(SearchList item) {
        selected = item;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        SearchList item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.getWord());
        row.setSelected(item == selected);
        row.setOnClickListener(new SearchItemClickListener(this, item, holder, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public SearchViewHolder(View view) {
            super(view);
        }

        /** CustomView.ClickDispatcher case 9. */
        public static void onSearchItemClick(SearchFaAdapter adapter, SearchList item, View view) {
            adapter.select(item);
        }

        /** SearchItemClickListener case 1. */
        public static void handleItemClick(SearchFaAdapter adapter, SearchList item, SearchViewHolder holder, View view) {
            adapter.select(item);
        }
    }
}
