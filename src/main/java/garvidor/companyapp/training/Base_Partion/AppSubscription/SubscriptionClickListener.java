/*
 * Routes clicks from several Act_App_Subscription views to that activity's static handlers. Each
 * listener is built with a fixed clickId, and onClick switches on it, passing the stored activity
 * and the clicked view to one handler.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * The id is set once in the constructor. Values 0 through 6 each select one named handler.
     */
    public final int clickId;
    public final Act_App_Subscription activity;

    public SubscriptionClickListener(Act_App_Subscription activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                Act_App_Subscription.onBackClick(activity, view);
                return;
            case 1:
                Act_App_Subscription.onSupportIconClick(activity, view);
                return;
            case 2:
                Act_App_Subscription.onSupportBaleClick(activity, view);
                return;
            case 3:
                Act_App_Subscription.onApplyDiscountClick(activity, view);
                return;
            case 4:
                Act_App_Subscription.onRetryClick(activity, view);
                return;
            case 5:
                Act_App_Subscription.onPayOnlineClick(activity, view);
                return;
            case 6:
                Act_App_Subscription.onPayWalletClick(activity, view);
                return;
            // Any id outside 0–6, negatives included, falls through to onSubmitConsultationClick.
            // An unexpected id therefore still submits a consultation instead of being ignored.
            default:
                Act_App_Subscription.onSubmitConsultationClick(activity, view);
                return;
        }
    }
}
