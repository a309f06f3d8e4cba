/*
 * Supplies the discussion screen's tab strip by handing Adapter_Tab the titles, the listener and
 * router case 20, and by making the base class build this adapter's own ViewHolder, whose static
 * handleClick the router calls for that case.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Component.Adapter_Tab;

/**
 * The discussion screen's tabs; the first is selected at the start, and a click selects another.
 */
public class Adapter_DisscussTab extends Adapter_Tab {

    public Adapter_DisscussTab(Context context, List<String> listinfo, OnTabSelected listener) {
        // The 20 must stay equal to the case documented on ViewHolder.handleClick, or tab taps
        // reach the wrong handler.
        super(context, listinfo, listener, 20);
    }

    @Override
    protected Tab newTab(View tab) {
        // Adapter_Tab calls this for each tab view, so every tab gets this adapter's ViewHolder.
        return new ViewHolder(this, tab);
    }

    public static class ViewHolder extends Tab {
        ViewHolder(Adapter_DisscussTab adapter, View itemView) {
            super(adapter, itemView);
        }

        /** ViewClickRouter case 20: selects this tab and tells the listener. */
        public static void handleClick(ViewHolder holder, View view) {
            holder.select();
        }
    }
}
