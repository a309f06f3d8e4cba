/*
 * Read-only Gson model: both fields are set from their JSON keys, and the getters return them as
 * received, or null when a key is absent.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the author of a news comment: the name to show and an avatar path relative to
 * the stored file URL.
 */
public class Obj_Comment_User {

    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("image")
    private String image;

    public String getFullName() {
        return full_name;
    }

    public String getImage() {
        return image;
    }
}
