/*
 * Callbacks SingleNewsPresenter calls on the main thread, grouped by request: the article load,
 * the comment post and the comment load.
 */
package garvidor.companyapp.training.Base_Partion.News;

import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comment_Store;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comments;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_Single_News;

public interface SingleNewsView {

    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(Ser_Single_News news);

    void Response(Ser_Single_News news);

    void onFailureStoreComment(String msg);

    /**
     * Gets both successful results and parsed server errors, and the argument may be null when the
     * error body could not be read or parsed.
     */
    void responseStoreComment(Ser_News_Comment_Store news);

    void showWaitStoreComment();

    void removeWaitStoreComment();


    /**
     * msg is null for a non-200 status and holds the exception message for a network failure.
     */
    void onFailureComments(String msg);

    void responseComments(Ser_News_Comments comments);

}
