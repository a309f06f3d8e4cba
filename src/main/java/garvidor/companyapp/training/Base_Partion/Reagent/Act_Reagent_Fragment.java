/*
 * Closes the referral screen when its back control is routed here.
 */
package garvidor.companyapp.training.Base_Partion.Reagent;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The referral (reagent) page. Only its back action exists here.
 */
public class Act_Reagent_Fragment extends AppCompatActivity {

    /** ViewClickRouter case 23: back closes the screen. */
    public static void handleClick(Act_Reagent_Fragment activity, View view) {
        // The view argument is not used; finish() returns to the screen that opened this one.
        activity.finish();
    }
}
