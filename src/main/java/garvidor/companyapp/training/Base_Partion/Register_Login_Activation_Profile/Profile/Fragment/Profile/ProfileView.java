/*
 * Each of the three calls uses its own group of five methods: a wait shown before the request and
 * removed when it ends, a result for status 200, a server failure for other codes except 401 and
 * 403, and a failure carrying an error's message.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

/**
 * The profile screen as ProfilePresenter sees it: the show, upload and delete calls each report
 * their wait, result and failures here.
 */
public interface ProfileView {

    void GetProfile_show(Ser_User_Show data);

    /**
     * Can receive null, since Throwable.getMessage() may return null.
     */
    void onFailure_show(String t);

    /**
     * Gets the body of a non-200 reply, which is null when the code is outside 2xx.
     */
    void onServerFailure_show(Ser_User_Show data);

    void showWait_show();

    void removeWait_show();

    void GetProfile_upload(Ser_User_Upload_Image data);

    void onFailure_upload(String t);

    void onServerFailure_upload(Ser_User_Upload_Image data);

    void showWait_upload();

    /** The share of the photo sent so far, 0 to 100. */
    void showWait_percent(int p);

    void removeWait_upload();

    void GetProfile_delete(Ser_Delete_Image data);

    void onFailure_delete(String t);

    void onServerFailure_delete(Ser_Delete_Image data);

    void showWait_delete();

    void removeWait_delete();
}
