package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * Rows of the learning list: a picture sized from the screen width, the title and the description.
 */
public class Adapter_Learn_App extends RecyclerView.Adapter<Adapter_Learn_App.ViewHolder> {

    private final Context contInst;
    private final ClsSharedPreference sharedPreference;
    /**
     * The picture is a quarter of the screen wide, at 4:3.
     */
    private final int imageWidth;
    private List<Obj_Data> listinfo;

    public Adapter_Learn_App(Context context, int sizeScreen) {
        this.contInst = context;
        this.sharedPreference = new ClsSharedPreference(context);
        this.imageWidth = sizeScreen / 4;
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
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_learn_app, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth * 3 / 4;
        holder.image.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Data item = listinfo.get(position);
        holder.title.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getDescription())) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(item.getDescription());
        }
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
            image = itemView.findViewById(R.id.iv_learn_image);
            title = itemView.findViewById(R.id.tv_learn_title);
            description = itemView.findViewById(R.id.tv_learn_description);
        }
    }
}
