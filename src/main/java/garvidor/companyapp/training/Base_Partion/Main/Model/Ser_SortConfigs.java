/*
 * Wraps the object under the JSON key settings; getSettings returns null when that key is missing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the app's settings answer; Splash stores it under "sortConfig".
 */
public class Ser_SortConfigs {

    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;

    public Obj_Settings getSettings() {
        return settings;
    }
}
