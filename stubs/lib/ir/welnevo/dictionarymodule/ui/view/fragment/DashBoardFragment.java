// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The dictionary's home: a search box; the stand-in shows the word searched for.
 */
public class DashBoardFragment extends Fragment {

    private TextView searched;

    /** EditorActionRouter case 0: the keyboard's search key searches the typed word. */
    public static boolean handleEditorAction(DashBoardFragment fragment, TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        hideKeyboard(view);
        fragment.searched.setText(view.getText().toString().trim());
        return true;
    }

    /** FragmentTouchRouter case 0: a touch on the page hides the keyboard and goes on to the view. */
    public static boolean handleTouch(DashBoardFragment fragment, View view, MotionEvent event) {
        hideKeyboard(view);
        return false;
    }

    private static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        EditText box = new EditText(inflater.getContext());
        box.setHint("جستجوی واژه");
        box.setSingleLine(true);
        box.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        box.setOnEditorActionListener(new EditorActionRouter(0, this));
        searched = new TextView(inflater.getContext());
        page.addView(box);
        page.addView(searched);
        page.setOnTouchListener(new FragmentTouchRouter(this, 0));
        return page;
    }
}
