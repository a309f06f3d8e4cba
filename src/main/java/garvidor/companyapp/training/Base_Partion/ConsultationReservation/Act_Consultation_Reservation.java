/*
 * Shows a list of consultation reservation items and an optional commitment block, and reloads
 * them from the server through ConsultationReservationPresenter each time the screen resumes. The
 * presenter calls back into this activity. showWait and removeWait toggle the progress view.
 * Responce refills the shared listinfo list and the commitment text. The failure callbacks show a
 * toast and the retry view. Tapping an item's reserve button opens a support URL in another app.
 * The logout paths clear the session and restart at Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.unauthorized.UnauthorizedViewUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.adapter.AdapterConsultationReservation;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.model.Obj_Commitment;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.model.Obj_ConsultationReservation;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.model.Ser_ConsultationReservations;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/*
 Screen for showing consultation reservation items and commitment text.
*/
public class Act_Consultation_Reservation extends AppCompatActivity implements
        ConsultationReservationView,
        UnauthorizedView {

    //Dependency injection
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Built in onCreate after injection and disposed in onDestroy, so it exists for every onResume
     * call to InitList.
     */
    private ConsultationReservationPresenter presenter;
    private ClsSharedPreference sharedPreference;

    //Bind view
    public RecyclerView reservationList;
    public View loadingView;
    public View retryView;
    public TextView titleView;
    public View commitmentLayout;
    public TextView commitmentTitleView;
    public TextView commitmentDescriptionView;

    /**
     * Holds this activity once onCreate sets it, and serves as the context for the adapter,
     * toasts, intents and the settings database.
     */
    private Context continst;
    /**
     * The one list instance handed to the adapter; Responce clears and refills it in place rather
     * than replacing it.
     */
    private List<Obj_ConsultationReservation> listinfo;
    private AdapterConsultationReservation adapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that layout inflation for this screen goes
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_reservation);

        //Bind view
        _bindViews();

        //Initialize references
        continst = this;
        sharedPreference = new ClsSharedPreference(this);

        //Inject dependencies and create presenter
        Global global = (Global) getApplication();
        // Must run before the presenter is constructed, because the presenter receives the
        // injected retrofitApiInterface field.
        global.getGitHubComponent().inject_consultation_reservation(this);
        presenter = new ConsultationReservationPresenter(retrofitApiInterface, this, this);

        //Init view
        titleView.setText("مشاوره خصوصی");
        // Needs reservationList from _bindViews and continst, so it runs after both are set.
        CreateAdapter();
    }

    //Bind views
    private void _bindViews() {
        reservationList = findViewById(R.id.rvList);
        loadingView = findViewById(R.id.pb_list);
        retryView = findViewById(R.id.tvRetry);
        titleView = findViewById(R.id.tv_title);
        commitmentLayout = findViewById(R.id.ll_commitment);
        commitmentTitleView = findViewById(R.id.tv_commitment_title);
        commitmentDescriptionView = findViewById(R.id.tv_commitment_description);
        findViewById(R.id.iv_back).setOnClickListener(view -> Back());
        // The retry view reuses InitList, the same request path that onResume triggers.
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvRetry());
    }

    //Bind commitment text
    private void bindCommitment(Obj_Commitment commitment) {
        // A commitment with only a title and an empty description is hidden as well.
        if (commitment == null || TextUtils.isEmpty(commitment.getDescription())) {
            commitmentLayout.setVisibility(View.GONE);
            return;
        }
        commitmentLayout.setVisibility(View.VISIBLE);
        // An empty title leaves whatever text the title view already held, while the description
        // is still shown.
        if (!TextUtils.isEmpty(commitment.getTitle())) {
            commitmentTitleView.setText(commitment.getTitle());
        }
        commitmentDescriptionView.setText(commitment.getDescription());
    }

    //Close screen
    public void Back() {
        finish();
    }

    //Clear session and return to splash
    private void doLogoutRedirect() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task, so Splash
        // becomes the only screen without an explicit finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    //Read support url from cached settings
    private String getSupportBaleUrl() {
        try {
            DbSettingManager settingDb = DbSettingManager.getInstance(continst);
            Ser_SortConfigs sortConfig = settingDb.getModel("sortConfig", Ser_SortConfigs.class);
            // Any null link in this chain, or a failed read, throws and lands in the catch, which
            // yields null.
            return sortConfig.getSettings().getGeneral().getSupport_bale();
        } catch (Exception ignored) {
            return null;
        }
    }

    //Open reserve page by its support url
    private void reserve(Obj_ConsultationReservation item) {
        // The item's own support URL wins; the cached setting is only a fallback when the item is
        // null or has an empty URL.
        String baleUrl = item != null ? item.getSupport_url() : null;
        if (TextUtils.isEmpty(baleUrl)) {
            baleUrl = getSupportBaleUrl();
        }
        if (TextUtils.isEmpty(baleUrl)) {
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(baleUrl));
            startActivity(intent);
        } catch (Exception ignored) {
            // Catches failures such as having no installed app that can handle the URI, and shows
            // the error toast instead of crashing.
            Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }
    }

    //Create adapter
    public void CreateAdapter() {
        listinfo = new ArrayList<>();
        adapter = new AdapterConsultationReservation(continst);
        reservationList.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scroll.
        reservationList.setNestedScrollingEnabled(false);
        adapter.setData(listinfo);
        reservationList.setAdapter(adapter);
        adapter.setOnReserveClickListener(item -> reserve(item));
    }

    //Start data request
    public void InitList() {
        // When offline, no request is made and the retry view is shown straight away.
        if (Global.NetworkConnection(continst)) {
            presenter.getReservations(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            retryView.setVisibility(View.VISIBLE);
        }
    }

    //Receive server response
    @Override
    public void Responce(Ser_ConsultationReservations response) {
        if (response == null) return;
        if (!listinfo.isEmpty()) {
            listinfo.clear();
        }
        if (response.getData() != null) {
            // Only the first item whose is_default_open is 1 starts expanded; the flag switch to 1
            // blocks all later ones. For flags [0, 1, 1], item 0 is closed, item 1 is expanded and
            // item 2 stays closed.
            int index = 0;
            for (Obj_ConsultationReservation item : response.getData()) {
                boolean expanded = index == 0 && item.getIs_default_open() == 1;
                item.setExpanded(expanded);
                if (expanded) {
                    index = 1;
                }
                listinfo.add(item);
            }
        }
        // Passes the same list instance again; notifyDataSetChanged then redraws every row.
        adapter.setData(listinfo);
        adapter.notifyDataSetChanged();
        // Runs on each non-null response, even when getData is null, so a missing commitment hides
        // the block.
        bindCommitment(response.getCommitment());
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Success, failure and server failure of the logout call all end in the same local logout
        // and redirect.
        doLogoutRedirect();
    }

    //Logout and restart from splash
    @Override
    public void SetLogOut() {
        // The uuid and token are read as arguments before logoutUser runs, and the request is sent
        // without waiting for its result before this screen finishes.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(continst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    //Show progress
    @Override
    public void showWait() {
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    //Hide progress
    @Override
    public void removeWait() {
        loadingView.setVisibility(View.GONE);
        // Also makes the list visible again after onFailure or onServerFailure hid it.
        reservationList.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    //Show fail toast and retry
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryView.setVisibility(View.VISIBLE);
        // The list stays hidden until a later removeWait shows it.
        reservationList.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        doLogoutRedirect();
    }

    @Override
    public void onServerFailure(Ser_ConsultationReservations response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryView.setVisibility(View.VISIBLE);
        reservationList.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        doLogoutRedirect();
    }

    @Override
    public final void onServer403() {
        // Delegates handling of a forbidden response to the shared unauthorized helper.
        UnauthorizedViewUtils.handleUnauthorizedView(this);
    }

    //Destroy presenter
    @Override
    public final void onDestroy() {
        if (presenter != null) {
            // The null check covers the case where onCreate ended before the presenter was
            // assigned.
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the list is fetched again each
        // time; the clear step in Responce keeps rows from duplicating.
        InitList();
    }

    //Retry fetching data
    public void tvRetry() {
        InitList();
    }
}
