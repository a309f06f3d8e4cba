/*
 * Binds Obj_Data rows from a list the owner hands over with setData; the adapter keeps that list
 * itself, so the owner changes it and notifies. Each new row is inflated from the subclass's
 * layout and given to onNewRow once; each bind sets the texts and has Glide load the picture from
 * the stored file address plus the item's image path.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.R;

/**
 * Rows of a list of courses or learning files: the picture from the file server, the title and the
 * description. A subclass gives the row layout (holding iv_data_image, tv_data_title and
 * tv_data_description) and may shape each new row.
 */
public abstract class Adapter_DataRows extends RecyclerView.Adapter<Adapter_DataRows.DataRow> {

    private final Context contInst;
    private final ClsSharedPreference sharedPreference;
    private final int layout;
    /**
     * Null until setData; getItemCount then reports 0, so nothing is bound.
     */
    private List<Obj_Data> listinfo;

    protected Adapter_DataRows(Context context, int layout) {
        this.contInst = context;
        this.sharedPreference = new ClsSharedPreference(context);
        this.layout = layout;
    }

    /**
     * Keeps the list itself without notifying; the caller attaches or notifies.
     */
    public void setData(List<Obj_Data> items) {
        this.listinfo = items;
    }

    /** Shapes a new row. */
    protected abstract void onNewRow(DataRow row);

    @NonNull
    @Override
    public DataRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DataRow row = new DataRow(LayoutInflater.from(contInst).inflate(layout, parent, false));
        // Called once per created holder, not on every bind, so shaping done there holds for every
        // item the row later shows.
        onNewRow(row);
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull DataRow holder, int position) {
        Obj_Data item = listinfo.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + item.getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    public static class DataRow extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        DataRow(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_data_image);
            title = itemView.findViewById(R.id.tv_data_title);
            description = itemView.findViewById(R.id.tv_data_description);
        }
    }
}
