/*
 * Routes a view click to one of Frg_Market's static handlers, chosen by the clickType fixed at
 * construction.
 */
package garvidor.companyapp.training.Base_Partion.Market;

import android.view.View;

public final class MarketButtonClickListener implements View.OnClickListener {
    public final int clickType;
    public final Frg_Market fragment;

    public MarketButtonClickListener(Frg_Market fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                Frg_Market.handleBackClick(this.fragment, view);
                break;
            case 1:
                Frg_Market.handleTryConnectionClick(this.fragment, view);
                break;
            // Any value other than 0 or 1, not just 2, falls through to retry.
            default:
                Frg_Market.handleRetryClick(this.fragment, view);
                break;
        }
    }
}
