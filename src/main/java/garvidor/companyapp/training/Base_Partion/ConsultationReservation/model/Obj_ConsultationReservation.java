/*
 * Holds one consultation entry parsed from JSON by Gson, with each field bound to its key by
 * @SerializedName. It also keeps a local expanded flag that the adapter toggles to show or hide
 * the entry's details.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_ConsultationReservation {

    /**
     * Keys absent from the JSON leave String fields null and int fields 0. The adapter hides the
     * button-text and description views when their strings are null or empty.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("support_url")
    @Expose
    private String support_url;
    @SerializedName("button_text")
    @Expose
    private String button_text;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("is_default_open")
    @Expose
    private int is_default_open;
    @SerializedName("sort")
    @Expose
    private int sort;


    /**
     * Maps to no JSON key and starts false, so every entry binds collapsed until expandOnly marks
     * it. Gson builds the object through the default constructor, so this initializer holds for
     * parsed entries too.
     */
    private boolean expanded = false;

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSupport_url() {
        return support_url;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_default_open() {
        return is_default_open;
    }

    public int getSort() {
        return sort;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSupport_url(String support_url) {
        this.support_url = support_url;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_default_open(int is_default_open) {
        this.is_default_open = is_default_open;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Called by the adapter's expandOnly, which sets it true on exactly one entry of the list and
     * false on all others.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
