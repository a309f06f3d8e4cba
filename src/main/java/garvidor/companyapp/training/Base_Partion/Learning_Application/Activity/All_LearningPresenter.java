/*
 * Requests one page of the learning list through Retrofit and RxJava, and hands the logout call to
 * LogoutCall.send along with this presenter's Retrofit interface, its composite and its
 * unauthorized view. The list call shows a wait on the view and removes it in onNext or onError
 * before reporting by HTTP status. Its subscription is added to the same CompositeDisposable that
 * is passed to LogoutCall.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the learning list's page requests and the logout call, and routes each HTTP status to the
 * list view or to unauthorizedView. All subscriptions share one CompositeDisposable.
 */
public class All_LearningPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private All_LearningView learningView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public All_LearningPresenter(RetrofitApiInterface retrofitApiInterface, All_LearningView learningView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.learningView = learningView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //One page of learning items; the list is public, so no session is sent
    public void Get_Education_List(int page, int version_code) {
        // Shown before subscribing; onNext and onError both remove it first, so the wait never
        // outlasts the call.
        learningView.showWait();
        // The request runs on the io scheduler and results come back on the main thread, so the
        // view is updated on the UI thread.
        retrofitApiInterface.getEducationList(page, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        learningView.removeWait();
                        // Only 200 is success; for other non-2xx codes the body is null.
                        if (response.code() == 200)
                            learningView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else if (response.code() == 403)
                            unauthorizedView.onServer403();
                        else
                            learningView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        learningView.removeWait();
                        // A thrown failure, such as no connection, a timeout or a body that can't
                        // be converted, arrives here instead of onNext; getMessage may be null and
                        // is passed on as it is.
                        learningView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //Logout api call
    public void Logout(String uuid, String apiToken, String device, String mac, int version_code) {
        // All of logout's status routing lives in LogoutCall; this presenter only supplies its
        // interface, composite and unauthorized view.
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, uuid, apiToken, device, mac, version_code);
    }
}
