package garvidor.companyapp.training.Base_Partion.Search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import garvidor.companyapp.training.R;

/**
 * The search screen's tab strip: one cell per result list, the selected one highlighted. A tap
 * selects the tab and tells the listener its position.
 */
public class Adapter_SearchTab extends RecyclerView.Adapter<Adapter_SearchTab.ViewHolder> {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final Context contInst;
    private final String[] titles;
    private final OnTabClickListener listener;
    private int selected = 0;

    public Adapter_SearchTab(Context context, String[] titles, OnTabClickListener listener) {
        this.contInst = context;
        this.titles = titles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_search_tab, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isSelected = position == selected;
        holder.title.setText(titles[position]);
        holder.title.setBackgroundColor(ContextCompat.getColor(contInst, isSelected ? R.color.lists_tab_selected : R.color.lists_tab));
        holder.title.setTextColor(ContextCompat.getColor(contInst, isSelected ? R.color.lists_tab_text_selected : R.color.lists_tab_text));
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Adapter_SearchTab adapter;
        final TextView title;

        ViewHolder(@NonNull View itemView, Adapter_SearchTab adapter) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.tv_tab_title);
            // Every id past 28 reaches ViewClickRouter's default case, this holder's handleClick.
            itemView.setOnClickListener(new ViewClickRouter(29, this));
        }

        /** ViewClickRouter's default case: selects this holder's tab and tells the adapter's listener. */
        public static void handleClick(ViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            holder.adapter.selected = position;
            holder.adapter.notifyDataSetChanged();
            holder.adapter.listener.onTabClick(position);
        }
    }
}
