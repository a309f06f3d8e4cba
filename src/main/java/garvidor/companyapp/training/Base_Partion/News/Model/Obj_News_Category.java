/*
 * Gson model of one news category: a sort value, an int status, a display title and a uuid, each
 * mapped to the JSON key of the same name.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_News_Category {
    @Expose
    @SerializedName("sort")
    private int sort;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Leaves sort and status at 0 and title and uuid null until they are set or filled from JSON.
     */
    public Obj_News_Category() {
    }

    /**
     * Builds a category locally from uuid and title only; sort and status stay 0.
     */
    public Obj_News_Category(String uuid, String title) {
        this.uuid = uuid;
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
