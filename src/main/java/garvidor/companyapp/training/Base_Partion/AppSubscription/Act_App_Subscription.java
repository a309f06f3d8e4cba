/*
 * Runs the app subscription screen: it lists plans, lets the user pick one, apply a discount code,
 * pay from the wallet or online, send a consultation request, and read FAQ items. onCreate reads
 * the "gate" and "mode" extras and builds the presenter, and onResume asks it for plans through
 * InitList. Results come back through the AppSubscriptionView callbacks, which fill the plan and
 * FAQ lists and swap progress views for buttons. The fields appliedCode and lastPayWithWallet link
 * the discount and pay flows, and picking a plan clears the discount. Every logout callback ends
 * in doLogoutRedirect.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.unauthorized.UnauthorizedViewUtils;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterAppPlan;
import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterFaq;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_AppPlan;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Faq;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Subscription;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnline;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the view side of AppSubscriptionPresenter and receives its plan, payment, discount,
 * consultation and logout callbacks, and as an UnauthorizedView for 403 answers.
 */
public class Act_App_Subscription extends AppCompatActivity
        implements AppSubscriptionView , UnauthorizedView {



    // <editor-fold defaultstate="collapsed" desc="Declaration">

    // @formatter:off
    @Inject public RetrofitApiInterface apiInterface;

    public RecyclerView planList;
    public View listProgress, retryView, topTextCard, bottomTextCard;
    public ImageView supportIcon;
    public TextView shareSubText, shareActionText, titleText;
    public ImageView shareIcon;
    /**
     * Set to this in onCreate, after _bindViews; Toasts, intents and adapters use it as their
     * Context.
     */
    private Context continst;

    private AdapterAppPlan adapterPlan;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter holds this same list instance, so Responce refills it in place instead of
     * replacing it.
     */
    private List<Obj_AppPlan> listinfo;
    /**
     * Built in onCreate after injection, since it needs apiInterface; released in onDestroy.
     */
    private AppSubscriptionPresenter presenter;
    private ClsSharedPreference sharedPreference;

    // Boolean flags to handle enter mode correctly
    private boolean has_active_subscription = false;
    // gate=true  → if subscription is active → go to Main
    // gate=false → just show subscription page
    private boolean gate = false;

    // --- UI Views ---
    public View payWalletLayout, payOnlineLayout, payButtonsLayout, discountLayout;
    public EditText consultationInput, discountInput;
    public TextView submitConsultationButton, applyDiscountButton;
    public AVLoadingIndicatorView consultationProgress, discountProgress;
    // --- FAQ ---
    public View faqSection;
    public RecyclerView faqRecycler;
    private AdapterFaq adapterFaq;
    /**
     * Shared with adapterFaq from setupFaq onward; bindFaq only works after setupFaq has created
     * it.
     */
    private List<Obj_Faq> faqList;

    // @formatter:on






    private boolean faqOnly = false;
    /**
     * Must run after setContentView, because findViewById searches the inflated layout; it also
     * binds the discount and pay fields declared further down.
     */
    private void _bindViews() {
        // @formatter:off
        planList                     = (RecyclerView) findViewById(R.id.rvList);
        listProgress                 = findViewById(R.id.pb_list);
        retryView                    = findViewById(R.id.tvRetry);
        shareSubText                 = (TextView) findViewById(R.id.tvShareSub);
        shareActionText              = (TextView) findViewById(R.id.tvRevivalShare);
        shareIcon                    = (ImageView) findViewById(R.id.ivShareSub);
        titleText                    = (TextView) findViewById(R.id.tv_title);
        payWalletLayout              = findViewById(R.id.llPayWallet);
        payOnlineLayout              = findViewById(R.id.llPayOnline);
        topTextCard                  = findViewById(R.id.cvTopText);
        bottomTextCard               = findViewById(R.id.cvBottomText);
        consultationInput            = (EditText) findViewById(R.id.et_consultation);
        submitConsultationButton     = (TextView) findViewById(R.id.tv_submit_consultation);
        consultationProgress         = (AVLoadingIndicatorView) findViewById(R.id.pb_consultation);
        faqSection                   = findViewById(R.id.ll_faq_section);
        faqRecycler                  = (RecyclerView) findViewById(R.id.rv_faq);
        payButtonsLayout             = findViewById(R.id.ll_pay_buttons);
        discountLayout               = findViewById(R.id.ll_discount);
        discountInput                = (EditText) findViewById(R.id.et_discount);
        applyDiscountButton          = (TextView) findViewById(R.id.tv_apply_discount);
        discountProgress             = (AVLoadingIndicatorView) findViewById(R.id.pb_discount);
        discountResultLayout         = findViewById(R.id.ll_discount_result);
        discountOldPrice             = (TextView) findViewById(R.id.tv_discount_old);
        discountNewPrice             = (TextView) findViewById(R.id.tv_discount_new);
        discountMessage              = (TextView) findViewById(R.id.tv_discount_message);
        payWalletButton              = (TextView) findViewById(R.id.tv_pay_wallet);
        payOnlineButton              = (TextView) findViewById(R.id.tv_pay_online);
        payWalletProgress            = (AVLoadingIndicatorView) findViewById(R.id.pb_pay_wallet);
        payOnlineProgress            = (AVLoadingIndicatorView) findViewById(R.id.pb_pay_online);
        supportIcon                  = (ImageView) findViewById(R.id.iv_filter);
        // @formatter:on

        findViewById(R.id.iv_back)
                .setOnClickListener(view -> Back());
        findViewById(R.id.tvSupport)
                .setOnClickListener(view -> supportBale());
        findViewById(R.id.tvRetry)
                .setOnClickListener(view -> tvRetry());
        findViewById(R.id.tv_pay_online)
                .setOnClickListener(view -> tv_pay_online());
        findViewById(R.id.tv_pay_wallet)
                .setOnClickListener(view -> tv_pay_wallet());
        findViewById(R.id.tv_submit_consultation)
                .setOnClickListener(view -> submitConsultation());
        findViewById(R.id.tv_apply_discount)
                .setOnClickListener(view -> applyDiscount());
        // The share action text opens the payment dialog for the chosen plan, not the direct pay()
        // flow used by the two pay buttons.
        findViewById(R.id.tvRevivalShare)
                .setOnClickListener(view -> openPlanPayment());
    }

    private void bindFaq(List<Obj_Faq> list) {
        // Refilled in place because adapterFaq keeps a reference to this same list; a null list
        // leaves it empty, which hides the whole section.
        faqList.clear();
        if (list != null) faqList.addAll(list);
        adapterFaq.setData(faqList);
        adapterFaq.notifyDataSetChanged();
        faqSection.setVisibility(faqList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Clears session + returns user to the Splash screen. */
    private void doLogoutRedirect() {
        // The session is cleared before Splash starts, so Splash sees a logged-out user.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from Splash cannot return to
        // this screen.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /** Navigates into the app Main screen and finishes this screen. */
    private void goToMain() {
        Intent intent = new Intent(continst, Act_Main.class);
        // Main becomes the only activity in the new task, and finish() also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Gate-aware back handling: in gate mode closes this screen and the ones
     * below it, otherwise only this screen.
     */
    private void handleBack() {
        if (gate) {
            // In gate mode this screen stands in front of the app, so Back closes the whole task
            // instead of showing the activities below.
            finishAffinity();
        } else {
            finish();
        }
    }

    // </editor-fold>

    /** Hides every view placed before the FAQ section in its parent (FAQ-only screen). */
    private void hideSubscriptionSection() {
        // Relies on layout order: only siblings before faqSection are hidden. If the parent is not
        // a ViewGroup, nothing is hidden.
        if (!(faqSection.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) faqSection.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == faqSection) break;   // keep the FAQ section onward
            child.setVisibility(View.GONE);
        }
    }

    /** Sets the subscription info line + share/close icon based on API subscription data. */
    private void initSubscriptionSection(Obj_Subscription subscription) {
        // Stored in the field because Responce reads it right after this call to decide the gate
        // redirect; a null subscription counts as inactive.
        has_active_subscription = subscription != null && subscription.isHas_active_subscription();
        if (has_active_subscription) {
            shareActionText.setText("تمدید اشتراک");
            shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_share));
            shareActionText.setVisibility(View.VISIBLE);
            // A positive day count is shown with the remaining-days text, so 12 gives a line
            // beginning "12"; zero or less shows the generic active text instead.
            String txt = subscription.getSubscription_remaining_days() > 0
                    ? subscription.getSubscription_remaining_days() + " روز تا پایان اشتراک شما باقی مانده است"
                    : "اشتراک شما فعال است";
            shareSubText.setText(txt);
        } else {
            shareActionText.setText("خرید اشتراک");
            shareIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_share));
            shareActionText.setVisibility(View.VISIBLE);
            shareSubText.setText("شما اشتراک فعالی ندارید");
        }
    }

    private void supportBale() {
        // Reads the cached "sortConfig" settings model and opens its support link with an
        // ACTION_VIEW intent, leaving the choice of handler to the system.
        Ser_SortConfigs item = DbSettingManager.getInstance(continst).getModel("sortConfig", Ser_SortConfigs.class);
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getSettings().getGeneral().getSupport_bale())));
    }

    /** The selected plan's uuid, or null after a Toast asking for a plan. */
    private String selectedPlanOrWarn() {
        String uuid_price = adapterPlan.getUuidSelected();
        // A null uuid and an empty one both count as no selection.
        if (uuid_price == null || uuid_price.isEmpty()) {
            Toast.makeText(continst, "ابتدا اشتراک مورد نظر را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            return null;
        }
        return uuid_price;
    }

    /** "Buy/renew subscription" pays for the selected plan in the payment dialog; closing it reloads the state. */
    private void openPlanPayment() {
        String uuid_price = selectedPlanOrWarn();
        if (uuid_price == null) return;
        Dialog_PaymentOnline dialog = new Dialog_PaymentOnline(this, Dialog_PaymentOnline.TYPE_SUBSCRIPTION, uuid_price, adapterPlan.getNameSelected());
        // Whatever happens in the dialog, closing it reloads plans and subscription state from the
        // server.
        dialog.setOnDismissListener(d -> InitList());
        dialog.show();
    }

    /**
     * 1 means wallet, 0 means online; showWaitPayment reads it to decide which button gets the
     * spinner.
     */
    private int lastPayWithWallet = 0;
    /**
     * Holds a code only after the server has accepted it in responseDiscount; empty means no
     * discount, and this value is sent with each payment.
     */
    private String appliedCode = "";
    private void pay(int pay_with_wallet) {
        String uuid_price = selectedPlanOrWarn();
        if (uuid_price == null) return;
        if (!Global.NetworkConnection(continst)) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // Recorded before the presenter call so the showWaitPayment callback already sees which
        // button was pressed.
        lastPayWithWallet = pay_with_wallet;
        presenter.payForSubscription(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_price, pay_with_wallet, appliedCode);
    }

    public void applyDiscount() {
        // Checks run in order: code present, then plan chosen, then network, and each failure
        // shows its own Toast. appliedCode changes only when the server answers.
        String code = discountInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(continst, "کد تخفیف را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        String uuid_price = selectedPlanOrWarn();
        if (uuid_price == null) return;
        if (!Global.NetworkConnection(continst)) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.applyDiscount(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_price, code);
    }

    public void submitConsultation() {
        // Needs no selected plan; only non-blank trimmed text and a network connection.
        String text = consultationInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(continst, "متن درخواست مشاوره نباید خالی باشد", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Global.NetworkConnection(continst)) {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // Argument order differs from the pay and discount calls: uuid comes before the token
        // here.
        presenter.storeConsultation(sharedPreference.get_uuid(), sharedPreference.get_api_token(), text);
    }

    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();
    private void updatePayButtonsPrice(long price) {
        // GetMoneyFormat groups the digits, replaceEngToArb swaps the digit characters, and the
        // result is wrapped in the pay prefix and currency suffix; both buttons always show the
        // same amount.
        String text = "پرداخت " + number_aln.replaceEngToArb(number_aln.GetMoneyFormat(String.valueOf(price))) + " تومان";
        payWalletButton.setText(text);
        payOnlineButton.setText(text);
    }

    private void setupSupportIcon() {
        // Reuses the toolbar view iv_filter as a support chat button.
        supportIcon.setVisibility(View.VISIBLE);
        supportIcon.setImageResource(R.drawable.ic_chat_white);
        supportIcon.setOnClickListener(view -> handleSupportIconClick(view));
    }

    /** Opens the support chat page for the logged-in user. */
    private void handleSupportIconClick(View view) {
        if (!sharedPreference.isLoggedIn()) {
            Toast.makeText(continst, "ابتدا وارد شوید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Chat address is the stored chat base URL, a slash, then the user's uuid.
        String chatUrl = sharedPreference.get_Rey_Chat_Url() + "/" + sharedPreference.get_uuid();
        Intent intent = new Intent(continst, WebActivitySelectFile.class);
        intent.putExtra("url_chat", chatUrl);
        startActivity(intent);
    }

    private void setupFaq() {
        faqList = new ArrayList<>();
        adapterFaq = new AdapterFaq(continst);
        adapterFaq.setData(faqList);
        faqRecycler.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the FAQ list scrolls together with its parent instead of on
        // its own.
        faqRecycler.setNestedScrollingEnabled(false);
        faqRecycler.setAdapter(adapterFaq);
    }

    // <editor-fold defaultstate="collapsed" desc="AppPlans">

    public void CreateAdapter() {
        // listinfo is handed to the adapter here and refilled later in Responce; selecting a plan
        // calls handlePlanSelected.
        listinfo = new ArrayList<>();
        adapterPlan = new AdapterAppPlan(continst);
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        planList.setLayoutManager(mLayoutManager);
        planList.setNestedScrollingEnabled(true);
        adapterPlan.setData(listinfo);
        planList.setAdapter(adapterPlan);
        adapterPlan.setOnPlanSelectedListener(plan -> handlePlanSelected(plan));
    }

    public void InitList() {
        // Called from onResume, from retry, when the payment dialog closes and after a successful
        // payment. When offline, no request is made and the retry view is shown.
        if (Global.NetworkConnection(continst)) {
            presenter.getPlans(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            retryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        // In FAQ-only mode the plan progress stays hidden because the plan section is not shown.
        retryView.setVisibility(View.GONE);
        if (!faqOnly) listProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        listProgress.setVisibility(View.GONE);
        // The plan list is made visible only outside FAQ-only mode.
        if (!faqOnly) planList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The server text in appErrorMessage is not shown; a fixed error string is used, and
        // outside FAQ-only mode the list gives way to the retry view.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        if (!faqOnly) { retryView.setVisibility(View.VISIBLE); planList.setVisibility(View.GONE); }
    }

    @Override
    public void Responce(Ser_AppPlans data) {
        // Trace: with gate true and an active subscription, the screen switches to Main and
        // returns before plans or FAQ are bound. In FAQ-only mode the plan block is skipped and
        // only the FAQ is bound.
        if (data == null) return;

        if (!faqOnly) {
            // Cleared first because this runs on every onResume, and otherwise the plans would
            // repeat.
            if (!listinfo.isEmpty()) listinfo.clear();

            // Show the correct info line based on API subscription data
            initSubscriptionSection(data.getSubscription());

            // Gate flow: already subscribed → go into the app.
            if (gate && has_active_subscription) { goToMain(); return; }

            // A null plan array leaves the list empty; the adapter is still refreshed so old rows
            // disappear.
            if (data.getData() != null) listinfo.addAll(data.getData());
            adapterPlan.setData(listinfo);
            adapterPlan.notifyDataSetChanged();
        }

        // FAQ is shown in both modes
        bindFaq(data.getFaq_items());
    }

    @Override
    public void onServerFailure(Ser_AppPlans data) {
        // Same recovery as onFailure, with a different message for a server-side failure.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        if (!faqOnly) { retryView.setVisibility(View.VISIBLE); planList.setVisibility(View.GONE); }
    }

    private void handlePlanSelected(Obj_AppPlan plan) {
        // Selecting a new plan resets any previously applied discount code
        appliedCode = "";
        discountResultLayout.setVisibility(View.GONE);
        updatePayButtonsPrice(plan.getPrice());
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Default">

    @Override
    public final void onCreate(Bundle bundle) {
        // Order matters: the layout is set before views are bound, and injection happens before
        // the presenter is built so apiInterface is not null.
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_subscription);
        _bindViews();
        continst = this;
        gate = getIntent().getBooleanExtra("gate", false);
        try {
            // Only the exact mode string "faq_only" switches to the FAQ screen; any other value,
            // or none, shows the subscription screen.
            faqOnly = "faq_only".equals(getIntent().getStringExtra("mode"));
        } catch (Exception ignored) {}
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_app_subscription(this);
        presenter = new AppSubscriptionPresenter(apiInterface, this, this);
        titleText.setText(faqOnly ? "سوالات پرتکرار" : "اشتراک اپلیکیشن");
        topTextCard.setVisibility(View.GONE);
        bottomTextCard.setVisibility(View.GONE);
        setupSupportIcon();
        CreateAdapter();
        setupFaq();
        // The support icon is set up and then hidden, so the chat button does not appear on this
        // screen.
        supportIcon.setVisibility(View.GONE);
        // FAQ-only mode hides plans, pay buttons and the discount box. Otherwise, when the Global
        // flag equals "product", only the wallet layout is shown, and in any other case only the
        // online layout.
        if (faqOnly) {
            hideSubscriptionSection();
            payButtonsLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        } else if (!"product".equals(Global.cafebazaar)) {
            payWalletLayout.setVisibility(View.GONE);
            payOnlineLayout.setVisibility(View.VISIBLE);
        } else {
            payWalletLayout.setVisibility(View.VISIBLE);
            payOnlineLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // The presenter is released before super.onDestroy so its callbacks stop before the views
        // go away.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onServer403() {
        // 403 answers are passed to the shared unauthorized handling.
        UnauthorizedViewUtils.handleUnauthorizedView(this);
    }

    @Override
    public void SetLogOut() {
        // The uuid and token must be read before logoutUser clears the session, so the server
        // request goes out first. The screen stays until the server answers, so the request is
        // not cancelled, and the logout callback then runs doLogoutRedirect once. A 401 on the
        // logout itself finds the session cleared and redirects at once.
        if (!sharedPreference.isLoggedIn()) {
            doLogoutRedirect();
            return;
        }
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(continst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
    }

    public void Back() { handleBack(); }

    /**
     * Static forwarders take the activity and the clicked View and call the matching instance
     * handler; the View argument is only used by the support icon handler.
     */
    public static void onBackClick(Act_App_Subscription activity, View view) { activity.Back(); }
    public static void onSupportIconClick(Act_App_Subscription activity, View view) { activity.handleSupportIconClick(view); }
    public static void onSupportBaleClick(Act_App_Subscription activity, View view) { activity.supportBale(); }
    public static void onApplyDiscountClick(Act_App_Subscription activity, View view) { activity.applyDiscount(); }
    public static void onRetryClick(Act_App_Subscription activity, View view) { activity.tvRetry(); }
    public static void onPayOnlineClick(Act_App_Subscription activity, View view) { activity.tv_pay_online(); }
    public static void onPayWalletClick(Act_App_Subscription activity, View view) { activity.tv_pay_wallet(); }
    public static void onSubmitConsultationClick(Act_App_Subscription activity, View view) { activity.submitConsultation(); }

    /**
     * The system Back button follows the same gate-aware rule as the toolbar back arrow.
     */
    @Override
    public void onBackPressed() { handleBack(); }

    public void tvRetry() { InitList(); }

    @Override
    public final void attachBaseContext(Context newBase) { super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase)); }

    /**
     * No progress UI is shown while the logout request runs.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Whatever the server answers, every logout outcome ends in the same local redirect to Splash.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) { doLogoutRedirect(); }

    @Override
    public void Responce_logout(Ser_Status_Change data) { doLogoutRedirect(); }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) { doLogoutRedirect(); }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on each return to the screen, for example after the browser opened for online
        // payment, so the subscription state is current.
        InitList();
    }

    // @formatter:off
    // --- Payment / discount / consultation click handlers ---
    public void tv_pay_wallet() {
        // Wallet payment; the flag value 1 also selects the wallet spinner.
        pay(1);
    }

    public void tv_pay_online() {
        // Online payment; with 0 the server may return a payment URL to open.
        pay(0);
    }

    /**
     * Declared here but bound in _bindViews together with the other views.
     */
    public View discountResultLayout;
    public TextView discountOldPrice, discountNewPrice, discountMessage;
    public TextView payWalletButton, payOnlineButton;
    public AVLoadingIndicatorView payWalletProgress, payOnlineProgress;

    @Override
    public void showWaitPayment() {
        // Only the pressed button swaps to its spinner; removeWaitPayment then restores both pairs
        // whatever was pressed.
        if (lastPayWithWallet == 1) { payWalletButton.setVisibility(View.INVISIBLE); payWalletProgress.setVisibility(View.VISIBLE); }
        else { payOnlineButton.setVisibility(View.INVISIBLE); payOnlineProgress.setVisibility(View.VISIBLE); }
    }
    @Override
    public void removeWaitPayment() {
        payWalletButton.setVisibility(View.VISIBLE); payWalletProgress.setVisibility(View.GONE);
        payOnlineButton.setVisibility(View.VISIBLE); payOnlineProgress.setVisibility(View.GONE);
    }
    @Override
    public void responsePayment(Ser_Submit_Payment data, int pay_with_wallet) {
        // Null data and status false both stop here; status false shows the server message when
        // present, otherwise a default error.
        if (data == null) { Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show(); return; }
        if (!data.isStatus()) {
            String msg = TextUtils.isEmpty(data.getMessage()) ? getString(R.string.error_server_Failure) : data.getMessage();
            Toast.makeText(continst, msg, Toast.LENGTH_LONG).show();
            return;
        }
        // Online payment with a returned URL → open it; otherwise show the message and reload.
        if (pay_with_wallet == 0 && !TextUtils.isEmpty(data.getUrl())) {
            String url = data.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://")) url = "https://" + url;
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            // Wallet payment, or online without a URL, counts as done: the message shows as a long
            // Toast when the server sent one and short for the default, then the code and input
            // are cleared and the state is reloaded.
            String msg = TextUtils.isEmpty(data.getMessage()) ? "پرداخت موفق" : data.getMessage();
            Toast.makeText(continst, msg, TextUtils.isEmpty(data.getMessage()) ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
            appliedCode = ""; discountInput.setText("");
            InitList();
        }
    }
    @Override
    public void onFailurePayment(String appErrorMessage) { Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show(); }

    @Override
    public void showWaitDiscount() { applyDiscountButton.setVisibility(View.INVISIBLE); discountProgress.setVisibility(View.VISIBLE); }
    @Override
    public void removeWaitDiscount() { applyDiscountButton.setVisibility(View.VISIBLE); discountProgress.setVisibility(View.GONE); }
    @Override
    public void responseDiscount(Ser_applyDiscountCode data) {
        // A rejected or empty answer drops any earlier accepted code and hides the result, so a
        // failed code is never sent with a payment.
        if (data == null || !data.isStatus()) {
            appliedCode = ""; discountResultLayout.setVisibility(View.GONE);
            String msg = (data == null || TextUtils.isEmpty(data.getMessage())) ? "کد تخفیف معتبر نیست" : data.getMessage();
            Toast.makeText(continst, msg, Toast.LENGTH_LONG).show();
            return;
        }
        // The trimmed text in the input when the answer arrives becomes the code used by later
        // payments.
        appliedCode = discountInput.getText().toString().trim();
        // Each price is shown only when the server sent it; an empty value leaves the previous
        // text in place.
        if (!TextUtils.isEmpty(data.getPriceOld())) discountOldPrice.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(data.getPriceOld())) + " تومان");
        if (!TextUtils.isEmpty(data.getPriceNew())) {
            discountNewPrice.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(data.getPriceNew())) + " تومان");
            // The pay buttons change only when the new price parses as a whole number; "150000"
            // updates both, while a non-numeric value leaves them at the plan price.
            try { updatePayButtonsPrice(Long.parseLong(data.getPriceNew())); } catch (NumberFormatException ignored) {}
        }
        // The server message has its digits swapped by replaceEngToArb; with no message a default
        // success line is shown.
        discountMessage.setText(TextUtils.isEmpty(data.getMessage()) ? "کد تخفیف اعمال شد" : number_aln.replaceEngToArb(data.getMessage()));
        discountResultLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFailureDiscount(String appErrorMessage) { Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show(); }

    // --- Consultation ---
    @Override
    public void showWaitConsultation() { submitConsultationButton.setVisibility(View.INVISIBLE); consultationProgress.setVisibility(View.VISIBLE); }
    @Override
    public void removeWaitConsultation() { submitConsultationButton.setVisibility(View.VISIBLE); consultationProgress.setVisibility(View.GONE); }
    @Override
    public void responseConsultation(Ser_Consultation data) {
        // On failure the input is kept so the user can send again; only success clears it.
        if (data == null || !data.isStatus()) {
            String msg = (data == null || TextUtils.isEmpty(data.getMessage())) ? getString(R.string.error_server_Failure) : data.getMessage();
            Toast.makeText(continst, msg, Toast.LENGTH_LONG).show();
            return;
        }
        String msg = TextUtils.isEmpty(data.getMessage()) ? "درخواست مشاوره شما ثبت شد" : data.getMessage();
        Toast.makeText(continst, msg, Toast.LENGTH_LONG).show();
        consultationInput.setText("");
    }
    @Override
    public void onFailureConsultation(String appErrorMessage) { Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show(); }
    // @formatter:on

    // </editor-fold>
}
