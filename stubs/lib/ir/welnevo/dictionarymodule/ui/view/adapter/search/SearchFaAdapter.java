// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

/**
 * Persian words found by a dictionary search; a click selects the word.
 */
public class SearchFaAdapter extends SearchWordAdapter<SearchFaAdapter.SearchViewHolder> {

    public SearchFaAdapter(List<SearchList> items) {
        super(items, 1);
    }

    @Override
    SearchViewHolder newHolder(View row) {
        return new SearchViewHolder(row);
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
