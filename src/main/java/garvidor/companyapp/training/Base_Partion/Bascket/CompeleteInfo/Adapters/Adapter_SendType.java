package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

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
 * The ways an order can be sent; the one clicked is the chosen one.
 */
public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {

    private final Context contInst;
    private final List<String> listinfo;
    private int selected = RecyclerView.NO_POSITION;

    public Adapter_SendType(Context context, List<String> listinfo) {
        this.contInst = context;
        this.listinfo = listinfo;
    }

    /** ViewClickRouter case 4: chooses the clicked send type. */
    public static void handleClick(ItemViewHolder holder, View view) {
        holder.adapter.selected = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, LayoutInflater.from(contInst).inflate(R.layout.item_routers_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.title.setText(listinfo.get(position));
        holder.title.setSelected(position == selected);
        holder.itemView.setOnClickListener(new ViewClickRouter(4, holder));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final Adapter_SendType adapter;
        final TextView title;

        ItemViewHolder(Adapter_SendType adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.tv_routers_row);
        }
    }
}
