/*
 * Shows the results of a text search as a paged list in a RecyclerView. onCreateView injects the
 * API interface, binds the views and builds the presenter, list and adapter; InitList can only be
 * used after that, and nothing loads until a caller passes it a term. InitList asks the presenter
 * for page 1 and installs an endless-scroll listener that requests later pages. The SearchView
 * callbacks this fragment hands to the presenter (ShowWait, Response, RemoveWait and the failure
 * methods) share current_paging, mHaveMoreDataToLoad and listinfo to decide whether to replace or
 * append rows and which loading view to show. Every logout path clears the stored session and
 * restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.unauthorized.UnauthorizedViewUtils;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchPresenter;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.SearchView;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_Search;
import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Product extends Fragment implements SearchView, UnauthorizedView {
    public RelativeLayout loadingLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public ProgressView loadingProgress;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public TextView noItemText;
    public RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private View view;
    private Adapter_Search adapter_search;
    private List<Obj_Search> listinfo;
    private SearchPresenter searchPresenter;
    /**
     * Page counter where 1 means a fresh search: ShowWait then shows the full-screen loader and
     * Response replaces listinfo instead of appending. InitList resets it to 1 and each onLoadMore
     * event adds one.
     */
    private int current_paging = 1;
    private ClsSharedPreference sharedPreference;
    /**
     * True only when the last response filled a whole page. It gates the load-more requests, and
     * Response uses it to choose between attaching the adapter and only notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Hosting activity, captured in onCreateView and used as the context for toasts, preferences,
     * the adapter and the network check.
     */
    private FragmentActivity contInst;
    private String p_uuid = "";
    /**
     * Last term passed to InitList, kept so the retry buttons can run it again.
     */
    private String value1;

    public Frg_Product() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle stays empty and param1 is not stored, so the fragment shows nothing
     * until InitList is called with a term.
     */
    public static Frg_Product newInstance(String param1) {
        Frg_Product fragment = new Frg_Product();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry points that reach the private click handlers; both handlers lead to
     * tvAll_tryconnection.
     */
    public static void onRetryClick(Frg_Product product, View v) {
        product.handleRetryClick(v);
    }

    public static void onTryConnectionClick(Frg_Product product, View v) {
        product.handleTryConnectionClick(v);
    }

    /**
     * Static accessors for paging state and collaborators. setCurrentPaging changes the counter
     * that ShowWait and Response compare with 1.
     */
    public static int getCurrentPaging(Frg_Product product) {
        return product.current_paging;
    }

    public static boolean hasMoreDataToLoad(Frg_Product product) {
        return product.mHaveMoreDataToLoad;
    }

    public static SearchPresenter getSearchPresenter(Frg_Product product) {
        return product.searchPresenter;
    }

    public static ClsSharedPreference getSharedPreference(Frg_Product product) {
        return product.sharedPreference;
    }

    public static void setCurrentPaging(Frg_Product product, int currentPaging) {
        product.current_paging = currentPaging;
    }

    @Override
    public final void onServer403() {
        // A 403 from the server is handed to UnauthorizedViewUtils together with this fragment.
        UnauthorizedViewUtils.handleUnauthorizedView(this);
    }

    private void _bindViews(View root) {
        noWifiLayout = (RelativeLayout) root.findViewById(R.id.rlNoWifi);
        loadingLayout = (RelativeLayout) root.findViewById(R.id.rlLoading);
        noItemText = (TextView) root.findViewById(R.id.tvNoitem);
        retryLayout = (RelativeLayout) root.findViewById(R.id.rlRetry);
        loadingProgress = (ProgressView) root.findViewById(R.id.pv_loadingbt);
        mainLayout = (RelativeLayout) root.findViewById(R.id.rlMain);
        recyclerView = (RecyclerView) root.findViewById(R.id.rvList);
        // The no-connection and retry buttons each get a ProductTryConnectionListener for this
        // fragment, told apart by 0 and 1.
        root.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ProductTryConnectionListener(this, 0));
        root.findViewById(R.id.tvRetry).setOnClickListener(new ProductTryConnectionListener(this, 1));
    }

    private void handleTryConnectionClick(View v) {
        tvAll_tryconnection(v);
    }

    private void handleRetryClick(View v) {
        tvAll_tryconnection(v);
    }

    /**
     * Starts a new search for value. If the network is up, it empties the list, resets paging,
     * requests page 1 and replaces the scroll listener with one bound to this term. Otherwise it
     * shows the no-connection layout.
     */
    public void InitList(String value) {
        try {
            value1 = value;
            if (Global.NetworkConnection(contInst)) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    // Notifying right after the clear stops the RecyclerView from showing rows
                    // that are no longer in listinfo while page 1 loads.
                    adapter_search.notifyDataSetChanged();
                }
                current_paging = 1;
                // Reset to false so the first Response attaches the adapter with setAdapter
                // instead of only notifying it.
                mHaveMoreDataToLoad = false;
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token()
                        , value
                        , 4,
                        1
                        , 0);
                // The scroll listener of an earlier call is removed, so only this term pages.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // current_paging rises on every load-more event, even when no request
                        // follows, so the next ShowWait and Response treat the data as an appended
                        // page. The request itself uses the listener's current_page.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(),
                                    sharedPreference.get_api_token(), value, 4,
                                    current_page, 0);
                        }

                    }
                });
            } else {
                noWifiLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception, for example from fields that onCreateView has not yet set, is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void OnFailure(String Message) {
        // A request that failed outright shows a toast and the retry layout, from which the last
        // term can be searched again from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnServerFailur(Ser_Search serialize) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void RemoveWait() {
        // Undoes either ShowWait state: the list becomes visible and every loading, error and
        // no-connection view is hidden.
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change server) {
        // Each logout outcome ends the local session the same way. Preferences are cleared, and
        // Splash starts with NEW_TASK and CLEAR_TASK, which removes the current task's activities.
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Search serialize) {
        try {
            sharedPreference.setFrgForumFirst(true);
            // On page 1 the old rows are dropped so a new term replaces the list; on later pages
            // the new data is appended.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
            }
            listinfo.addAll(serialize.getData());
            adapter_search.setData(listinfo);
            noItemText.setText("\u0645\u062d\u0635\u0648\u0644\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
            // The empty text appears only when no rows remain after the merge, for example when
            // page 1 returns zero items.
            if (listinfo.size() == 0) {
                noItemText.setVisibility(View.VISIBLE);
            } else {
                noItemText.setVisibility(View.GONE);
            }
            // mHaveMoreDataToLoad still holds the previous page's value here. It is false after
            // InitList, so page 1 attaches the adapter; it is true on later pages, so a notify is
            // enough.
            if (!mHaveMoreDataToLoad) {
                recyclerView.setAdapter(adapter_search);
            } else {
                adapter_search.notifyDataSetChanged();
            }
            // A full page means another may exist. With perPage 10, a response of 10 items sets
            // the flag and a response of 7 clears it, which stops further load-more requests.
            if (serialize.getData().size() == serialize.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SetLogOut() {
        try {
            // Sends the logout request, then clears the session right after the call, starts
            // Splash and finishes the hosting activity.
            searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent i = new Intent(getActivity(), Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_FROM_BACKGROUND);
            startActivity(i);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ShowWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 replaces the whole screen with the loading layout. Later pages keep the list
        // visible and show only the small progress view.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        // The list and adapter are created here, but the adapter is attached to the RecyclerView
        // only in Response.
        listinfo = new ArrayList<>();
        // The same 4 is passed to every GetSearchList call in InitList.
        adapter_search = new Adapter_Search(contInst, 4);
        mLayoutManager = new LinearLayoutManager(contInst,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_product(this);

        // Views are bound before createAdapter, which sets the layout manager on recyclerView.
        _bindViews(view);
        // contInst must be set before the preferences and adapter are created, since both use it
        // as their context.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenter = new SearchPresenter(retrofitApiInterface, this, getActivity(), this);
        createAdapter();

        return view;
    }

    @Override
    public void onFailure_logout(String t) {
        // A failed logout request still ends the local session and returns to Splash.
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change serMesssage) {
        // A logout error reported by the server is handled exactly like a successful logout.
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Both retry buttons rerun the last search, value1.
     */
    public void tvAll_tryconnection(View v) {
        InitList(value1);
    }
}
