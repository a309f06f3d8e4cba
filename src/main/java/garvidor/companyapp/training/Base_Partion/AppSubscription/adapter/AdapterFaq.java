/*
 * Shows a list of questions whose answers open and close when the header is tapped. Each item's
 * open state lives in its own expanded flag, not in the view. onBindViewHolder reads that flag to
 * show or hide the answer and divider and to choose the toggle symbol, then hands the item and
 * holder to a click listener. A header click reaches onHeaderClicked, which flips the flag and
 * rebinds just that row.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchItemClickListener;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Faq;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class AdapterFaq extends RecyclerView.Adapter<AdapterFaq.ViewHolder> {

    /**
     * Used as the inflater source for every row.
     */
    private final Context contInst;
    private List<Obj_Faq> listinfo;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View headerLayout;
        public CustomTextView toggleText;
        public CustomTextView questionText;
        public CustomTextView answerText;
        public View dividerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View itemView) {
            headerLayout = itemView.findViewById(R.id.ll_faq_header);
            toggleText = (CustomTextView) itemView.findViewById(R.id.tv_faq_toggle);
            questionText = (CustomTextView) itemView.findViewById(R.id.tv_faq_question);
            answerText = (CustomTextView) itemView.findViewById(R.id.tv_faq_answer);
            dividerView = itemView.findViewById(R.id.v_faq_divider);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_faq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Faq item = listinfo.get(position);

        holder.questionText.setText(item.getQuestion());
        holder.answerText.setText(item.getAnswer());
        // Visibility and the symbol are set in both states because holders are reused; setting
        // only the open case would leave recycled rows showing stale answers.
        boolean expanded = item.isExpanded();
        holder.answerText.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.dividerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // One escaped symbol marks an open answer, and "+" marks a closed one.
        holder.toggleText.setText(expanded ? "\u2212" : "+");

        holder.headerLayout.setOnClickListener(new SearchItemClickListener(this, item, holder, 2));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty before setData is called.
        return listinfo == null ? 0 : listinfo.size();
    }

    /**
     * Keeps the caller's list without copying it or notifying, so the caller must refresh after
     * replacing it.
     */
    public void setData(List<Obj_Faq> data) {
        this.listinfo = data;
    }

    public AdapterFaq(Context contInst) {
        this.contInst = contInst;
    }

    /**
     * The flip is stored on the model first, so the rebind triggered next picks up the new state.
     * The holder's current adapter position is used rather than the position at bind time, so the
     * right row is refreshed even after list changes.
     */
    private void onHeaderClicked(Obj_Faq item, ViewHolder holder, View view) {
        item.setExpanded(!item.isExpanded());
        notifyItemChanged(holder.getAdapterPosition());
    }

    // Called by the shared click listener to forward a header click to this adapter.
    public static void handleHeaderClick(AdapterFaq adapter, Obj_Faq item, ViewHolder holder, View view) {
        adapter.onHeaderClicked(item, holder, view);
    }
}
