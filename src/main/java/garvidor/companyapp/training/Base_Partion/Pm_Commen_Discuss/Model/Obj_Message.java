/*
 * Gson reads one forum question into these private fields by the JSON keys named beside them; the
 * getters return them unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one forum question: its text, who asked it, when, and how many answers it has.
 */
public class Obj_Message {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Null when the key is missing, like the other String fields.
     */
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    /**
     * The date as the server writes it for the user (Jalali).
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    /**
     * Stays 0 when the key is absent, because Gson leaves the primitive default.
     */
    @SerializedName("answer_count")
    @Expose
    private int answer_count;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getAnswer_count() {
        return answer_count;
    }
}
