/*
 * Holds the static handler a ViewClickRouter calls for this screen's back button; it finishes the
 * activity and returns to the screen beneath it.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's favourite files. Only its back action exists here.
 */
public class Act_FavFile_File extends AppCompatActivity {

    /** ViewClickRouter case 8: back closes the screen. */
    public static void handleClick(Act_FavFile_File activity, View view) {
        activity.finish();
    }
}
