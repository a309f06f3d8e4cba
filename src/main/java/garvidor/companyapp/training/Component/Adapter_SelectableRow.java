/*
 * Shows a list of strings, one per row, and keeps the position of the selected row. Each bind sets
 * the row's text through label, marks it selected when its position matches, and attaches the
 * listener from router; subclasses override the hooks for holder, listener, layout and text. A
 * selection change goes through select, which redraws every row.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * A list of one-line rows of which a click selects one. A row's click goes through the router case
 * given: ViewClickRouter's, with the list as target and the row's position as tag, unless a
 * subclass routes it another way.
 */
public abstract class Adapter_SelectableRow extends RecyclerView.Adapter<Adapter_SelectableRow.Row> {

    private final Context contInst;
    private final List<String> listinfo;
    protected final int routerCase;
    /**
     * Starts at NO_POSITION, which no row's position equals, so no row is selected until select
     * runs.
     */
    private int selected = RecyclerView.NO_POSITION;

    protected Adapter_SelectableRow(Context context, List<String> listinfo, int routerCase) {
        this.contInst = context;
        this.listinfo = listinfo;
        this.routerCase = routerCase;
    }

    /** Selects the row at position: what each subclass's click handler does. */
    protected void select(int position) {
        selected = position;
        // Rebinding all rows both clears the old mark and sets the new one; example: select(3)
        // after 1 redraws rows 1 and 3 along with the rest.
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    /** The holder of a new row. */
    protected Row newRow(View row) {
        return new Row(row);
    }

    /** The listener of a row's click. */
    protected View.OnClickListener router(Row holder, int position) {
        holder.itemView.setTag(position);
        // A new router is made on each bind, with this adapter as its target.
        return new ViewClickRouter(routerCase, this);
    }

    /** A row's layout: a TextView tv_routers_row whose look follows its selected state. */
    protected int rowLayout() {
        return R.layout.item_routers_row;
    }

    /** The text a row shows for its item. */
    protected String label(String item) {
        return item;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newRow(LayoutInflater.from(contInst).inflate(rowLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row holder, int position) {
        holder.title.setText(label(listinfo.get(position)));
        holder.title.setSelected(position == selected);
        // Set on every bind, since a recycled holder would otherwise carry the listener for its
        // earlier position.
        holder.itemView.setOnClickListener(router(holder, position));
    }

    @Override
    public int getItemCount() {
        // The list is kept as given, so it must not be null; changes the caller makes show after a
        // notify.
        return listinfo.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        private final TextView title;

        protected Row(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_routers_row);
        }
    }
}
