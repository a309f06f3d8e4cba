// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.utils.application;

import android.content.Context;

/**
 * The quiz module's set-up: the stand-in module needs nothing of the application, so init is empty.
 */
public class AppQuiz {

    public AppQuiz() {
    }

    public void init(Context context) {
    }
}
