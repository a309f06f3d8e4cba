/*
 * Gson fills the three private fields by reflection from the JSON keys named in @SerializedName,
 * and callers only read them back through the getters; nothing here sets them.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to posting a comment: a boolean status, the server's message and, on success, the stored
 * comment. Error bodies are parsed into it too, so it keeps Gson's no-argument constructor.
 */
public class Ser_News_Comment_Store {

    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no "data" key, which is the case on a failed post, so check
     * isStatus() before reading it.
     */
    @Expose
    @SerializedName("data")
    private Obj_News_Comment data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Obj_News_Comment getData() {
        return data;
    }
}
