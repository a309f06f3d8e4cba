/*
 * Shows the answers as selectable rows by passing them to Adapter_SelectableRow with router case
 * 21; a row tap comes back through handleClick, which selects the row's position.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Component.Adapter_SelectableRow;

/**
 * The answers of a discussion; a click selects the item.
 */
public class Adapter_Answer extends Adapter_SelectableRow {

    public Adapter_Answer(Context context, List<String> listinfo) {
        // 21 must match the case on handleClick below.
        super(context, listinfo, 21);
    }

    /** ViewClickRouter case 21: selects the clicked item; its row carries its position as tag. */
    public static void handleClick(Adapter_Answer adapter, View view) {
        // The row's tag must be an Integer position set when it was bound; the cast unboxes it.
        adapter.select((int) view.getTag());
    }
}
