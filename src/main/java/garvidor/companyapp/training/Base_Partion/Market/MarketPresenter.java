/*
 * Runs the market API calls for a MarketView. Each request is subscribed on the IO scheduler,
 * delivered on the Android main thread and reported back through the view callbacks. Every
 * subscription joins one CompositeDisposable, so onDestroy cancels all in-flight requests at once.
 * getMarketView wraps its request in showWait and removeWait, while storeBookmark shows no
 * progress and reports only through the bookmark callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Market;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Price;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Bookmark;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Market_Price;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class MarketPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds the disposables of all requests. Once it is disposed, RxJava disposes anything added
     * later straight away, so the presenter cannot be reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private MarketView marketView;

    public MarketPresenter(RetrofitApiInterface retrofitApiInterface, MarketView marketView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.marketView = marketView;
        disposable = new CompositeDisposable();
    }

    /**
     * showWait runs synchronously before the request starts, so the view switches overlays first.
     * The arguments are reordered for the API call, with user_id placed after favorite, and the
     * trailing 0 and 5 are fixed.
     */
    public void getMarketView(String key, String user_id, String category_id, String text, Integer favorite, int notification) {
        marketView.showWait();
        retrofitApiInterface.getMarketView(key, category_id, text, favorite, user_id, notification, 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Market_Price>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    // removeWait is called before either outcome, so the loading overlay is
                    // cleared on success and on failure alike. Only status 200 counts as success;
                    // any other code, for example 404, goes to onServerFailure with whatever body
                    // Retrofit parsed.
                    @Override
                    public void onNext(Response<Ser_Market_Price> response) {
                        marketView.removeWait();
                        if (response.code() == 200) {
                            marketView.Response(response.body());
                        } else {
                            marketView.onServerFailure(response.body());
                        }
                    }

                    // Network and parsing exceptions arrive here instead of in onNext.
                    @Override
                    public void onError(Throwable e) {
                        marketView.removeWait();
                        marketView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void storeBookmark(String user_id, String api_key, Obj_Market_Price item, int favorite) {
        retrofitApiInterface.storeMarketBookmark(user_id, api_key, item.getUuid(), favorite, 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Bookmark>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    // Success needs both status 200 and a body; a 200 with no body is reported as
                    // a failure with a null message. The body's own status flag is left for the
                    // view to check.
                    @Override
                    public void onNext(Response<Ser_Bookmark> response) {
                        if (response.code() == 200 && response.body() != null) {
                            marketView.onBookmarkResult(item, response.body());
                        } else {
                            marketView.onBookmarkFailure(item, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        marketView.onBookmarkFailure(item, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
