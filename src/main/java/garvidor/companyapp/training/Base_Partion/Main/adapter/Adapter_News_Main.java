/*
 * Shows news items as RecyclerView cards, each with a title, an optional HTML summary and an image
 * that Glide fetches from the shared-preferences file base URL plus the item's image path. Tapping
 * a card passes that item to the listener given at construction. The list arrives only through
 * setData, and until then the adapter reports no rows.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_News_Main extends RecyclerView.Adapter<Adapter_News_Main.ViewHolder> {

    public interface OnItemClickListener {
        void onNewsClick(Obj_News news);
    }

    private final Context contInst;
    /**
     * Null until setData is called; getItemCount then returns 0, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<Obj_News> listinfo;
    private final OnItemClickListener listener;
    private final ClsSharedPreference sharedPreference;

    @NonNull
    @Override
    public Adapter_News_Main.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    public Adapter_News_Main(Context context, OnItemClickListener listener) {
        this.contInst = context;
        this.listener = listener;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_News_Main.ViewHolder holder, int position) {
        final Obj_News news = listinfo.get(position);
        holder.title.setText(news.getTitle());
        // An empty or null summary is hidden with GONE so the card collapses. Otherwise the text
        // is parsed as HTML, so tags render as styling rather than as raw markup.
        if (TextUtils.isEmpty(news.getSummary())) {
            holder.summary.setVisibility(View.GONE);
        } else {
            holder.summary.setVisibility(View.VISIBLE);
            holder.summary.setText(Html.fromHtml(news.getSummary()));
        }

        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + news.getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.image);

        // The click listener is set again on every bind because holders are recycled across
        // positions; the lambda captures this position's item.
        holder.card.setOnClickListener(v -> handleNewsClick(news));
    }

    /**
     * Static entry point that forwards to the same null-checked handler as a card tap.
     */
    public static void onNewsClick(Adapter_News_Main adapter, Obj_News news, View view) { adapter.handleNewsClick(news); }

    private void handleNewsClick(Obj_News news) {
        // The listener is null if null was passed at construction, and the tap is then ignored.
        if (listener != null) {
            listener.onNewsClick(news);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    public void setData(List<Obj_News> items) {
        this.listinfo = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView title, summary;
        public ImageView image;
        public View card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            image = itemView.findViewById(R.id.iv_news);
            title = itemView.findViewById(R.id.tv_news_title);
            summary = itemView.findViewById(R.id.tv_news_summary);
            card = itemView.findViewById(R.id.cl_news);
        }
    }
}
