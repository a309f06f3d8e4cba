/*
 * Sends the hashtag course search and the logout request through Retrofit as RxJava observables,
 * keeping each subscription in one CompositeDisposable. Each request shows a wait on its view
 * first and removes it at the start of onNext or onError, so the wait is cleared whichever way the
 * call ends. Search results and failures go to the list view and logout results to the logout
 * view. A 401 from either call, and a 403 from the search, go to the unauthorized view instead.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the hashtag (caret) course search page by page and the logout call: list answers go to the
 * list view, logout answers to the logout view, 401/403 to the unauthorized view. All
 * subscriptions share one CompositeDisposable.
 */
public class HashtagTrainPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private HashtagView hashtagView;
    private HashtagView.file logoutView;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by both calls; every subscription is added to it in onSubscribe so they can all be
     * disposed together.
     */
    private CompositeDisposable disposable;

    public HashtagTrainPresenter(RetrofitApiInterface retrofitApiInterface, HashtagView hashtagView, HashtagView.file logoutView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.hashtagView = hashtagView;
        this.logoutView = logoutView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //One page of the courses whose hashtags hold the caret
    public void SearchHashtag(String uuid, String apiToken, String caret, int type, int page, int version_code) {
        hashtagView.showWait();
        // The request runs on the io scheduler and its callbacks on the main thread, so the view
        // methods below update the UI on the UI thread.
        retrofitApiInterface.searchHashtag(uuid, apiToken, caret, type, page, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        // Removed before the status is checked, so every branch, 401 and 403
                        // included, leaves no wait showing.
                        hashtagView.removeWait();
                        // Only 200 is success; a server failure is reported with the HTTP message.
                        if (response.code() == 200)
                            hashtagView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else if (response.code() == 403)
                            unauthorizedView.onServer403();
                        else
                            hashtagView.onServerFailure(response.message());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or conversion failure arrives here instead of onNext;
                        // getMessage may be null for some exceptions and is passed on as it is.
                        hashtagView.removeWait();
                        hashtagView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //Logout api call
    public void Logout(String uuid, String apiToken, String device, String mac, int version_code) {
        // The logout wait lives on the logout view, separate from the search wait on the list
        // view.
        logoutView.showWait_logout();
        retrofitApiInterface.logout(uuid, apiToken, device, mac, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        logoutView.removeWait_logout();
                        // Only 201 counts as logout success, and 401 is routed to SetLogOut.
                        if (response.code() == 201)
                            logoutView.Responce_logout(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            logoutView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        logoutView.removeWait_logout();
                        logoutView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
