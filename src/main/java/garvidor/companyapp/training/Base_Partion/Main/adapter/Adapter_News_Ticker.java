/*
 * Feeds a scrolling news ticker in which each row shows one headline title. The item count is the
 * list size times 1000, so the same headlines repeat many times. Positions wrap back onto the real
 * list by modulo, and tapping a row sends its news item to the listener.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_News_Ticker extends RecyclerView.Adapter<Adapter_News_Ticker.ViewHolder> {

    public interface OnTickerClickListener {
        void onTickerClick(Obj_News news);
    }

    private final Context contInst;
    private List<Obj_News> listinfo;
    private final OnTickerClickListener listener;

    @NonNull
    @Override
    public Adapter_News_Ticker.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_news_ticker, parent, false);
        return new ViewHolder(view);
    }

    public Adapter_News_Ticker(Context context, OnTickerClickListener listener) {
        this.contInst = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_News_Ticker.ViewHolder holder, int position) {
        // Maps a repeated position back to a real item: with 3 items the count is 3000, and
        // position 1000 gives 1000 % 3 = 1, the second item. The empty check in getItemCount keeps
        // this modulo from dividing by zero.
        final Obj_News news = listinfo.get(position % listinfo.size());
        holder.title.setText(news.getTitle());
        // The listener is set on itemView, so the whole row is clickable, and it is rebound each
        // time the holder is reused.
        holder.itemView.setOnClickListener(v -> handleTickerClick(news));
    }

    public static void onNewsClick(Adapter_News_Ticker adapter, Obj_News news, View view) { adapter.handleTickerClick(news); }

    private void handleTickerClick(Obj_News news) {
        if (listener != null) {
            listener.onTickerClick(news);
        }
    }

    @Override
    public int getItemCount() {
        if (listinfo == null || listinfo.isEmpty())
            return 0;

        // The list is repeated so the ticker can keep scrolling
        return listinfo.size() * 1000;
    }

    /**
     * Replaces the list reference only; the repeat factor is applied when the count is read.
     */
    public void setData(List<Obj_News> items) {
        this.listinfo = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            title = itemView.findViewById(R.id.tv_ticker_title);
        }
    }
}
