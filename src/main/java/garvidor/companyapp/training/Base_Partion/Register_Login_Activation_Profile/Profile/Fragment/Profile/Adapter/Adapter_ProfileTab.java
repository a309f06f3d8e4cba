/*
 * Supplies the profile tab strip by handing Adapter_Tab the titles, the listener and router case
 * 27, and by making the base class build this adapter's own ViewHolder, whose static handleClick
 * the router calls for that case.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Component.Adapter_Tab;

/**
 * The tab strip of a profile screen with more than one page: one title per page, the selected one
 * marked; a tap selects its tab and tells the listener.
 */
public class Adapter_ProfileTab extends Adapter_Tab {

    public Adapter_ProfileTab(Context context, List<String> titles, OnTabSelected listener) {
        // 27 must equal the case on ViewHolder.handleClick, or taps go elsewhere.
        super(context, titles, listener, 27);
    }

    @Override
    protected Tab newTab(View tab) {
        // Adapter_Tab builds each tab through this, so the holder is always this class's
        // ViewHolder.
        return new ViewHolder(this, tab);
    }

    public static class ViewHolder extends Tab {
        ViewHolder(Adapter_ProfileTab adapter, View itemView) {
            super(adapter, itemView);
        }

        /** ViewClickRouter case 27: a tap on a tab. */
        public static void handleClick(ViewHolder holder, View view) {
            holder.select();
        }
    }
}
