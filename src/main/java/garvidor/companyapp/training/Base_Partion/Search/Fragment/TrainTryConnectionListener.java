/*
 * Built with the fragment and a click type. onClick passes the clicked view to whichever of
 * Frg_Train's static handlers the type picks, so one class serves both panels. Example: type 0
 * calls onTryConnectionClick, while 1 or -1 calls onRetryClick.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.view.View;

/**
 * The retry buttons of the course results: 0 is the no-connection panel's, any other value the
 * retry panel's.
 */
public final class TrainTryConnectionListener implements View.OnClickListener {
    public final int clickType;
    public final Frg_Train fragment;

    public TrainTryConnectionListener(Frg_Train fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                Frg_Train.onTryConnectionClick(this.fragment, view);
                break;
            default:
                Frg_Train.onRetryClick(this.fragment, view);
                break;
        }
    }
}
