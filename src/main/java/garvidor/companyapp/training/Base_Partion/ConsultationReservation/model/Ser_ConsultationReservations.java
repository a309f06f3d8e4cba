/*
 * Wraps a response that holds a list of consultation entries under "data" and a commitment object
 * under "commitment", both filled by Gson.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_ConsultationReservations {

    /**
     * Null when the key is missing. The adapter's setData accepts this list type, and the adapter
     * treats a null list as zero rows.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_ConsultationReservation> data;

    @SerializedName("commitment")
    @Expose
    private Obj_Commitment commitment;

    public List<Obj_ConsultationReservation> getData() {
        return data;
    }

    public Obj_Commitment getCommitment() {
        return commitment;
    }

    public void setData(List<Obj_ConsultationReservation> data) {
        this.data = data;
    }

    public void setCommitment(Obj_Commitment commitment) {
        this.commitment = commitment;
    }
}
