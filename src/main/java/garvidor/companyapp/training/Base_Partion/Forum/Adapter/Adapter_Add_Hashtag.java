package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import CustomView.ClickDispatcher;
import garvidor.companyapp.training.R;

/**
 * The hashtags a post can be given; a click selects the hashtag.
 */
public class Adapter_Add_Hashtag extends RecyclerView.Adapter<Adapter_Add_Hashtag.ItemViewHolder> {

    private final Context contInst;
    private final List<String> listinfo;
    private int selected = RecyclerView.NO_POSITION;

    public Adapter_Add_Hashtag(Context context, List<String> listinfo) {
        this.contInst = context;
        this.listinfo = listinfo;
    }

    /** ClickDispatcher case 11: selects the clicked hashtag. */
    public static void onHashtagClick(Adapter_Add_Hashtag adapter, ItemViewHolder holder, View view) {
        adapter.selected = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_routers_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.title.setText("#" + listinfo.get(position));
        holder.title.setSelected(position == selected);
        holder.itemView.setOnClickListener(new ClickDispatcher(11, this, holder));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_routers_row);
        }
    }
}
