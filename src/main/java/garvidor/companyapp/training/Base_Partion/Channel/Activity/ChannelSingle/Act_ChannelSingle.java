/*
 * Shows one channel's posts through Single_ChannelPresenter. load asks for a page, and the
 * presenter answers through showWait, removeWait and then Response or a failure callback. Response
 * merges the page into listinfo, which the adapter shares. Scrolling near the end asks for the
 * next page only while haveMoreDataToLoad is true. A like click in a row goes through vote to the
 * presenter, and submit_like_dislike then updates the one matching post. SetLogOut logs out on the
 * server and returns to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.unauthorized.UnauthorizedViewUtils;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Obj_Channel_Post;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * One channel: its posts, newest first, paged as the list is scrolled, each with a like control.
 * Opened from the channel list with the channel's uuid in extra "uuid".
 */
public class Act_ChannelSingle extends AppCompatActivity implements Single_ChannelView, UnauthorizedView {

    /** The kind the vote call carries for a channel post. */
    private static final int VOTE_KIND_CHANNEL_POST = 1;

    private Single_ChannelPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_Single_Channel adapter;
    /**
     * This is the same list the adapter reads, because setData keeps this reference; a change here
     * shows only after a notify call.
     */
    private final List<Obj_Channel_Post> listinfo = new ArrayList<>();
    /**
     * Comes from the "uuid" extra; every page request carries it.
     */
    private String channelUuid;
    /** Page counter, 1-based; page 1 replaces the list, later pages append. */
    private int current_paging = 1;
    /** True only while the last page came back full, so a further page may exist. */
    private boolean haveMoreDataToLoad = false;

    public TextView tvTitle;
    public TextView tvNoPost;
    public View pbVote;
    public RecyclerView recyclerView;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_single);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.channel_title);
        tvNoPost = findViewById(R.id.tv_no_post);
        pbVote = findViewById(R.id.pb_vote);
        recyclerView = findViewById(R.id.rv_posts);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Retry always starts again from page 1, so the list is replaced, not extended.
        findViewById(R.id.tvRetry).setOnClickListener(v -> load(1));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> load(1));

        sharedPreference = new ClsSharedPreference(this);
        channelUuid = getIntent().getStringExtra("uuid");
        presenter = new Single_ChannelPresenter(((Global) getApplication()).getGitHubComponent().retrofitApiInterface(), this, this);

        // this::vote is the adapter's way back to this screen when a like control is clicked.
        adapter = new Adapter_Single_Channel(this, this::vote);
        adapter.setData(listinfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The page number the listener passes is not used; the next page is always current_paging
        // + 1. The flag check stops a new request while one is still out or after the last page.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (haveMoreDataToLoad) {
                    load(current_paging + 1);
                }
            }
        });
        load(1);
    }

    /**
     * current_paging is set before the request so Response knows whether to replace the list or
     * add to it. With no network, nothing is sent and only the no-network panel shows.
     */
    private void load(int page) {
        if (!Global.NetworkConnection(this)) {
            rlLoading.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        current_paging = page;
        // Cleared until the page answers, so no second request for the next page goes out.
        haveMoreDataToLoad = false;
        presenter.Get_List(sharedPreference.get_uuid(), sharedPreference.get_api_token(), channelUuid, page, 0);
    }

    /**
     * Without network the like is dropped with a Toast. Otherwise the new vote value goes out with
     * this post's uuid, and the answer comes back through submit_like_dislike.
     */
    private void vote(Obj_Channel_Post post, int vote) {
        if (!Global.NetworkConnection(this)) {
            Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.submit_like(sharedPreference.get_uuid(), sharedPreference.get_api_token(), vote, post.getUuid(), 0, VOTE_KIND_CHANNEL_POST);
    }

    @Override
    public void Response(Ser_Single_Channel data) {
        // Page 1 clears the list even when the answer holds no posts, so an empty channel shows
        // the no-post text.
        if (current_paging == 1) {
            listinfo.clear();
        }
        if (data != null && data.getChannel() != null) {
            tvTitle.setText(data.getChannel().getTitle());
        }
        if (data != null && data.getData() != null) {
            listinfo.addAll(data.getData());
            // A full page may have more after it. With per_page 10, a page of 10 keeps scrolling
            // loads going and a page of 7 ends them; a missing meta ends them too.
            haveMoreDataToLoad = data.getMeta() != null && data.getData().size() == data.getMeta().getPerPage();
        }
        // The whole list is redrawn because page 1 may have replaced every row.
        adapter.notifyDataSetChanged();
        tvNoPost.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The full-screen spinner only while nothing is shown; later pages load behind the list.
        rlLoading.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        showError(R.string.errorserver);
    }

    @Override
    public void onServerFailure(Ser_Single_Channel responseBody) {
        showError(R.string.error_server_Failure);
    }

    /** With nothing shown the retry panel is the way forward; otherwise a Toast keeps the posts. */
    private void showError(int message) {
        if (listinfo.isEmpty()) {
            rlRetry.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The server refuses a channel that requires a subscription the user does not have. As on the
     * other screens, this goes to UnauthorizedViewUtils.handleUnauthorizedView, which does nothing.
     */
    @Override
    public final void onServer403() {
        UnauthorizedViewUtils.handleUnauthorizedView(this);
    }

    /**
     * A failed or empty answer goes to onServerFailure_like_dislike. A good answer updates the
     * vote and like count of the post whose uuid matches target_uuid and redraws only that row. If
     * no post matches, for example after a page-1 reload, nothing changes.
     */
    @Override
    public void submit_like_dislike(Ser_Vote body) {
        if (body == null || !body.isStatus()) {
            onServerFailure_like_dislike(body);
            return;
        }
        for (int i = 0; i < listinfo.size(); i++) {
            Obj_Channel_Post post = listinfo.get(i);
            if (post.getUuid().equals(body.getTarget_uuid())) {
                post.setVote(body.getVote());
                post.setLike_count(body.getLike_count());
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onFailure_like_dislike(String message) {
        // Any transport failure of a like shows the generic server error Toast.
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_like_dislike() {
        // One spinner covers all likes; it is not tied to a row.
        pbVote.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_like_dislike() {
        pbVote.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_like_dislike(Ser_Vote body) {
        // The server's own message is shown when it has one; otherwise the generic failure text is
        // shown.
        String message = body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : getString(R.string.error_server_Failure);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The session is no longer valid: log it out on the server, forget the user and start over from Splash. */
    @Override
    public void SetLogOut() {
        // The redirect follows at once without waiting for this request's answer, and each logout
        // callback below leads to the same redirect.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(this), Global.getMacAddr(), 0);
        logoutRedirect();
    }

    /**
     * Clears the stored user, starts Splash in a fresh task with no screens behind it, shows a
     * Toast and closes this screen.
     */
    private void logoutRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * There is nothing to show while logging out, since the screen is already leaving.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Every logout outcome, success or failure, ends in the same redirect, so a failing server
     * never keeps the user signed in on the device.
     */
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        logoutRedirect();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        logoutRedirect();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        logoutRedirect();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests still in flight, so no callback reaches the finished screen.
        presenter.onDestroy();
        super.onDestroy();
    }
}
