// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.ui.view.adapter.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;

/**
 * English words found by a dictionary search; a click selects the word.
 */
public class SearchEnAdapter extends SearchWordAdapter<SearchEnAdapter.SearchViewHolder> {

    public SearchEnAdapter(List<SearchList> items) {
        super(items, 0);
    }

    @Override
    SearchViewHolder newHolder(View row) {
        return new SearchViewHolder(row);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public SearchViewHolder(View view) {
            super(view);
        }

        /** CustomView.ClickDispatcher case 8. */
        public static void onSearchItemClick(SearchEnAdapter adapter, SearchList item, View view) {
            adapter.select(item);
        }

        /** SearchItemClickListener case 0. */
        public static void handleItemClick(SearchEnAdapter adapter, SearchList item, SearchViewHolder holder, View view) {
            adapter.select(item);
        }
    }
}
