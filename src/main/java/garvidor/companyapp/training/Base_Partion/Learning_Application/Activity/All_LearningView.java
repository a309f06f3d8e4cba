/*
 * Callbacks the learning screen implements: a wait pair around each request, the page on success,
 * the body on a server failure and the message on a failed call.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * What All_LearningPresenter reports to the learning list screen.
 */
public interface All_LearningView {

    void Response(Ser_Products Response);

    void onServerFailure(Ser_Products jsonResponse);

    void onFailure(String t);

    void showWait();

    void removeWait();
}
