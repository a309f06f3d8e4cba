// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.answer_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Answer;

import java.util.List;

import CustomView.ClickDispatcher;

/**
 * The answers of a quiz question; a click selects the answer.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.Holder> {
    private final List<Answer> items;
    private Answer selected;

    public AnswerAdapter(List<Answer> items) {
        this.items = items;
    }

    /** CustomView.ClickDispatcher case 2: selects the clicked row. */
    public static void onAnswerClick(AnswerAdapter adapter, Answer answer, View view) {
        adapter.selected = answer;
        adapter.notifyDataSetChanged();
    }

    public Answer getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Answer answer = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(answer.getTitle());
        row.setSelected(answer == selected);
        row.setOnClickListener(new ClickDispatcher(2, this, answer));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
