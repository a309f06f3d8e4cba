/*
 * Holds one subscription plan as read from JSON, with each annotated field named after its key.
 * The adapter reads title, price, ex_price, discount_percent and uuid. isSelected has no
 * annotations and holds on-screen choice state that the adapter sets and reads.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_AppPlan {
    @SerializedName("price")
    @Expose
    private long price;

    @SerializedName("ex_price")
    @Expose
    private long ex_price;

    /**
     * The identifier that getUuidSelected returns for the chosen plan.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("duration_days")
    @Expose
    private int duration_days;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("discount_percent")
    @Expose
    private int discount_percent;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Starts false and is changed only through setSelected; onPlanItemClicked keeps at most one
     * plan set.
     */
    private boolean isSelected = false;

    public String getDescription() {
        return description;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public int getDuration_days() {
        return duration_days;
    }

    public long getEx_price() {
        return ex_price;
    }

    public long getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setDuration_days(int duration_days) {
        this.duration_days = duration_days;
    }

    public void setEx_price(long ex_price) {
        this.ex_price = ex_price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
