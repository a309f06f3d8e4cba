/*
 * Closes the offline trainings screen when its back control is routed here.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The trainings kept for offline use. Only its back action exists here.
 */
public class Act_Offline_Train extends AppCompatActivity {

    /** ViewClickRouter case 18: back closes the screen. */
    public static void handleClick(Act_Offline_Train activity, View view) {
        // The view argument is not used; finish() returns to whichever screen started this one.
        activity.finish();
    }
}
