/*
 * Holds the static handler a ViewClickRouter calls for this screen's back action; it only finishes
 * the activity.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact page, a web page. Only its back action exists here.
 */
public class Act_WebView extends AppCompatActivity {

    /** ViewClickRouter case 6: back closes the screen. */
    public static void handleClick(Act_WebView activity, View view) {
        activity.finish();
    }
}
