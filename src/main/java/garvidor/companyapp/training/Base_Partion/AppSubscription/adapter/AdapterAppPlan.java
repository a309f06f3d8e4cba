/*
 * Shows subscription plans as a single-choice list and reports which plan is chosen. setData hands
 * over a list, and the adapter keeps that same list. onBindViewHolder fills each row with its
 * title, its formatted price, an optional struck-through original price and an optional discount,
 * then attaches a click listener built from this adapter and the item. A click reaches
 * onPlanItemClicked, which stores the choice in the items' own selected flags, redraws the rows
 * and tells the optional listener. The get...Selected methods read those same flags back.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.adapter;

import CustomView.ClickDispatcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_AppPlan;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class AdapterAppPlan extends RecyclerView.Adapter<AdapterAppPlan.ItemViewHolder> {
    /**
     * Holds the caller's list, with the selection kept in each item's flag; null until setData,
     * and the get...Selected methods loop over it with no null check.
     */
    private List<Obj_AppPlan> listinfo;
    /**
     * Used only to resolve the price text colors in onBindViewHolder.
     */
    private Context continst;
    private Number_Formater_Aln number_formater_aln;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View planLayout;
        public RadioButton radioButton;
        public TextView titleText;
        public TextView displayPriceText;
        public TextView priceText;
        public TextView discountText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View itemView) {
            planLayout = itemView.findViewById(R.id.ll_plan);
            radioButton = (RadioButton) itemView.findViewById(R.id.radioItem);
            titleText = (TextView) itemView.findViewById(R.id.tv_plan_title);
            displayPriceText = (TextView) itemView.findViewById(R.id.tv_display_price);
            priceText = (TextView) itemView.findViewById(R.id.tvPrice);
            discountText = (TextView) itemView.findViewById(R.id.tv_discount_percent);
        }
    }

    public List<Obj_AppPlan> getData() {
        return listinfo;
    }

    /**
     * Returns the title of the first plan whose flag is set, or "" when none is. onPlanItemClicked
     * clears every other flag, so normally at most one is set.
     */
    public String getNameSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i).getTitle();
            }
        }

        return "";
    }

    /**
     * Gives the raw price as a plain decimal string, e.g. 150000 becomes "150000", not the
     * money-formatted text shown in the row.
     */
    public String getPriceSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return String.valueOf(listinfo.get(i).getPrice());
            }
        }

        return "";
    }

    public String getUuidSelected() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i).getUuid();
            }
        }

        return "";
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_plan, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final Obj_AppPlan item = listinfo.get(position);

        // The checked state comes only from the model flag, so redrawing the rows is what moves
        // the radio mark.
        holder.radioButton.setChecked(item.isSelected());

        holder.titleText.setText(item.getTitle());
        // The price is passed through GetMoneyFormat, then replaceEngToArb, and a fixed suffix is
        // appended.
        holder.priceText.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(String.valueOf(item.getPrice()))) + " \u062a\u0648\u0645\u0627\u0646");
        // The color is reset on every bind because holders are reused; a row that last showed a
        // zero price would otherwise keep the green color.
        holder.priceText.setTextColor(continst.getColor(R.color.text_primary));
        // A zero price replaces the formatted text and color set just above with a fixed label in
        // green.
        if (item.getPrice() == 0) {
            holder.priceText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
            holder.priceText.setTextColor(continst.getColor(R.color.green));
        }
        // The original price shows only when it is positive and above the current price: ex_price
        // 200000 with price 150000 shows it, while 100000 or 0 hides it.
        if (item.getEx_price() > 0 && item.getEx_price() > item.getPrice()) {
            holder.displayPriceText.setVisibility(View.VISIBLE);
            // The strike-through flag is ORed into the existing paint flags, so other flags are
            // kept.
            holder.displayPriceText.setPaintFlags(holder.displayPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.displayPriceText.setText("\u0645\u0628\u0644\u063a \u0627\u0635\u0644\u06cc " + number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(String.valueOf(item.getEx_price()))) + " \u062a\u0648\u0645\u0627\u0646");
        } else {
            holder.displayPriceText.setVisibility(View.GONE);
        }
        if (item.getDiscount_percent() > 0) {
            holder.discountText.setVisibility(View.VISIBLE);
            // The number gets a fixed prefix character and a fixed trailing word, and
            // replaceEngToArb is applied to the prefix and number only.
            holder.discountText.setText(number_formater_aln.replaceEngToArb("\u066a" + item.getDiscount_percent()) + " \u062a\u062e\u0641\u06cc\u0641");
        } else {
            holder.discountText.setVisibility(View.GONE);
        }
        holder.planLayout.setOnClickListener(new ClickDispatcher(10, this, item));

    }

    /**
     * Clearing every flag first keeps the choice single, and notifyDataSetChanged redraws all rows
     * because the previously checked row may be anywhere in the list.
     */
    private void onPlanItemClicked(Obj_AppPlan model, View view) {
        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).setSelected(false);
        }
        model.setSelected(true);
        notifyDataSetChanged();
        if (selectedListener != null)
            selectedListener.onPlanSelected(model);
    }

    // Called by the shared click listener to forward a plan click to this adapter.
    public static void handlePlanClick(AdapterAppPlan adapter, Obj_AppPlan plan, View view) {
        adapter.onPlanItemClicked(plan, view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before setData.
        return listinfo == null ? 0 : listinfo.size();
    }

    /**
     * Notifies nothing, so the caller must refresh the adapter after replacing the list.
     */
    public void setData(List<Obj_AppPlan> data) {
        this.listinfo = data;
    }

    public AdapterAppPlan(Context contInst) {
        this.continst = contInst;
        this.number_formater_aln = new Number_Formater_Aln();
    }

    private OnPlanSelectedListener selectedListener;

    /**
     * Receives the newly selected plan after its flag is set and the rows are refreshed.
     */
    public interface OnPlanSelectedListener {
        void onPlanSelected(Obj_AppPlan plan);
    }

    public void setOnPlanSelectedListener(OnPlanSelectedListener listener) {
        this.selectedListener = listener;
    }
}
