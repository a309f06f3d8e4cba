/*
 * Renders market price rows with a title, a formatted price, an optional unit, a signed percent
 * change coloured by direction, and an icon. Taps are reported to the OnItemClickListener given at
 * construction. Rows bind from the list passed to setData. getItemCount treats a null list as
 * empty, so the adapter can be attached before data arrives.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Price;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Market_Home extends RecyclerView.Adapter<Adapter_Market_Home.ViewHolder> {

    private final Context contInst;
    private List<Obj_Market_Price> listinfo;
    private final ClsSharedPreference sharedPreference;
    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();

    /**
     * May be null. In that case notifyItemClick ignores taps.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(Obj_Market_Price obj);
    }

    public Adapter_Market_Home(Context mContext, OnItemClickListener listener) {
        this.contInst = mContext;
        sharedPreference = new ClsSharedPreference(contInst);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_market_home, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Market_Price obj = listinfo.get(position);

        holder.title.setText(obj.getTitle());

        // The raw price string is the fallback. If GetMoneyFormat throws anything, the unformatted
        // value is shown.
        String amountText = obj.getPrice();
        try {
            amountText = number_aln.GetMoneyFormat(obj.getPrice());
        } catch (Exception ignored) {
        }
        holder.price.setText(amountText);

        // TextUtils.isEmpty also covers a null unit, which hides the view. The view is made
        // visible again explicitly so recycled rows show their unit.
        if (TextUtils.isEmpty(obj.getUnit())) {
            holder.unit.setVisibility(View.GONE);
        } else {
            holder.unit.setVisibility(View.VISIBLE);
            holder.unit.setText(obj.getUnit());
        }

        double changePercent = obj.getChange_percent();
        boolean negative = changePercent < 0;
        double value = Math.abs(changePercent);
        String valueText = value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
        String signText = changePercent > 0 ? "+ " : (negative ? "- " : "");
        holder.change.setText(signText + valueText + "\u066a");

        // Only a negative change gets red and the decrease label. Zero and positive changes both
        // get green and the growth label.
        int colorRes = negative ? R.color.red_961406 : R.color.green_27AE60;
        int color = ContextCompat.getColor(contInst, colorRes);
        holder.change.setTextColor(color);
        holder.changeLabel.setTextColor(color);
        holder.changeLabel.setText(negative ? "کاهش" : "رشد");

        holder.itemView.setOnClickListener(view -> notifyItemClick(obj, view));

        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + obj.getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.icon);
    }

    /**
     * Static entry that forwards a tap on the given item to the adapter's listener.
     */
    public static void onMarketPriceClick(Adapter_Market_Home adapter, Obj_Market_Price obj, View view) { adapter.notifyItemClick(obj, view); }

    private void notifyItemClick(Obj_Market_Price obj, View view) {
        if (listener != null) {
            listener.onClick(obj);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    /**
     * Replaces the list without notifying, so callers must refresh the adapter.
     */
    public void setData(List<Obj_Market_Price> listinfo) {
        this.listinfo = listinfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView title;
        public CustomTextView price;
        public CustomTextView unit;
        public CustomTextView change;
        public CustomTextView changeLabel;
        public ImageView icon;

        public ViewHolder(@NonNull View view) {
            super(view);
            _bindViews(view);
        }

        private void _bindViews(View v) {
            title = (CustomTextView) v.findViewById(R.id.tv_market_title);
            price = (CustomTextView) v.findViewById(R.id.tv_market_price);
            unit = (CustomTextView) v.findViewById(R.id.tv_market_unit);
            change = (CustomTextView) v.findViewById(R.id.tv_market_change);
            changeLabel = (CustomTextView) v.findViewById(R.id.tv_market_change_label);
            icon = (ImageView) v.findViewById(R.id.iv_market_icon);
        }
    }
}
