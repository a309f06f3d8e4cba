/*
 * Lists categories as cards with an image, a title, a rich-text description and a VIP or free
 * label. A tap opens the category's detail screen. The card and the description both apply the
 * same check: if setHasSub has not marked a subscription and the item is VIP, a toast appears and
 * the subscription screen opens instead. setData must provide the list before the adapter is used,
 * because getItemCount reads it directly.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {

    public final String type;

    private List<Obj_Category> listinfo;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Starts false, so VIP items redirect to the subscription screen until setHasSub(true) is
     * called.
     */
    private boolean hasSub;
    private String price;

    public Adapter_Category(Context mContext, String mType) {
        this.contInst = mContext;
        this.type = mType;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        if (type.equals("category")) {

        }

        // A marquee-ellipsized TextView scrolls only while it is selected, so selecting the title
        // lets long titles scroll.
        holder.title.setSelected(true);
        holder.title.setText(listinfo.get(position).getTitle());
        holder.description.setRichText(listinfo.get(position).getDescription(), contInst);
        holder.vipLabel.setVisibility(View.VISIBLE);
        holder.vipLabel.setVisibility(View.VISIBLE);
        // Only an is_vip() value of exactly 1 counts as VIP. Any other value shows the free label.
        holder.vipLabel.setText(listinfo.get(position).is_vip() == 1 ? "VIP" : "رایگان");

        // The URL is the stored file base URL followed by the item's image path. Centre crop runs
        // before rounding, so the corners are cut on the cropped bitmap, with a radius taken from
        // the _12mdp dimension.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new RoundedCorners((int) contInst.getResources().getDimension(R.dimen._12mdp))))
                .into(holder.image);

        holder.description.setOnClickListener(view -> handleDescClick(position, view));
        holder.card.setOnClickListener(view -> handleCardClick(position, view));
    }

    /**
     * Static entries that forward to the private click handlers for the given adapter and
     * position.
     */
    public static void dispatchDescClick(Adapter_Category adapter, int position, View view) { adapter.handleDescClick(position, view); }

    public static void dispatchTitleClick(Adapter_Category adapter, int position, View view) { adapter.handleCardClick(position, view); }

    /**
     * For a VIP item without a subscription, shows the toast and opens Act_App_Subscription.
     * Otherwise opens Act_Category_Single with the item's uuid in the product_uuid extra.
     */
    private void handleCardClick(int position, View view) {
        if (!hasSub && listinfo.get(position).is_vip() == 1) {
            Toast.makeText(contInst, "برای دسترسی به این بخش نیاز به تهیه اشتراک می باشد", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(contInst, Act_App_Subscription.class);
            contInst.startActivity(intent);
        } else {
            Intent intent = new Intent(contInst, Act_Category_Single.class);
            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
            contInst.startActivity(intent);
        }
    }

    /**
     * Uses the same rule and targets as handleCardClick, so tapping the description behaves like
     * tapping the card.
     */
    private void handleDescClick(int position, View view) {
        if (!hasSub && listinfo.get(position).is_vip() == 1) {
            Toast.makeText(contInst, "برای دسترسی به این بخش نیاز به تهیه اشتراک می باشد", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(contInst, Act_App_Subscription.class);
            contInst.startActivity(intent);
        } else {
            Intent intent = new Intent(contInst, Act_Category_Single.class);
            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
            contInst.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Only stores the reference. No notify call is made here.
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
        public RichText description;
        public TextView vipLabel;
        public View card;

        public ViewHolder(@NonNull View v) {
            super(v);
            _bindViews(v);
        }

        private void _bindViews(View v) {
            image = (ImageView) v.findViewById(R.id.iv_image_background);
            title = (TextView) v.findViewById(R.id.tv_title);
            description = (RichText) v.findViewById(R.id.tv_desc);
            vipLabel = (TextView) v.findViewById(R.id.tvVip);
            card = v.findViewById(R.id.cvItem);
        }
    }

    /**
     * The flag is read when a tap happens, so a change takes effect on the next tap without
     * rebinding.
     */
    public void setHasSub(boolean isHasSub) {
        this.hasSub = isHasSub;
    }
}
