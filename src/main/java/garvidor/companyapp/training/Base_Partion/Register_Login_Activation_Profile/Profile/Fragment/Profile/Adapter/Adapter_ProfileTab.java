package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import java.util.List;

import garvidor.companyapp.training.R;

/**
 * The tab strip of a profile screen with more than one page: one title per page, the selected one
 * marked; a tap selects its tab and tells the listener.
 */
public class Adapter_ProfileTab extends RecyclerView.Adapter<Adapter_ProfileTab.ViewHolder> {

    /** Told which tab the user selected. */
    public interface OnTabSelected {
        void onTabSelected(int position);
    }

    private final List<String> titles;
    private final OnTabSelected listener;
    private int selected = 0;

    public Adapter_ProfileTab(List<String> titles, OnTabSelected listener) {
        this.titles = titles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_tab, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        boolean isSelected = position == selected;
        holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), isSelected ? R.color.white : R.color.text_primary));
        holder.title.setBackgroundResource(isSelected ? R.color.colorPrimary : R.color.card_background);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    private void select(int position) {
        selected = position;
        notifyDataSetChanged();
        listener.onTabSelected(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final Adapter_ProfileTab adapter;

        ViewHolder(View itemView, Adapter_ProfileTab adapter) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.tv_tab_title);
            itemView.setOnClickListener(new ViewClickRouter(27, this));
        }

        /** ViewClickRouter case 27: a tap on a tab. */
        public static void handleClick(ViewHolder holder, View view) {
            holder.adapter.select(holder.getAdapterPosition());
        }
    }
}
