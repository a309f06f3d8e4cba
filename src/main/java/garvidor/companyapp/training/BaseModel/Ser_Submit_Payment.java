/*
 * Answer to a payment request: url is the part read for an online payment, status and message for
 * a wallet payment, and absent keys leave false or null.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a payment answer: the gateway's address for an online payment, or the outcome of
 * a wallet payment.
 */
public class Ser_Submit_Payment {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("url")
    @Expose
    private String url;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
