package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Intro.IntroActivity;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Data.DbSettingManager;

/**
 * The start: Splash fetches and stores the settings, then opens the intro on the first run and
 * the main screen after it; login stores the session or refuses a wrong password.
 */
public class StartTest extends StandInTest {

    private Intent startedBy(Activity activity) {
        // Peeking keeps the intent queued until the wait ends, and then it is taken; a screen that
        // starts nothing fails through waitFor's AssertionError after ten seconds.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashReachesHomeThroughIntro() {
        preferences.set_file_url("");
        Intent intro = startedBy(Robolectric.buildActivity(Splash.class).setup().get());
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The default of true makes the check fail if the extra is missing, so it passes only when
        // the intent carries false.
        assertFalse(intro.getBooleanExtra(IntroActivity.EXTRA_FORCE_LOGIN, true));
        assertEquals(server.url() + "files/", preferences.get_file_url());
        assertEquals("https://ble.example/support", DbSettingManager.getInstance(context)
                .getModel("sortConfig", Ser_SortConfigs.class).getSettings().getGeneral().getSupport_bale());

        // With the intro marked seen, a second Splash opens Act_Main, and its intent is used to
        // build that screen and check that its pager is shown.
        preferences.setIntroSeen(true);
        Intent main = startedBy(Robolectric.buildActivity(Splash.class).setup().get());
        assertEquals(Act_Main.class.getName(), main.getComponent().getClassName());
        Act_Main home = Robolectric.buildActivity(Act_Main.class, main).setup().get();
        assertTrue(home.findViewById(R.id.viewPager2).isShown());
    }

    @Test
    public void splashShowsRetryWhenSettingsFail() {
        // Only the next settings request fails with 500, so the request sent by the retry tap
        // succeeds and Splash goes on to the intro.
        server.failNext("settings", 500);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.tvRetry).isShown());
        splash.findViewById(R.id.tvRetry).performClick();
        assertEquals(IntroActivity.class.getName(), startedBy(splash).getComponent().getClassName());
    }

    @Test
    public void loginStoresSessionOrRefusesWrongPassword() {
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        // With both fields empty the prompt toast is checked at once, with no wait, so it appears
        // before any request is sent.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("شماره موبایل و رمز عبور را وارد نمایید", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_mobile)).setText("09120000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "شماره موبایل یا رمز عبور اشتباه است".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused login stores no session and starts no screen.
        assertFalse(preferences.isLoggedIn());
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        // startedBy waits until Act_Main is queued, so the uuid and login state checked below are
        // the ones stored after the successful login.
        assertEquals(Act_Main.class.getName(), startedBy(login).getComponent().getClassName());
        assertEquals("u-1001", preferences.get_uuid());
        assertTrue(preferences.isLoggedIn());
    }
}
