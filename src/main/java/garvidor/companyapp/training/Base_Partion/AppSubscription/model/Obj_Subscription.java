/*
 * Holds the access state: has_active_subscription is what Act_Category_Single passes to its
 * adapter to open VIP items, and both fields read false or 0 when the server leaves them out.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's subscription state as the server reports it.
 */
public class Obj_Subscription {

    @SerializedName("has_active_subscription")
    @Expose
    private boolean has_active_subscription;

    @SerializedName("subscription_remaining_days")
    @Expose
    private int subscription_remaining_days;

    public boolean isHas_active_subscription() {
        return has_active_subscription;
    }

    public int getSubscription_remaining_days() {
        return subscription_remaining_days;
    }
}
