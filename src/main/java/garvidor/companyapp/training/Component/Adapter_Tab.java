/*
 * Builds a tab strip on top of Adapter_SelectableRow. Subclasses supply a Tab holder through
 * newTab, and each row is inflated from item_routers_tab. Each row's click goes to a
 * ViewClickRouter that carries routerCase and the holder. The router's case then calls Tab.select,
 * which moves the selection and reports it to the listener.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.View;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * A strip of tabs: selectable rows of which the first is selected at the start, and a click,
 * through ViewClickRouter's case given with the tab's holder as target, selects another and tells
 * the listener.
 */
public abstract class Adapter_Tab extends Adapter_SelectableRow {

    /** Told the position of the tab the user selects. */
    public interface OnTabSelected {
        void onTabSelected(int position);
    }

    /**
     * Set before select(0) runs, yet that first selection is not reported, because only Tab.select
     * calls the listener.
     */
    private final OnTabSelected listener;

    protected Adapter_Tab(Context context, List<String> listinfo, OnTabSelected listener, int routerCase) {
        super(context, listinfo, routerCase);
        this.listener = listener;
        select(0);
    }

    /** The holder of a new tab, of the type the router's case casts its target to. */
    protected abstract Tab newTab(View tab);

    @Override
    protected Row newRow(View row) {
        return newTab(row);
    }

    @Override
    protected int rowLayout() {
        return R.layout.item_routers_tab;
    }

    @Override
    protected View.OnClickListener router(Row holder, int position) {
        // The position argument is not used; the router carries the holder itself, so Tab.select
        // reads the holder's position at the moment of the click.
        return new ViewClickRouter(routerCase, holder);
    }

    public static class Tab extends Row {
        private final Adapter_Tab adapter;

        protected Tab(Adapter_Tab adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        /** Selects this tab and tells the listener. */
        protected void select() {
            adapter.select(getAdapterPosition());
            // Reports getSelected() rather than the holder's raw position, so the listener
            // receives whatever index the adapter settled on.
            adapter.listener.onTabSelected(adapter.getSelected());
        }
    }
}
