/*
 * Models the top-level JSON response that Gson maps for the first page: three counts,
 * current_time, a wallet string, and nested settings and subscription objects that Gson builds as
 * Obj_Settings and Obj_Subscription.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Subscription;

public class Ser_First_Page {

    @SerializedName("channel_count")
    @Expose
    private int channel_count;
    /**
     * Kept as a long so that a value above int's maximum of 2,147,483,647 still parses instead of
     * failing, as it would in an int field.
     */
    @SerializedName("current_time")
    @Expose
    private long current_time;
    @SerializedName("forum_count")
    @Expose
    private int forum_count;
    @SerializedName("message_count")
    @Expose
    private int message_count;
    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    /**
     * Has a getter but no setter, so it is filled only by deserialization; if the "subscription"
     * key is absent, it stays null.
     */
    @SerializedName("subscription")
    @Expose
    private Obj_Subscription subscription;
    /**
     * Arrives as a string, so any arithmetic on it requires parsing it first.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;


    public int getChannel_count() {
        return channel_count;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public int getForum_count() {
        return forum_count;
    }

    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public Obj_Subscription getSubscription() {
        return subscription;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
