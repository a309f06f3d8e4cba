/*
 * Drives the home grid of Frg_Main inside Act_Main, clicking buttons by adapter position and
 * checking what follows. Logged in, positions 0 and 8 open their screens. Logged out, position 3
 * asks for login through a dialog, 9 shows a Toast, and 1 opens without a login. A stored login
 * the server rejects sends the user to Splash, logged out.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.News.Act_NewsList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;

public class FrgMainTest extends StandInTest {

    private Act_Main main;

    /** The llOnClick of the home grid's button at the position. */
    private View button(int position) {
        // Finds the Frg_Main among the attached fragments; if none is attached, grid stays null
        // and the measure call throws.
        RecyclerView grid = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Frg_Main) grid = fragment.requireView().findViewById(R.id.rv_btn_main);
        }
        // A 720-pixel width with unbounded height lays out every grid item, so even positions 8
        // and 9 have a view holder; otherwise findViewHolderForAdapterPosition could return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llOnClick);
    }

    private String next() {
        // Consumes the next recorded start, so each call sees a later launch.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridButtonsOpenTheirScreens() {
        login();
        main = Robolectric.buildActivity(Act_Main.class).setup().get();

        button(0).performClick();
        assertEquals(Act_NewsList.class.getName(), next());
        // Position 8 opens Act_App_Subscription with mode "faq_only" rather than a screen of its
        // own.
        button(8).performClick();
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_App_Subscription.class.getName(), faq.getComponent().getClassName());
        assertEquals("faq_only", faq.getStringExtra("mode"));
    }

    @Test
    public void loggedOutUserIsAskedToLogInWhereTheScreenNeedsIt() {
        main = Robolectric.buildActivity(Act_Main.class).setup().get();

        button(3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید",
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The dialog's OK both dismisses it and starts Act_Login.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Act_Login.class.getName(), next());

        button(9).performClick();
        assertEquals("بزودی", ShadowToast.getTextOfLatestToast());
        // Position 1 opens Act_Learning_App even while logged out.
        button(1).performClick();
        assertEquals(Act_Learning_App.class.getName(), next());
    }

    @Test
    public void unauthorizedAnswerLogsOutToSplash() {
        // A stored login whose token the server refuses: the activity starts Splash with exactly
        // NEW_TASK and CLEAR_TASK, clears the login and shows a Toast.
        preferences.setLogin("u-1001", "stale-token");
        main = Robolectric.buildActivity(Act_Main.class).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        assertFalse(preferences.isLoggedIn());
        assertEquals("خارج شدید", ShadowToast.getTextOfLatestToast());
    }
}
