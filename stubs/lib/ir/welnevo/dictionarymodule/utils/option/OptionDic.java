// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.utils.option;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the dictionary module against its server, listing count words a page.
 */
public class OptionDic {

    public static void start(Activity activity, String baseUrl, String appKey, int count) {
        activity.startActivity(new Intent(activity, DictionaryStandInActivity.class)
                .putExtra(DictionaryStandInActivity.BASE_URL, baseUrl)
                .putExtra(DictionaryStandInActivity.APP_KEY, appKey)
                .putExtra(DictionaryStandInActivity.COUNT, count));
    }
}
