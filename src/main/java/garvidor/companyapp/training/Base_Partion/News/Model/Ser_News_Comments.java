/*
 * Gson envelope for a page of comments, holding the comment list, paging meta and a boolean
 * status.
 */
package garvidor.companyapp.training.Base_Partion.News.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_News_Comments {

    /**
     * Stays null when the response has no data key; Adapter_News_Comment treats a null list as
     * zero rows.
     */
    @Expose
    @SerializedName("data")
    private List<Obj_News_Comment> data = null;
    @Expose
    @SerializedName("meta")
    private Obj_Meta meta;
    /**
     * Boolean here, so its getter is isStatus rather than getStatus.
     */
    @Expose
    @SerializedName("status")
    private boolean status;

    public List<Obj_News_Comment> getData() {
        return data;
    }

    public void setData(List<Obj_News_Comment> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
