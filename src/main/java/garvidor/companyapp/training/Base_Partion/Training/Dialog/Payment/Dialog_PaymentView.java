/*
 * Declares what the payment dialog's presenter calls back: for the wallet, online and discount
 * requests, a wait shown and removed around each, a result call for a readable answer, a
 * server-failure call carrying the parsed answer, and a failure call with only an error text.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

/**
 * Callbacks of the payment dialog's presenter, on the main thread: the wallet, online-payment and
 * discount requests each have their wait, result and failure calls.
 */
public interface Dialog_PaymentView {

    void showWait_wallet();

    void showWait_payment();

    void removeWait_wallet();

    void removeWait_payment();

    void show_price_wallet(Ser_Submit_Payment data);

    void submit_payment(Ser_Submit_Payment data);

    /**
     * The dialog treats this the same as submit_payment.
     */
    void submit_payment_code(Ser_Submit_Payment data);

    void onServerFailure_wallet(Ser_Submit_Payment data);

    void onServerFailure_payment(Ser_Submit_Payment data);

    void onFailure_wallet(String appErrorMessage);

    void onFailure_payment(String appErrorMessage);

    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_applyDiscountCode data);

    void onServerFailure_OkOff(Ser_applyDiscountCode data);

    void onFailure_OkOff(String appErrorMessage);
}
