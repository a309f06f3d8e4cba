/*
 * Receives one page of search results as Gson parses it; data and meta stay null when the answer
 * omits them, and the list is returned as parsed, so callers check for null before use.
 */
package garvidor.companyapp.training.Base_Partion.Search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson wrapper of one page of search results (products or courses), with its paging meta.
 */
public class Ser_Search {

    @SerializedName("data")
    @Expose
    private List<Obj_Search> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Search> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
