/*
 * Collects a payment from one dialog: the buttons read the stored uuid and token, check the
 * network and call the presenter, whose wait, result and failure callbacks land back here as
 * Dialog_PaymentView. An accepted discount code is kept in appliedCode and appliedOffId and sent
 * with the next payment; a rejection clears both. A successful payment dismisses the dialog,
 * opening the gateway's address first when the answer has one, while refusals and failures only
 * show a message. Closing the dialog cancels pending requests, and an unauthorized answer logs the
 * user out and restarts at the splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Pays for one course, webinar or subscription plan: a discount code (not for a webinar, whose
 * requests carry none), then online through the gateway or from the wallet. As on the subscription
 * screen, the "product" store flavour offers the wallet only and every other flavour online only.
 */
public class Dialog_PaymentOnline extends Dialog implements Dialog_PaymentView, UnauthorizedView {

    /** The type a subscription plan is opened with; the others are "course" and "webinar". */
    public static final String TYPE_SUBSCRIPTION = "subscription";

    private final Activity activity;
    /**
     * Fixed at construction: type picks which presenter calls are made, and uuid names the item in
     * every one of them.
     */
    private final String type;
    private final String uuid;
    private final String title;
    /**
     * Used only to format the discounted price and the discount message text.
     */
    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();
    private ClsSharedPreference sharedPreference;
    /**
     * Built in onCreate, so the click handlers and callbacks that use it all come after it exists.
     */
    private Dialog_PaymentOnlinePresenter presenter;

    /** The accepted code and its id, sent with the payment; "" and 0 while none is accepted. */
    private String appliedCode = "";
    /**
     * Only wallet purchases of a course or webinar send this id; online payments and subscriptions
     * send appliedCode instead.
     */
    private int appliedOffId = 0;

    private EditText discountInput;
    private TextView applyDiscountButton, discountMessage, payOnlineButton, payWalletButton;
    private AVLoadingIndicatorView discountProgress, payOnlineProgress, payWalletProgress;

