/*
 * Gson fills the private fields from the JSON keys named in each @SerializedName. The class offers
 * only getters, so an item does not change after parsing. Missing keys leave null strings and a
 * view_count of 0.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one news item. The list shows title, summary and image; the single screen also
 * reads the full text, the audio and the share fields. Image and audio are paths relative to the
 * stored file URL.
 */
public class Obj_News {

    /**
     * Sent as the "news_uuid" extra when a card in the list opens the single screen.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("audio")
    private String audio;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * Read through getSharedText. Some getter names differ from their JSON keys, so trace a field
     * by its key.
     */
    @Expose
    @SerializedName("shared_text")
    private String shared_text;
    @Expose
    @SerializedName("view_count")
    private int view_count;
    /**
     * Kept as the server's string; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * Also a raw string, passed on as received, with no conversion here.
     */
    @Expose
    @SerializedName("published_at_jalali")
    private String published_at_jalali;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getLink() {
        return link;
    }

    public String getSharedText() {
        return shared_text;
    }

    public int getView_count() {
        return view_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPublished_at_jalali() {
        return published_at_jalali;
    }
}
