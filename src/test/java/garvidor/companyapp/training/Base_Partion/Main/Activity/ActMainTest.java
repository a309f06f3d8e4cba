/*
 * Checks Act_Main's bottom bar through its fields, readable here because this test shares the
 * package. Home is page 3, market 2, tips 1, portfolio 0. Only the active tab shows its label; the
 * others are cleared and weighted 1. The page is stored in preferences on pause and restored on
 * resume. A "type" launch extra switches the page after a delay. Back leads home first, then needs
 * two presses close together. The remaining subscription days appear in the toolbar.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import garvidor.companyapp.training.StandInTest;

public class ActMainTest extends StandInTest {

    @Test
    public void bottomBarSwitchesPagesAndResumeRestoresTheSavedPage() {
        ActivityController<Act_Main> controller = Robolectric.buildActivity(Act_Main.class).setup();
        Act_Main main = controller.get();
        // A plain launch opens on the home page, index 3.
        assertEquals(3, main.viewPager.getCurrentItem());
        assertEquals("خانه", main.navMainText.getText().toString());

        main.navMarketText.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals("نمای بازار", main.navMarketText.getText().toString());
        assertEquals("", main.navMainText.getText().toString());
        // An inactive tab both loses its label and drops to weight 1.
        LinearLayout.LayoutParams inactive = (LinearLayout.LayoutParams) main.navMainLayout.getLayoutParams();
        assertEquals(1f, inactive.weight, 0f);
        main.navPortfoText.performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals("دارایی‌ها", main.navPortfoText.getText().toString());
        main.navTipText.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());

        // Pause stores page 1; after moving to 3, resume puts back the stored 1, so the preference
        // wins over the current page.
        controller.pause();
        assertEquals(1, preferences.getLastFragmentMain());
        main.viewPager.setCurrentItem(3, false);
        controller.resume();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("پیشنهاد تخصصی", main.navTipText.getText().toString());

        // The launch extra "type" switches the page a second after the start.
        Intent typed = new Intent(context, Act_Main.class).putExtra("type", "intent_to_market");
        Act_Main market = Robolectric.buildActivity(Act_Main.class, typed).setup().get();
        // Right after setup the extra has not acted yet; 1100 ms of idling passes the one-second
        // delay, and the pager then moves to market.
        assertEquals(3, market.viewPager.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, market.viewPager.getCurrentItem());
    }

    @Test
    public void backReturnsToMainThenLeavesOnlyOnASecondPressWithinTwoSeconds() {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        main.navTipText.performClick();
        // From a non-home page, back returns home without finishing.
        main.onBackPressed();
        assertEquals(3, main.viewPager.getCurrentItem());
        assertEquals("خانه", main.navMainText.getText().toString());

        // On home, the first press only shows the exit hint, which shows() finds by walking the
        // content view tree.
        main.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertTrue(shows(main.findViewById(android.R.id.content), "برای خروج دوباره بازگشت را بزنید"));

        // After 2100 ms the two-second window has closed, so this press counts as a first press
        // again and only the next one finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstPageShowsTheRemainingSubscriptionDays() {
        // login() returns an object whose subscriptionDays the first page reads, so 12 is shown as
        // "12 روز".
        login().subscriptionDays = 12;
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        waitFor(() -> main.subscriptionToolbarText.getText().toString().equals("12 روز"));
    }

    /**
     * Depth-first search of the tree, returning true at the first TextView whose text equals the
     * given one exactly and false when none does.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
