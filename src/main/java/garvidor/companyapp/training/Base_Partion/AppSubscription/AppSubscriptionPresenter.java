/*
 * Runs the subscription screen's network actions (loading plans, checking a discount code,
 * preparing a payment, storing a consultation request, and logout) and sends each result to
 * AppSubscriptionView or UnauthorizedView. Each of the first four shows its own wait indicator and
 * runs the Retrofit call on the io scheduler. It delivers callbacks on the Android main thread and
 * removes the indicator before handling the result. A 401 goes to UnauthorizedView.SetLogOut,
 * other codes go to the view's response or server-failure methods, and transport errors go to the
 * matching onFailure method. All subscriptions share one CompositeDisposable, so onDestroy must
 * run when the screen goes away.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class AppSubscriptionPresenter {

    private AppSubscriptionView appSubscriptionView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * One composite holds every request started here, and Logout also hands it to LogoutCall.send,
     * so a single dispose covers them together.
     */
    private CompositeDisposable disposable;

    public AppSubscriptionPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, AppSubscriptionView appSubscriptionView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.appSubscriptionView = appSubscriptionView;

        disposable = new CompositeDisposable();
    }

    public void onDestroy() {
        // After dispose the composite stays disposed, so any later call on this presenter is
        // disposed as soon as it subscribes and never reports back.
        disposable.dispose();
    }

    public void getPlans(String authorization, String language, int clientId) {
        appSubscriptionView.showWait();
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain.
        // observeOn makes every Observer callback below run on the main thread, where the view may
        // be touched.
        retrofitApiInterface.getSubscriptionPlans(authorization, language, clientId, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AppPlans>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the Disposable here lets onDestroy cancel the request before
                        // a response arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_AppPlans> response) {
                        // The wait indicator is cleared first on every outcome, including 401, so
                        // it never stays visible.
                        appSubscriptionView.removeWait();
                        // Only 200 counts as success here, whereas payment and consultation also
                        // accept 201.
                        if (response.code() == 200) {
                            appSubscriptionView.Responce(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }else {
                            // Retrofit leaves body() null for codes outside 200–299, so a 500
                            // reaches onServerFailure as null. The error body is not read on this
                            // path.
                            appSubscriptionView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        appSubscriptionView.removeWait();
                        // Connection or parsing failures arrive here instead of onNext, so no
                        // status code exists, only the exception message, which may be null.
                        appSubscriptionView.onFailure(e.getMessage());
                    }

                    // A Retrofit call emits at most one response, so all handling lives in onNext
                    // and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void applyDiscount(String authorization, String language, String DiscountCode, String PlanId) {
        // Discount checks use their own wait and failure callbacks, so their progress is shown
        // apart from the plan list.
        appSubscriptionView.showWaitDiscount();
        retrofitApiInterface.applyDiscountSubscription(authorization, language, DiscountCode, PlanId,0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_applyDiscountCode> response) {
                        appSubscriptionView.removeWaitDiscount();
                        if (response.code() == 200) {
                            appSubscriptionView.responseDiscount(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }else {
                            // A non-200 code still reaches responseDiscount, carrying the error
                            // JSON parsed into Ser_applyDiscountCode, or null if parsing fails.
                            // The view must therefore accept null.
                            appSubscriptionView.responseDiscount(parseDiscountError(response));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        appSubscriptionView.removeWaitDiscount();
                        appSubscriptionView.onFailureDiscount(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parameter order differs from the other methods: language comes before authorization here,
     * but the API call receives authorization first.
     */
    public void payForSubscription(String language, String authorization, String payWay, int PrepareId, String discountCode) {
        appSubscriptionView.showWaitPayment();
        retrofitApiInterface.prepareSubscriptionPayment(authorization, language, 1, payWay, PrepareId, discountCode, 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Submit_Payment> Response) {
                        appSubscriptionView.removeWaitPayment();
                        // 200 and 201 both count as success. PrepareId is handed back with every
                        // result so the view can match it to the request it made.
                        if (Response.code() == 200 || Response.code() == 201) {
                            appSubscriptionView.responsePayment(Response.body(), PrepareId);
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // On failure responsePayment receives the parsed error object, or
                            // null, together with the same PrepareId.
                            appSubscriptionView.responsePayment(parsePaymentError(Response), PrepareId);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        appSubscriptionView.removeWaitPayment();
                        appSubscriptionView.onFailurePayment(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void storeConsultation(String authorization, String language, String description) {
        appSubscriptionView.showWaitConsultation();
        // The consultation request follows the same shape as payment, with its own wait, response
        // and failure callbacks.
        retrofitApiInterface.storeConsultation(authorization, language, description, 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Consultation>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<Ser_Consultation> Response) {
                        appSubscriptionView.removeWaitConsultation();
                        if (Response.code() == 200 || Response.code() == 201) {
                            appSubscriptionView.responseConsultation(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // An error reply is reported through the same responseConsultation
                            // method as a success, so the view must tell them apart by content or
                            // null.
                            appSubscriptionView.responseConsultation(parseConsultationError(Response));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        appSubscriptionView.removeWaitConsultation();
                        appSubscriptionView.onFailureConsultation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String authorization, String language, String UnAccess, String DeviceId, int SiteId) {
        // The logout request is delegated along with this presenter's API interface, composite and
        // unauthorizedView.
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, authorization, language, UnAccess, DeviceId, SiteId);
    }

    /**
     * Turns an unsuccessful response into the success type. It returns body() when that is
     * non-null; otherwise it reads the errorBody JSON through Gson, filling fields whose names
     * match JSON keys and leaving the rest at defaults.
     */
    private Ser_applyDiscountCode parseDiscountError(Response<Ser_applyDiscountCode> response) {
        try {
            if (response.body()!=null){
                return response.body();
            }else {
                if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    // string() consumes the error body, so it can be read only once. An
                    // IOException or malformed JSON ends up in the catch below.
                    return gson.fromJson(response.errorBody().string(), Ser_applyDiscountCode.class);
                } else {
                    return null;
                }
            }
        } catch (Exception t) {
            // Every failure becomes null instead of propagating, so the onNext callers never throw
            // from parsing.
            return null;
        }
    }

    /**
     * The steps match parseDiscountError, producing a Ser_Submit_Payment. A 400 with a JSON error
     * body yields an object built from that body.
     */
    private Ser_Submit_Payment parsePaymentError(Response<Ser_Submit_Payment> response) {
        try {
            if (response.body()!=null){
                return response.body();
            }else {
                if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    return gson.fromJson(response.errorBody().string(), Ser_Submit_Payment.class);
                } else {
                    return null;
                }
            }
        } catch (Exception t) {
            return null;
        }
    }

    /**
     * The same steps again for Ser_Consultation: body first, then error JSON, then null on any
     * exception.
     */
    private Ser_Consultation parseConsultationError(Response<Ser_Consultation> response) {
        try {
            if (response.body()!=null){
                return response.body();
            }else {
                if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    return gson.fromJson(response.errorBody().string(), Ser_Consultation.class);
                } else {
                    return null;
                }
            }
        } catch (Exception t) {
            return null;
        }
    }
}
