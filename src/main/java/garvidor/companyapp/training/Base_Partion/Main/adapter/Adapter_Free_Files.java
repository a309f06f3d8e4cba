/*
 * Same selectable rows as the pager version, but the base layout params are kept, so the items
 * stack as a plain list.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Component.Adapter_SelectableRow;

/**
 * The free files as a list; a click selects the item.
 */
public class Adapter_Free_Files extends Adapter_SelectableRow {

    public Adapter_Free_Files(Context context, List<String> listinfo) {
        super(context, listinfo, 15);
    }

    /** ViewClickRouter case 15: selects the clicked item; its row carries its position as tag. */
    public static void handleClick(Adapter_Free_Files adapter, View view) {
        // The tag must be an Integer position; the cast unboxes it before select is called.
        adapter.select((int) view.getTag());
    }
}
