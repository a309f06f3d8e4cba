/*
 * Shows a list of market categories as tappable chips in a RecyclerView and paints exactly one of
 * them as active. onBindViewHolder compares each position with selectedPosition to choose the
 * active or inactive background and text color. It also attaches a click listener built from the
 * adapter, the holder and the category. The static onItemClick forwards to selectCategory, which
 * moves the highlight and reports the choice to the OnCategoryClickListener given to the
 * constructor. Rows come from setData, and until a list is set the adapter reports zero items.
 */
package garvidor.companyapp.training.Base_Partion.Market.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchItemClickListener;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Category;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_Market_Category extends RecyclerView.Adapter<Adapter_Market_Category.ViewHolder> {

    /**
     * Callback that receives the tapped category and its adapter position at the moment of the
     * tap.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(Obj_Market_Category category, int position);
    }

    private List<Obj_Market_Category> listinfo;
    private Context context;
    private OnCategoryClickListener listener;
    /**
     * Starts at 0, so the first category is highlighted before any tap; only one position is
     * active at a time.
     */
    private int selectedPosition = 0;

    public Adapter_Market_Category(Context context, OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Entry point used by the item click listener set in onBindViewHolder
    public static void onItemClick(Adapter_Market_Category adapter, ViewHolder holder, Obj_Market_Category category, View view) {
        adapter.selectCategory(holder, category, view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_market_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Obj_Market_Category msg = listinfo.get(position);
        holder.titleView.setText(msg.getTitle());

        // Example: with selectedPosition 2, row 2 gets the active background and white text, and
        // every other row gets the inactive background and primary text color. Both branches
        // always set style, because a recycled view keeps the styling of the row it showed before.
        boolean selected = position == selectedPosition;
        holder.titleView.setBackgroundResource(selected
                ? R.drawable.bg_market_category_active
                : R.drawable.bg_market_category_inactive);
        holder.titleView.setTextColor(ContextCompat.getColor(context,
                selected ? R.color.white : R.color.text_primary));

        holder.titleView.setOnClickListener(new SearchItemClickListener(this, holder, msg, 3));
    }

    private void selectCategory(ViewHolder holder, Obj_Market_Category msg, View view) {
        // Both the old and the new row are redrawn, so the old one loses its active style and the
        // new one gains it. Moving from 0 to 3, for example, rebinds only rows 0 and 3.
        int previousSelectedPosition = selectedPosition;
        // The position is read from the holder at tap time rather than captured at bind time, so
        // it stays right after items shift.
        selectedPosition = holder.getAdapterPosition();
        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(selectedPosition);

        if (listener != null) {
            listener.onCategoryClick(msg, selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    /**
     * Only swaps the list reference and issues no notify call, so rows already on screen change
     * only after the caller notifies the adapter.
     */
    public void setData(List<Obj_Market_Category> list) {
        listinfo = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View v) {
            titleView = v.findViewById(R.id.tv_market_category);
        }
    }
}
