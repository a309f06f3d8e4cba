// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.data.model.response.get_quiz_question;

/**
 * One answer of a quiz question, shown by its text.
 */
public class Answer {
    private final String title;

    public Answer(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
