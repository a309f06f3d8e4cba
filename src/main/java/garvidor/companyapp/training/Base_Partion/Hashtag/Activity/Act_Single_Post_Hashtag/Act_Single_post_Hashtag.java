/*
 * Holds the static handler a ViewClickRouter calls for this screen's back action; it finishes the
 * activity and returns to the previous screen.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One post of a hashtag. Only its back action exists here.
 */
public class Act_Single_post_Hashtag extends AppCompatActivity {

    /** ViewClickRouter case 12: back closes the screen. */
    public static void handleClick(Act_Single_post_Hashtag activity, View view) {
        activity.finish();
    }
}
