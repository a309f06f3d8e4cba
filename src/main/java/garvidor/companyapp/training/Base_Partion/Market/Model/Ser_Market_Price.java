/*
 * Gson model for the market price response. It holds a page of price rows, the category list, the
 * category the server marks as selected, the uuids of favorite items, paging meta and a numeric
 * status. Each list starts as null and stays null when its key is absent from the JSON, so callers
 * have to check before iterating. selected_category and meta likewise stay null when missing.
 */
package garvidor.companyapp.training.Base_Partion.Market.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Market_Price {

    @SerializedName("data")
    @Expose
    private List<Obj_Market_Price> data = null;

    @SerializedName("categories")
    @Expose
    private List<Obj_Market_Category> categories = null;

    @SerializedName("selected_category")
    @Expose
    private Obj_Market_Category selected_category;

    /**
     * Holds plain uuid strings rather than price objects, so any lookup has to compare them with a
     * row's uuid.
     */
    @SerializedName("favorite_uuids")
    @Expose
    private List<String> favorite_uuids = null;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    @SerializedName("status")
    @Expose
    private int status;

    public List<Obj_Market_Category> getCategories() {
        return categories;
    }

    public List<Obj_Market_Price> getData() {
        return data;
    }

    public List<String> getFavorite_uuids() {
        return favorite_uuids;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public Obj_Market_Category getSelected_category() {
        return selected_category;
    }

    public int getStatus() {
        return status;
    }

    public void setCategories(List<Obj_Market_Category> categories) {
        this.categories = categories;
    }

    public void setData(List<Obj_Market_Price> data) {
        this.data = data;
    }

    public void setFavorite_uuids(List<String> favorite_uuids) {
        this.favorite_uuids = favorite_uuids;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public void setSelected_category(Obj_Market_Category selected_category) {
        this.selected_category = selected_category;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
