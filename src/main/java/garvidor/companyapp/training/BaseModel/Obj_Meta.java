/*
 * Carries only per_page; when the key is absent the getter returns 0.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a list's paging. A page shorter than per_page is the last one.
 */
public class Obj_Meta {

    @SerializedName("per_page")
    @Expose
    private int per_page;

    public int getPerPage() {
        return per_page;
    }
}
