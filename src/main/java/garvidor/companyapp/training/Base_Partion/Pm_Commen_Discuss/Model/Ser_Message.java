/*
 * Gson reads one page of forum questions, the list plus its Obj_Meta, and the getters return both
 * as parsed.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson wrapper of one page of forum questions, with its paging meta.
 */
public class Ser_Message {

    /**
     * Null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
