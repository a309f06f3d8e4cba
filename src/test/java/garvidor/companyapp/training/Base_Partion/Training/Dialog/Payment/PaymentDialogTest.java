/*
 * Tests the payment dialog for a course directly, and for a webinar through the webinar dialog.
 * Each dialog runs on a plain Activity host, and checks cover discount codes, wallet and online
 * payment against the logged-in user's server record. Global.cafebazaar is a static that decides
 * which payment row the dialog shows. One test changes it, and restoreFlavour puts
 * BuildConfig.FLAVOR back after every test. From the asserts, the course costs 250,000: OFF20
 * leaves 200,000, NOWRUZ50 leaves 125,000, and the webinar costs 90,000.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Dialog_CustomWebinar;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;
import standin.ApiStandIn;

/** The payment dialog for a course and a webinar: discount, wallet and online payment, logout. */
public class PaymentDialogTest extends StandInTest {

    private Activity activity;

    @Before
    public void openHost() {
        // A bare Activity hosts the dialogs; its started intents and its finishing state are what
        // later checks read.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreFlavour() {
        Global.cafebazaar = BuildConfig.FLAVOR;
    }

    private Dialog course() {
        new Dialog_PaymentOnline(activity, "course", "cat-1", "بورس و سهام").show();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog webinar() {
        new Dialog_CustomWebinar(activity, "webinar-1", "وبینار مدیریت مالی").show();
        Dialog webinar = ShadowDialog.getLatestDialog();
        // Paying must close the webinar dialog and open the payment dialog, which then becomes the
        // latest dialog and is returned.
        webinar.findViewById(R.id.tv_webinar_pay).performClick();
        assertFalse(webinar.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void discount(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_discount)).setText(code);
        dialog.findViewById(R.id.tv_apply_discount).performClick();
    }

    private String gateway() {
        // The gateway opens as an ACTION_VIEW intent. Its data string is returned so the item and
        // amount at its end can be checked.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void courseDiscountThenWalletRefusedAtZeroAndPaidAfterACredit() {
        ApiStandIn.User user = login();
        Dialog dialog = course();
        // With the build's own flavour the online row is hidden, so the course is paid from the
        // wallet.
        assertEquals(View.GONE, dialog.findViewById(R.id.llPayOnline).getVisibility());
        discount(dialog, "NOPE");
        waitToast("کد تخفیف معتبر نیست");
        discount(dialog, "OFF20");
        TextView message = dialog.findViewById(R.id.tv_discount_message);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        // Twenty percent off the 250,000 course price gives the 200,000 shown in the message.
        assertEquals("کد تخفیف ۲۰ درصدی اعمال شد\nمبلغ قابل پرداخت: ۲۰۰,۰۰۰ تومان", message.getText().toString());

        dialog.findViewById(R.id.tv_pay_wallet).performClick();
        waitToast("موجودی کیف پول شما کافی نیست");
        assertTrue(dialog.isShowing());
        // The record is changed directly between the two taps, and the next wallet request reads
        // the new balance. Paying 200,000 out of 200,000 leaves 0, so the discount also applies to
        // the wallet payment.
        user.wallet = 200000;
        dialog.findViewById(R.id.tv_pay_wallet).performClick();
        waitToast("خرید دوره با موفقیت انجام شد");
        assertFalse(dialog.isShowing());
        assertEquals(0, user.wallet);
    }

    @Test
    public void onlinePaymentOpensTheGatewayForACourseAndAWebinar() {
        // "bazaar" hides the wallet row and leaves online payment instead; restoreFlavour undoes
        // this after the test.
        Global.cafebazaar = "bazaar";
        login();
        Dialog dialog = course();
        assertEquals(View.GONE, dialog.findViewById(R.id.llPayWallet).getVisibility());
        discount(dialog, "NOWRUZ50");
        waitFor(() -> dialog.findViewById(R.id.tv_discount_message).getVisibility() == View.VISIBLE);
        dialog.findViewById(R.id.tv_pay_online).performClick();
        // Half of the 250,000 price gives the amount of 125,000 in the gateway URL.
        assertTrue(gateway().endsWith("item=cat-1&amount=125000"));
        assertFalse(dialog.isShowing());

        Dialog webinar = webinar();
        assertEquals("وبینار مدیریت مالی", ((TextView) webinar.findViewById(R.id.tv_title)).getText().toString());
        // The webinar's payment dialog hides the discount row, so its amount is always the full
        // 90,000.
        assertEquals(View.GONE, webinar.findViewById(R.id.ll_discount).getVisibility());
        webinar.findViewById(R.id.tv_pay_online).performClick();
        assertTrue(gateway().endsWith("item=webinar-1&amount=90000"));
    }

    @Test
    public void webinarWalletPaymentNeedsTheBalance() {
        ApiStandIn.User user = login();
        Dialog dialog = webinar();
        dialog.findViewById(R.id.tv_pay_wallet).performClick();
        waitToast("موجودی کیف پول شما کافی نیست");
        // 100,000 minus the 90,000 webinar price leaves the 10,000 asserted below.
        user.wallet = 100000;
        dialog.findViewById(R.id.tv_pay_wallet).performClick();
        waitToast("ثبت نام شما در وبینار انجام شد");
        assertEquals(10000, user.wallet);
    }

    @Test
    public void anEndedSessionLogsOutToSplash() {
        login();
        // Keeps the uuid but replaces the session with one the server does not accept, so the
        // discount check is the first request to fail.
        preferences.setLogin(preferences.get_uuid(), "expired");
        Dialog dialog = course();
        discount(dialog, "OFF20");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Splash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Ending the session closes the dialog, finishes the host and clears the stored uuid.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals("", preferences.get_uuid());
    }
}
