// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.utils.application;

import android.content.Context;

/**
 * The quiz module's set-up: init keeps the application the module runs in.
 */
public class AppQuiz {

    private static Context appContext;

    public AppQuiz() {
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
