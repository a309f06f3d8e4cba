/*
 * Gson model for a category response: paging meta, the category list and a subscription object,
 * each bound to its JSON key. subscription has no setter, so only deserialization fills it.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Subscription;

public class Ser_Category {
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    /**
     * getData returns null when the response carries no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Category> data = null;
    @SerializedName("subscription")
    @Expose
    private Obj_Subscription subscription;


    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public List<Obj_Category> getData() {
        return data;
    }

    public Obj_Subscription getSubscription() {
        return subscription;
    }


    public void setData(List<Obj_Category> data) {
        this.data = data;
    }


}
