/*
 * Gson envelope carrying one news item under data together with a boolean status.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Single_News {

    @Expose
    @SerializedName("data")
    private Obj_News data;
    @Expose
    @SerializedName("status")
    private boolean status;

    public Obj_News getData() {
        return data;
    }

    public void setData(Obj_News data) {
        this.data = data;
    }

    /**
     * Exposes the boolean as getStatus, not isStatus as Ser_News_Comments does.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
