/*
 * Lays an adapter's list out off screen in a fixed 1080 by 1920 pixel area so its visible rows are
 * bound; click then taps the row at a position.
 */
package garvidor.companyapp.training;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Lays a list out off screen so its rows exist. */
final class Rows {

    static RecyclerView lay(Context context, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static void click(Context context, RecyclerView.Adapter<?> adapter, int position) {
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, such as one
        // past the first screen, so such a position throws NullPointerException here.
        lay(context, adapter).findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
