/*
 * Binds forum messages to rows of four text views: title, body, an author and time line, and an
 * answer count. setData and clear never notify, so after either one the caller must call a notify
 * method or attach the adapter. Until setData is called the adapter reports zero rows.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Rows of the forum list: the question's title and text, who asked it and when, and its answer count.
 */
public class Adapter_Forum_List extends RecyclerView.Adapter<Adapter_Forum_List.ViewHolder> {

    private final Context contInst;
    private List<Obj_Message> listinfo;

    public Adapter_Forum_List(Context context) {
        this.contInst = context;
    }

    /**
     * Keeps the list itself without notifying; the caller attaches or notifies.
     */
    public void setData(List<Obj_Message> items) {
        // The list is kept by reference, so clear later empties the caller's own list, and edits
        // the caller makes show up at the next bind.
        this.listinfo = items;
    }

    /**
     * Empties the rows without notifying.
     */
    public void clear() {
        if (listinfo != null) listinfo.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_forum_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Message message = listinfo.get(position);
        holder.title.setText(message.getTitle());
        holder.body.setText(message.getBody());
        // Author and time are joined by " - "; a null value shows as the text null through string
        // concatenation.
        holder.info.setText(message.getUser_name() + " - " + message.getCreated_at());
        // Concatenation turns the int count into text; a bare int here would be taken as a string
        // resource id.
        holder.answers.setText(message.getAnswer_count() + " پاسخ");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can have this adapter before any data
        // arrives.
        return listinfo == null ? 0 : listinfo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView body;
        final TextView info;
        final TextView answers;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_forum_title);
            body = itemView.findViewById(R.id.tv_forum_body);
            info = itemView.findViewById(R.id.tv_forum_info);
            answers = itemView.findViewById(R.id.tv_forum_answers);
        }
    }
}
