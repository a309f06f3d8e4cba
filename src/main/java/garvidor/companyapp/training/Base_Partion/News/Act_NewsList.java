/*
 * Screen state lives in a few fields: the chosen category uuid, the search text, the current page,
 * and the haveMoreData and loading flags. Every trigger goes through loadNews, which records the
 * page and asks the presenter; the triggers are a chip, search, clear, retry and scrolling.
 * Answers come back through showWait, Response or a failure callback, and removeWait. Response
 * fills listinfo, replacing it for page 1 and appending otherwise, and binds the category chips
 * from the first successful answer. Static methods let the click and editor routers reach the
 * private behaviour.
 */
package garvidor.companyapp.training.Base_Partion.News;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_News_Main;
import garvidor.companyapp.training.Base_Partion.News.Adapter.Adapter_News_Category;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News_Category;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import ir.welnevo.dictionarymodule.ui.view.fragment.EditorActionRouter;

/**
 * Lists the news page by page, filtered by a category chip and a search text; a card opens
 * Act_Single_News. Data arrives through the NewsView callbacks from NewsPresenter.
 */
public class Act_NewsList extends AppCompatActivity implements NewsView {

    /**
     * Filled by inject_news_list in onCreate and null before that call.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;

    private Context contInst;
    private NewsPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_News_Category categoryAdapter;
    private Adapter_News_Main newsAdapter;
    private LinearLayoutManager newsLayoutManager;
    /**
     * Final, and only ever cleared or appended to; each change is followed by notifyDataSetChanged
     * in Response.
     */
    private final List<Obj_News> listinfo = new ArrayList<>();

    /** "" asks for every category, as the fixed first chip does. */
    private String currentCategoryUuid = "";
    /**
     * Changes only in search and clearSearch, so typing alone does not change what gets loaded.
     */
    private String currentSearch = "";
    /**
     * Once true, later responses leave the chips as they are.
     */
    private boolean categoriesLoaded = false;
    /**
     * Written by loadNews before each request so that Response knows whether the answer is a first
     * page or a later one.
     */
    private int currentPage = 1;
    /** True after a full page, so scrolling to the end asks for the next one. */
    private boolean haveMoreData = false;
    /**
     * Set in loadNews and cleared in removeWait, so that the scroll listener does not ask for a
     * page while one is on its way.
     */
    private boolean loading = false;

    public RecyclerView rvCategories;
    public RecyclerView rvNews;
    public EditText etSearch;
    public TextView tvNoNews;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    // Entry points used by NewsListClickListener, NewsListItemClickListener and EditorActionRouter
    public static void onBackClick(Act_NewsList activity, View view) {
        activity.finish();
    }

    public static void onRetryClick(Act_NewsList activity, View view) {
        // Retry always starts again at page 1, whatever page failed.
        activity.loadNews(1);
    }

    public static void onSearchClick(Act_NewsList activity, View view) {
        activity.search();
    }

    public static void onClearSearchClick(Act_NewsList activity, View view) {
        activity.clearSearch();
    }

    public static void onCategoryClick(Act_NewsList activity, Obj_News_Category category, int position) {
        activity.onCategorySelected(category);
    }

    public static void onNewsClick(Act_NewsList activity, Obj_News news) {
        activity.openNews(news);
    }

    public static boolean handleEditorAction(Act_NewsList activity, TextView textView, int actionId, KeyEvent event) {
        // Consumes only the IME search action; other actions return false and keep their default
        // handling.
        return activity.onSearchAction(actionId);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump before the activity uses it, so its inflation hooks
        // apply to every view of this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);

        contInst = this;
        bindViews();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.news_title);
        sharedPreference = new ClsSharedPreference(contInst);

        // Must run before the presenter is built, which takes the injected field.
        ((Global) getApplication()).getGitHubComponent().inject_news_list(this);
        presenter = new NewsPresenter(retrofitInterface, this);

