/*
 * Gson reads the photo upload reply; exactly one of the two fields is expected to matter,
 * depending on the outcome.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a photo upload answer: the stored photo's path, or null and an error code ("1"
 * too large, "2" a wrong file type, "3" no picture sent).
 */
public class Ser_User_Upload_Image {

    @SerializedName("path")
    @Expose
    private String path;
    /**
     * A String, not a number, so compare it with equals against "1", "2" or "3".
     */
    @SerializedName("error_code")
    @Expose
    private String error_code;

    public String getPath() {
        return path;
    }

    public String getError_code() {
        return error_code;
    }
}
