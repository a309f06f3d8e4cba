package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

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
 * The answers of a discussion; a click selects the item.
 */
public class Adapter_Answer extends RecyclerView.Adapter<Adapter_Answer.ViewHolder> {

    private final Context contInst;
    private final List<String> listinfo;
    private int selected = RecyclerView.NO_POSITION;

    public Adapter_Answer(Context context, List<String> listinfo) {
        this.contInst = context;
        this.listinfo = listinfo;
    }

    /** ViewClickRouter case 21: selects the clicked item; its row carries its position as tag. */
    public static void handleClick(Adapter_Answer adapter, View view) {
        adapter.selected = (int) view.getTag();
        adapter.notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_routers_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(listinfo.get(position));
        holder.title.setSelected(position == selected);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new ViewClickRouter(21, this));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_routers_row);
        }
    }
}
