// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.utils.option;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the quiz module for the logged-in user of the host app.
 */
public class Option {

    public static void start(Activity activity, String apiUrl, String apiToken, String uuid, String extra) {
        activity.startActivity(new Intent(activity, QuizStandInActivity.class)
                .putExtra(QuizStandInActivity.API_URL, apiUrl)
                .putExtra(QuizStandInActivity.API_TOKEN, apiToken)
                .putExtra(QuizStandInActivity.UUID, uuid)
                .putExtra(QuizStandInActivity.EXTRA, extra));
    }
}
