/*
 * Holds the photo delete reply, read through one getter.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a photo delete answer: whether the photo was removed.
 */
public class Ser_Delete_Image {

    /**
     * Stays false when the key is missing, which reads as not removed.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
