/*
 * Loads one category when the screen opens and again on every retry, then fills the screen from
 * the answer. loadCategory picks one of three panels (no network, loading or retry) and sends the
 * request. onCategory sorts the answer by HTTP code, and show fills the title, the list and the
 * buy button. title, which the buy dialog receives, is set only in show.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Subscription;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnline;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * One category (extra "product_uuid"): its sub-categories, VIP ones open only with an active
 * subscription, and a button that buys the category as a course.
 */
public class Act_Category_Single extends AppCompatActivity implements UnauthorizedView {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private ClsSharedPreference sharedPreference;
    /**
     * Comes from the "product_uuid" extra; it is sent with every request and handed to the buy
     * dialog.
     */
    private String categoryUuid;
    private String title;

    private TextView tvTitle;
    private RecyclerView rvList;
    private TextView tvNoitem;
    private TextView tvBuyCourse;
    private RelativeLayout rlLoading;
    private RelativeLayout rlNoWifi;
    private RelativeLayout rlRetry;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_single);
        sharedPreference = new ClsSharedPreference(this);
        categoryUuid = getIntent().getStringExtra("product_uuid");

        tvTitle = findViewById(R.id.tv_title);
        rvList = findViewById(R.id.rv_category);
        tvNoitem = findViewById(R.id.tvNoitem);
        tvBuyCourse = findViewById(R.id.tv_buy_course);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Both retry controls run the same load, which first hides the retry panel.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> loadCategory());
        findViewById(R.id.tvRetry).setOnClickListener(v -> loadCategory());
        // The dialog is built on each click, so it gets the title that is current at that moment.
        tvBuyCourse.setOnClickListener(v -> new Dialog_PaymentOnline(this, "course", categoryUuid, title).show());
        loadCategory();
    }

    /**
     * With no network, only the no-network panel shows and nothing is sent. Otherwise the loading
     * panel stays up until onCategory or the error handler hides it.
     */
    private void loadCategory() {
        rlRetry.setVisibility(View.GONE);
        if (!Global.NetworkConnection(this)) {
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        // The request runs on an IO thread and its result is handled on the main thread, where the
        // views are changed.
        disposable.add(((Global) getApplication()).getGitHubComponent().retrofitApiInterface()
                .getCategory(sharedPreference.get_uuid(), sharedPreference.get_api_token(), categoryUuid, 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCategory, e -> {
                    // A network or parse error lands here instead of in onCategory: loading hides,
                    // a Toast shows and the retry panel offers another try.
                    rlLoading.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    rlRetry.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * Loading is hidden first in every case. Only 200 fills the screen; 401 logs out and 403 goes
     * to onServer403. Any other code, for example 500, shows error_server_Failure and the retry
     * panel.
     */
    private void onCategory(Response<Ser_Category> response) {
        rlLoading.setVisibility(View.GONE);
        if (response.code() == 200) {
            show(response.body());
        } else if (response.code() == 401) {
            SetLogOut();
        } else if (response.code() == 403) {
            onServer403();
        } else {
            Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            rlRetry.setVisibility(View.VISIBLE);
        }
    }

    /** The answer's data holds the one category; its subs are the list. */
    private void show(Ser_Category body) {
        Obj_Category category = body.getData().get(0);
        title = category.getTitle();
        tvTitle.setText(title);
        // A category without a subs key gets an empty list, so the adapter and the empty-list
        // message both have a list to work with.
        List<Obj_Category> subs = category.getSubs() == null ? new ArrayList<>() : category.getSubs();
        Obj_Subscription subscription = body.getSubscription();

        Adapter_Category adapter = new Adapter_Category(this, "category");
        adapter.setData(subs);
        // A missing subscription object counts as no active subscription, so VIP rows stay closed.
        adapter.setHasSub(subscription != null && subscription.isHas_active_subscription());
        rvList.setAdapter(adapter);
        tvNoitem.setVisibility(subs.isEmpty() ? View.VISIBLE : View.GONE);
        tvBuyCourse.setVisibility(View.VISIBLE);
    }

    /** Forgets the user and opens Splash in a fresh task; this screen sends no logout call. */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the task, this one included, so back
        // cannot return here after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The logout callbacks are left empty because this screen never sends a logout request.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change data) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }

    @Override
    protected void onDestroy() {
        // Cancels the category request before the screen goes, so its callbacks never reach
        // destroyed views.
        disposable.dispose();
        super.onDestroy();
    }
}
