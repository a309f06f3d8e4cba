// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.test_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.data.model.response.get_category_list.Quizze;

import java.util.List;

import CustomView.ClickDispatcher;

/**
 * The quizzes of a category; a click selects the quiz.
 */
public class TestAdapter extends RecyclerView.Adapter<TestAdapter.Holder> {
    private final List<Quizze> items;
    private Quizze selected;

    public TestAdapter(List<Quizze> items) {
        this.items = items;
    }

    /** CustomView.ClickDispatcher case 6: selects the clicked row. */
    public static void onQuizClick(TestAdapter adapter, Quizze quiz, View view) {
        adapter.selected = quiz;
        adapter.notifyDataSetChanged();
    }

    public Quizze getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Quizze quiz = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(quiz.getTitle());
        row.setSelected(quiz == selected);
        row.setOnClickListener(new ClickDispatcher(6, this, quiz));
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
