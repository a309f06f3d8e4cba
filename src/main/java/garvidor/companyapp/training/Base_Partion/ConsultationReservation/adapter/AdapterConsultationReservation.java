/*
 * Shows consultation entries in a RecyclerView as an accordion. The caller passes the list with
 * setData and registers an OnReserveClickListener. onBindViewHolder copies each entry's texts into
 * a ViewHolder and wires two click paths. The first tap on a collapsed row's toggle expands that
 * row through expandOnly, which clears the flag on every other entry and rebinds all rows. A later
 * tap on that toggle, like a tap on the reserve button, reports the entry to the listener.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.ConsultationReservation.model.Obj_ConsultationReservation;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class AdapterConsultationReservation extends RecyclerView.Adapter<AdapterConsultationReservation.ViewHolder> {
    /**
     * Used both to inflate rows and to render description rich text.
     */
    private final Context contInst;
    private List<Obj_ConsultationReservation> listinfo;
    private OnReserveClickListener reserveListener;

    public AdapterConsultationReservation(Context c) {
        this.contInst = c;
    }

    /**
     * Compares entries by reference, so target must be an element of listinfo itself, or every row
     * collapses. For example, with row 2 open and row 4 tapped, row 2 becomes false and row 4
     * becomes true. Every row is then rebound because positions are not tracked. A null list makes
     * this a no-op.
     */
    private void expandOnly(Obj_ConsultationReservation target) {
        if (listinfo == null) return;
        for (Obj_ConsultationReservation item : listinfo) {
            item.setExpanded(item == target);
        }
        notifyDataSetChanged();
    }

    /**
     * A tap on a collapsed row only expands it. A tap on an expanded row reports a reservation,
     * which matches the label shown then. A toggle tap never collapses its own row; only another
     * row's expansion does.
     */
    private void onToggleClick(Obj_ConsultationReservation objConsultationReservation, View v) {
        if (objConsultationReservation.isExpanded()) {
            if (reserveListener != null) {
                reserveListener.onReserveClick(objConsultationReservation);
            }
        } else {
            expandOnly(objConsultationReservation);
        }
    }

    private void onReserveButtonClick(Obj_ConsultationReservation objConsultationReservation, View v) {
        if (reserveListener != null) {
            reserveListener.onReserveClick(objConsultationReservation);
        }
    }

    @Override
    public int getItemCount() {
        // Before setData the count is 0, so onBindViewHolder never reads a null list.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(contInst).inflate(R.layout.item_consultation_reservation, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click lambdas below capture this same entry object, so expandOnly can find it by
        // reference.
        final Obj_ConsultationReservation data = listinfo.get(position);

        // Set title
        holder.titleText.setText(data.getTitle());


        // Set subtitle
        holder.subtitleText.setText(data.getSubtitle());

        // Set button text
        if (!TextUtils.isEmpty(data.getButton_text())) {

            // Visibility is set in both branches because holders are recycled. Otherwise a GONE
            // state left by a previous entry would stick.
            holder.buttonText.setVisibility(View.VISIBLE);
            holder.buttonText.setText(data.getButton_text());
        } else {
            holder.buttonText.setVisibility(View.GONE);
        }

        // Set description
        if (!TextUtils.isEmpty(data.getDescription())) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setRichText(data.getDescription(), contInst);
        } else {
            holder.descriptionText.setVisibility(View.GONE);
        }

        // Set expanded state
        boolean isExpanded = data.isExpanded();
        holder.detailsLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // Collapsed rows show the details label. Expanded rows show the reserve button's label,
        // since a tap then reserves.
        holder.toggleText.setText(isExpanded ? "درخواست مشاوره" : "جزئیات");

        // Handle click on toggle text (جزئیات)
        holder.toggleText.setOnClickListener(v -> onToggleClick(data, v));

        // Handle click on reserve button (درخواست مشاوره)
        holder.reserveButton.setOnClickListener(v -> onReserveButtonClick(data, v));
    }

    /**
     * Stores the reference as given. expandOnly later mutates these same objects.
     */
    public void setData(List<Obj_ConsultationReservation> list) {
        this.listinfo = list;
    }

    public void setOnReserveClickListener(OnReserveClickListener listener) {
        this.reserveListener = listener;
    }

    // Interface for reserve button click
    public interface OnReserveClickListener {
        void onReserveClick(Obj_ConsultationReservation item);
    }

    /**
     * Looks up the row's views once at creation so that each rebind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView toggleText;
        public CustomTextView titleText;
        public CustomTextView subtitleText;
        public View detailsLayout;
        public RichText descriptionText;
        public CustomTextView buttonText;
        public View reserveButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            toggleText = view.findViewById(R.id.tv_toggle);
            titleText = view.findViewById(R.id.tv_title);
            subtitleText = view.findViewById(R.id.tv_subtitle);
            detailsLayout = view.findViewById(R.id.ll_details);
            descriptionText = view.findViewById(R.id.rt_description);
            buttonText = view.findViewById(R.id.tv_button_text);
            reserveButton = view.findViewById(R.id.tv_reserve);
        }
    }
}
