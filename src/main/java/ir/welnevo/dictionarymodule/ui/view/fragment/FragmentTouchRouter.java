/*
 * Forwards touch events on a view to one of two static handlers on a fragment, chosen by an
 * integer code, and returns the handler's result; Android takes true to mean the touch was
 * consumed.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Main;

public final class FragmentTouchRouter implements View.OnTouchListener {
    public final int switchId;
    public final Fragment fragment;

    public FragmentTouchRouter(Fragment fragment, int switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only 0 selects DashBoardFragment; any other value casts the fragment to Frg_Main and
        // throws ClassCastException if it is another fragment.
        switch (this.switchId) {
            case 0:
                return DashBoardFragment.handleTouch((DashBoardFragment) this.fragment, view, motionEvent);
            default:
                return Frg_Main.onPanelTouch((Frg_Main) this.fragment, view, motionEvent);
        }
    }
}
