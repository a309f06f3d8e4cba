/*
 * Gson model for one market price row, holding its value, change, category, image and display
 * fields as the server sends them. Most accessors return fields as they are, but getPrice and
 * getChange_percent derive display values. A preformatted price string wins over the raw number,
 * and the percent takes its sign from change_direction. getDate exposes displayed_at_jalali and
 * getUnit/setUnit map to price_unit, so some accessor names differ from the JSON keys.
 */
package garvidor.companyapp.training.Base_Partion.Market.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Market_Price {

    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    /**
     * Nested category object parsed from the same JSON, so each price row carries its own category
     * uuid and title.
     */
    @SerializedName("category")
    @Expose
    private Obj_Market_Category category;

    @SerializedName("change_direction")
    @Expose
    private String change_direction;

    @SerializedName("change_value")
    @Expose
    private double change_value;

    @SerializedName("displayed_at")
    @Expose
    private String displayed_at;

    @SerializedName("displayed_at_jalali")
    @Expose
    private String displayed_at_jalali;

    @SerializedName("external_id")
    @Expose
    private String external_id;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("source_type")
    @Expose
    private String source_type;

    @SerializedName("symbol")
    @Expose
    private String symbol;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("price_formatted")
    @Expose
    private String price_formatted;

    @SerializedName("change_percent")
    @Expose
    private double change_percent;

    @SerializedName("price_unit")
    @Expose
    private String price_unit;

    /**
     * Fills only the four display fields; every other number stays 0 and every other reference
     * null. If price_formatted is null or empty, getPrice then returns "0".
     */
    public Obj_Market_Price(String title, String price_formatted, double change_percent, String price_unit) {
        this.title = title;
        this.price_formatted = price_formatted;
        this.change_percent = change_percent;
        this.price_unit = price_unit;
    }

    public Obj_Market_Price() {
    }

    public int getBookmark() {
        return bookmark;
    }

    public Obj_Market_Category getCategory() {
        return category;
    }

    public String getChange_direction() {
        return change_direction;
    }

    public double getChange_percent() {
        // A positive percent with direction "down" (compared ignoring case) is negated: 2.5 with
        // "down" gives -2.5. A value of -2.5 with "down", or 2.5 with "up", is returned unchanged.
        return "down".equalsIgnoreCase(change_direction) && change_percent > 0
                ? -change_percent
                : change_percent;
    }

    public double getChange_value() {
        return change_value;
    }

    public String getDate() {
        return displayed_at_jalali;
    }

    public String getExternal_id() {
        return external_id;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        // A non-empty formatted string is preferred; null and empty both fall through to
        // formatting the raw number.
        if (price_formatted != null && !price_formatted.isEmpty()) {
            return price_formatted;
        }

        // Whole numbers are printed without a fraction by casting to long: 1250.0 gives "1250",
        // while 1250.5 gives "1250.5".
        if (price == Math.floor(price)) {
            return String.valueOf((long) price);
        } else {
            return String.valueOf(price);
        }
    }

    /**
     * Raw numeric price, for callers that need the number rather than display text.
     */
    public double getPriceValue() {
        return price;
    }

    public String getPrice_formatted() {
        return price_formatted;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return price_unit;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setCategory(Obj_Market_Category category) {
        this.category = category;
    }

    public void setChange_direction(String change_direction) {
        this.change_direction = change_direction;
    }

    public void setChange_percent(double change_percent) {
        this.change_percent = change_percent;
    }

    public void setChange_value(double change_value) {
        this.change_value = change_value;
    }

    public void setDate(String date) {
        this.displayed_at_jalali = date;
    }

    public void setExternal_id(String external_id) {
        this.external_id = external_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_formatted(String price_formatted) {
        this.price_formatted = price_formatted;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String price_unit) {
        this.price_unit = price_unit;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
