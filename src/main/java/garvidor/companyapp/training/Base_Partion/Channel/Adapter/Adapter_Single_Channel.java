/*
 * Binds each post of the host's list to a row: the text, the date, the like label and colour, and
 * an image that Glide loads from the stored file_url joined with the post's image path. The list
 * is the host's own object, set through setData, so the host's notify calls redraw it. Like clicks
 * go through ViewClickRouter to the static handleClick, which reads the post from the view's tag
 * and calls the host's listener.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Obj_Channel_Post;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Posts of one channel. Each row's like control (ViewClickRouter case 5) asks the host to like the
 * post, or to take the like back when the user has already liked it.
 */
public class Adapter_Single_Channel extends RecyclerView.Adapter<Adapter_Single_Channel.ViewHolder> {

    /**
     * Implemented by the host; vote is the value the host should send, 1 to like and 0 to take the
     * like back.
     */
    public interface OnVoteClickListener {
        void onVoteClick(Obj_Channel_Post post, int vote);
    }

    private final Context contInst;
    private final ClsSharedPreference sharedPreference;
    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();
    private final OnVoteClickListener listener;
    private List<Obj_Channel_Post> listinfo;

    public Adapter_Single_Channel(Context context, OnVoteClickListener listener) {
        this.contInst = context;
        this.listener = listener;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    /** ViewClickRouter case 5: the like control of a row; the row's post is the view's tag. */
    public static void handleClick(Adapter_Single_Channel adapter, View view) {
        Obj_Channel_Post post = (Obj_Channel_Post) view.getTag();
        // This toggles the like: a post with vote 1 sends 0, and any other vote, including 0,
        // sends 1.
        adapter.listener.onVoteClick(post, post.getVote() == 1 ? 0 : 1);
    }

    /** Keeps the caller's list; the caller notifies. */
    public void setData(List<Obj_Channel_Post> list) {
        this.listinfo = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_single_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Channel_Post post = listinfo.get(position);
        holder.text.setText(post.getDescription());
        holder.date.setText(number_aln.replaceEngToArb(post.getCreated_at_jalali()));

        // A liked post shows the accent colour; the count follows the word.
        boolean liked = post.getVote() == 1;
        // For example, a liked post with 12 likes shows the liked word, a space and the count,
        // after the count has passed through replaceEngToArb.
        holder.like.setText((liked ? "پسندیدید" : "پسندیدن") + " " + number_aln.replaceEngToArb(String.valueOf(post.getLike_count())));
        holder.like.setTextColor(ContextCompat.getColor(contInst, liked ? R.color.colorAccent : R.color.text_secondary));
        // The tag is set on every bind because rows are recycled; handleClick must see the post
        // bound now, not the one the row showed before.
        holder.like.setTag(post);
        // A new router is made for each bind and points at this adapter; the post comes from the
        // tag, not from the router.
        holder.like.setOnClickListener(new ViewClickRouter(5, this));

        // The image view is hidden when there is no image path, so a recycled row never shows an
        // earlier post's picture.
        if (TextUtils.isEmpty(post.getImage())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // The URL is the stored file_url string followed by the image path as given. The
            // placeholder shows until Glide has the picture, and ALL caches both the source and
            // the resized copies.
            Glide.with(contInst)
                    .load(sharedPreference.get_file_url() + post.getImage())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData runs, so the RecyclerView can draw an empty list while no list
        // is attached.
        return listinfo == null ? 0 : listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text, date, like;
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_post_text);
            date = itemView.findViewById(R.id.tv_post_date);
            like = itemView.findViewById(R.id.tv_post_like);
            image = itemView.findViewById(R.id.iv_post_image);
        }
    }
}
