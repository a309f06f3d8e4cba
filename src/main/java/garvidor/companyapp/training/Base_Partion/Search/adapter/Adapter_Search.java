/*
 * Shows the list handed over by setData, and is empty until then. The kind label is chosen once
 * from the constructor's type: 4 gives the product text, and any other value gives the course
 * text. Each row loads its picture with Glide from the file URL in ClsSharedPreference joined to
 * the item's image path, and shows its price through priceText.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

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

import garvidor.companyapp.training.Base_Partion.Search.model.Obj_Search;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Rows of a search result list: picture, title, what kind of result it is (type 4 a product, 1 a
 * course) and its price.
 */
public class Adapter_Search extends RecyclerView.Adapter<Adapter_Search.ViewHolder> {

    private final Context contInst;
    private final ClsSharedPreference sharedPreference;
    private final Number_Formater_Aln formatter = new Number_Formater_Aln();
    private final String kind;
    private List<Obj_Search> listinfo;

    public Adapter_Search(Context context, int type) {
        this.contInst = context;
        this.sharedPreference = new ClsSharedPreference(context);
        this.kind = context.getString(type == 4 ? R.string.lists_kind_product : R.string.lists_kind_course);
    }

    /**
     * Keeps the list itself without notifying; the caller attaches or notifies.
     */
    public void setData(List<Obj_Search> items) {
        this.listinfo = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Search item = listinfo.get(position);
        holder.title.setText(item.getTitle());
        holder.kind.setText(kind);
        holder.price.setText(priceText(item.getPrice()));
        // Glide.with ties the load to the context's lifecycle. dontAnimate turns off the fade, so
        // recycled rows switch pictures at once, and the placeholder shows until the image
        // arrives.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + item.getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.image);
    }

    /**
     * "Free" for a zero price, else the grouped price in toman; text that is no number is shown as it is.
     */
    private String priceText(String price) {
        try {
            // Example: if the formatter returns "0", the row shows the free text; any other result
            // has " تومان" appended.
            String money = formatter.GetMoneyFormat(price);
            return "0".equals(money) ? contInst.getString(R.string.lists_free) : money + " تومان";
        } catch (Exception e) {
            return price;
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setData, counts as empty.
        return listinfo == null ? 0 : listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView kind;
        final TextView price;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_search_image);
            title = itemView.findViewById(R.id.tv_search_title);
            kind = itemView.findViewById(R.id.tv_search_kind);
            price = itemView.findViewById(R.id.tv_search_price);
        }
    }
}
