/*
 * Gson model of one comment on a news item: uuid, text, a numeric status with a readable label,
 * two creation-time strings and the nested author. Adapter_News_Comment reads description, status,
 * status_label, created_at_jalali and user; created_at is carried but not used there.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_News_Comment {

    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Adapter_News_Comment hides status_label whenever this equals 1.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("status_label")
    private String status_label;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * A second date string supplied alongside created_at; this is the one the comment list
     * displays.
     */
    @Expose
    @SerializedName("created_at_jalali")
    private String created_at_jalali;
    /**
     * Null when the JSON has no user object; the adapter then shows an empty name and the
     * placeholder avatar.
     */
    @Expose
    @SerializedName("user")
    private Obj_Comment_User user;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_label() {
        return status_label;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at_jalali() {
        return created_at_jalali;
    }

    public void setCreated_at_jalali(String created_at_jalali) {
        this.created_at_jalali = created_at_jalali;
    }

    public Obj_Comment_User getUser() {
        return user;
    }

    public void setUser(Obj_Comment_User user) {
        this.user = user;
    }
}
