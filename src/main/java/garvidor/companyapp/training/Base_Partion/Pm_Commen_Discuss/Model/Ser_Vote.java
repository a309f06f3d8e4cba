/*
 * Gson reads a like or dislike reply into these fields; the DiscussView vote callbacks receive it,
 * and the getters return the values as parsed.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a vote response: the voted item, the user's vote now stored for it and the new
 * like count.
 */
public class Ser_Vote {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("target_uuid")
    @Expose
    private String target_uuid;

    /**
     * Stays 0 when the key is absent, because Gson leaves the primitive default.
     */
    @SerializedName("vote")
    @Expose
    private int vote;

    /**
     * Also 0 when absent, so a missing count reads as no likes.
     */
    @SerializedName("like_count")
    @Expose
    private int like_count;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTarget_uuid() {
        return target_uuid;
    }

    public int getVote() {
        return vote;
    }

    public int getLike_count() {
        return like_count;
    }
}
