/*
 * Shows the profile screen: onCreate sets the title, wires back through the router case returned
 * by backClickCase(), and adds Frg_Profile to fl_profile on a fresh start. Permission answers
 * reaching this activity are passed on to Frg_Profile. Subclasses change only the back case.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The user's profile screen, opened from the main toolbar: a toolbar with back and the profile
 * fragment below it.
 */
public class Act_Profile_with_fragment extends AppCompatActivity {

    /** ViewClickRouter case 25: the back button. */
    public static void handleClick(Act_Profile_with_fragment activity, View view) {
        // The view argument is not used.
        activity.finish();
    }

    /** The ViewClickRouter case of this screen's back button. */
    protected int backClickCase() {
        // onCreate reads this through a virtual call, so a subclass's value is used for its own
        // back button.
        return 25;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.profile_title);
        // The router receives this object with the subclass's case, so the tap reaches the
        // matching static handleClick.
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickRouter(backClickCase(), this));
        // On re-creation the fragment manager restores Frg_Profile, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_profile, Frg_Profile.newInstance()).commit();
        }
    }

    /**
     * Frg_Profile and its photo sheet ask for permissions through this activity, so the answers
     * are handed on to the fragment, which shows them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission was requested through the activity, so the fragment gets the answer only
        // through this forward.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Frg_Profile) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
