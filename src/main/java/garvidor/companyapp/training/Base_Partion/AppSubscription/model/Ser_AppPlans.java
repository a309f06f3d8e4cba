/*
 * Gson fills the subscription state, the plan list and the FAQ list from the subscription, data
 * and faq_items keys; a missing key leaves its getter returning null.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Plans answer: the user's subscription state, the plans on sale and the FAQ items.
 */
public class Ser_AppPlans {

    /**
     * The same Obj_Subscription type that the category answer carries.
     */
    @SerializedName("subscription")
    @Expose
    private Obj_Subscription subscription;

    @SerializedName("data")
    @Expose
    private List<Obj_AppPlan> data;

    @SerializedName("faq_items")
    @Expose
    private List<Obj_Faq> faq_items;

    public Obj_Subscription getSubscription() {
        return subscription;
    }

    public List<Obj_AppPlan> getData() {
        return data;
    }

    public List<Obj_Faq> getFaq_items() {
        return faq_items;
    }
}
