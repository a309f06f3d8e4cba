/*
 * Reuses the whole profile screen and overrides only backClickCase(), so its back button goes
 * through router case 26 to its own handleClick.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.view.View;

/**
 * The profile screen without the user's discussions. The app has no discussions page beside the
 * profile, so it shows the same as Act_Profile_with_fragment; only its back button's router case
 * differs.
 */
public class Act_Profile_with_fragment_no_discuss extends Act_Profile_with_fragment {

    /** ViewClickRouter case 26: the back button. */
    public static void handleClick(Act_Profile_with_fragment_no_discuss activity, View view) {
        // Being static, it hides rather than overrides the parent's handleClick; the router's case
        // chooses between them.
        activity.finish();
    }

    @Override
    protected int backClickCase() {
        // Read by the parent's onCreate when it wires the back button.
        return 26;
    }
}
