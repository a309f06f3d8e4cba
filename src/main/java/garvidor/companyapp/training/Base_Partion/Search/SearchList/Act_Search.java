/*
 * Keeps both result lists in one container and switches between them by showing one and hiding the
 * other, so each keeps its results and scroll position while hidden. The search button reaches
 * handleClick through ViewClickRouter. search() then reads the field and starts both lists on the
 * same term, whichever tab is visible. The tab strip calls showTab with the position that was
 * tapped.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Search: a field and a search button over two tabs, courses (Frg_Train) and products
 * (Frg_Product). A search runs the term in both lists; the courses tab lists every course at once.
 */
public class Act_Search extends AppCompatActivity {

    /**
     * The tags let a recreated activity find the fragments that the FragmentManager restored.
     */
    private static final String TAG_TRAIN = "search_train";
    private static final String TAG_PRODUCT = "search_product";

    private Frg_Train trainList;
    private Frg_Product productList;
    private EditText searchInput;

    /** ViewClickRouter case 28: the search button. */
    public static void handleClick(Act_Search activity, View view) {
        activity.search();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.lists_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        searchInput = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(new ViewClickRouter(28, this));

        FragmentManager manager = getSupportFragmentManager();
        // Fragments are added only on first creation. After a recreation the manager has already
        // restored them, and adding them again would stack two more of each in the container.
        if (savedInstanceState == null) {
            trainList = Frg_Train.newInstance("");
            productList = Frg_Product.newInstance("");
            // Both go into the same container with the products hidden, so the courses show first,
            // matching tab 0.
            manager.beginTransaction()
                    .add(R.id.fl_search, trainList, TAG_TRAIN)
                    .add(R.id.fl_search, productList, TAG_PRODUCT)
                    .hide(productList)
                    .commit();
        } else {
            trainList = (Frg_Train) manager.findFragmentByTag(TAG_TRAIN);
            productList = (Frg_Product) manager.findFragmentByTag(TAG_PRODUCT);
        }

        RecyclerView tabs = findViewById(R.id.rv_search_tab);
        // Two columns, one cell per tab title.
        tabs.setLayoutManager(new GridLayoutManager(this, 2));
        tabs.setAdapter(new Adapter_SearchTab(this,
                Arrays.asList(getString(R.string.lists_tab_courses), getString(R.string.lists_tab_products)),
                this::showTab));
    }

    /**
     * Tab 0 shows the courses, tab 1 the products.
     */
    private void showTab(int position) {
        Fragment shown = position == 0 ? trainList : productList;
        Fragment hidden = position == 0 ? productList : trainList;
        // Showing one and hiding the other in a single transaction keeps both lists from appearing
        // together.
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }

    private void search() {
        // The term is trimmed, so leading or trailing spaces don't change the search.
        String term = searchInput.getText().toString().trim();
        trainList.InitList(term);
        productList.InitList(term);
    }
}