    /** type is "course", "webinar" or TYPE_SUBSCRIPTION; uuid is the course's, webinar's or plan's. */
    public Dialog_PaymentOnline(Activity activity, String type, String uuid, String title) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.uuid = uuid;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android refuses window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_online);
        sharedPreference = new ClsSharedPreference(activity);
        // The dialog is passed twice: once as the payment view and once as the UnauthorizedView
        // that SetLogOut answers.
        presenter = new Dialog_PaymentOnlinePresenter(((Global) activity.getApplication()).getGitHubComponent().retrofitApiInterface(), this, this);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        discountInput = findViewById(R.id.et_discount);
        applyDiscountButton = findViewById(R.id.tv_apply_discount);
        discountProgress = findViewById(R.id.pb_discount);
        discountMessage = findViewById(R.id.tv_discount_message);
        payOnlineButton = findViewById(R.id.tv_pay_online);
        payOnlineProgress = findViewById(R.id.pb_pay_online);
        payWalletButton = findViewById(R.id.tv_pay_wallet);
        payWalletProgress = findViewById(R.id.pb_pay_wallet);
        // A webinar hides the discount row, so applyDiscount is never reached for it.
        findViewById(R.id.ll_discount).setVisibility("webinar".equals(type) ? View.GONE : View.VISIBLE);
        // Example: a value of "product" shows only the wallet row; any other value, null included,
        // shows only the online row.
        boolean walletOnly = "product".equals(Global.cafebazaar);
        findViewById(R.id.llPayWallet).setVisibility(walletOnly ? View.VISIBLE : View.GONE);
        findViewById(R.id.llPayOnline).setVisibility(walletOnly ? View.GONE : View.VISIBLE);
        applyDiscountButton.setOnClickListener(view -> applyDiscount());
        payOnlineButton.setOnClickListener(view -> payOnline());
        payWalletButton.setOnClickListener(view -> payWallet());
    }

    @Override
    protected void onStop() {
        // Closing the dialog cancels its requests, so no answer reaches a dismissed dialog.
        presenter.onDestroy();
        super.onStop();
    }

    private boolean isSubscription() {
        // The constant is on the left, so a null type reads as not a subscription.
        return TYPE_SUBSCRIPTION.equals(type);
    }

    private boolean checkNetwork() {
        // Offline, a Toast is shown and false tells the caller to send nothing.
        if (Global.NetworkConnection(activity)) return true;
        Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
        return false;
    }

    // The presenter's key/token pairs are filled so each value lands in its own form field: the
    // discount, course and webinar calls send key as api_token and token as uuid, and
    // prepareSubscription swaps them back (token → uuid, key → api_token).

    private void applyDiscount() {
        // Trimmed first, so a field holding only spaces counts as empty and no request goes out.
        String code = discountInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, "کد تخفیف را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!checkNetwork()) return;
        // Subscriptions have their own discount call, which takes no type.
        if (isSubscription())
            presenter.show_OkOff_subscription(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, code, 0);
        else
            presenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, code, type, "fa", uuid, 0);
    }

    private void payOnline() {
        if (!checkNetwork()) return;
        if (isSubscription()) {
            // prepareSubscription's lang goes out as the discount code and agent as the version.
            presenter.prepareSubscription(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, 0, appliedCode, 0);
        } else {
            // The app keeps no user id, phone, e-mail, city or address and names no gateway, so
            // those go empty and the server answers with its own gateway's address.
            presenter.submit_payment_online(type, sharedPreference.get_api_token(), sharedPreference.get_uuid(), "", uuid, appliedCode, 0, 0,
                    (sharedPreference.getName() + " " + sharedPreference.getFamily()).trim(), "", "", "", "", 0);
        }
    }

    private void payWallet() {
        if (!checkNetwork()) return;
        // The fourth argument is the only difference from payOnline's subscription call: 1 here, 0
        // there.
        if (isSubscription())
            presenter.prepareSubscription(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, 1, appliedCode, 0);
        else
            presenter.submit_payment_wallet(type, sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, 0, appliedOffId, "", uuid, "", "", "", 0);
    }

    private static void showWait(View button, View progress, boolean waiting) {
        // INVISIBLE keeps the button's space so the row does not jump while the progress takes its
        // place; the progress itself is GONE when idle.
        button.setVisibility(waiting ? View.INVISIBLE : View.VISIBLE);
        progress.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }

    private void showMessage(String message, String fallback) {
        // The server's text wins; a null or empty message falls back to the given text.
        Toast.makeText(activity, TextUtils.isEmpty(message) ? fallback : message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showWait_wallet() { showWait(payWalletButton, payWalletProgress, true); }

    @Override
    public void showWait_payment() { showWait(payOnlineButton, payOnlineProgress, true); }

    @Override
    public void removeWait_wallet() { showWait(payWalletButton, payWalletProgress, false); }

    @Override
    public void removeWait_payment() { showWait(payOnlineButton, payOnlineProgress, false); }

    /** A wallet payment's answer: a refused one (short balance) keeps the dialog open. */
    @Override
    public void show_price_wallet(Ser_Submit_Payment data) {
        // A null answer or a false status goes to the wallet failure, which shows the server's
        // reason and leaves the dialog open for another try.
        if (data == null || !data.isStatus()) {
            onServerFailure_wallet(data);
            return;
        }
        showMessage(data.getMessage(), "پرداخت موفق");
        dismiss();
    }

    /** An accepted online payment opens the gateway's address; without one its message is shown. */
    @Override
    public void submit_payment(Ser_Submit_Payment data) {
        if (data == null || !data.isStatus()) {
            onServerFailure_payment(data);
            return;
        }
        // With no address, only the message is shown, and the dialog still closes below.
        if (TextUtils.isEmpty(data.getUrl())) {
            showMessage(data.getMessage(), "پرداخت موفق");
        } else {
            String url = data.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://")) url = "https://" + url;
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        dismiss();
    }

    /** 201: the server settled the payment itself; shown like any accepted payment. */
    @Override
    public void submit_payment_code(Ser_Submit_Payment data) { submit_payment(data); }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment data) {
        // A null answer has no message, so the generic failure string is shown.
        showMessage(data == null ? null : data.getMessage(), activity.getString(R.string.error_server_Failure));
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment data) {
        showMessage(data == null ? null : data.getMessage(), activity.getString(R.string.error_server_Failure));
    }

    @Override
    public void onFailure_wallet(String appErrorMessage) { Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show(); }

    @Override
    public void onFailure_payment(String appErrorMessage) { Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show(); }

    @Override
    public void showWait_OkOff() { showWait(applyDiscountButton, discountProgress, true); }

    @Override
    public void removeWait_OkOff() { showWait(applyDiscountButton, discountProgress, false); }

    /** An accepted code is kept for the payment and its new price shown; a rejected one drops it. */
    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode data) {
        if (data == null || !data.isStatus()) {
            // Both are cleared, so a later payment goes without any earlier accepted code.
            appliedCode = "";
            appliedOffId = 0;
            discountMessage.setVisibility(View.GONE);
            showMessage(data == null ? null : data.getMessage(), "کد تخفیف معتبر نیست");
            return;
        }
        // The code is read again from the field when the answer arrives, trimmed as in
        // applyDiscount.
        appliedCode = discountInput.getText().toString().trim();
        appliedOffId = data.getOff_id();
        String text = TextUtils.isEmpty(data.getMessage()) ? "کد تخفیف اعمال شد" : data.getMessage();
        try {
            text += "\nمبلغ قابل پرداخت: " + number_aln.GetMoneyFormat(data.getPriceNew()) + " تومان";
        } catch (RuntimeException ignored) {
            // No new price (or not a number): the message alone is shown.
        }
        // The whole text, message and price line alike, goes through replaceEngToArb before it is
        // shown.
        discountMessage.setText(number_aln.replaceEngToArb(text));
        discountMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode data) {
        showMessage(data == null ? null : data.getMessage(), activity.getString(R.string.error_server_Failure));
    }

    @Override
    public void onFailure_OkOff(String appErrorMessage) { Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show(); }

    @Override
    public void SetLogOut() {
        // The uuid and token are read before logoutUser clears them; dismissing then cancels the
        // answer, so the logout callbacks below never run.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(activity), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(activity, Splash.class);
        // NEW_TASK with CLEAR_TASK starts the splash in a fresh task with every earlier screen
        // removed, so back cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        activity.startActivity(intent);
        dismiss();
        // The host activity is finished too, not only the dialog.
        activity.finish();
    }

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
}
