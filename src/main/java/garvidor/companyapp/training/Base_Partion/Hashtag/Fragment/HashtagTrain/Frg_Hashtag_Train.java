/*
 * A fragment that lists courses found for a search term page by page, using HashtagTrainPresenter
 * for the network calls and implementing that presenter's view callbacks itself. initi_list stores
 * the term, resets paging and asks for page 1. It then installs an endless-scroll listener that
 * asks for later pages only while the last reply was a full page. Response merges each page into
 * listinfo, and showWait and removeWait switch between the loading, list, retry and no-network
 * layouts according to current_paging. onCreateView must run before initi_list, because it builds
 * the presenter, the preferences, the list and the layout manager that initi_list and Response
 * use.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_List_Files_Caret;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Hashtag_Train extends Fragment implements HashtagView, HashtagView.file, UnauthorizedView {

    /**
     * One-based number of the page last requested. initi_list resets it to 1, each
     * scroll-triggered load raises it, and showWait reads it to choose the full-screen loader or
     * the footer spinner.
     */
    private int current_paging = 1;
    public View rootView;
    private FragmentActivity contInst;
    private Adapter_List_Files_Caret adapter;
    private List<Obj_Data> listinfo;
    public RelativeLayout noWifiLayout, mainLayout, retryLayout, loadingLayout;
    /**
     * Set by Response when the last page came back full, and read both to allow the next scroll
     * load and to decide whether Response attaches the adapter or only notifies it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    public RecyclerView recyclerView;
    public ProgressView loadingProgress;
    private LinearLayoutManager mLayoutManager;
    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * The last search term passed to initi_list, reused by the retry buttons and by onResume.
     */
    private String body;
    private HashtagTrainPresenter hashtagTrainPresenter;
    public TextView emptyText;
    private ClsSharedPreference sharedPreference;
    private String type_param = "all";
    private String caret;




    private void _bindViews(View v) {
        noWifiLayout = v.findViewById(R.id.rlNoWifi);
        mainLayout = v.findViewById(R.id.rlMain);
        retryLayout = v.findViewById(R.id.rlRetry);
        recyclerView = v.findViewById(R.id.rvList);
        loadingLayout = v.findViewById(R.id.rlLoading);
        loadingProgress = v.findViewById(R.id.pv_loadingbt);
        emptyText = v.findViewById(R.id.tvNoitem);
        // Both the no-network button and the retry button rerun the last search from page 1.
        v.findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection(view));
        v.findViewById(R.id.tvRetry).setOnClickListener(view ->  tvAll_tryconnection(view));
    }

    private void create_adapter() {
        adapter = new Adapter_List_Files_Caret(contInst, 2);
        listinfo = new ArrayList<>();
        // Kept in a field because the endless-scroll listener created in initi_list needs the same
        // layout manager to find the last visible row.
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void tvAll_tryconnection(View view) {
        // Reuses the stored term, so before the first initi_list call this passes null.
        initi_list(body);
    }

    @Override
    public void Response(Ser_Products response) {
        // The preference flag is set on every successful reply, whether it is the first page or a
        // later one.
        sharedPreference.setStatus_train(true);
        // A first-page reply replaces the old rows, while later pages are appended to them.
        if (current_paging == 1 && !listinfo.isEmpty()) {
                listinfo.clear();
        }
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        emptyText.setText("دوره ای یافت نشد");
        if (listinfo.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        // This test uses the flag left by the previous reply. After a first page or a short page
        // the adapter is attached again, and otherwise the new rows are only signalled to the
        // adapter already in place.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // With perPage 10, a reply of 10 rows allows another scroll load, while a reply of 7 rows
        // ends paging for this search.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Both failure callbacks show the retry layout, whose button repeats the search from page
        // 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(String error) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    public void initi_list(String _caret) {
        body = _caret;
        // When there is no connection, only the no-network layout is shown, no request is sent and
        // the paging state is left as it was.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // This requests page 1. The other numeric arguments are passed as given and differ
            // from the ones used for scroll loads.
            hashtagTrainPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), _caret, 4, 1, 0);
            // Removes the listener from any earlier search so that repeated searches do not stack
            // listeners that would each request pages.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter is raised before the flag is checked, so it also grows on
                    // scrolls that send no request.
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad)
                        hashtagTrainPresenter.SearchHashtag(sharedPreference.get_uuid(), sharedPreference.get_api_token(), _caret, 3, current_paging, 0);

                }
            });
        } else noWifiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader, while later pages keep the list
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

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycler, container, false);
        _bindViews(rootView);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_train(Frg_Hashtag_Train.this);
        // The fragment is passed three times because it serves as the presenter's list view, its
        // file view and its unauthorized-response view.
        hashtagTrainPresenter = new HashtagTrainPresenter(retrofitApi, this, this, this);
        create_adapter();
        return rootView;
    }


    @Override
    public void SetLogOut() {
        // The logout request is sent and the session is cleared and the app restarts at Splash
        // straight away, without waiting for any of the logout callbacks.
        hashtagTrainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        // The flag constants are separate bits, so adding them gives the same value as combining
        // them with OR.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }


    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // The success callback and both failure callbacks all clear the session, restart at Splash
        // and show the same toast.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String error) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }


    @Override
    public final void onServer403() {
        // Declared final so that subclasses keep the interface's default handling of a 403
        // response.
        UnauthorizedView.super.onServer403();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shared change flag is set, the visible rows are cleared first and then the last
        // search is run again from page 1.
        if (sharedPreference.getStatus_change_all()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter.notifyDataSetChanged();
            }
            initi_list(body);
        }
    }
}
