/*
 * Walks IntroActivity's three-page RtlViewPager using only its action button, checking after each
 * click the page index, the button label and which dot holds the active drawable. The last click
 * stores that the intro was seen, finishes the activity and opens Act_Main, or Act_Login when
 * EXTRA_FORCE_LOGIN is set.
 */
package garvidor.companyapp.training.Base_Partion.Intro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;

public class IntroActivityTest extends StandInTest {

    @Test
    public void buttonWalksThePagesAndStartOpensMain() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        RtlViewPager pager = activity.findViewById(R.id.vp_intro);
        TextView button = activity.findViewById(R.id.btn_intro_action);
        LinearLayout dots = activity.findViewById(R.id.ll_dots);

        assertEquals(3, dots.getChildCount());
        // The pages advance right to left, and so does the active dot.
        float lastX = Float.MAX_VALUE;
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page == 2 ? "شروع" : "بعدی", button.getText().toString());
            // The dots were inserted in reverse, so dot i is child 2 - i.
            for (int i = 0; i < 3; i++) {
                // For example, on page 0 the active dot is child 2, and on page 2 it is child 0.
                ImageView dot = (ImageView) dots.getChildAt(2 - i);
                // getCreatedFromResId tells which drawable resource the dot's image was built
                // from, active or inactive.
                assertEquals(i == page ? R.drawable.bg_intro_dot_active : R.drawable.bg_intro_dot_inactive,
                        shadowOf(dot.getDrawable()).getCreatedFromResId());
                if (i == page) {
                    assertTrue(dot.getX() < lastX);
                    lastX = dot.getX();
                }
            }
            button.performClick();
            // Runs the work the click posted to the main looper, so the next loop pass sees the
            // new page and dots.
            shadowOf(getMainLooper()).idle();
        }

        // The third click, on page 2 with its start label, is the one that leaves.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(preferences.isIntroSeen());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedLoginOpensLoginInstead() {
        Intent intent = new Intent(context, IntroActivity.class).putExtra(IntroActivity.EXTRA_FORCE_LOGIN, true);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        ((RtlViewPager) activity.findViewById(R.id.vp_intro)).setCurrentItem(2, false);
        activity.findViewById(R.id.btn_intro_action).performClick();

        assertEquals(Act_Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preferences.isIntroSeen());
    }
}
