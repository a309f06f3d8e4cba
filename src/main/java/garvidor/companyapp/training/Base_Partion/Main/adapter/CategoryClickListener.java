/*
 * Click handler holding an adapter, a row position and an action code. Action 0 calls
 * dispatchDescClick, and any other value calls dispatchTitleClick; both are static on
 * Adapter_Category and receive the same position and clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final int action;
    public final Adapter_Category category;
    public final int position;

    public CategoryClickListener(Adapter_Category category, int position, int action) {
        this.action = action;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                Adapter_Category.dispatchDescClick(category, position, view);
                return;
            default:
                Adapter_Category.dispatchTitleClick(category, position, view);
                return;
        }
    }
}
