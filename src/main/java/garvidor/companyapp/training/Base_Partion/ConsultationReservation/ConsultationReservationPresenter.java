/*
 * Runs the reservation and logout requests for the consultation reservation screen and turns HTTP
 * results into view callbacks. getReservations shows progress, performs the request on an IO
 * thread, hides progress on every outcome and then routes by status code to the success, logout or
 * failure methods. Every subscription is tracked in one CompositeDisposable that onDestroy
 * disposes, so the owning activity must call onDestroy when it is destroyed.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.ConsultationReservation.model.Ser_ConsultationReservations;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ConsultationReservationPresenter {
    //Api and views
    private RetrofitApiInterface retrofitApiInterface;
    private ConsultationReservationView reservationView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects request subscriptions so they can all be cancelled together in onDestroy.
     */
    private CompositeDisposable disposable;

    //Initialize dependencies
    public ConsultationReservationPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, ConsultationReservationView reservationView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.reservationView = reservationView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //Logout api call
    public void Logout(String uuid, String apiToken, String device, String mac, int version_code) {
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, uuid, apiToken, device, mac, version_code);
    }

    //Call consultation reservation api
    public void getReservations(String uuid, String apiToken, int version_code) {
        reservationView.showWait();
        // The request runs on an RxJava IO thread because of subscribeOn, and observeOn delivers
        // the callbacks on the Android main thread, where the view methods update widgets.
        Observable<Response<Ser_ConsultationReservations>> getObservable = retrofitApiInterface.getConsultationReservations(uuid, apiToken, version_code, 5);
        getObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_ConsultationReservations>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_ConsultationReservations> response) {
                        // Progress is hidden before branching, so it disappears for every HTTP
                        // status as well as on errors.
                        reservationView.removeWait();
                        if (response.code() == 200) {
                            reservationView.Responce(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Every other code, 403 and 500 included, lands here; for non-2xx
                            // responses Retrofit leaves body() null.
                            reservationView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        reservationView.removeWait();
                        // Reached on network or conversion errors, where no HTTP status exists.
                        reservationView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //Dispose api calls
    public void onDestroy() {
        // Cancels pending requests so their callbacks no longer reach a destroyed view; anything
        // added to the CompositeDisposable afterwards is disposed immediately.
        disposable.dispose();
    }
}
