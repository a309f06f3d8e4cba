/*
 * Shows one row per news category and highlights the row at selectedPosition with the active
 * background and white text, while all other rows get the inactive look. A tap on a title goes
 * through handleCategoryClick. That method moves the selection, rebinds the old and new rows so
 * their styles swap, then reports the category and its position to the optional listener. Rows are
 * read straight from the list passed to setData, so binding depends on that list being set first.
 */
package garvidor.companyapp.training.Base_Partion.News.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News_Category;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_News_Category extends RecyclerView.Adapter<Adapter_News_Category.ViewHolder>{

    private final Context contInst;
    private List<Obj_News_Category> listinfo;
    /**
     * Starts at 0, so the first category appears active before any tap.
     */
    private int selectedPosition = 0;
    /**
     * May be null; a tap then only moves the highlight.
     */
    private final OnCategoryClickListener listener;

    public Adapter_News_Category(Context context, OnCategoryClickListener listener) {
        contInst = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Adapter_News_Category.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_news_category, parent, false);
        return new Adapter_News_Category.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_News_Category.ViewHolder holder, int position) {
        Obj_News_Category item = listinfo.get(position);
        holder.titleView.setText(item.getTitle());

        // Style depends on position alone, and both branches set background and colour, so a
        // reused holder never keeps a previous row's active look.
        boolean isSelected = position == selectedPosition;
        holder.titleView.setBackgroundResource(isSelected
                ? R.drawable.bg_market_category_active
                : R.drawable.bg_market_category_inactive);
        int textColorRes = isSelected ? R.color.white : R.color.text_primary;
        holder.titleView.setTextColor(ContextCompat.getColor(contInst, textColorRes));

        holder.titleView.setOnClickListener(v -> handleCategoryClick(holder, item, v));
    }

    /**
     * Static entry point that runs the private click handler on the given adapter, with the same
     * effect as tapping the title.
     */
    public static void forwardCategoryClick(Adapter_News_Category adapter, ViewHolder holder, Obj_News_Category item, View v) { adapter.handleCategoryClick(holder, item, v); }

    private void handleCategoryClick(ViewHolder holder, Obj_News_Category item, View v) {
        int previousPosition = selectedPosition;
        // Uses the holder's current adapter position rather than the position captured at bind
        // time, which can be out of date once items move.
        selectedPosition = holder.getAdapterPosition();
        // Both rows are rebound so their styles swap. For example, with the selection at 0, a tap
        // on row 3 rebinds row 0 as inactive and row 3 as active. Tapping the row that is already
        // active notifies it twice and still calls the listener.
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
        if (listener != null) {
            listener.onCategoryClick(item, selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView titleView;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View view) {
            titleView = view.findViewById(R.id.tv_news_category);
        }
    }

    public void setData(List<Obj_News_Category> list) {
        // Keeps the given list object as is and sends no change notification.
        listinfo = list;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Obj_News_Category item, int position);
    }
}
