/*
 * Gson fills the private fields by the JSON keys in each @SerializedName, and readers use the
 * getters; count is the only value that can change after parsing, through setCount. Keys missing
 * from the JSON leave Java defaults: null strings, a count of 0 and false flags.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a channel in the channel list. count is the number of posts the user has not seen
 * yet; has_subscription_access tells whether the user may open a channel that requires a
 * subscription.
 */
public class Obj_Channel {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * A missing count reads as 0, the same as a channel with nothing unseen.
     */
    @SerializedName("count")
    @Expose
    private int count;

    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Only says the channel is gated; whether this user may enter is the separate flag below, so
     * both must be read together.
     */
    @SerializedName("is_subscription_required")
    @Expose
    private boolean is_subscription_required;

    @SerializedName("has_subscription_access")
    @Expose
    private boolean has_subscription_access;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }

    /**
     * Cleared by the list once the channel is opened, since opening it marks its posts as seen.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public boolean isIs_subscription_required() {
        return is_subscription_required;
    }

    public boolean isHas_subscription_access() {
        return has_subscription_access;
    }
}
