/*
 * SearchPresenter calls these on the main thread: ShowWait before each request and RemoveWait when
 * it ends, followed by one of Response, OnServerFailur or OnFailure.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;

/**
 * What SearchPresenter reports to a search result list.
 */
public interface SearchView {

    void Response(Ser_Search serialize);

    void OnFailure(String Message);

    void OnServerFailur(Ser_Search serialize);

    void ShowWait();

    void RemoveWait();
}
