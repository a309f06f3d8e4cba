/*
 * GetSearchList asks for one page of one result type. The request runs on the io scheduler, and
 * the reply goes to the SearchView on the main thread. The caller chooses the type and page, and
 * calls again for the next page. The wait shown before the request is removed in both onNext and
 * onError. Logout goes through LogoutCall using the same container.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the search requests (type 4 products, 1 courses) page by page and the logout call, and
 * routes each HTTP status to the search view or to unauthorizedView. All subscriptions share one
 * CompositeDisposable.
 */
public class SearchPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private SearchView searchView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every search and logout subscription made by this presenter.
     */
    private CompositeDisposable disposable;

    /**
     * The context is the screen's activity; the calls themselves need nothing from it.
     */
    public SearchPresenter(RetrofitApiInterface retrofitApiInterface, SearchView searchView, Context context, UnauthorizedView unauthorizedView) {
        // The context parameter is not kept.
        this.retrofitApiInterface = retrofitApiInterface;
        this.searchView = searchView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //One page of the results of the given type whose title holds the term
    public void GetSearchList(String uuid, String apiToken, String term, int type, int page, int version_code) {
        searchView.ShowWait();
        // Calls are not queued: two requests in flight each make their own ShowWait and RemoveWait
        // calls, in the order their replies arrive.
        retrofitApiInterface.getSearchList(uuid, apiToken, term, type, page, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Search>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Search> response) {
                        searchView.RemoveWait();
                        // Only 200 is success; for other non-2xx codes the body is null.
                        if (response.code() == 200)
                            searchView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else if (response.code() == 403)
                            unauthorizedView.onServer403();
                        else
                            searchView.OnServerFailur(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        searchView.RemoveWait();
                        // Thrown errors, such as a failed connection, come here, and the message
                        // may be null.
                        searchView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //Logout api call
    public void Logout(String uuid, String apiToken, String device, String mac, int version_code) {
        // Shares the container, so the logout subscription is held alongside the searches.
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, uuid, apiToken, device, mac, version_code);
    }
}
