/*
 * A single-choice list of send types built on Adapter_SelectableRow, with newRow and router as the
 * base class's hooks. Each row gets a ViewClickRouter with case 4 and its holder, and a click ends
 * in handleClick, which selects the clicked row's position.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.View;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import java.util.List;

import garvidor.companyapp.training.Component.Adapter_SelectableRow;

/**
 * The ways an order can be sent; the one clicked is the chosen one.
 */
public class Adapter_SendType extends Adapter_SelectableRow {

    public Adapter_SendType(Context context, List<String> listinfo) {
        super(context, listinfo, 4);
    }

    /** ViewClickRouter case 4: chooses the clicked send type. */
    public static void handleClick(ItemViewHolder holder, View view) {
        holder.adapter.select(holder.getAdapterPosition());
    }

    @Override
    protected Row newRow(View row) {
        return new ItemViewHolder(this, row);
    }

    @Override
    protected View.OnClickListener router(Row holder, int position) {
        return new ViewClickRouter(routerCase, holder);
    }

    /**
     * Keeps its adapter, so the static handleClick can reach select from the holder alone.
     */
    public static class ItemViewHolder extends Row {
        final Adapter_SendType adapter;

        ItemViewHolder(Adapter_SendType adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }
}
