/*
 * Gson reads the login reply. Act_Login stores uuid and token only when the status is true, and
 * otherwise shows the message.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a login answer: the user's uuid and api token, or the reason it was refused.
 */
public class Ser_Login {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null in a refusal; only read after a true status.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Saved with the uuid by ClsSharedPreference.setLogin.
     */
    @SerializedName("api_token")
    @Expose
    private String api_token;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUuid() {
        return uuid;
    }

    public String getApi_token() {
        return api_token;
    }
}
