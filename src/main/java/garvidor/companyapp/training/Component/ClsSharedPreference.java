/*
 * Wraps one private preferences file holding the login session, server URLs, profile fields and
 * screen flags. Every setter writes through apply(), so the new value is readable at once in this
 * process while the disk write finishes later. Session values are grouped in SESSION_KEYS so that
 * logoutUser removes them in one edit. Everything else, such as the URLs, the intro mark and the
 * screen flags, outlives a logout.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import garvidor.companyapp.training.BuildConfig;

/**
 * The app's stored values. String getters return "" rather than null for a missing value.
 */
public class ClsSharedPreference {

    /**
     * The keys removed on logout; a new per-user key must be added here or it will survive into
     * the next user's session.
     */
    private static final String[] SESSION_KEYS = {"uuid", "api_token", "name", "family", "gender",
            "photo_profile", "path_file", "wallet", "max_size_upload"};

    private final SharedPreferences preferences;

    public ClsSharedPreference(Context context) {
        // Uses the application context, so an instance kept by a screen does not keep that screen
        // alive, and every instance reads the same file.
        preferences = context.getApplicationContext().getSharedPreferences("companyapp_training", Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        return preferences.getString(key, "");
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Stores the session that login hands back. */
    public void setLogin(String uuid, String apiToken) {
        // Both keys go into one edit, so they are applied together.
        preferences.edit().putString("uuid", uuid).putString("api_token", apiToken).apply();
    }

    public String get_uuid() {
        return getString("uuid");
    }

    public String get_api_token() {
        return getString("api_token");
    }

    public boolean isLoggedIn() {
        // Both values must be non-empty; after logoutUser both read back as "" and this returns
        // false.
        return !get_uuid().isEmpty() && !get_api_token().isEmpty();
    }

    /** Forgets the user and everything stored for them; settings and the intro mark stay. */
    public void logoutUser() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : SESSION_KEYS) editor.remove(key);
        editor.apply();
    }

    public String getApiUrl() {
        // Falls back to the build's base URL. Global reads this only when it first builds the API,
        // so a later setApiUrl does not change the client that is already built.
        return preferences.getString("api_url", BuildConfig.BASE_URL_API);
    }

    public void setApiUrl(String url) {
        putString("api_url", url);
    }

    public String get_file_url() {
        return getString("file_url");
    }

    public void set_file_url(String url) {
        putString("file_url", url);
    }

    public String getBaseUrlDictionary() {
        return getString("base_url_dictionary");
    }

    public void setBaseUrlDictionary(String url) {
        putString("base_url_dictionary", url);
    }

    public String get_Rey_Chat_Url() {
        return getString("rey_chat_url");
    }

    public void set_Rey_Chat_Url(String url) {
        putString("rey_chat_url", url);
    }

    public boolean isIntroSeen() {
        return preferences.getBoolean("intro_seen", false);
    }

    public void setIntroSeen(boolean seen) {
        putBoolean("intro_seen", seen);
    }

    public int getLastFragmentMain() {
        // Returns page 3 until setLastFragmentMain stores another index.
        return preferences.getInt("last_fragment_main", 3);
    }

    public void setLastFragmentMain(int page) {
        preferences.edit().putInt("last_fragment_main", page).apply();
    }

    public boolean get_like_dislike_third() {
        return preferences.getBoolean("like_dislike_third", false);
    }

    public void Set_like_dislike_third(boolean changed) {
        putBoolean("like_dislike_third", changed);
    }

    public void setFrgForumThird(boolean shown) {
        putBoolean("frg_forum_third", shown);
    }

    public void setFrgForumFirst(boolean shown) {
        putBoolean("frg_forum_first", shown);
    }

    public void setStatus_train(boolean changed) {
        putBoolean("status_train", changed);
    }

    public boolean getStatus_change_all() {
        return preferences.getBoolean("status_change_all", false);
    }

    public void set_frg_profile(boolean shown) {
        putBoolean("frg_profile", shown);
    }

    public String getPhotoProfile() {
        return getString("photo_profile");
    }

    /** Null or "" clears the photo. */
    public void SetPhotoProfile(String path) {
        // SharedPreferences treats a null string as a removal, so the key drops out and
        // getPhotoProfile returns "".
        putString("photo_profile", path);
    }

    public String getPathFile() {
        return getString("path_file");
    }

    public void SetPathFile(String path) {
        putString("path_file", path);
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        putString("name", name);
    }

    public String getFamily() {
        return getString("family");
    }

    public void setFamily(String family) {
        putString("family", family);
    }

    public int getgender() {
        // Gender is kept as an int, and reads as 0 when it was never set.
        return preferences.getInt("gender", 0);
    }

    public void setgender(int gender) {
        preferences.edit().putInt("gender", gender).apply();
    }

    public String getWallet() {
        return getString("wallet");
    }

    public void setWallet(String wallet) {
        putString("wallet", wallet);
    }

    public void set_max_size_upload(int size) {
        // Stored as an int and removed by logoutUser along with the session.
        preferences.edit().putInt("max_size_upload", size).apply();
    }
}
