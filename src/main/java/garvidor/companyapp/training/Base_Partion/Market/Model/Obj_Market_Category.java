/*
 * Gson model for one market category, read from the JSON keys sort, status, uuid and title, with
 * plain getters and setters. The two-argument constructor fills only uuid and title and leaves
 * sort and status at 0. The empty constructor lets Gson create the object before filling the
 * fields.
 */
package garvidor.companyapp.training.Base_Partion.Market.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Market_Category {

    @SerializedName("sort")
    @Expose
    private int sort;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    public Obj_Market_Category(String uuid, String title) {
        this.uuid = uuid;
        this.title = title;
    }

    public Obj_Market_Category() {
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
