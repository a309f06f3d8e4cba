/*
 * Gson envelope for a news list response, holding the news items, the category list, paging meta
 * and a numeric status.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_News {

    /**
     * Starts as null and stays null if the response has no data key; categories behaves the same
     * way.
     */
    @Expose
    @SerializedName("data")
    private List<Obj_News> data = null;
    @Expose
    @SerializedName("categories")
    private List<Obj_News_Category> categories = null;
    @Expose
    @SerializedName("meta")
    private Obj_Meta meta;
    /**
     * An int here, unlike the boolean status in Ser_News_Comments and Ser_Single_News, so each
     * envelope must be read with its own type.
     */
    @Expose
    @SerializedName("status")
    private int status;

    public List<Obj_News> getData() {
        return data;
    }

    public void setData(List<Obj_News> data) {
        this.data = data;
    }

    public List<Obj_News_Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Obj_News_Category> categories) {
        this.categories = categories;
    }


    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
