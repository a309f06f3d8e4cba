/*
 * Shows a paged list of learning items in a RecyclerView, fetched through All_LearningPresenter,
 * with this activity receiving the presenter's callbacks. onCreate binds views, injects
 * retrofitApi, builds the presenter and the adapter, and then initi_list requests page 1 and
 * installs an endless-scroll listener that requests further pages. current_paging and
 * mHaveMoreDataToLoad are shared by the scroll listener, Response and showWait. Together they
 * decide whether new items replace or extend the list, and whether the full-screen or inline
 * loader shows. Every logout callback clears the stored session and restarts at Splash in a new
 * task.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.unauthorized.UnauthorizedViewUtils;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

 public class Act_Learning_App extends AppCompatActivity implements All_LearningView, UnauthorizedView {


    /**
     * Filled by the dependency-injection component in onCreate; it must be set before the
     * presenter is built, because its value is passed to the constructor.
     */
    public RetrofitApiInterface retrofitApi;
     private Adapter_Learn_App adapter;
     private All_LearningPresenter learning;
     private LinearLayoutManager mLayoutManager;
     public RecyclerView recyclerView;
     public RelativeLayout noWifiLayout;
     public RelativeLayout mainLayout;
     public RelativeLayout loadingLayout;
     private ClsSharedPreference sharedPreference;
     public ProgressView loadingProgress;
     public TextView noItemText;
     public RelativeLayout retryLayout;
     /**
      * Accumulates items across all loaded pages; the adapter is handed this same list on every
      * response.
      */
     private List<Obj_Data> listinfo;
     private Context contInst;


     /**
      * Page number of the latest request; 1 means a fresh load, which makes Response clear the
      * list and showWait use the full-screen loader.
      */
     private int current_paging = 1;
     /**
      * True when the last page came back full, so another page may exist; Response also uses it to
      * choose between setAdapter and notifyDataSetChanged.
      */
     private boolean mHaveMoreDataToLoad = false;
     private boolean first_loading = true;
     public TextView titleText;

     private void _bindViews() {

         noWifiLayout = (RelativeLayout) findViewById(R.id.rlNoWifi);
         mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
         recyclerView = (RecyclerView) findViewById(R.id.rvList);
         loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
         loadingProgress = (ProgressView) findViewById(R.id.pv_loadingbt);
         noItemText = (TextView) findViewById(R.id.tvNoitem);
         retryLayout = (RelativeLayout) findViewById(R.id.rlRetry);
         titleText = (TextView) findViewById(R.id.tv_title);

         // Both retry controls run the same full reload from page 1.
         findViewById(R.id.iv_back).setOnClickListener(v -> Back());
         findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> tvAll_tryconnection());
         findViewById(R.id.tvRetry).setOnClickListener(v -> tvAll_tryconnection());

     }

    /**
     * Creates the screen-sized adapter, the empty list and a vertical layout manager; it must run
     * before initi_list, whose scroll listener takes mLayoutManager, and the adapter is only
     * attached later in Response.
     */
    private void create_adapter(){

        adapter = new Adapter_Learn_App(contInst, Global.getSizeScreen(contInst));

        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst ,LinearLayoutManager.VERTICAL, false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Starts from page 1 and replaces the endless-scroll listener. Also run by both retry buttons.
     * When offline, it only shows the no-network layout, and no request or listener is set up.
     */
    private void initi_list(){
        if(Global.NetworkConnection(contInst)){
            current_paging =1;
            mHaveMoreDataToLoad = false;

            first_loading =true;

            learning.Get_Education_List(current_paging,0);

            // Clearing first keeps a retry from stacking a second listener that would request
            // pages twice.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {

                    // The counter advances on every load-more event, but a request is sent only
                    // when the previous page was full; e.g. after page 1 returns a full page,
                    // reaching the end raises current_paging to 2 and requests page 2.
                    current_paging = current_paging + 1;

                    if (mHaveMoreDataToLoad) {
                        learning.Get_Education_List(current_paging,0);
                    }
                }
            });
        }else
        {
            // Offline: no request is made and any existing scroll listener is left as it was.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

     @Override
     public final void attachBaseContext(Context newBase) {
         // Wraps the base context with ViewPump so inflated views pass through its interceptors.
         super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
     }

 //==========================================================
 //---------------------- Activity Event --------------------
 //==========================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        contInst = this;

        _bindViews();

        sharedPreference = new ClsSharedPreference(contInst);
        titleText.setText(R.string.learning);

        ((Global) this.getApplication()).getGitHubComponent().inject_learning_app(this);

        // This activity serves both as the learning view and as the unauthorized view for the
        // presenter.
        learning = new All_LearningPresenter(retrofitApi, this, this);

        create_adapter();
        initi_list();

    }

    public void Back() {
        finish();
    }

    public void tvAll_tryconnection() {
        initi_list();
    }


     @Override
     public final void onServer403() {
         // A 403 from the server is passed to the shared unauthorized-view handler.
         UnauthorizedViewUtils.handleUnauthorizedView(this);
     }

 //==========================================================
 //---------------------- Interface -------------------------
 //==========================================================
    @Override
    public void Response(Ser_Products Response) {


        // Page 1 (a first load or a retry) replaces the list; later pages are appended.
        if (current_paging == 1) listinfo.clear();
        listinfo.addAll(Response.getData());
        adapter.setData(listinfo);

        // The check uses the accumulated list, so the empty message appears only when page 1
        // itself came back empty.
        if(listinfo.size() == 0){
            noItemText.setVisibility(View.VISIBLE);
            noItemText.setText("آموزشی یافت نشد");
        }else
            noItemText.setVisibility(View.GONE);

        // The flag is false after initi_list resets it, so the first response of each load
        // attaches the adapter; while more pages are expected, the attached adapter is only
        // notified.
        if (!mHaveMoreDataToLoad) {
            recyclerView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();

        // Example: with perPage 10, a page of 10 items sets the flag so the next scroll end loads
        // another page; a page of 7 clears it and stops further requests.
        if (Response.getData().size() == Response.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else mHaveMoreDataToLoad = false;
    }

     @Override
     public void onServerFailure(Ser_Products jsonResponse) {

         // Both failure paths show the retry layout, whose button restarts from page 1.
         Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
         retryLayout.setVisibility(View.VISIBLE);
     }

     @Override
     public void onFailure(String t) {
         Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
         retryLayout.setVisibility(View.VISIBLE);
     }

     @Override
     public void showWait() {
         // Page 1 hides the list behind the full-screen loading layout; later pages keep the list
         // visible and show the inline progress view instead.
         noWifiLayout.setVisibility(View.GONE);
         retryLayout.setVisibility(View.GONE);

         if (current_paging ==1){
             mainLayout.setVisibility(View.GONE);
             loadingLayout.setVisibility(View.VISIBLE);
             loadingProgress.setVisibility(View.GONE);
         }else {
             mainLayout.setVisibility(View.VISIBLE);
             loadingLayout.setVisibility(View.GONE);
             loadingProgress.setVisibility(View.VISIBLE);
         }

     }

     @Override
     public void removeWait() {
         // Restores the list view whichever loader showWait chose.
         loadingLayout.setVisibility(View.GONE);
         noWifiLayout.setVisibility(View.GONE);
         mainLayout.setVisibility(View.VISIBLE);
         retryLayout.setVisibility(View.GONE);

         loadingProgress.setVisibility(View.GONE);
     }

     @Override
     public void SetLogOut() {

         // The arguments are evaluated before logoutUser runs, so the request carries the uuid and
         // token stored at this moment.
         learning.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId(contInst),Global.getMacAddr(),0);

         sharedPreference.logoutUser();
         Intent earn = new Intent(this, Splash.class);
         // NEW_TASK with CLEAR_TASK makes Splash the root of a fresh task, dropping this activity
         // from the back stack.
         earn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
         startActivity(earn);
         this.finish();
     }

     @Override
     public void Responce_logout(Ser_Status_Change response) {
         // Success and both failure callbacks end the local session the same way.
         sharedPreference.logoutUser();

         Intent mainActivity = new Intent(contInst, Splash.class);
         mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         contInst.startActivity(mainActivity);
         Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
     }

     @Override
     public void onServerFailure_logout(Ser_Status_Change jsonResponse) {
         sharedPreference.logoutUser();

         Intent mainActivity = new Intent(contInst, Splash.class);
         mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         contInst.startActivity(mainActivity);
         Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
     }

     @Override
     public void onFailure_logout(String t) {
         sharedPreference.logoutUser();

         Intent mainActivity = new Intent(contInst, Splash.class);
         mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         contInst.startActivity(mainActivity);
         Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
     }

     @Override
     public void showWait_logout() {

     }

     @Override
     public void removeWait_logout() {

     }
}
