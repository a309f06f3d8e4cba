/*
 * Holds one channel post as Gson reads it from the server, matching each field to the JSON key
 * named in its SerializedName. Only the like count and the user's vote have setters, so a screen
 * can change both in place after a like or unlike without a new request; the other fields stay as
 * they were parsed.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one post of a channel. vote is the user's own vote on it: 1 liked, 0 not.
 */
public class Obj_Channel_Post {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("created_at_jalali")
    @Expose
    private String created_at_jalali;

    @SerializedName("like_count")
    @Expose
    private int like_count;

    @SerializedName("vote")
    @Expose
    private int vote;

    public String getUuid() {
        return uuid;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCreated_at_jalali() {
        return created_at_jalali;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
