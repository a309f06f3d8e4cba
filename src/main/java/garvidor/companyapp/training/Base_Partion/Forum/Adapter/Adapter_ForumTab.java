package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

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
 * The forum's tabs; the first is selected at the start, and a click selects another.
 */
public class Adapter_ForumTab extends RecyclerView.Adapter<Adapter_ForumTab.ViewHolder> {

    /** Told the position of the tab the user selects. */
    public interface OnTabSelected {
        void onTabSelected(int position);
    }

    private final Context contInst;
    private final List<String> listinfo;
    private final OnTabSelected listener;
    private int selected = 0;

    public Adapter_ForumTab(Context context, List<String> listinfo, OnTabSelected listener) {
        this.contInst = context;
        this.listinfo = listinfo;
        this.listener = listener;
    }

    public int getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(contInst).inflate(R.layout.item_routers_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(listinfo.get(position));
        holder.title.setSelected(position == selected);
        holder.itemView.setOnClickListener(new ViewClickRouter(10, holder));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Adapter_ForumTab adapter;
        final TextView title;

        ViewHolder(Adapter_ForumTab adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.tv_routers_tab);
        }

        /** ViewClickRouter case 10: selects this tab and tells the listener. */
        public static void handleClick(ViewHolder holder, View view) {
            Adapter_ForumTab adapter = holder.adapter;
            adapter.selected = holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
            adapter.listener.onTabSelected(adapter.selected);
        }
    }
}
