// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.utils.application;

import android.content.Context;

/**
 * The dictionary module's set-up: the stand-in module needs nothing of the application, so init is empty.
 */
public class AppDictionary {

    public AppDictionary() {
    }

    public void init(Context context) {
    }
}
