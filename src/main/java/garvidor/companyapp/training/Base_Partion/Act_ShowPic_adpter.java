/*
 * Exposes a static back handler, so a shared click router can close this activity; finish returns
 * to the screen below.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that shows a picture full size. Only its back action exists here.
 */
public class Act_ShowPic_adpter extends AppCompatActivity {

    /** ViewClickRouter case 2: back closes the screen. */
    public static void handleClick(Act_ShowPic_adpter activity, View view) {
        activity.finish();
    }
}
