/*
 * Read after a change request: status is false and message is null when their keys are absent, so
 * a missing status reads as failure.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a plain answer: whether the change was made and the server's message.
 */
public class Ser_Status_Change {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
