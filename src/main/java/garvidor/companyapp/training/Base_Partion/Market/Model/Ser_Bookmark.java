/*
 * Gson model for the reply to a bookmark request: status tells whether the call succeeded, message
 * carries server text and bookmark holds the bookmark value returned. Only bookmark and status
 * have setters.
 */
package garvidor.companyapp.training.Base_Partion.Market.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Bookmark {

    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private boolean status;

    public int getBookmark() {
        return bookmark;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
