/*
 * Wraps the channel list under the JSON key data, so callers must check getData for null before
 * iterating.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the channel list response. data stays null when the JSON has no list.
 */
public class Ser_Channel {

    @SerializedName("data")
    @Expose
    private List<Obj_Channel> data = null;

    /**
     * Returns the field itself, not a copy.
     */
    public List<Obj_Channel> getData() {
        return data;
    }
}
