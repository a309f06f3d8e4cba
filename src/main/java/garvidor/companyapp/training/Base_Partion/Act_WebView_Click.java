/*
 * Exposes a static back handler that a shared click router calls with the activity; finish returns
 * the user to the previous screen.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that shows a clicked link's web page. Only its back action exists here.
 */
public class Act_WebView_Click extends AppCompatActivity {

    /** ViewClickRouter case 3: back closes the screen. */
    public static void handleClick(Act_WebView_Click activity, View view) {
        activity.finish();
    }
}
