/*
 * Forwards an editor action from a TextView, such as a press of the keyboard's action button, to
 * one of three static handlers chosen by an integer code. The handler's boolean becomes the
 * listener's result, and Android treats true as the action consumed.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import garvidor.companyapp.training.Base_Partion.Market.Frg_Market;
import garvidor.companyapp.training.Base_Partion.News.Act_NewsList;

public final class EditorActionRouter implements TextView.OnEditorActionListener {
    public final int switchId;
    public final Object target;

    public EditorActionRouter(int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Code 0 goes to DashBoardFragment, which is in this package, code 1 goes to Frg_Market,
        // and any other value goes to Act_NewsList.
        switch (switchId) {
            case 0:
                return DashBoardFragment.handleEditorAction((DashBoardFragment) target, textView, actionId, keyEvent);
            case 1:
                return Frg_Market.handleSearchAction((Frg_Market) target, textView, actionId, keyEvent);
            default:
                return Act_NewsList.handleEditorAction((Act_NewsList) target, textView, actionId, keyEvent);
        }
    }
}
