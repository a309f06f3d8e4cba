// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.utils.application;

import android.content.Context;

/**
 * The dictionary module's set-up: init keeps the application the module runs in.
 */
public class AppDictionary {

    private static Context appContext;

    public AppDictionary() {
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
