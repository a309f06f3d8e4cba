/*
 * Gson fills the profile user's fields by the JSON keys named beside them, and the profile reads
 * them through the getters.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user the profile shows. Gender 0 is a man, anything else a woman; the avatar
 * is a path under the file URL, empty when there is none.
 */
public class Obj_User {

    /**
     * Defaults to 0 when absent, so a missing gender reads as a man.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("reagent_code")
    @Expose
    private String reagentCode;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    /**
     * Can be null as well as empty when the key is missing.
     */
    @SerializedName("avatar")
    @Expose
    private String avatar;

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getTel() {
        return tel;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public String getWallet() {
        return wallet;
    }

    public String getAvatar() {
        return avatar;
    }
}
