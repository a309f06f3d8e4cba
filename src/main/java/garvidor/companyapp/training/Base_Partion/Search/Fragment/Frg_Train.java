/*
 * Shows a paged list of search results for a term passed in through newInstance, and loads page 1
 * as soon as the view is created. onCreateView injects the API interface, binds the views, builds
 * the presenter, list and adapter, reads the term from the arguments and calls InitList. InitList
 * requests page 1 and installs an endless-scroll listener for later pages. The SearchView
 * callbacks given to the presenter (ShowWait, Response, RemoveWait and the failure methods) share
 * current_paging, mHaveMoreDataToLoad and listinfo to decide whether rows are replaced or appended
 * and which loading view is shown. Every logout path clears the session and restarts at Splash.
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

public class Frg_Train extends Fragment implements SearchView, UnauthorizedView {

    /**
     * Bundle key under which newInstance stores the search term and onCreateView reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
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
     * Page counter where 1 means a fresh search: ShowWait shows the full-screen loader and
     * Response replaces the rows. InitList resets it, and each onLoadMore event adds one.
     */
    private int current_paging = 1;
    private ClsSharedPreference sharedPreference;
    /**
     * Set only when the last response held a full page. It gates load-more requests and picks
     * between setAdapter and notify in Response.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Hosting activity, captured in onCreateView and used as the context for toasts, preferences,
     * the adapter and the network check.
     */
    private FragmentActivity contInst;
    private String p_uuid = "";
    /**
     * Current search term, taken from the arguments or from the last InitList call and reused by
     * the retry buttons.
     */
    private String value1;

    public Frg_Train() {
        // Required empty public constructor
    }

    /**
     * The term travels in the arguments bundle, so it is still there when the system recreates the
     * fragment through the empty constructor.
     */
    public static Frg_Train newInstance(String param1) {
        Frg_Train fragment = new Frg_Train();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry points that reach the private click handlers; both handlers rerun the search
     * through tvAll_tryconnection.
     */
    public static void onRetryClick(Frg_Train train, View v) {
        train.handleRetryClick(v);
    }

    public static void onTryConnectionClick(Frg_Train train, View v) {
        train.handleTryConnectionClick(v);
    }

    /**
     * Static accessors for paging state and collaborators. setCurrentPaging changes the counter
     * that ShowWait and Response compare with 1.
     */
    public static int getCurrentPaging(Frg_Train train) {
        return train.current_paging;
    }

    public static boolean hasMoreDataToLoad(Frg_Train train) {
        return train.mHaveMoreDataToLoad;
    }

    public static SearchPresenter getSearchPresenter(Frg_Train train) {
        return train.searchPresenter;
    }

    public static ClsSharedPreference getSharedPreference(Frg_Train train) {
        return train.sharedPreference;
    }

    public static void setCurrentPaging(Frg_Train train, int currentPaging) {
        train.current_paging = currentPaging;
    }

    @Override
    public final void onServer403() {
        // A 403 from the server is passed to UnauthorizedViewUtils with this fragment.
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
        // The no-connection and retry buttons each get a TrainTryConnectionListener for this
        // fragment, marked 0 and 1.
        root.findViewById(R.id.tvAll_tryconnection).setOnClickListener(new TrainTryConnectionListener(this, 0));
        root.findViewById(R.id.tvRetry).setOnClickListener(new TrainTryConnectionListener(this, 1));
    }

    private void handleTryConnectionClick(View v) {
        tvAll_tryconnection(v);
    }

    private void handleRetryClick(View v) {
        tvAll_tryconnection(v);
    }

    /**
     * Starts the search for value from page 1. When the network is up, it clears the rows, resets
     * paging, requests page 1 and replaces the scroll listener with one bound to this term.
     * Otherwise it shows the no-connection layout.
     */
    public void InitList(String value) {
        try {
            value1 = value;
            if (Global.NetworkConnection(contInst)) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    // Notifying right after the clear keeps the RecyclerView from showing removed
                    // rows while page 1 loads.
                    adapter_search.notifyDataSetChanged();
                }
                current_paging = 1;
                // Reset so the first Response attaches the adapter with setAdapter.
                mHaveMoreDataToLoad = false;
                searchPresenter.GetSearchList(sharedPreference.get_uuid(), sharedPreference.get_api_token()
                        , value
                        , 1,
                        1
                        , 0);
                // The scroll listener of an earlier call is removed, so only this term pages.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The counter rises on each load-more event, even when no request is sent,
                        // which makes ShowWait and Response treat what comes next as an appended
                        // page. The request uses the listener's current_page.
                        current_paging++;
                        if (mHaveMoreDataToLoad) {
                            searchPresenter.GetSearchList(sharedPreference.get_uuid(),
                                    sharedPreference.get_api_token(), value, 1,
                                    current_page, 0);
                        }
                    }
                });
            } else {
                noWifiLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions, for example from fields that are not set yet, are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void OnFailure(String Message) {
        // A failed request shows a toast and the retry layout, through which the search can start
        // again from page 1.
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
        // Clears either ShowWait state: the list is shown and every loading, error and
        // no-connection view is hidden.
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void Responce_logout(Ser_Status_Change server) {
        try {
            // The session is cleared, and Splash opens with NEW_TASK and CLEAR_TASK so the current
            // task's activities are removed.
            sharedPreference.logoutUser();
            Intent i = new Intent(contInst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(i);
            Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Response(Ser_Search serialize) {
        try {
            // Page 1 replaces the list for a new term; later pages are appended to it.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                }
            }
            listinfo.addAll(serialize.getData());
            adapter_search.setData(listinfo);
            noItemText.setText("\u062f\u0648\u0631\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
            // The empty text is visible only when listinfo is still empty after the merge.
            if (listinfo.size() == 0) {
                noItemText.setVisibility(View.VISIBLE);
            } else {
                noItemText.setVisibility(View.GONE);
            }
            // The flag still reflects the previous page: false right after InitList, so the
            // adapter is attached, and true on later pages, so a notify suffices.
            if (!mHaveMoreDataToLoad) {
                recyclerView.setAdapter(adapter_search);
            } else {
                adapter_search.notifyDataSetChanged();
            }
            // With perPage 20, a response of 20 items keeps paging enabled and a response of 12
            // ends it.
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
        // Sends the logout request, then clears the session, starts Splash and finishes the
        // activity right after the call. Unlike the other handlers here, any exception from these
        // steps is not caught.
        searchPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(getActivity(), Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        getActivity().finish();

    }

    @Override
    public void ShowWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 hides the list behind the full loading layout. Later pages keep the list visible
        // and show only the small progress view.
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
        // The adapter is created here but attached to the RecyclerView only by the first Response.
        listinfo = new ArrayList<>();
        // The 1 given to the adapter matches the 1 sent with every GetSearchList request in
        // InitList.
        adapter_search = new Adapter_Search(contInst, 1);
        mLayoutManager = new LinearLayoutManager(contInst,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_train(this);

        // Views must be bound before createAdapter, which configures recyclerView.
        _bindViews(view);
        // contInst is needed as the context for the preferences, the presenter's collaborators and
        // the adapter, so it is set first.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenter = new SearchPresenter(retrofitApiInterface, this, getActivity(), this);
        createAdapter();

        // Without arguments value1 stays null, and InitList still runs with that null term.
        if (getArguments() != null) {
            value1 = getArguments().getString(ARG_PARAM1);
        }
        // The search starts only after injection, the presenter and the adapter all exist.
        InitList(value1);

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
        // A logout error reported by the server is treated like a successful logout.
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
