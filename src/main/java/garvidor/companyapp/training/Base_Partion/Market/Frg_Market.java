/*
 * Shows a searchable, category-filtered grid of market prices under a horizontal category strip,
 * and lets the user toggle a bookmark on each price. onCreateView binds the views, injects the
 * Retrofit interface, builds a MarketPresenter and starts the first load. Every load goes through
 * loadMarket, which reads the shared filter state (featuredSelected, currentCategoryUuid,
 * currentSearch) and asks the presenter for data. The presenter answers through the MarketView
 * callbacks, which refill listinfo and switch among the loading, retry, no-network and empty
 * overlays. Clicks and category taps arrive from MarketButtonClickListener and MarketClickListener
 * through the static handle methods, because the handlers themselves are private.
 */
package garvidor.companyapp.training.Base_Partion.Market;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.welnevo.dictionarymodule.ui.view.fragment.EditorActionRouter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Market_Price;
import garvidor.companyapp.training.Base_Partion.Market.Adapter.Adapter_Market_Category;
import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Category;
import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Price;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Bookmark;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Market_Price;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_Market extends BaseFragment implements MarketView {

    /**
     * Filled by the Dagger component in onCreateView. It must be set before the presenter is
     * built, because MarketPresenter keeps the reference it is given.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;

    private FragmentActivity contInst;

    public RecyclerView rvCategories;
    public RecyclerView rvPrices;
    public CustomTextView tvNoMarket;
    public EditText etSearch;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    private MarketPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_Market_Category categoryAdapter;
    private Adapter_Market_Price priceAdapter;
    /**
     * Backing list of the price grid. It is created in setupList and refilled in place by
     * Response, so every overlay check that calls isEmpty depends on setupList having run first.
     */
    private List<Obj_Market_Price> listinfo;

    /**
     * Filter state read by loadMarket; an empty uuid is what the fixed first category entry
     * carries.
     */
    private String currentCategoryUuid = "";
    private String currentSearch = "";
    /**
     * Set after the first successful response so the category strip is built once; later responses
     * leave the strip unchanged.
     */
    private boolean categoriesLoaded = false;
    /**
     * True while the entry at position 0 is chosen; it starts true, so the first load requests
     * featured items.
     */
    private boolean featuredSelected = true;

    // Entry points used by the listener classes to reach the private handlers
    public static void handleTryConnectionClick(Frg_Market market, View view) {
        market.onTryConnectionClick(view);
    }

    public static void handleCategorySelected(Frg_Market market, Obj_Market_Category item, int position) {
        market.onCategorySelected(item, position);
    }

    public static void handleRetryClick(Frg_Market market, View view) {
        market.onRetryButtonClick(view);
    }

    public static void handleBackClick(Frg_Market market, View view) {
        market.onBackClick(view);
    }

    /**
     * Passes back the handler's result, which tells the caller whether the editor action was
     * consumed.
     */
    public static boolean handleSearchAction(Frg_Market market, TextView textView, int actionId, KeyEvent event) {
        return market.onSearchAction(textView, actionId, event);
    }

    public static void forwardFavoriteClick(Frg_Market market, Obj_Market_Price item) {
        market.onFavoriteClick(item);
    }

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static Frg_Market newInstance() {
        Bundle args = new Bundle();
        Frg_Market fragment = new Frg_Market();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_market, container, false);
        contInst = requireActivity();
        bindViews(view);

        sharedPreference = new ClsSharedPreference(contInst);
        CustomTextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.market_view);

        // Injection has to come before the presenter is created, otherwise retrofitInterface would
        // still be null when it is passed in.
        Global global = (Global) contInst.getApplication();
        global.getGitHubComponent().inject_market(Frg_Market.this);
        presenter = new MarketPresenter(retrofitInterface, this);

        // Order matters: setupList creates listinfo, which showWait reads as soon as loadMarket
        // starts a request, so loading any earlier would hit a null list.
        setupCategories();
        setupList();
        setupSearch();
        loadMarket();
        return view;
    }

    private void bindViews(View view) {
        rvCategories = view.findViewById(R.id.rv_market_categories);
        rvPrices = view.findViewById(R.id.rv_market_prices_full);
        tvNoMarket = view.findViewById(R.id.tv_no_market);
        etSearch = view.findViewById(R.id.et_search_market);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlRetry = view.findViewById(R.id.rlRetry);

        // The int given to MarketButtonClickListener selects the action: 0 is back, 1 is try
        // connection, 2 is retry.
        view.findViewById(R.id.iv_back).setOnClickListener(new MarketButtonClickListener(this, 0));
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new MarketButtonClickListener(this, 1));
        view.findViewById(R.id.tvRetry).setOnClickListener(new MarketButtonClickListener(this, 2));
    }

    private void setupCategories() {
        categoryAdapter = new Adapter_Market_Category(contInst, new MarketClickListener(this));
        rvCategories.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        rvCategories.setAdapter(categoryAdapter);
    }

    /**
     * Prepends a fixed first entry with an empty uuid, so server categories start at adapter
     * position 1 and position 0 always means featured mode; a null category list leaves only that
     * entry.
     */
    private void bindCategories(List<Obj_Market_Category> categories) {
        ArrayList<Obj_Market_Category> categoryItems = new ArrayList<>();
        categoryItems.add(new Obj_Market_Category("", "علاقه‌مندی‌ها"));
        if (categories != null) {
            categoryItems.addAll(categories);
        }
        categoryAdapter.setData(categoryItems);
        categoryAdapter.notifyDataSetChanged();
    }

    private void setupList() {
        listinfo = new ArrayList<>();
        priceAdapter = new Adapter_Market_Price(contInst, new MarketClickListener(this));
        priceAdapter.setData(listinfo);
        rvPrices.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 2, RecyclerView.VERTICAL, false));
        rvPrices.setAdapter(priceAdapter);
    }

    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke stores the trimmed text and starts a new request, so typing "ab"
                // sends one request for "a" and another for "ab".
                currentSearch = s.toString().trim();
                loadMarket();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnEditorActionListener(new EditorActionRouter(1, this));
    }

    /**
     * Without a network connection it only shows the no-network overlay and sends nothing.
     */
    private void loadMarket() {
        if (!Global.NetworkConnection(contInst)) {
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }

        // Featured mode sends favorite 1 with an empty category. A selected category sends
        // favorite null with that category's uuid. The search text is sent in both modes.
        Integer featured = featuredSelected ? 1 : null;
        String category = featuredSelected ? "" : currentCategoryUuid;
        presenter.getMarketView(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category, currentSearch, featured, 0);
    }

    private void onCategorySelected(Obj_Market_Category item, int position) {
        // The mode depends on the position, not the uuid: position 0 enters featured mode, and any
        // other position filters by the item's uuid, with a null uuid stored as "".
        featuredSelected = position == 0;
        currentCategoryUuid = item.getUuid() == null ? "" : item.getUuid();
        loadMarket();
    }

    private void onFavoriteClick(Obj_Market_Price item) {
        if (!Global.NetworkConnection(contInst)) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // Toggles the bookmark: a stored 1 sends 0, and any other value, such as 0 or 2, sends 1.
        // The item itself changes only after the server confirms, in onBookmarkResult.
        int newBookmark = item.getBookmark() == 1 ? 0 : 1;
        presenter.storeBookmark(sharedPreference.get_uuid(), sharedPreference.get_api_token(), item, newBookmark);
    }

    private void onTryConnectionClick(View v) {
        retry();
    }

    private void onRetryButtonClick(View v) {
        retry();
    }

    private void onBackClick(View v) {
        back();
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search IME action reloads. Any other action returns false, so the default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            currentSearch = etSearch.getText().toString().trim();
            loadMarket();
            return true;
        }
        return false;
    }

    /**
     * Hides the retry and no-network overlays. A null body keeps the current list and only updates
     * the empty message; otherwise the list is replaced in full, not appended to.
     */
    @Override
    public void Response(Ser_Market_Price response) {
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        if (response == null) {
            tvNoMarket.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        if (!categoriesLoaded) {
            bindCategories(response.getCategories());
            categoriesLoaded = true;
        }
        listinfo.clear();
        if (response.getData() != null) {
            listinfo.addAll(response.getData());
        }
        priceAdapter.setData(listinfo);
        priceAdapter.notifyDataSetChanged();
        tvNoMarket.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The full loading overlay appears only when nothing is on screen; if results are already
     * shown, they stay visible while the request runs.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (listinfo.isEmpty()) {
            tvNoMarket.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    /**
     * With an empty list the retry overlay takes the place of the content; with results on screen
     * they stay, and a toast reports the error. The message argument is not displayed.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        rlLoading.setVisibility(View.GONE);
        if (listinfo.isEmpty()) {
            rlRetry.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        }
        tvNoMarket.setVisibility(View.GONE);
    }

    /**
     * Follows the same rule as onFailure for non-200 responses, but with its own toast text.
     */
    @Override
    public void onServerFailure(Ser_Market_Price response) {
        rlLoading.setVisibility(View.GONE);
        if (listinfo.isEmpty()) {
            rlRetry.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
        tvNoMarket.setVisibility(View.GONE);
    }

    /**
     * A missing response, or one whose status is false, counts as a failure. In featured mode, an
     * item whose bookmark drops to 0 is removed from the list. Otherwise only that row is redrawn,
     * and nothing is redrawn if the item is no longer in the list (index -1), for example after a
     * reload replaced it.
     */
    @Override
    public void onBookmarkResult(Obj_Market_Price item, Ser_Bookmark response) {
        if (response == null || !response.isStatus()) {
            onBookmarkFailure(item, response == null ? null : response.getMessage());
            return;
        }
        item.setBookmark(response.getBookmark());
        if (featuredSelected && response.getBookmark() == 0) {
            listinfo.remove(item);
            priceAdapter.setData(listinfo);
            priceAdapter.notifyDataSetChanged();
            tvNoMarket.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            int index = listinfo.indexOf(item);
            if (index >= 0) {
                priceAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * The message is not shown; every bookmark failure gives the same toast.
     */
    @Override
    public void onBookmarkFailure(Obj_Market_Price item, String message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishes the whole host activity instead of removing only this fragment.
     */
    public void back() {
        contInst.finish();
    }

    public void retry() {
        loadMarket();
    }

    /**
     * Disposes the presenter's pending requests so their callbacks cannot touch this fragment's
     * views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