        setupCategories();
        setupList();
        etSearch.setOnEditorActionListener(new EditorActionRouter(2, this));
        // The first answer also carries the categories that Response binds once.
        loadNews(1);
    }

    private void bindViews() {
        rvCategories = findViewById(R.id.rv_news_categories);
        rvNews = findViewById(R.id.rv_news);
        etSearch = findViewById(R.id.et_search_news);
        tvNoNews = findViewById(R.id.tv_no_news);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);

        findViewById(R.id.iv_back).setOnClickListener(new NewsListClickListener(this, 0));
        // Both the no-connection button and the retry button get case 1, so they behave alike.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new NewsListClickListener(this, 1));
        findViewById(R.id.tvRetry).setOnClickListener(new NewsListClickListener(this, 1));
        findViewById(R.id.tv_search_news).setOnClickListener(new NewsListClickListener(this, 2));
        findViewById(R.id.tv_clear_search).setOnClickListener(new NewsListClickListener(this, 3));
    }

    private void setupCategories() {
        categoryAdapter = new Adapter_News_Category(contInst, new NewsListItemClickListener(this));
        // Span count 1 with horizontal orientation gives one row of chips that scrolls sideways.
        rvCategories.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        rvCategories.setAdapter(categoryAdapter);
    }

    private void bindCategories(List<Obj_News_Category> categories) {
        List<Obj_News_Category> items = new ArrayList<>();
        // The fixed first chip, selected at start, asks for every category with an empty uuid.
        items.add(new Obj_News_Category("", getString(R.string.news_all_categories)));
        // A null category list still leaves the all-categories chip on its own.
        if (categories != null) {
            items.addAll(categories);
        }
        categoryAdapter.setData(items);
        categoryAdapter.notifyDataSetChanged();
    }

    private void setupList() {
        newsAdapter = new Adapter_News_Main(contInst, new NewsListItemClickListener(this));
        newsAdapter.setData(listinfo);
        newsLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvNews.setLayoutManager(newsLayoutManager);
        rvNews.setAdapter(newsAdapter);
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last card shows, and only after a full page.
                // RecyclerView also calls this with 0, 0 after a layout, so a first page that fits
                // on the screen still brings the next one.
                if (haveMoreData && !loading
                        && newsLayoutManager.findLastVisibleItemPosition() >= listinfo.size() - 1) {
                    // Example: with per_page 10 and 10 cards shown, the last visible index 9 is at
                    // least 9, so page 2 is requested.
                    loadNews(currentPage + 1);
                }
            }
        });
    }

    /**
     * Page 1 replaces the list when it arrives, later pages are appended. When offline nothing is
     * requested and the no-connection panel shows, whose button loads page 1 again.
     */
    private void loadNews(int page) {
        // When offline, currentPage and loading are left untouched, and no presenter callback
        // follows.
        if (!Global.NetworkConnection(contInst)) {
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        // Stored before the call, so Response reads the page its answer belongs to.
        currentPage = page;
        loading = true;
        presenter.getNews(sharedPreference.get_api_token(), currentCategoryUuid, currentSearch, page);
    }

    private void onCategorySelected(Obj_News_Category category) {
        // A chip with a null uuid is treated like the all-categories chip.
        currentCategoryUuid = category.getUuid() == null ? "" : category.getUuid();
        loadNews(1);
    }

    private boolean onSearchAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    private void search() {
        // A field that holds only spaces gives the same search text as clearSearch.
        currentSearch = etSearch.getText().toString().trim();
        loadNews(1);
    }

    private void clearSearch() {
        // Emptying the box alone is not enough, because loadNews sends currentSearch, not the
        // box's text, so that is reset too.
        etSearch.setText("");
        currentSearch = "";
        loadNews(1);
    }

    private void openNews(Obj_News news) {
        Intent intent = new Intent(contInst, Act_Single_News.class);
        intent.putExtra("news_uuid", news.getUuid());
        startActivity(intent);
    }

    @Override
    public void Response(Ser_News response) {
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        // A null answer keeps the current cards; the empty message shows only when there are none.
        if (response == null) {
            tvNoNews.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        // Categories are bound once, from the first successful response.
        if (!categoriesLoaded) {
            bindCategories(response.getCategories());
            categoriesLoaded = true;
        }
        // The list is cleared here, not in loadNews, so the old cards stay visible until the new
        // page arrives.
        if (currentPage == 1) {
            listinfo.clear();
            rvNews.scrollToPosition(0);
        }
        List<Obj_News> data = response.getData();
        if (data != null) {
            listinfo.addAll(data);
        }
        // A page shorter than per_page is the last one.
        haveMoreData = data != null && response.getMeta() != null
                && response.getMeta().getPerPage() > 0 && data.size() >= response.getMeta().getPerPage();
        newsAdapter.notifyDataSetChanged();
        tvNoNews.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The full-screen spinner shows only when there is nothing to show; otherwise the cards
        // stay visible while the next ones load.
        if (listinfo.isEmpty()) {
            tvNoNews.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // Clearing the flag here lets the scroll listener ask for another page.
        loading = false;
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        // msg is not shown; both failure paths use a fixed text.
        showFailure(R.string.errorserver);
    }

    @Override
    public void onServerFailure(Ser_News news) {
        showFailure(R.string.error_server_Failure);
    }

    /** With nothing shown the retry panel is the way forward; shown cards stay, with a toast. */
    private void showFailure(int message) {
        if (listinfo.isEmpty()) {
            rlRetry.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(contInst, message, Toast.LENGTH_SHORT).show();
        }
        // Hidden so it does not appear together with the retry panel.
        tvNoNews.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Guarded because presenter is only set partway through onCreate.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
