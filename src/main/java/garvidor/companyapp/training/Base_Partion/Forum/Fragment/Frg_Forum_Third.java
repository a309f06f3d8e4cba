/*
 * Shows one page-by-page list of forum messages in a RecyclerView, filled through
 * DiscussPresenter, which calls back into the DiscussView methods below. onCreateView injects the
 * API client, binds views, and builds the presenter and the empty list and adapter. Loading starts
 * from initi_list, which the retry buttons call, and which onResume calls once a stored preference
 * flag is set. current_paging and mHaveMoreDataToLoad are shared by initi_list, the scroll
 * listener, showWait and Response, and decide whether a response replaces or extends the list. The
 * logout callbacks clear the stored user and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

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
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussPresenter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.DiscussView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Forum_Third extends Fragment implements DiscussView, UnauthorizedView {
    private DiscussPresenter discussPresenter;
    private Adapter_Forum_List adapter_forum_list;
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based page index; the value 1 makes showWait show the full-screen loader and makes
     * Response replace the list instead of appending to it.
     */
    private int current_paging = 1;
    /**
     * Set by Response to true only when the page it got held exactly perPage items; it gates the
     * load-more request and tells Response whether to attach or only refresh the adapter.
     */
    private boolean mHaveMoreDataToLoad = false;


    private List<Obj_Message> listinfo;

    public RecyclerView recyclerView;
    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public TextView emptyText;
    public TextView addConversationText;
    public RelativeLayout retryLayout;
    public ProgressView loadingButtonView;
    public RelativeLayout mainLayout;
    @Inject
    public RetrofitApiInterface retrofitApi;
    private View view;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private String p_uuid;

    public Frg_Forum_Third() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_forum_third(Frg_Forum_Third.this);
        _bindViews(view);

        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // Sets the add-button label to a fixed Persian string.
        addConversationText.setText("افزودن سوال");
        discussPresenter = new DiscussPresenter(retrofitApi, this, getActivity(), this);
        // createAdapter reads contInst, so it must follow that assignment; the listinfo it creates
        // is read by onResume and initi_list.
        createAdapter();


        return view;
    }

    private void _bindViews(View view) {
        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        loadingLayout = view.findViewById(R.id.rlLoading);
        emptyText = view.findViewById(R.id.tvNoitem);
        retryLayout = view.findViewById(R.id.rlRetry);
        loadingButtonView = view.findViewById(R.id.pv_loadingbt);
        mainLayout = view.findViewById(R.id.rlMain);
        recyclerView = view.findViewById(R.id.rvList);
        addConversationText = view.findViewById(R.id.tv_add_conversation);

        // Both the no-connection button and the retry button reload from page 1 with an empty
        // search.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(this::tvAll_tryconnection);
        view.findViewById(R.id.tvRetry).setOnClickListener(this::tvAll_tryconnection);
    }


    public void tvAll_tryconnection(View view) {
        initi_list("");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before reloading, so one set of the flag causes one reload; the
        // adapter is emptied first so stale rows don't stay visible while page 1 loads.
        if (sharedPreference.get_like_dislike_third()) {
            sharedPreference.Set_like_dislike_third(false);
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_forum_list.clear();
                adapter_forum_list.notifyDataSetChanged();
            }
            initi_list("");
        }
    }

    /* ************************ pagination **************************** */
    public void initi_list(String s_search) {
        // With no connection, only the no-wifi layout is shown: no request is sent and the
        // previous scroll listener stays in place.
        if (Global.NetworkConnection(contInst)) {
            if (!listinfo.isEmpty())
                listinfo.clear();
            // Resetting both fields before the request makes showWait use the full-screen loader
            // and makes Response clear the list and attach the adapter afresh.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", s_search, "",
                    4, 2, "", current_paging, 0);

            // The listener replaces an earlier call's. The page counter advances on each load-more
            // callback, but a request goes out only while the previous page came back full.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        discussPresenter.Get_Discuss(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", s_search, "", 4, 2, "", current_paging, 0);
                    }
                }
            });

        } else noWifiLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void Response(Ser_Message ser_Message) {
        sharedPreference.setFrgForumThird(true);

        // Page 1 replaces the accumulated list; every later page is appended to it.
        if (current_paging == 1)
            if (!listinfo.isEmpty())
                listinfo.clear();
        listinfo.addAll(ser_Message.getData());
        // The adapter gets the fragment's own list object, so later additions reach it through
        // this call or the notify below.
        adapter_forum_list.setData(listinfo);

        // The empty text depends on the whole accumulated list, not on the page that just arrived.
        if (listinfo.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        // The flag still holds the previous response's result here, since it is updated only
        // below; after initi_list it is false, so the first page attaches the adapter.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter_forum_list);
        } else {
            adapter_forum_list.notifyDataSetChanged();
        }


        // With perPage 20, a page of 20 items sets the flag and lets the next scroll request more;
        // a page of 7 clears it and stops further requests.
        if (ser_Message.getData().size() == ser_Message.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else mHaveMoreDataToLoad = false;


    }

    @Override
    public void Responseserch(Ser_Message ser_Message) {

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_Status_Change) {
        // The new task with a cleared back stack means the user can't navigate back into the
        // logged-out screens.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submit_vote(Ser_Vote ser_vote) {

    }

    @Override
    public void submit_dislike(Ser_Vote ser_vote) {

    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, and the local user is then cleared and the activity closed
        // without waiting for its answer.
        discussPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The adapter is not attached here; Response attaches it when the first page arrives.
     */
    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter_forum_list = new Adapter_Forum_List(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingButtonView.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            loadingButtonView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void removeWait() {
        // Hides every overlay and spinner and shows the list, whichever page was loading.
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingButtonView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String str_error) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Shows the retry layout, whose button reloads from page 1.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message ser_Message) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureLike(String str_error) {

    }

    @Override
    public void onServerFailureLike(Ser_Vote ser_message) {

    }

    @Override
    public void onFailure_dislike(String str_error) {

    }

    @Override
    public void onServerFailure_dislike(Ser_Vote ser_message) {

    }

    @Override
    public void removeWaitLike() {
    }

    @Override
    public void showWaitLike() {
    }

    @Override
    public void removeWait_dislike() {

    }

    @Override
    public void showWait_dislike() {

    }

    @Override
    public void onFailure_logout(String str_error) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_Message) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void onFailureserch(String str_error) {

    }

    @Override
    public void onServerFailureserch(Ser_Message ser_Message) {

    }

    @Override
    public void removeWaitserch() {

    }

    @Override
    public void showWaitserch() {

    }

    @Override
    public final void onServer403() {
        // Delegates the response to the shared unauthorized handler; being final, subclasses can't
        // change it.
        UnauthorizedViewUtils.handleUnauthorizedView(this);
    }

}
