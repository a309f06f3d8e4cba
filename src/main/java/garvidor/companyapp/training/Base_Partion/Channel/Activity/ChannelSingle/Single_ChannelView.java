/*
 * Callbacks the presenter uses to report the single-channel screen's results. Page loading and
 * like/dislike voting each have their own wait, success and failure methods, so the two requests
 * show progress independently.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

public interface Single_ChannelView {
    void Response(Ser_Single_Channel ser_polity);
    void onFailure(String message);
    void showWait();
    void removeWait();
    void onServerFailure(Ser_Single_Channel responseBody);
    void onServer403();
    void submit_like_dislike(Ser_Vote body);
    void onFailure_like_dislike(String message);
    void showWait_like_dislike();
    void removeWait_like_dislike();
    void onServerFailure_like_dislike(Ser_Vote body);
}
