/*
 * Gson model for one category as the server sends it, with each field bound to its JSON key by
 * @SerializedName and @Expose. subs nests categories of the same type, so a category tree can go
 * to any depth. status, isParent and is_vip come as ints, not booleans. Ser_Category carries a
 * list of these.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_Category {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Child categories of the same type; it stays null when the JSON has no subs key, so callers
     * must check before iterating.
     */
    @SerializedName("subs")
    @Expose
    private List<Obj_Category> subs = null;
    @SerializedName("sort")
    @Expose
    private String sort;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("is_parent")
    @Expose
    private int isParent;
    @SerializedName("is_vip")
    @Expose
    private int is_vip;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Obj_Category> getSubs() {
        return subs;
    }

    public void setSubs(List<Obj_Category> subs) {
        this.subs = subs;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getIsParent() {
        return isParent;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    /**
     * Has no get prefix and no setter, so only deserialization fills this value.
     */
    public int is_vip() {
        return is_vip;
    }

}
