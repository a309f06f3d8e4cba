/*
 * Binds a list of channels into RecyclerView rows, each showing a quarter-screen circular image,
 * title, description, time, an optional count and a subscription badge. Tapping a row opens the
 * single-channel screen with the channel's uuid, after telling the registered listener which
 * position and count were clicked. When the channel needs a subscription the user lacks, the tap
 * instead shows a notice and opens the subscription screen. The list is supplied through setData
 * and the listener through setListener; both must be set before rows are bound or tapped.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Channel extends RecyclerView.Adapter<Adapter_Channel.ViewHolder> {


    /**
     * Null until setData is called, and getItemCount reads its size, so setData must come before
     * the adapter is attached.
     */
    private List<Obj_Channel> listinfo;
    private OnclickListener listener;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private String price;

    public Adapter_Channel(Context cnt) {
        super();
        this.contInst = cnt;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    @Override
    @NonNull
    public Adapter_Channel.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(contInst).inflate(R.layout.item_channel, parent, false);
        return new ViewHolder(itemView);
    }

    public List<Obj_Channel> getData() {
        return listinfo;
    }

    /**
     * Only swaps the reference; no change notification is sent here.
     */
    public void setData(List<Obj_Channel> list) {
        this.listinfo = list;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Channel.ViewHolder holder, final int position) {

        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Makes the image square at a quarter of the value from Global.getSizeScreen; a value of
        // 1080 gives 270 by 270.
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 4;
        holder.image.setLayoutParams(params);


        holder.description.setText(listinfo.get(position).getDescription());
        holder.name.setText(listinfo.get(position).getTitle());
        // Concatenating with an empty string turns the ints into text; passing an int straight to
        // setText would be read as a string resource id.
        holder.count.setText("" + listinfo.get(position).getCount());
        holder.time.setText("" + listinfo.get(position).getTime());

        if (listinfo.get(position).getCount() > 0) {
            holder.count.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the count's space, so the row layout does not shift
            // when the count is zero.
            holder.count.setVisibility(View.INVISIBLE);
        }

        holder.vipBadge.setVisibility(View.VISIBLE);
        holder.vipBadge.setText(
                listinfo.get(position).isIs_subscription_required()
                        ? "VIP" : "رایگان");

        // The URL is the stored file base from shared preferences followed by the channel's image
        // path; dontAnimate skips the transition, so the placeholder is swapped directly for the
        // image.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_user_placeholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.image);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Access is granted when the user holds a subscription or the channel needs none;
                // for example, required true with access false is the only case sent to the
                // subscription screen.
                if (listinfo.get(position).isHas_subscription_access()
                        || !listinfo.get(position).isIs_subscription_required()) {
                    intent = new Intent(contInst, Act_ChannelSingle.class);
                    // listener is used without a null check, so setListener must be called before
                    // an accessible row is tapped.
                    listener.set_clicked(position, listinfo.get(position).getCount());
                    intent.putExtra("uuid", listinfo.get(position).getUuid());

                } else {
                    // subscription-only channel without access: send the user to buy a subscription
                    Toast.makeText(contInst,"برای دسترسی به این بخش نیاز به تهیه اشتراک می باشد",Toast.LENGTH_SHORT).show();
                    intent = new Intent(contInst, Act_App_Subscription.class);
                }

                contInst.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
        void set_clicked(int Position, int count);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name, description, count, time;
        public TextView vipBadge;
        public CardView itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {

            image = itemView.findViewById(R.id.iv_image);
            name = itemView.findViewById(R.id.tv_name);
            count = itemView.findViewById(R.id.tv_count);
            description = itemView.findViewById(R.id.tv_dec);
            time = itemView.findViewById(R.id.tv_time);
            itemLayout = itemView.findViewById(R.id.rl_item);
            vipBadge = itemView.findViewById(R.id.tvVip);

        }

    }


}
