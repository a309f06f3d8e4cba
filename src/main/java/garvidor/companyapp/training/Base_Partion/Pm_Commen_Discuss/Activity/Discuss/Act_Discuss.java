/*
 * Builds the forum screen in three steps: onCreate sets up the toolbar, wires the back button
 * through ViewClickRouter case 19, and adds or finds the Frg_Forum_Third list in fl_discuss;
 * onStart then asks for the list's first page, once per activity instance. The two fields carry
 * that fragment and the started flag from onCreate to onStart.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The forum screen: a toolbar over the forum question list (Frg_Forum_Third), whose first page it
 * asks for once the list's views exist.
 */
public class Act_Discuss extends AppCompatActivity {

    /**
     * Set in onCreate on both paths, so it is non-null by the time onStart uses it.
     */
    private Frg_Forum_Third forumList;
    /**
     * After a configuration change this is a fresh instance, so the flag is false again and the
     * restored list is asked for its first page once more.
     */
    private boolean listStarted;

    /** ViewClickRouter case 19: the back button. */
    public static void handleClick(Act_Discuss activity, View view) {
        activity.finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.lists_forum);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickRouter(19, this));
        // With a saved state the fragment manager has already restored the list fragment, so
        // adding a new one here would put a second list in the same container.
        if (savedInstanceState == null) {
            forumList = new Frg_Forum_Third();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_discuss, forumList).commit();
        } else {
            forumList = (Frg_Forum_Third) getSupportFragmentManager().findFragmentById(R.id.fl_discuss);
        }
    }

    /**
     * The list's views are made during super.onStart(), so its first load starts here, once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!listStarted) {
            listStarted = true;
            // Called with an empty string.
            forumList.initi_list("");
        }
    }
}
