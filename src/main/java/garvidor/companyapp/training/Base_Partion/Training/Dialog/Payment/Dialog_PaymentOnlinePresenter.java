/*
 * Runs the network calls behind a payment dialog: preparing a plan subscription, checking discount
 * codes for a course or a plan, and submitting online or wallet payments. Each request method
 * shows a wait indicator on the view, builds an RxJava observer and subscribes it to a Retrofit
 * observable. Every observer removes its indicator first, then sends 401 to the unauthorized
 * view's logout, success codes to a success callback, other codes to a server-failure callback,
 * and transport errors to a failure callback with the exception message. All subscriptions share
 * one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Dialog_PaymentView dialog_paymentView;
    /**
     * Holds every in-flight subscription, each added in its observer's onSubscribe and also by
     * LogoutCall, so one dispose call cancels them all; once disposed, a CompositeDisposable
     * disposes anything added later straight away.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Returns the body when Retrofit parsed one; otherwise reads the raw error body and decodes it
     * with Gson into the same Ser_Submit_Payment type, so the failure callback can still get the
     * server's payload. Returns null when there is no error body or reading or parsing throws, so
     * the view's failure handler must accept null.
     */
    private Ser_Submit_Payment parseError(Response<Ser_Submit_Payment> response) {
        if (response.body() != null)
            return response.body();
        Ser_Submit_Payment error;
        try {
            if (response.errorBody() != null) {
                error = new Gson().fromJson(response.errorBody().string(), Ser_Submit_Payment.class);
                return error;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes this presenter's disposable to LogoutCall, so a pending logout request is also
     * cancelled by onDestroy.
     */
    public void Logout(String key, String token, String lang, String agent, int time) {
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, key, token, lang, agent, time);
    }

    /**
     * Call when the dialog goes away: disposing stops pending requests, so no callback reaches a
     * view that no longer exists.
     */
    public void onDestroy() {
        disposable.dispose();
    }


    /**
     * The type value picks the view callbacks: 1 uses the wallet wait indicator and
     * show_price_wallet, and any other value uses the payment indicator and submit_payment. The
     * same value is also sent to the server.
     */
    public void prepareSubscription(String key, String token, String planId, int type, String lang, int agent) {

        if (type == 1)
            dialog_paymentView.showWait_wallet();
        else
            dialog_paymentView.showWait_payment();

        Observer<Response<Ser_Submit_Payment>> observer = new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> serSubmitPaymentResponse) {
                if (type == 1)
                    dialog_paymentView.removeWait_wallet();
                else
                    dialog_paymentView.removeWait_payment();

                // Here 200 and 201 both count as success and go to the same callback;
                // submit_payment_online instead sends them to different callbacks.
                if (serSubmitPaymentResponse.code() == 200 || serSubmitPaymentResponse.code() == 201) {
                    if (type == 1)
                        dialog_paymentView.show_price_wallet(serSubmitPaymentResponse.body());
                    else
                        dialog_paymentView.submit_payment(serSubmitPaymentResponse.body());
                } else if (serSubmitPaymentResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // For any other code, such as 422, the body is recovered through parseError,
                    // so the server's error details reach the wallet or payment failure callback
                    // for this request.
                    Ser_Submit_Payment error = parseError(serSubmitPaymentResponse);
                    if (type == 1) {
                        dialog_paymentView.onServerFailure_wallet(error);
                    } else {
                        dialog_paymentView.onServerFailure_payment(error);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (type == 1) {
                    dialog_paymentView.removeWait_wallet();
                    dialog_paymentView.onFailure_wallet(e.getMessage());
                } else {
                    dialog_paymentView.removeWait_payment();
                    dialog_paymentView.onFailure_payment(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        Observable<Response<Ser_Submit_Payment>> observable = retrofitApiInterface.prepareSubscriptionPayment(token, key, 1, planId, type, lang, agent, 5);

        // subscribeOn runs the HTTP call on the IO pool and observeOn delivers onNext and onError
        // on the Android main thread, so the observer can update the view directly.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Checks a discount code against a course and category. It shares the OkOff wait indicator and
     * callbacks with show_OkOff_subscription.
     */
    public void show_OkOff(String key, String token, String category_id, String code, String type, String lang, String courseId, int time) {
        dialog_paymentView.showWait_OkOff();

        Observer<Response<Ser_applyDiscountCode>> observer = new Observer<Response<Ser_applyDiscountCode>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_applyDiscountCode> response) {
                dialog_paymentView.removeWait_OkOff();

                // Only 200 counts as success here, so a 201 reply goes to onServerFailure_OkOff.
                if (response.code() == 200) {
                    dialog_paymentView.submit_payment_OkOff(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // The raw body is passed on without parseError, because that helper only
                    // handles Ser_Submit_Payment responses.
                    dialog_paymentView.onServerFailure_OkOff(response.body());
                }

            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_OkOff();
                dialog_paymentView.onFailure_OkOff(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        Observable<Response<Ser_applyDiscountCode>> observable = retrofitApiInterface.applyDiscountCode(key, token, category_id, code, type, lang, courseId, time, 5);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Does the same check as show_OkOff but for a subscription plan, and uses the same 200-only
     * success rule and the same view callbacks.
     */
    public void show_OkOff_subscription(String key, String token, String planId, String code, int time) {
        dialog_paymentView.showWait_OkOff();

        Observer<Response<Ser_applyDiscountCode>> observer = new Observer<Response<Ser_applyDiscountCode>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_applyDiscountCode> serApplyDiscountCodeResponse) {
                dialog_paymentView.removeWait_OkOff();

                if (serApplyDiscountCodeResponse.code() == 200) {
                    dialog_paymentView.submit_payment_OkOff(serApplyDiscountCodeResponse.body());
                } else if (serApplyDiscountCodeResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    dialog_paymentView.onServerFailure_OkOff(serApplyDiscountCodeResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_OkOff();
                dialog_paymentView.onFailure_OkOff(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        Observable<Response<Ser_applyDiscountCode>> observable = retrofitApiInterface.applyDiscountSubscription(key, token, planId, code, time, 5);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Sends a course or webinar payment through the online gateway. Of the success codes, 200 goes
     * to submit_payment and 201 to submit_payment_code, so each code leads to a different result
     * on the view.
     */
    public void submit_payment_online(String type, String key, String token, String gateway, String courseId, String off_code, int time, int userId, String name, String phone, String email, String city, String gateway_code, int address_id) {
        dialog_paymentView.showWait_payment();

        Observer<Response<Ser_Submit_Payment>> observer = new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> serSubmitPaymentResponse) {
                dialog_paymentView.removeWait_payment();

                if (serSubmitPaymentResponse.code() == 200) {
                    dialog_paymentView.submit_payment(serSubmitPaymentResponse.body());
                } else if (serSubmitPaymentResponse.code() == 201) {
                    dialog_paymentView.submit_payment_code(serSubmitPaymentResponse.body());
                } else if (serSubmitPaymentResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // A non-2xx response is passed on as response.body() without parseError,
                    // unlike prepareSubscription.
                    dialog_paymentView.onServerFailure_payment(serSubmitPaymentResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_payment();
                dialog_paymentView.onFailure_payment(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        Observable<Response<Ser_Submit_Payment>> observable;
        // The course request is built first and replaced when type is "webinar". Only the chosen
        // observable is subscribed, and Retrofit observables are cold, so the replaced request
        // never goes out. type must be non-null here, because equals is called on it.
        observable = retrofitApiInterface.submit_payment_online(key, token, gateway, courseId, off_code, userId, name, gateway_code, "", address_id, 5);

        if (type.equals("webinar"))
            observable = retrofitApiInterface.submitPaymentWebinar(key, token, gateway, courseId, userId, name, phone, email, city, gateway_code, "", address_id, 5);

        // As in the other request methods, the call runs on the IO pool and its results come back
        // on the main thread.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Sends a wallet payment for a training or a webinar. Both 200 and 201 are success and go to
     * show_price_wallet, and all feedback uses the wallet indicator and callbacks.
     */
    public void submit_payment_wallet(String type, String key, String token, String trainingId, int gateway, int off_id, String gateway_code, String category, String city, String phone, String email, int time) {
        dialog_paymentView.showWait_wallet();

        Observer<Response<Ser_Submit_Payment>> observer = new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> serSubmitPaymentResponse) {
                dialog_paymentView.removeWait_wallet();

                if (serSubmitPaymentResponse.code() == 200 || serSubmitPaymentResponse.code() == 201) {
                    dialog_paymentView.show_price_wallet(serSubmitPaymentResponse.body());
                } else if (serSubmitPaymentResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Failures pass response.body() without parseError, as in
                    // submit_payment_online.
                    dialog_paymentView.onServerFailure_wallet(serSubmitPaymentResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_wallet();
                dialog_paymentView.onFailure_wallet(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        Observable<Response<Ser_Submit_Payment>> observable;
        // The training wallet request is the default. It sends gateway as an int and off_id, while
        // the webinar form below sends category, city and phone instead.
        observable = retrofitApiInterface.submit_payment_walletDialog(key, token, gateway_code, trainingId, gateway, off_id, email, time, 5);

        // A null type is checked first and falls back to the training request, so this method
        // accepts a null type, unlike submit_payment_online.
        if (type != null && type.equals("webinar"))
            observable = retrofitApiInterface.submit_payment_walletWebinar(key, token, gateway_code, category, city, phone, email, time, 5);

        // Subscribing here sends the request; the observer's onSubscribe adds it to the shared
        // disposable.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

}
