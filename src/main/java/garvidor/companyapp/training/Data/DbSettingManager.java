package garvidor.companyapp.training.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps settings models fetched from the server, each stored as JSON under its key.
 */
public class DbSettingManager {

    private static DbSettingManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private DbSettingManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("db_setting", Context.MODE_PRIVATE);
    }

    public static synchronized DbSettingManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application (as in each test) gets a fresh manager over its own storage.
        if (instance == null || instance.context != app) {
            instance = new DbSettingManager(app);
        }
        return instance;
    }

    /** The stored model, or null when none was stored under the key. */
    public <T> T getModel(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void setModel(String key, Object model) {
        preferences.edit().putString(key, gson.toJson(model)).apply();
    }
}
