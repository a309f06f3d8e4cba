/*
 * Binds news comments into rows that show the author's name and avatar, a date, the body and, for
 * some comments, a status label. Each bind reads the comment at its position from the list given
 * to setData. When the nested user is missing, the row falls back to an empty name and a
 * placeholder image. The divider is hidden under the last row. Avatars are loaded with Glide from
 * a base address held by ClsSharedPreference, with the user's image path appended.
 */
package garvidor.companyapp.training.Base_Partion.News.Adapter;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.News.Model.Obj_Comment_User;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News_Comment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_News_Comment extends RecyclerView.Adapter<Adapter_News_Comment.ViewHolder> {

    private final Context contInst;
    /**
     * Passes the date text through replaceEngToArb before it is displayed.
     */
    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();
    private final ClsSharedPreference sharedPreference;
    private List<Obj_News_Comment> listinfo;

    public Adapter_News_Comment(Context context) {
        contInst = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    @NonNull
    @Override
    public Adapter_News_Comment.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_news_comment, parent, false);
        return new Adapter_News_Comment.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_News_Comment.ViewHolder holder, int position) {
        Obj_News_Comment comment = listinfo.get(position);
        Obj_Comment_User user = comment.getUser();

        holder.nameView.setText(user != null ? user.getFullName() : "");
        // A null or empty date yields an empty label instead of reaching the formatter. Only
        // created_at_jalali is shown; created_at is not read here.
        String dateText = TextUtils.isEmpty(comment.getCreated_at_jalali())
                ? ""
                : number_aln.replaceEngToArb(comment.getCreated_at_jalali());
        holder.dateView.setText(dateText);
        holder.bodyView.setText(comment.getDescription());

        // The label appears only when status is not 1 and a label is present. Status 0 with a
        // label shows it; status 1 hides it whatever the label says.
        if (comment.getStatus() != 1 && !TextUtils.isEmpty(comment.getStatus_label())) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(comment.getStatus_label());
        } else {
            // GONE also clears a visible state left over from a recycled row.
            holder.statusView.setVisibility(View.GONE);
        }

        String image = user != null ? user.getImage() : null;
        if (!TextUtils.isEmpty(image)) {
            // The stored base and the image path are joined with no separator added. The disk
            // cache strategy ALL keeps both the source and the resized image, and dontAnimate
            // skips the fade-in.
            Glide.with(contInst).load(sharedPreference.get_file_url() + image).placeholder(R.drawable.ic_user_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.avatarView);
        } else {
            // Set explicitly because holders are reused; without it, a row with no image could
            // keep an earlier comment's avatar.
            holder.avatarView.setImageResource(R.drawable.ic_user_placeholder);
        }

        // With 5 comments, position 4 hides its divider and positions 0 to 3 show one.
        holder.dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView nameView;
        public CustomTextView dateView;
        public CustomTextView statusView;
        public CustomTextView bodyView;
        public ImageView avatarView;
        public View dividerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            nameView = view.findViewById(R.id.tv_comment_name);
            dateView = view.findViewById(R.id.tv_comment_date);
            statusView = view.findViewById(R.id.tv_comment_status);
            bodyView = view.findViewById(R.id.tv_comment_body);
            avatarView = view.findViewById(R.id.iv_comment_avatar);
            dividerView = view.findViewById(R.id.v_comment_divider);
        }
    }

    /**
     * Keeps the given list object as is and sends no change notification.
     */
    public void setData(List<Obj_News_Comment> list) {
        listinfo = list;
    }
}
