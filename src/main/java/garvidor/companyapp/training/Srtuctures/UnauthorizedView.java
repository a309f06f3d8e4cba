/*
 * Callbacks through which a server 401 or 403 and the logout request reach a screen; only
 * onServer403 has a default body.
 */
package garvidor.companyapp.training.Srtuctures;

import app.unauthorized.UnauthorizedViewUtils;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * A screen that can be logged out by the server: 401 runs SetLogOut, 403 onServer403, and the
 * logout call reports back through the other methods.
 */
public interface UnauthorizedView {

    /**
     * By default hands the view itself to UnauthorizedViewUtils.handleUnauthorizedView; a screen
     * may override it.
     */
    default void onServer403() {
        UnauthorizedViewUtils.handleUnauthorizedView(this);
    }

    void SetLogOut();

    void showWait_logout();

    void removeWait_logout();

    void Responce_logout(Ser_Status_Change data);

    void onServerFailure_logout(Ser_Status_Change data);

    void onFailure_logout(String appErrorMessage);
}
