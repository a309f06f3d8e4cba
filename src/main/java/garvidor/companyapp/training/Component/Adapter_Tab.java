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
 * A strip of tabs; the first is selected at the start, and a click, through ViewClickRouter's case
 * given with the tab's holder as target, selects another and tells the listener.
 */
public abstract class Adapter_Tab extends RecyclerView.Adapter<Adapter_Tab.Tab> {

    /** Told the position of the tab the user selects. */
    public interface OnTabSelected {
        void onTabSelected(int position);
    }

    private final Context contInst;
    private final List<String> listinfo;
    private final OnTabSelected listener;
    private final int routerCase;
    private int selected = 0;

    protected Adapter_Tab(Context context, List<String> listinfo, OnTabSelected listener, int routerCase) {
        this.contInst = context;
        this.listinfo = listinfo;
        this.listener = listener;
        this.routerCase = routerCase;
    }

    public int getSelected() {
        return selected;
    }

    /** The holder of a new tab, of the type the router's case casts its target to. */
    protected abstract Tab newTab(View tab);

    /** A tab's layout: a TextView tv_routers_tab whose look follows its selected state. */
    protected int tabLayout() {
        return R.layout.item_routers_tab;
    }

    @NonNull
    @Override
    public Tab onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newTab(LayoutInflater.from(contInst).inflate(tabLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Tab holder, int position) {
        holder.title.setText(listinfo.get(position));
        holder.title.setSelected(position == selected);
        holder.itemView.setOnClickListener(new ViewClickRouter(routerCase, holder));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class Tab extends RecyclerView.ViewHolder {
        private final Adapter_Tab adapter;
        private final TextView title;

        protected Tab(Adapter_Tab adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.tv_routers_tab);
        }

        /** Selects this tab and tells the listener. */
        protected void select() {
            adapter.selected = getAdapterPosition();
            adapter.notifyDataSetChanged();
            adapter.listener.onTabSelected(adapter.selected);
        }
    }
}
