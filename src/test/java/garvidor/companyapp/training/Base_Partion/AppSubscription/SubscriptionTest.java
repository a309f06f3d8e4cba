/*
 * Drives Act_App_Subscription through Robolectric against a fake API. Each test logs in, opens the
 * screen with a particular Intent, waits until the asynchronous loads have filled the lists, and
 * then checks views, toasts and started activities. The helpers all read the activity field, so
 * every call to open switches them to the newest screen. Global.cafebazaar is static and some
 * tests change it, so restoreFlavour resets it after each test.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnline;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;
import standin.ApiStandIn;

/** The subscription screen against the stand-in: plans, FAQ, discount, payment, consultation, modes. */
public class SubscriptionTest extends StandInTest {

    private Act_App_Subscription activity;

    /**
     * Runs after every test, so a test that switches the flavour to "bazaar" cannot change the
     * wallet and online buttons seen by the tests that follow.
     */
    @After
    public void restoreFlavour() {
        Global.cafebazaar = BuildConfig.FLAVOR;
    }

    private Act_App_Subscription open(Intent intent) {
        // setup() takes the activity through create, start and resume. Storing it in the field
        // points every helper at this screen.
        activity = Robolectric.buildActivity(Act_App_Subscription.class, intent).setup().get();
        return activity;
    }

