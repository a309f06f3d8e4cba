/*
 * Gson reads one logged-in device and exposes its name.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one device the user's account is logged in on.
 */
public class Ser_Devices {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
