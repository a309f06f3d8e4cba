/*
 * Shows categories as image tiles with a title and opens a category's detail screen when the image
 * is tapped. The type string fixed at construction decides how every row is treated. Any type
 * other than category sizes tiles from the screen size, and offline hides the title. setData must
 * provide the list before the adapter is attached, because getItemCount reads it directly.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Category_Main extends RecyclerView.Adapter<Adapter_Category_Main.ViewHolder> {

    public final String type;

    private List<Obj_Category> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private String price;

    public Adapter_Category_Main(Context mContext, String mType) {
        this.contInst = mContext;
        this.type = mType;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_category_train, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Outside the category type, both the image and the card are set to a third by a quarter
        // of Global.getSizeScreen. For 1080 that is 360 by 270.
        if (!type.equals("category")) {

            ViewGroup.LayoutParams imageParams = holder.image.getLayoutParams();
            imageParams.width = Global.getSizeScreen(contInst) / 3;
            imageParams.height = Global.getSizeScreen(contInst) / 4;
            holder.image.setLayoutParams(imageParams);

            ViewGroup.LayoutParams cardParams = holder.card.getLayoutParams();
            cardParams.width = Global.getSizeScreen(contInst) / 3;
            cardParams.height = Global.getSizeScreen(contInst) / 4;
            holder.card.setLayoutParams(cardParams);
        }

        // Because type is final, every row of an offline adapter takes this branch, so a recycled
        // row never needs the title made visible again. The remote load that follows targets the
        // same ImageView.
        if (type.equals("offline")) {
            holder.title.setVisibility(View.GONE);
            Glide.with(contInst)
                    .load(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.image);
        }

        holder.title.setSelected(true);

        holder.title.setText(listinfo.get(position).getTitle());

        // Loads the file base URL plus the item's image path. The large placeholder shows while it
        // loads, and Glide caches on disk at every level.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.image);

        // Only the image is clickable here. It opens Act_Category_Single with the item's uuid in
        // the product_uuid extra and makes no VIP check.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_Category_Single.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                contInst.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Stores the reference without notifying the RecyclerView.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public CardView card;

        public ViewHolder(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View v) {
            image = (ImageView) v.findViewById(R.id.iv_image_background);
            ImageView shadow = (ImageView) v.findViewById(R.id.iv_shadow);
            title = (TextView) v.findViewById(R.id.tv_title);
            card = (CardView) v.findViewById(R.id.cl_item);
        }
    }
}
