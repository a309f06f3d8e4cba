/*
 * Sends the forum page request on an IO thread and delivers the reply on the main thread, where it
 * sorts the HTTP status into the discuss view or the unauthorized view. The logout request goes
 * through LogoutCall with the same composite disposable, so one composite holds every request this
 * presenter starts. Each page request shows the waiting state first and clears it on both the
 * reply path and the error path.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the forum list's page requests and the logout call, and routes each HTTP status to the
 * discuss view or to unauthorizedView. All subscriptions share one CompositeDisposable.
 */
public class DiscussPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private DiscussView discussView;
    private UnauthorizedView unauthorizedView;
    /**
     * Each subscription is added in onSubscribe, so disposing this composite cancels requests
     * still in flight.
     */
    private CompositeDisposable disposable;

    /**
     * The context is the screen's activity; the calls themselves need nothing from it.
     */
    public DiscussPresenter(RetrofitApiInterface retrofitApiInterface, DiscussView discussView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discussView = discussView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //One page of forum questions, filtered by the given category, tag, search text, user and hashtag
    public void Get_Discuss(String uuid, String apiToken, String category_uuid, String tag, String search, String user_uuid,
                            int type, int sort, String hashtag, int page, int version_code) {
        // Paired with removeWait in both onNext and onError, so the indicator never stays up after
        // a finished request.
        discussView.showWait();
        // subscribeOn puts the network call on the IO scheduler wherever it appears in the chain;
        // observeOn moves the callbacks below it to the main thread, where the view may be
        // touched.
        retrofitApiInterface.getDiscuss(uuid, apiToken, category_uuid, tag, search, user_uuid, type, sort, hashtag, page, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering d here lets the shared composite cancel this request.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // Retrofit delivers every HTTP status here, not in onError. A 401 logs
                        // out, a 403 goes to onServer403, and a 500 reaches onServerFailure with a
                        // null body.
                        discussView.removeWait();
                        // Only 200 is success; for other non-2xx codes the body is null.
                        if (response.code() == 200)
                            discussView.Response(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else if (response.code() == 403)
                            unauthorizedView.onServer403();
                        else
                            discussView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on transport failures and on a body Gson cannot parse;
                        // e.getMessage() may be null.
                        discussView.removeWait();
                        discussView.onFailure(e.getMessage());
                    }

                    // The Response stream emits once and then completes, so everything is already
                    // done in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //Logout api call
    public void Logout(String uuid, String apiToken, String device, String mac, int version_code) {
        // Passing the same disposable and unauthorizedView lets LogoutCall's subscription be
        // cancelled with the page requests and report to the same view.
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, uuid, apiToken, device, mac, version_code);
    }
}
