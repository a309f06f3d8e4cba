/*
 * Builds the hashtag search screen: a back button, a text field and a search button above a
 * fragment that holds the results. Both the keyboard's search action and the search button call
 * search, which hands the trimmed text to the fragment. The fragment is added only on a fresh
 * start; after recreation the existing instance is looked up again.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Courses by hashtag: a field for the hashtag over the course list (Frg_Hashtag_Train); searching
 * lists the courses that carry it.
 */
public class Act_List_hashtag extends AppCompatActivity {

    private Frg_Hashtag_Train hashtagList;
    private EditText hashtagInput;

    /** ViewClickRouter case 13: the back button. */
    public static void handleClick(Act_List_hashtag activity, View view) {
        activity.finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump can intercept view inflation only when the base context is wrapped here, before
        // any view is created.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_hashtag);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.lists_hashtag);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickRouter(13, this));
        hashtagInput = findViewById(R.id.et_hashtag);
        hashtagInput.setOnEditorActionListener((v, actionId, event) -> {
            // Any other editor action returns false so its default handling still runs; only the
            // search action is consumed.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
        findViewById(R.id.tv_search_hashtag).setOnClickListener(v -> search());
        // Adding a fragment after recreation would stack a second copy on top of the one the
        // fragment manager restores.
        if (savedInstanceState == null) {
            hashtagList = new Frg_Hashtag_Train();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_hashtag, hashtagList).commit();
        } else {
            hashtagList = (Frg_Hashtag_Train) getSupportFragmentManager().findFragmentById(R.id.fl_hashtag);
        }
    }

    /**
     * Lists the courses of the typed hashtag, from its first page.
     */
    private void search() {
        // Trimming means "  tax " is searched as "tax".
        hashtagList.initi_list(hashtagInput.getText().toString().trim());
    }
}
