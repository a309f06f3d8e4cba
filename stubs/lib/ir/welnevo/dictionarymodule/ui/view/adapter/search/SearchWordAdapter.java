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
 * Words found by a dictionary search; a click goes through SearchItemClickListener's case given,
 * with the word and its row's holder, and selects the word.
 */
public abstract class SearchWordAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<SearchList> items;
    private final int clickCase;
    private SearchList selected;

    SearchWordAdapter(List<SearchList> items, int clickCase) {
        this.items = items;
        this.clickCase = clickCase;
    }

    public SearchList getSelected() {
        return selected;
    }

    void select(SearchList item) {
        selected = item;
        notifyDataSetChanged();
    }

    /** The holder of a new row, of the type the listener's case casts it to. */
    abstract VH newHolder(View row);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        SearchList item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.getWord());
        row.setSelected(item == selected);
        row.setOnClickListener(new SearchItemClickListener(this, item, holder, clickCase));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
