/*
 * Attaches the dashboard fragment to a real activity and shows the soft keyboard on the page's
 * first child. A down touch routed with id 0 must then hide the keyboard. Every routed touch
 * returns false, so the touch still reaches the page's other handlers.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Main;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import ir.welnevo.dictionarymodule.ui.view.fragment.*;

/** FragmentTouchRouter: a touch on the dictionary page hides the keyboard; no touch is consumed. */
public class RouterFragmentTouchTest extends StandInTest {

    @Test
    public void touchHidesKeyboardAndGoesOn() {
        AppCompatActivity screen = Robolectric.buildActivity(Act_Offline_Course.class).setup().get();
        DashBoardFragment dictionary = new DashBoardFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dictionary).commitNow();
        ViewGroup page = (ViewGroup) dictionary.requireView();
        InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so its later hidden state can only come from the routed
        // touch and not from how the screen started.
        keyboard.showSoftInput(page.getChildAt(0), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // A single ACTION_DOWN at (10, 10) is reused for both routers.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(new FragmentTouchRouter(dictionary, 0).onTouch(page, down));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // Any other id: the home page's news ticker, held still by a finger.
        assertFalse(new FragmentTouchRouter(new Frg_Main(), 1).onTouch(page, down));
    }
}
