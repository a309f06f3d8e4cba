/*
 * Adapter_SelectableRow supplies the rows, their data and the selection. This subclass only
 * changes each row's layout params so that one row fills a whole pager page. It also gives the
 * click router a static way in.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Component.Adapter_SelectableRow;

/**
 * The free files as pages of a ViewPager2, one file a page; a click selects the item.
 */
public class AdapterPager_FreeFile extends Adapter_SelectableRow {

    public AdapterPager_FreeFile(Context context, List<String> listinfo) {
        super(context, listinfo, 14);
    }

    /** ViewClickRouter case 14: selects the clicked item; its row carries its position as tag. */
    public static void handleClick(AdapterPager_FreeFile adapter, View view) {
        // The view's tag must hold an Integer position, which the cast unboxes before select.
        adapter.select((int) view.getTag());
    }

    @Override
    protected Row newRow(View page) {
        // A ViewPager2 page fills the pager.
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return super.newRow(page);
    }
}
