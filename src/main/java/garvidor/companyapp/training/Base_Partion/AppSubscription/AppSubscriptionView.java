/*
 * Four request flows share this view: the plan list, a discount code, a payment and a consultation
 * request. Each flow has its own pair of wait callbacks, so their spinners stay apart, and then
 * either a parsed answer or a failure message. Only the plans flow also has onServerFailure, which
 * receives a parsed body.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

/**
 * Callbacks of the subscription screen's presenter, on the main thread; each request's removeWait
 * comes before its result or failure.
 */
public interface AppSubscriptionView {

    void showWait();

    void removeWait();

    void Responce(Ser_AppPlans data);

    void onServerFailure(Ser_AppPlans data);

    void onFailure(String appErrorMessage);

    void showWaitDiscount();

    void removeWaitDiscount();

    void responseDiscount(Ser_applyDiscountCode data);

    void onFailureDiscount(String appErrorMessage);

    void showWaitPayment();

    void removeWaitPayment();

    /**
     * pay_with_wallet comes back with the answer so the view knows which kind of payment the
     * answer belongs to.
     */
    void responsePayment(Ser_Submit_Payment data, int pay_with_wallet);

    void onFailurePayment(String appErrorMessage);

    void showWaitConsultation();

    void removeWaitConsultation();

    void responseConsultation(Ser_Consultation data);

    void onFailureConsultation(String appErrorMessage);
}
