/*
 * Sends the logout request for a screen that implements UnauthorizedView and routes the outcome to
 * that screen's logout callbacks. send raises the wait indicator before subscribing. The Observer
 * lowers it on both the response path and the error path, so each showWait_logout is matched by
 * exactly one removeWait_logout. All request arguments are passed through unchanged, apart from
 * the fixed final value given to logout.
 */
package garvidor.companyapp.training.Srtuctures;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The logout call that every presenter with an UnauthorizedView makes. The request runs on the io
 * scheduler and results arrive on the main thread, so the view may touch the UI. The subscription
 * joins the presenter's CompositeDisposable, so its onDestroy cancels it.
 */
public final class LogoutCall {

    /**
     * Holds only the static send, so no instances are made.
     */
    private LogoutCall() {
    }

    public static void send(RetrofitApiInterface retrofitApiInterface, CompositeDisposable disposable, UnauthorizedView unauthorizedView,
                            String uuid, String apiToken, String device, String mac, int version_code) {
        // Raised before the request is built, so the indicator is already up even when the request
        // fails at once and onError runs.
        unauthorizedView.showWait_logout();
        // subscribeOn applies to the upstream whatever its position in the chain, so the request
        // still runs on io although observeOn comes first.
        retrofitApiInterface.logout(uuid, apiToken, device, mac, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // After the composite is cleared, the request is disposed and none of the
                        // view callbacks below run, so a destroyed screen is never touched.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // The wait is removed whatever the code. Only 201 counts as logout success;
                        // a 401 means the session is already rejected, so SetLogOut runs. Any other
                        // code, 200 included, is a server failure (for non-2xx codes body() is null).
                        unauthorizedView.removeWait_logout();
                        // For example, 201 hands the parsed body to Responce_logout, 401 skips the
                        // body and calls SetLogOut, and 500 passes the (null) body to
                        // onServerFailure_logout.
                        if (response.code() == 201)
                            unauthorizedView.Responce_logout(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            unauthorizedView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion failures arrive here instead of onNext, so the
                        // indicator must be lowered on this path too.
                        unauthorizedView.removeWait_logout();
                        // getMessage may return null, so onFailure_logout must accept a null
                        // message.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    // Nothing is needed here, because each outcome was already handled in onNext
                    // or onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
