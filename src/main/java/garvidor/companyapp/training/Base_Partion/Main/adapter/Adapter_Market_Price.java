/*
 * Binds market price entries into RecyclerView rows, one per item of the list passed to setData.
 * Each bind fills the title, an optional date and unit, a formatted price, a signed and colored
 * percentage change with a matching label, a bookmark icon whose opacity follows the item's
 * bookmark flag, and an image that Glide loads from a base URL kept in shared preferences. Taps on
 * the bookmark icon go to an optional favorite listener, and with no listener set they do nothing.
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

public class Adapter_Market_Price extends RecyclerView.Adapter<Adapter_Market_Price.ViewHolder> {

    /**
     * Receives the tapped item when its bookmark icon is pressed; the adapter itself does not
     * change the bookmark state.
     */
    public interface OnFavoriteClickListener {
        void onFavoriteClick(Obj_Market_Price item);
    }

    private final Context contInst;
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<Obj_Market_Price> listinfo;
    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();
    private final ClsSharedPreference sharedPreference;
    private OnFavoriteClickListener favoriteListener;

    /**
     * Leaves favoriteListener null, so bookmark taps are ignored.
     */
    public Adapter_Market_Price(Context context) {
        this.contInst = context;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    public Adapter_Market_Price(Context context, OnFavoriteClickListener listener) {
        this.contInst = context;
        this.sharedPreference = new ClsSharedPreference(context);
        this.favoriteListener = listener;
    }

    @NonNull
    @Override
    public Adapter_Market_Price.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_market_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Market_Price.ViewHolder holder, int position) {
        final Obj_Market_Price item = listinfo.get(position);

        holder.title.setText(item.getTitle());

        // INVISIBLE keeps the date's space in the row layout, unlike the unit below, which uses
        // GONE and collapses.
        if (TextUtils.isEmpty(item.getDate())) {
            holder.date.setVisibility(View.INVISIBLE);
        } else {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(item.getDate());
        }

        String priceToShow;
        // Falls back to the raw price string when formatting throws any exception, so a malformed
        // price is still shown and the bind does not fail.
        try {
            priceToShow = number_aln.GetMoneyFormat(item.getPrice());
        } catch (Exception e) {
            priceToShow = item.getPrice();
        }
        holder.price.setText(priceToShow);

        if (TextUtils.isEmpty(item.getUnit())) {
            holder.unit.setVisibility(View.GONE);
        } else {
            holder.unit.setVisibility(View.VISIBLE);
            holder.unit.setText(item.getUnit());
        }

        // Whole numbers drop the decimal part and the sign is written separately: -2.0 becomes "-
        // 2٪" in red, 1.5 becomes "+ 1.5٪" in green, and 0 gets no sign, "0٪", with the green
        // color and the growth label.
        double change = item.getChange_percent();
        boolean isDown = change < 0;
        double absChange = Math.abs(change);
        String formattedChange = absChange == Math.floor(absChange)
                ? String.valueOf((long) absChange)
                : String.valueOf(absChange);
        String prefix = change > 0 ? "+ " : isDown ? "- " : "";
        holder.change.setText(prefix + formattedChange + "٪");
        int colorRes = isDown ? R.color.red_961406 : R.color.green_27AE60;
        int color = ContextCompat.getColor(contInst, colorRes);
        holder.change.setTextColor(color);
        holder.changeLabel.setTextColor(color);
        holder.changeLabel.setText(isDown ? "کاهش" : "رشد");

        // A bookmark value of 1 shows the icon fully opaque; any other value dims it to 35
        // percent.
        holder.favoriteIcon.setAlpha(item.getBookmark() == 1 ? 1.0f : 0.35f);
        holder.favoriteIcon.setOnClickListener(v -> handleFavoriteClick(item));

        // The image path is appended to the file base URL from preferences, the placeholder shows
        // while loading, and DiskCacheStrategy.ALL caches both the original and the resized image.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + item.getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.icon);
    }

    /**
     * Static entry point that routes to the same handler as a tap on the bookmark icon.
     */
    public static void onMarketPriceClick(Adapter_Market_Price adapter, Obj_Market_Price item, View view) { adapter.handleFavoriteClick(item); }

    private void handleFavoriteClick(Obj_Market_Price item) {
        if (favoriteListener != null) {
            favoriteListener.onFavoriteClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    /**
     * Stores the list reference as given; nothing here notifies the RecyclerView of the change.
     */
    public void setData(List<Obj_Market_Price> items) {
        this.listinfo = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView title, price, unit, change, changeLabel, date;
        public ImageView favoriteIcon, icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        /**
         * Looks up each view once per holder, so later binds reuse the references instead of
         * searching the row layout again.
         */
        private void _bindViews(View itemView) {
            title = itemView.findViewById(R.id.tv_market_title);
            price = itemView.findViewById(R.id.tv_market_price);
            unit = itemView.findViewById(R.id.tv_market_unit);
            change = itemView.findViewById(R.id.tv_market_change);
            changeLabel = itemView.findViewById(R.id.tv_market_change_label);
            date = itemView.findViewById(R.id.tv_market_date);
            favoriteIcon = itemView.findViewById(R.id.iv_market_fav);
            icon = itemView.findViewById(R.id.iv_market_icon);
        }
    }
}
