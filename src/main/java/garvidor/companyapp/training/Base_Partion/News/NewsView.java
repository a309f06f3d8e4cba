/*
 * Callbacks NewsPresenter makes on the main thread for one news request and its outcome.
 */
package garvidor.companyapp.training.Base_Partion.News;

import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News;

public interface  NewsView {

    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(Ser_News news);

    void Response(Ser_News news);
}