    private Act_App_Subscription openWithPlans() {
        open(new Intent());
        // Plans load asynchronously and the server returns three, so the test waits for three rows
        // before touching them.
        waitFor(() -> list(R.id.rvList).getChildCount() == 3);
        return activity;
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Polls the text of the most recent toast, so an earlier toast with different text does not
     * satisfy the wait.
     */
    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks the row's item view, which selects that plan and updates the pay buttons.
     */
    private void selectPlan(int row) {
        list(R.id.rvList).getChildAt(row).performClick();
    }

    private Intent started() {
        // peek only waits without consuming the Intent. getNext then removes it, so the next call
        // to started() sees the following start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void plansStateAndFaqAreShownAndAPlanSetsThePrice() {
        login();
        openWithPlans();
        assertEquals("اشتراک اپلیکیشن", text(R.id.tv_title));
        assertEquals("شما اشتراک فعالی ندارید", text(R.id.tvShareSub));
        assertEquals("خرید اشتراک", text(R.id.tvRevivalShare));
        View first = list(R.id.rvList).getChildAt(0);
        assertEquals("اشتراک یک ماهه", ((TextView) first.findViewById(R.id.tv_plan_title)).getText().toString());
        assertEquals("۱۲۰,۰۰۰ تومان", ((TextView) first.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("مبلغ اصلی ۱۵۰,۰۰۰ تومان", ((TextView) first.findViewById(R.id.tv_display_price)).getText().toString());
        assertEquals("٪۲۰ تخفیف", ((TextView) first.findViewById(R.id.tv_discount_percent)).getText().toString());
        // The third plan has no discount, so its percentage badge is hidden rather than showing
        // zero.
        assertEquals(View.GONE, list(R.id.rvList).getChildAt(2).findViewById(R.id.tv_discount_percent).getVisibility());

        waitFor(() -> list(R.id.rv_faq).getChildCount() == 3);
        View faq = list(R.id.rv_faq).getChildAt(0);
        // FAQ answers start collapsed. Clicking the header expands the answer, and that change is
        // awaited because it happens after the click.
        assertEquals(View.GONE, faq.findViewById(R.id.tv_faq_answer).getVisibility());
        faq.findViewById(R.id.ll_faq_header).performClick();
        waitFor(() -> list(R.id.rv_faq).getChildAt(0).findViewById(R.id.tv_faq_answer).getVisibility() == View.VISIBLE);

        selectPlan(1);
        // Selecting the second plan (300,000) puts its price on both pay buttons. With the default
        // flavour, only the wallet row is visible.
        assertEquals("پرداخت ۳۰۰,۰۰۰ تومان", text(R.id.tv_pay_wallet));
        assertEquals("پرداخت ۳۰۰,۰۰۰ تومان", text(R.id.tv_pay_online));
        waitFor(() -> ((android.widget.RadioButton) list(R.id.rvList).getChildAt(1).findViewById(R.id.radioItem)).isChecked());
        assertEquals(View.VISIBLE, visibility(R.id.llPayWallet));
        assertEquals(View.GONE, visibility(R.id.llPayOnline));
    }

    @Test
    public void discountCodeIsCheckedAgainstTheSelectedPlan() {
        login();
        openWithPlans();
        type(R.id.et_discount, "OFF20");
        click(R.id.tv_apply_discount);
        // The first apply comes before any plan is selected, so the code is refused before it is
        // checked. A blank "  " is then refused as empty, so the text is trimmed first.
        waitToast("ابتدا اشتراک مورد نظر را انتخاب نمایید");
        selectPlan(1);
        type(R.id.et_discount, "  ");
        click(R.id.tv_apply_discount);
        waitToast("کد تخفیف را وارد نمایید");

        type(R.id.et_discount, "WRONG");
        click(R.id.tv_apply_discount);
        waitToast("کد تخفیف معتبر نیست");
        assertEquals(View.GONE, visibility(R.id.ll_discount_result));

        // The lowercase "off20" is accepted where "WRONG" was not, so the code does not have to
        // match in case. Twenty percent off 300,000 gives 240,000, which also replaces the wallet
        // button's amount.
        type(R.id.et_discount, "off20");
        click(R.id.tv_apply_discount);
        waitFor(() -> visibility(R.id.ll_discount_result) == View.VISIBLE);
        assertEquals("۳۰۰,۰۰۰ تومان", text(R.id.tv_discount_old));
        assertEquals("۲۴۰,۰۰۰ تومان", text(R.id.tv_discount_new));
        assertEquals("کد تخفیف ۲۰ درصدی اعمال شد", text(R.id.tv_discount_message));
        assertEquals("پرداخت ۲۴۰,۰۰۰ تومان", text(R.id.tv_pay_wallet));

        // With no active network, the apply is refused with check_net instead of a server request.
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.tv_apply_discount);
        waitToast(activity.getString(R.string.check_net));
    }

    @Test
    public void onlinePaymentOpensTheGatewayWithTheDiscountedAmount() {
        // Under the "bazaar" flavour the wallet row is hidden, and online payment opens the
        // gateway in a VIEW Intent.
        Global.cafebazaar = "bazaar";
        login();
        openWithPlans();
        assertEquals(View.GONE, visibility(R.id.llPayWallet));
        selectPlan(0);
        type(R.id.et_discount, "NOWRUZ50");
        click(R.id.tv_apply_discount);
        waitFor(() -> visibility(R.id.ll_discount_result) == View.VISIBLE);
        click(R.id.tv_pay_online);
        Intent gateway = started();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        assertTrue(gateway.getDataString(), gateway.getDataString().startsWith("https://gateway.example/pay?"));
        // NOWRUZ50 halves the first plan's 120,000, so the gateway receives amount=60000 for item
        // plan-1m.
        assertTrue(gateway.getDataString().endsWith("item=plan-1m&amount=60000"));
    }

    @Test
    public void walletPaymentIsRefusedUntilTheWalletIsCredited() {
        ApiStandIn.User user = login();
        openWithPlans();
        selectPlan(0);
        click(R.id.tv_pay_wallet);
        // The wallet starts too low for 120,000. After it is set to 150,000, the purchase succeeds
        // and leaves 150,000 − 120,000 = 30,000.
        waitToast("موجودی کیف پول شما کافی نیست");
        user.wallet = 150000;
        click(R.id.tv_pay_wallet);
        waitToast("اشتراک شما فعال شد");
        // Activation rewrites the status line to 30 remaining days and the buy label to renew.
        waitFor(() -> text(R.id.tvShareSub).equals("30 روز تا پایان اشتراک شما باقی مانده است"));
        assertEquals("تمدید اشتراک", text(R.id.tvRevivalShare));
        assertEquals(30000, user.wallet);
    }

    @Test
    public void consultationIsSentAndEmptyTextRefused() {
        login();
        openWithPlans();
        // An empty consultation text is refused before sending. A sent request clears the field.
        click(R.id.tv_submit_consultation);
        waitToast("متن درخواست مشاوره نباید خالی باشد");
        type(R.id.et_consultation, "برای انتخاب دوره راهنمایی می‌خواهم");
        click(R.id.tv_submit_consultation);
        waitToast("درخواست مشاوره شما ثبت شد، کارشناسان ما با شما تماس می‌گیرند");
        assertEquals("", text(R.id.et_consultation));
    }

    @Test
    public void faqOnlyModeShowsOnlyTheFaq() {
        login();
        open(new Intent().putExtra("mode", "faq_only"));
        waitFor(() -> list(R.id.rv_faq).getChildCount() == 3);
        assertEquals("سوالات پرتکرار", text(R.id.tv_title));
        ViewGroup parent = (ViewGroup) activity.findViewById(R.id.ll_faq_section).getParent();
        // Every sibling before ll_faq_section must be hidden. The loop stops at that section, so
        // it relies on the section being a child of this parent.
        for (int i = 0; parent.getChildAt(i).getId() != R.id.ll_faq_section; i++) {
            assertEquals(View.GONE, parent.getChildAt(i).getVisibility());
        }
        assertEquals(View.GONE, visibility(R.id.ll_pay_buttons));
        assertEquals(View.GONE, visibility(R.id.ll_discount));
        assertEquals(View.VISIBLE, visibility(R.id.tvSupport));
    }

    @Test
    public void gateModeOpensMainForASubscriberAndBackClosesTheTask() {
        // A user with days left, opening through the gate, is forwarded to Act_Main and the gate
        // screen finishes.
        login().subscriptionDays = 10;
        open(new Intent().putExtra("gate", true));
        assertEquals(Act_Main.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With zero days the plans are shown instead, and back finishes the screen.
        server.user("09120000001").subscriptionDays = 0;
        open(new Intent().putExtra("gate", true));
        waitFor(() -> list(R.id.rvList).getChildCount() == 3);
        click(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorShowsRetryAndAnEndedSessionLogsOut() {
        login();
        // Only the next plans request fails with 500. The error toast and the retry button appear,
        // and retry loads the three plans, which hides the button again.
        server.failNext("subscription/plans", 500);
        open(new Intent());
        waitToast(activity.getString(R.string.error_server_Failure));
        assertEquals(View.VISIBLE, visibility(R.id.tvRetry));
        click(R.id.tvRetry);
        waitFor(() -> list(R.id.rvList).getChildCount() == 3);
        assertEquals(View.GONE, visibility(R.id.tvRetry));

        // The stored token is replaced with one the server rejects. The wallet payment then gets
        // 401 and the screen logs out: Splash starts and the token is cleared.
        preferences.setLogin(preferences.get_uuid(), "expired");
        selectPlan(0);
        click(R.id.tv_pay_wallet);
        assertEquals(Splash.class.getName(), started().getComponent().getClassName());
        assertEquals("", preferences.get_api_token());
        // Splash opens once, after the server has answered the logout.
        waitToast("خارج شدید");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void supportOpensBaleAndTheChatPage() {
        login();
        preferences.set_Rey_Chat_Url("https://chat.example/room");
        // The support_bale entry of the saved sortConfig is the link that tvSupport opens.
        DbSettingManager.getInstance(context).setModel("sortConfig", new com.google.gson.Gson().fromJson(
                "{\"settings\":{\"general\":{\"support_bale\":\"https://ble.example/support\"}}}", Ser_SortConfigs.class));
        openWithPlans();
        click(R.id.tvSupport);
        assertEquals("https://ble.example/support", started().getDataString());

        // The listener built with the activity and 1 opens WebActivitySelectFile. That screen
        // loads the stored chat URL followed by "/" and the user's uuid.
        new SubscriptionClickListener(activity, 1).onClick(activity.findViewById(R.id.iv_filter));
        Intent chat = started();
        assertEquals(WebActivitySelectFile.class.getName(), chat.getComponent().getClassName());
        WebActivitySelectFile web = Robolectric.buildActivity(WebActivitySelectFile.class, chat).setup().get();
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_chat));
        assertEquals("https://chat.example/room/" + preferences.get_uuid(), webView.getLastLoadedUrl());
    }

    @Test
    public void buyTextPaysForTheSelectedPlanInThePaymentDialog() {
        ApiStandIn.User user = login();
        openWithPlans();
        // The buy label also requires a selected plan. With one selected, it opens
        // Dialog_PaymentOnline titled with that plan.
        click(R.id.tvRevivalShare);
        waitToast("ابتدا اشتراک مورد نظر را انتخاب نمایید");
        selectPlan(0);
        click(R.id.tvRevivalShare);
        Dialog_PaymentOnline dialog = (Dialog_PaymentOnline) ShadowDialog.getLatestDialog();
        assertEquals("اشتراک یک ماهه", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_discount)).setText("OFF20");
        dialog.findViewById(R.id.tv_apply_discount).performClick();
        waitFor(() -> dialog.findViewById(R.id.tv_discount_message).getVisibility() == View.VISIBLE);
        // OFF20 inside the dialog applies 20% to the 120,000 plan, so the message shows 96,000.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_discount_message)).getText().toString().contains("۹۶,۰۰۰ تومان"));
        dialog.findViewById(R.id.tv_pay_wallet).performClick();
        waitToast("موجودی کیف پول شما کافی نیست");
        // The dialog stays open when the balance is too low. After a wallet of exactly 96,000
        // pays, it closes and the balance is 0.
        assertTrue(dialog.isShowing());
        user.wallet = 96000;
        dialog.findViewById(R.id.tv_pay_wallet).performClick();
        waitToast("اشتراک شما فعال شد");
        assertTrue(!dialog.isShowing());
        assertEquals(0, user.wallet);
        waitFor(() -> text(R.id.tvShareSub).startsWith("30 روز"));

        // The flavour switch applies to the newly opened screen. The twelve-month plan has no
        // discount, so the gateway gets its full 990000.
        Global.cafebazaar = "bazaar";
        openWithPlans();
        selectPlan(2);
        click(R.id.tvRevivalShare);
        Dialog_PaymentOnline online = (Dialog_PaymentOnline) ShadowDialog.getLatestDialog();
        online.findViewById(R.id.tv_pay_online).performClick();
        assertTrue(started().getDataString().endsWith("item=plan-12m&amount=990000"));
    }
}
