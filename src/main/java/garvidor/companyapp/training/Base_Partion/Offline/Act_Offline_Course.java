/*
 * Closes the offline courses screen when its back control is routed here.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The courses kept for offline use. Only its back action exists here.
 */
public class Act_Offline_Course extends AppCompatActivity {

    /** ViewClickRouter case 16: back closes the screen. */
    public static void handleClick(Act_Offline_Course activity, View view) {
        // The view argument is not used; finish() returns to whichever screen started this one.
        activity.finish();
    }
}
