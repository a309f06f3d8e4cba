/*
 * Lists the callbacks a forum screen receives: results, failures and a separate waiting indicator
 * for each of the four calls (list, search, like, dislike), so each indicator can show and hide on
 * its own.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * A screen showing forum questions: the list, search, like and dislike callbacks of the forum calls.
 */
public interface DiscussView {

    /**
     * Gets the parsed page, only for HTTP 200 in DiscussPresenter.
     */
    void Response(Ser_Message ser_Message);

    void Responseserch(Ser_Message ser_Message);

    void submit_vote(Ser_Vote ser_vote);

    void submit_dislike(Ser_Vote ser_vote);

    void showWait();

    void removeWait();

    /**
     * The text comes from the exception's message and may be null.
     */
    void onFailure(String str_error);

    /**
     * From DiscussPresenter this receives null, because Retrofit gives no body for non-2xx codes.
     */
    void onServerFailure(Ser_Message ser_Message);

    void onFailureLike(String str_error);

    void onServerFailureLike(Ser_Vote ser_message);

    void onFailure_dislike(String str_error);

    void onServerFailure_dislike(Ser_Vote ser_message);

    void removeWaitLike();

    void showWaitLike();

    void removeWait_dislike();

    void showWait_dislike();

    void onFailureserch(String str_error);

    void onServerFailureserch(Ser_Message ser_Message);

    void removeWaitserch();

    void showWaitserch();
}
