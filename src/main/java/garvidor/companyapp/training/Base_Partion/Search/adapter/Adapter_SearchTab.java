/*
 * Supplies Adapter_Tab with this screen's row layout and holder type, and passes 29 as its click
 * id so that a tab tap reaches the holder's handleClick.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Component.Adapter_Tab;
import garvidor.companyapp.training.R;

/**
 * The search screen's tab strip: one cell per result list, the selected one highlighted. A tap
 * selects the tab and tells the listener its position.
 */
public class Adapter_SearchTab extends Adapter_Tab {

    // Every id past 28 reaches ViewClickRouter's default case, this holder's handleClick.
    public Adapter_SearchTab(Context context, List<String> titles, OnTabSelected listener) {
        super(context, titles, listener, 29);
    }

    @Override
    protected Tab newTab(View tab) {
        // Every cell gets a holder of this class, tied to this adapter, so that its taps reach
        // handleClick below.
        return new ViewHolder(this, tab);
    }

    @Override
    protected int rowLayout() {
        return R.layout.item_search_tab;
    }

    public static class ViewHolder extends Tab {
        ViewHolder(Adapter_SearchTab adapter, View itemView) {
            super(adapter, itemView);
        }

        /** ViewClickRouter's default case: selects this holder's tab and tells the adapter's listener. */
        public static void handleClick(ViewHolder holder, View view) {
            holder.select();
        }
    }
}
