/*
 * Serialises any model to JSON with Gson in setModel and parses it back into a requested class in
 * getModel. The strings are kept in the "db_setting" preferences file.
 */
package garvidor.companyapp.training.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps settings models fetched from the server, each stored as JSON under its key.
 */
public class DbSettingManager {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private DbSettingManager(Context context) {
        preferences = context.getSharedPreferences("db_setting", Context.MODE_PRIVATE);
    }

    /** Every manager reads and writes the application's one settings file. */
    public static DbSettingManager getInstance(Context context) {
        // Each call builds a new wrapper, but Android returns the same SharedPreferences object
        // for the same file name, so all wrappers share their data.
        return new DbSettingManager(context.getApplicationContext());
    }

    /** The stored model, or null when none was stored under the key. */
    public <T> T getModel(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // A null model is written as "null", which Gson parses back to null. JSON that does not
        // fit the requested type makes Gson throw.
        return json == null ? null : gson.fromJson(json, type);
    }

    public void setModel(String key, Object model) {
        preferences.edit().putString(key, gson.toJson(model)).apply();
    }
}
