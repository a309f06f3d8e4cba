// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.test_list;

import android.view.View;
import android.widget.TextView;

import com.garvidor.barexamlibrary.data.model.response.get_category_list.Quizze;
import com.garvidor.barexamlibrary.ui.view.adapter.SelectAdapter;

import java.util.List;

/**
 * The quizzes of a category; a click selects the quiz.
 */
public class TestAdapter extends SelectAdapter<Quizze> {

    public TestAdapter(List<Quizze> items) {
        super(items, 6);
    }

    /** CustomView.ClickDispatcher case 6: selects the clicked row. */
    public static void onQuizClick(TestAdapter adapter, Quizze quiz, View view) {
        adapter.select(quiz);
    }

    @Override
    protected void show(View row, Quizze quiz) {
        ((TextView) row).setText(quiz.getTitle());
    }
}
