/*
 * Attaches the dictionary dashboard fragment to a real activity and checks EditorActionRouter
 * against its search box. A done action is not handled, while a search action trims the typed text
 * and shows it in the page's second child.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import ir.welnevo.dictionarymodule.ui.view.fragment.*;

/** EditorActionRouter: the search key searches; other keys are left to the field. */
public class RouterEditorActionTest extends StandInTest {

    @Test
    public void searchKeySearches() {
        AppCompatActivity screen = Robolectric.buildActivity(Act_Offline_Course.class).setup().get();
        DashBoardFragment dictionary = new DashBoardFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dictionary).commitNow();
        ViewGroup page = (ViewGroup) dictionary.requireView();
        EditText box = (EditText) page.getChildAt(0);
        box.setText(" contract ");
        // Router id 0 returns false for IME_ACTION_DONE, so the field keeps its default handling
        // of that key.
        assertFalse(new EditorActionRouter(0, dictionary).onEditorAction(box, EditorInfo.IME_ACTION_DONE, null));
        // Sending the action through the EditText lets the field's own listener route the search.
        // The result shows the word without its surrounding spaces.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("contract", ((TextView) page.getChildAt(1)).getText().toString());
    }
}
