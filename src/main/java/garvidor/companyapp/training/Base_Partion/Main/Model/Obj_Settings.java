/*
 * Holds the app-wide settings block that Gson reads from a JSON response. Each field is filled
 * from the key named in its @SerializedName, and the nested "general" object becomes an
 * Obj_general instance reached through getGeneral(). Both levels share some key names (about_us,
 * file_url, new_app_url, privacy, server_url), but these are separate fields filled from different
 * nesting levels, and nothing copies one into the other. The getters and setters only read and
 * write fields; no value is checked, parsed or defaulted here, so a key absent from the JSON
 * leaves a String null and an int at 0.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {

    @SerializedName("about_us")
    @Expose
    private String about_us;
    @SerializedName("file_url")
    @Expose
    private String file_url;
    /**
     * Filled from the nested object under "general": for {"general": {"privacy_status": 1}},
     * getGeneral().getPrivacy_status() returns 1. If "general" is absent, getGeneral() returns
     * null, and chaining a call off it throws NullPointerException.
     */
    @SerializedName("general")
    @Expose
    private Obj_general general;
    @SerializedName("new_app_url")
    @Expose
    private String new_app_url;
    @SerializedName("privacy")
    @Expose
    private String privacy;
    @SerializedName("server_url")
    @Expose
    private String server_url;
    /**
     * version_app and version_text stay raw strings, so ordering them as versions needs parsing
     * first. Compared as text, "10" would sort before "9".
     */
    @SerializedName("version_app")
    @Expose
    private String version_app;
    @SerializedName("version_text")
    @Expose
    private String version_text;

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public Obj_general getGeneral() {
        return general;
    }

    public void setGeneral(Obj_general general) {
        this.general = general;
    }

    public String getNew_app_url() {
        return new_app_url;
    }

    public void setNew_app_url(String new_app_url) {
        this.new_app_url = new_app_url;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public String getVersion_app() {
        return version_app;
    }

    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }





    /**
     * Declared as a non-static inner class, so code that builds one directly needs an enclosing
     * instance, as in settings.new Obj_general(). Four fields (support_bale, statusForceLogin,
     * academyTermsPdfUrl, marketAnalysisTelegramLink) have a getter but no setter, so they change
     * only through deserialization or reflection.
     */
    public class Obj_general {

        @SerializedName("about_us")
        @Expose
        private String about_us;
        @SerializedName("file_url")
        @Expose
        private String file_url;
        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;
        @SerializedName("optional_version_android")
        @Expose
        private String optional_version_android;
        @SerializedName("privacy")
        @Expose
        private String privacy;

        /**
         * The int fields (privacy_status, show_theme_config, update_status_android,
         * watermark_position, watermark_size, status_dont_show_buy_bag, statusForceLogin) are
         * primitives. A key missing from the JSON therefore reads back as 0 rather than null, and
         * a 0 sent in the JSON cannot be told apart from no value at all.
         */
        @SerializedName("privacy_status")
        @Expose
        private int privacy_status;
        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;
        @SerializedName("rules_url")
        @Expose
        private String rules_url;
        @SerializedName("server_url")
        @Expose
        private String server_url;
        @SerializedName("show_theme_config")
        @Expose
        private int show_theme_config;
        @SerializedName("update_msg")
        @Expose
        private String update_msg;
        @SerializedName("update_status_android")
        @Expose
        private int update_status_android;
        @SerializedName("version_android")
        @Expose
        private String version_android;
        @SerializedName("version_text_android")
        @Expose
        private String version_text_android;
        @SerializedName("limited_device")
        @Expose
        private String limited_device;
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;
        @SerializedName("watermark_position")
        @Expose
        private int watermark_position;
        @SerializedName("watermark_size")
        @Expose
        private int watermark_size;

        @SerializedName("status_dont_show_buy_bag")
        @Expose
        private int status_dont_show_buy_bag;

        @SerializedName("config_sd_storage")
        @Expose
        private String config_sd_storage;

        @SerializedName("support_bale")
        @Expose
        private String support_bale;

        /**
         * The wallet charge limits arrive as strings, not numbers, so any range check needs them
         * parsed first, and a missing key leaves null. Compared as text, "10000" would sort below
         * "9000".
         */
        @SerializedName("walletChargeMinimum")
        @Expose
        private String walletChargeMinimum;

        @SerializedName("chargeWalletReagentCode")
        @Expose
        private String chargeWalletReagentCode;

        @SerializedName("walletChargeMaximum")
        @Expose
        private String walletChargeMaximum;

        /**
         * The Java name differs from the JSON key: {"status_force_login": 1} sets statusForceLogin
         * to 1, which getStatusForceLogin() then returns.
         */
        @SerializedName("status_force_login")
        @Expose
        private int statusForceLogin;
        /**
         * The same split naming holds here and in the next two fields. The key base_url_dictionary
         * is read through getBaseUrlDictionary() and written through setBaseUrlDictionary(), while
         * academy_terms_pdf_url and market_analysis_telegram_link land in camel-case fields.
         */
        @SerializedName("base_url_dictionary")
        @Expose
        private String  base_url_dictionary ;
        @SerializedName("academy_terms_pdf_url")
        @Expose
        private String  academyTermsPdfUrl ;
        @SerializedName("market_analysis_telegram_link")
        @Expose
        private String  marketAnalysisTelegramLink;

        public String getAcademyTermsPdfUrl() {
            return academyTermsPdfUrl;
        }

        public int getStatusForceLogin() {
            return statusForceLogin;
        }

        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }
        public String getBaseUrlDictionary() {
            return base_url_dictionary;
        }
        public String getMarketAnalysisTelegramLink() {
            return marketAnalysisTelegramLink;
        }

        public void setChargeWalletReagentCode(String chargeWalletReagentCode) {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public void setWalletChargeMinimum(String walletChargeMinimum) {
            this.walletChargeMinimum = walletChargeMinimum;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public void setWalletChargeMaximum(String walletChargeMaximum) {
            this.walletChargeMaximum = walletChargeMaximum;
        }
        public void setBaseUrlDictionary(String base_url) {
            this.base_url_dictionary = base_url;
        }

        public String getSupport_bale() {
            return support_bale;
        }

        public String getConfig_sd_storage() {
            return config_sd_storage;
        }

        public void setConfig_sd_storage(String config_sd_storage) {
            this.config_sd_storage = config_sd_storage;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public void setNew_app_url(String new_app_url) {
            this.new_app_url = new_app_url;
        }

        public String getOptional_version_android() {
            return optional_version_android;
        }

        public void setOptional_version_android(String optional_version_android) {
            this.optional_version_android = optional_version_android;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }



        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public void setRaychat_link(String raychat_link) {
            this.raychat_link = raychat_link;
        }

        public String getRules_url() {
            return rules_url;
        }

        public void setRules_url(String rules_url) {
            this.rules_url = rules_url;
        }

        public String getServer_url() {
            return server_url;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        public int getShow_theme_config() {
            return show_theme_config;
        }

        public void setShow_theme_config(int show_theme_config) {
            this.show_theme_config = show_theme_config;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }

        public int getUpdate_status_android() {
            return update_status_android;
        }

        public void setUpdate_status_android(int update_status_android) {
            this.update_status_android = update_status_android;
        }

        public String getVersion_android() {
            return version_android;
        }

        public void setVersion_android(String version_android) {
            this.version_android = version_android;
        }

        public String getVersion_text_android() {
            return version_text_android;
        }

        public void setVersion_text_android(String version_text_android) {
            this.version_text_android = version_text_android;
        }

        public String getLimited_device() {
            return limited_device;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public void setWatermark_color(String watermark_color) {
            this.watermark_color = watermark_color;
        }

        public int getWatermark_position() {
            return watermark_position;
        }

        public void setWatermark_position(int watermark_position) {
            this.watermark_position = watermark_position;
        }

        public int getWatermark_size() {
            return watermark_size;
        }

        public void setWatermark_size(int watermark_size) {
            this.watermark_size = watermark_size;
        }

        /**
         * Despite the "is" prefix, this returns the raw int from "status_dont_show_buy_bag", not a
         * boolean, so it must be compared against a number; an absent key yields 0.
         */
        public int isStatus_dont_show_buy_bag() {
            return status_dont_show_buy_bag;
        }

        public void setStatus_dont_show_buy_bag(int status_dont_show_buy_bag) {
            this.status_dont_show_buy_bag = status_dont_show_buy_bag;
        }

    }

}
