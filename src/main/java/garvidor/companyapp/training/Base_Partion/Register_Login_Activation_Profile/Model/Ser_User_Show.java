/*
 * Gson reads the profile reply: the user object and the upload size limit.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the profile answer: the user and the largest photo the server accepts.
 */
public class Ser_User_Show {

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;
    @SerializedName("data")
    @Expose
    private Obj_User data;

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public Obj_User getData() {
        return data;
    }
}
