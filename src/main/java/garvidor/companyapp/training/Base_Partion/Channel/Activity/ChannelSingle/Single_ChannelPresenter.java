/*
 * Drives the single-channel screen. It fetches one page of a channel and submits like or dislike
 * votes through the Retrofit interface. Each outcome goes to the screen's view, or to the
 * unauthorized handler for authorization replies. Every request runs on the IO scheduler and
 * delivers results on the Android main thread, and each subscription goes into one shared
 * CompositeDisposable. Logout reuses that container through LogoutCall, and onDestroy disposes it,
 * which cancels whatever is still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Single_ChannelPresenter {
    private Single_ChannelView all_channelView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every request's subscription so onDestroy can cancel them together; once disposed, it
     * immediately disposes anything added later, so a request started after onDestroy never
     * reports back.
     */
    private CompositeDisposable disposable;

    public Single_ChannelPresenter(RetrofitApiInterface retrofitApiInterface, Single_ChannelView all_channelView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_channelView = all_channelView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Shows the page-wide wait indicator and then requests the given page; both onNext and onError
     * hide it again before reporting.
     */
    public void Get_List(String Token, String uuidChannel, String os, int norm, int page) {
        all_channelView.showWait();
        // observeOn makes the Observer callbacks run on the main thread so they can touch views,
        // while subscribeOn moves the network call to the IO pool wherever it sits in the chain.
        retrofitApiInterface.get_channel_single(Token, uuidChannel, os, norm, page, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_Channel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_Channel> responseBodyResponse) {
                        all_channelView.removeWait();
                        // Status codes are checked in order: 200 delivers the parsed channel, 401
                        // forces a logout, and 403 goes to the unauthorized handler. Anything
                        // else, such as 500, reaches onServerFailure, where Retrofit has left
                        // body() null because the reply was not successful.
                        if (responseBodyResponse.code() == 200)
                            all_channelView.Response(responseBodyResponse.body());
                        else if (responseBodyResponse.code() == 401)
                            unauthorizedView.SetLogOut();
                        else if (responseBodyResponse.code() == 403)
                            unauthorizedView.onServer403();
                        else
                            all_channelView.onServerFailure(responseBodyResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures arrive here instead of onNext; the
                        // message passed on can be null.
                        all_channelView.removeWait();
                        all_channelView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String Token, String os, String norm, String page, int type) {
        // Passes this presenter's shared disposable, so onDestroy also cancels a pending logout.
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, Token, os, norm, page, type);
    }

    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Uses its own wait-indicator pair so a vote does not block the whole page; unlike Get_List it
     * has no 403 branch, so a 403 reply goes to onServerFailure_like_dislike.
     */
    public void submit_like(String Token, String Organ, int os, String norm
            , int page, int type) {
        all_channelView.showWait_like_dislike();
        retrofitApiInterface.submit_vote(Token, Organ, os, norm, page, type, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        all_channelView.removeWait_like_dislike();
                        if (response.code() == 200)
                            all_channelView.submit_like_dislike(response.body());
                        else if (response.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            all_channelView.onServerFailure_like_dislike(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        all_channelView.removeWait_like_dislike();
                        all_channelView.onFailure_like_dislike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
