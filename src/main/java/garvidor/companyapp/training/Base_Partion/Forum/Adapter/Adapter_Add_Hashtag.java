/*
 * Lists hashtags on the shared selectable-row base, which shows each string through label with a
 * leading hash sign, so "news" is shown as "#news". The 11 passed to the base matches the
 * ClickDispatcher case that leads to onHashtagClick.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import CustomView.ClickDispatcher;
import garvidor.companyapp.training.Component.Adapter_SelectableRow;

/**
 * The hashtags a post can be given; a click selects the hashtag.
 */
public class Adapter_Add_Hashtag extends Adapter_SelectableRow {

    public Adapter_Add_Hashtag(Context context, List<String> listinfo) {
        super(context, listinfo, 11);
    }

    /** ClickDispatcher case 11: selects the clicked hashtag. */
    public static void onHashtagClick(Adapter_Add_Hashtag adapter, ItemViewHolder holder, View view) {
        // getAdapterPosition reads where the row sits now rather than where it was bound, so a
        // click after the list has shifted still selects the item under the finger.
        adapter.select(holder.getAdapterPosition());
    }

    @Override
    protected Row newRow(View row) {
        return new ItemViewHolder(row);
    }

    @Override
    protected View.OnClickListener router(Row holder, int position) {
        return new ClickDispatcher(routerCase, this, holder);
    }

    @Override
    protected String label(String item) {
        return "#" + item;
    }

    public static class ItemViewHolder extends Row {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
