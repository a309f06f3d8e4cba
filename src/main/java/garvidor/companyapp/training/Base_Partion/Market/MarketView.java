/*
 * Callbacks that MarketPresenter invokes on the main thread: progress on and off around a list
 * load, the list result or one of its two kinds of failure, and the outcome of a bookmark toggle
 * for the given item.
 */
package garvidor.companyapp.training.Base_Partion.Market;

import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Price;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Bookmark;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Market_Price;

public interface MarketView {
    public void Response(Ser_Market_Price serMarketPrice);

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Market_Price serMarketPrice);

    void onBookmarkResult(Obj_Market_Price item, Ser_Bookmark response);

    void onBookmarkFailure(Obj_Market_Price item, String message);
}
