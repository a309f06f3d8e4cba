package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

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
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Rows of a hashtag's course list: picture, title and the first lines of the description.
 */
public class Adapter_List_Files_Caret extends RecyclerView.Adapter<Adapter_List_Files_Caret.ViewHolder> {

    private final Context contInst;
    private final ClsSharedPreference sharedPreference;
    /**
     * How many lines of each description are shown.
     */
    private final int summaryLines;
    private List<Obj_Data> listinfo;

    public Adapter_List_Files_Caret(Context context, int summaryLines) {
        this.contInst = context;
        this.summaryLines = summaryLines;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Keeps the list itself without notifying; the caller attaches or notifies.
     */
    public void setData(List<Obj_Data> items) {
        this.listinfo = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_list_files_caret, parent, false));
        holder.description.setMaxLines(summaryLines);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView description;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_caret_image);
            title = itemView.findViewById(R.id.tv_caret_title);
            description = itemView.findViewById(R.id.tv_caret_description);
        }
    }
}
