/*
 * Built with the fragment and a click type. onClick passes the clicked view to whichever of
 * Frg_Product's static handlers the type picks, so one class serves both panels. Example: type 0
 * calls onTryConnectionClick, while type 1 or -1 calls onRetryClick.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.view.View;

/**
 * The retry buttons of the product results: 0 is the no-connection panel's, any other value the
 * retry panel's.
 */
public final class ProductTryConnectionListener implements View.OnClickListener {
    public final int clickType;
    public final Frg_Product fragment;

    public ProductTryConnectionListener(Frg_Product fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                Frg_Product.onTryConnectionClick(this.fragment, view);
                break;
            default:
                Frg_Product.onRetryClick(this.fragment, view);
                break;
        }
    }
}
