/*
 * Holds a discount answer as Gson parses it; absent keys leave status false, off_id 0 and the
 * strings null.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a discount code: whether it applies, the server's message, the price before and after
 * it (plain digits) and the code's id, which a wallet purchase sends back.
 */
public class Ser_applyDiscountCode {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("priceOld")
    @Expose
    private String priceOld;

    /**
     * The payment dialog formats this for the new price and drops the price line when formatting
     * throws.
     */
    @SerializedName("priceNew")
    @Expose
    private String priceNew;

    /**
     * Read by the dialog only when status is true; 0 is also what it keeps when no code applies.
     */
    @SerializedName("off_id")
    @Expose
    private int off_id;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public int getOff_id() {
        return off_id;
    }
}
