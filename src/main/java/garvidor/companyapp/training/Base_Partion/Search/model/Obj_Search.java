/*
 * Holds one search hit as Gson fills it from JSON; a field whose key the answer lacks stays null,
 * and each getter hands back the raw string unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one search result, a product or a course: title, picture and price.
 */
public class Obj_Search {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Price in toman as digits; "0" means free.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * The digits come back exactly as sent, so any money formatting is left to the caller.
     */
    public String getPrice() {
        return price;
    }
}
