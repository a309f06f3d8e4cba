/*
 * One listener object serves both the category adapter and the price adapter. It forwards category
 * taps and favorite taps to Frg_Market's static entry points, so the private handlers there run
 * with the adapter's item and position.
 */
package garvidor.companyapp.training.Base_Partion.Market;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Market_Price;
import garvidor.companyapp.training.Base_Partion.Market.Adapter.Adapter_Market_Category;
import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Category;
import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Price;

public final class MarketClickListener
        implements Adapter_Market_Category.OnCategoryClickListener, Adapter_Market_Price.OnFavoriteClickListener {
    public final Frg_Market market;

    public MarketClickListener(Frg_Market market) {
        this.market = market;
    }

    @Override
    public final void onCategoryClick(Obj_Market_Category category,
                                      int position) {
        // position is the adapter position; 0 is the fixed featured entry.
        Frg_Market.handleCategorySelected(this.market, category, position);
    }

    /**
     * Fired by the price adapter. The network check and the bookmark toggle happen in the
     * fragment, not here.
     */
    @Override
    public final void onFavoriteClick(Obj_Market_Price price) {
        Frg_Market.forwardFavoriteClick(this.market, price);
    }
}
