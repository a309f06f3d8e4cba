/*
 * Gson model that reads the JSON keys title and description into read-only fields; a field is null
 * when its key is missing.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The commitment text shown above the consultation options.
 */
public class Obj_Commitment {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
