/*
 * Callbacks a hashtag screen implements so the presenter can report back: the outer interface for
 * the course search and the nested file interface for logout, each with its own wait pair and
 * failure methods. A search server failure carries the HTTP message text, a logout one the parsed
 * body.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * The list view of a hashtag search: the page answers, failures and waiting.
 */
public interface HashtagView {

    void Response(Ser_Products response);

    void onFailure(String error);

    void onServerFailure(String error);

    void showWait();

    void removeWait();

    /**
     * The logout view of a hashtag screen: what the logout call reports back.
     */
    interface file {

        void showWait_logout();

        void removeWait_logout();

        void Responce_logout(Ser_Status_Change response);

        void onServerFailure_logout(Ser_Status_Change response);

        void onFailure_logout(String error);
    }
}
