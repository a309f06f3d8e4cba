/*
 * Holds one list row's title, description and image path, which Gson fills from the keys of the
 * same names; any key missing from the answer leaves its field null.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one course or learning file in a list: what its row shows.
 */
public class Obj_Data {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Path on the file server; the adapters join it to the stored file_url.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
