/*
 * Wraps one page of the answer: data holds the rows and meta the page size, and either one is null
 * when its key is missing.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of courses or files.
 */
public class Ser_Products {

    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Data> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
