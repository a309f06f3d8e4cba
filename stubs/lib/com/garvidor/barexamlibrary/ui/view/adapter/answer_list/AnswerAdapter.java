// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.answer_list;

import android.view.View;
import android.widget.TextView;

import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Answer;
import com.garvidor.barexamlibrary.ui.view.adapter.SelectAdapter;

import java.util.List;

/**
 * The answers of a quiz question; a click selects the answer.
 */
public class AnswerAdapter extends SelectAdapter<Answer> {

    public AnswerAdapter(List<Answer> items) {
        super(items, 2);
    }

    /** CustomView.ClickDispatcher case 2: selects the clicked row. */
    public static void onAnswerClick(AnswerAdapter adapter, Answer answer, View view) {
        adapter.select(answer);
    }

    @Override
    protected void show(View row, Answer answer) {
        ((TextView) row).setText(answer.getTitle());
    }
}
