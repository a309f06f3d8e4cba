/*
 * Gson envelope for a category list response, holding the categories under data and an int status.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_News_Category {

    /**
     * Stays null when the response carries no data key.
     */
    @Expose
    @SerializedName("data")
    private List<Obj_News_Category> data = null;
    @Expose
    @SerializedName("status")
    private int status;

    public List<Obj_News_Category> getData() {
        return data;
    }

    public void setData(List<Obj_News_Category> data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
