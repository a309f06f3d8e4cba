/*
 * Pairs an FAQ question and answer from the server with a local expanded flag that the list
 * toggles to open or close the row.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One FAQ item as parsed by Gson, plus whether its row is open (UI state, starts closed).
 */
public class Obj_Faq {

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    /**
     * Carries no Gson annotations and starts false for each new item.
     */
    private boolean expanded = false;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
