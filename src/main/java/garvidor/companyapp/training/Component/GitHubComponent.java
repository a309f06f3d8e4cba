/*
 * Defines the app's hand-built injection graph: one RetrofitApiInterface, created by Global and
 * shared by every screen listed here. Each inject method writes that same instance into its
 * screen. It does so either through the screen's MembersInjector, given a provider lambda that
 * returns the instance, or by assigning the screen's field directly. A screen must call its inject
 * method before it makes requests, because nothing here fills the field on its own.
 */
package garvidor.companyapp.training.Component;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription_MembersInjector;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.Act_Consultation_Reservation;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.Act_Consultation_Reservation_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Market.Frg_Market;
import garvidor.companyapp.training.Base_Partion.Market.Frg_Market_MembersInjector;
import garvidor.companyapp.training.Base_Partion.News.Act_NewsList;
import garvidor.companyapp.training.Base_Partion.News.Act_NewsList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.News.Act_Single_News;
import garvidor.companyapp.training.Base_Partion.News.Act_Single_News_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Hands the one RetrofitApiInterface to the screens. Written by hand: screens with a
 * MembersInjector are injected through it, the others get their field set directly.
 */
public interface GitHubComponent {

    /**
     * Returns the same instance that every inject method hands out.
     */
    RetrofitApiInterface retrofitApiInterface();

    void inject_learning_app(Act_Learning_App activity);

    void inject_app_subscription(Act_App_Subscription activity);

    void inject_consultation_reservation(Act_Consultation_Reservation activity);

    void inject_market(Frg_Market fragment);

    void inject_single_news(Act_Single_News activity);

    void inject_news_list(Act_NewsList activity);

    void inject_forum_third(Frg_Forum_Third fragment);

    void inject_frg_hashtag_train(Frg_Hashtag_Train fragment);

    void inject_profile(Frg_Profile fragment);

    void inject_frg_product(Frg_Product fragment);

    void inject_frg_train(Frg_Train fragment);

    /**
     * Holds no state except the API, so every screen injected from one Impl talks through the same
     * client.
     */
    final class Impl implements GitHubComponent {
        private final RetrofitApiInterface api;

        /**
         * Package-private, so only code in this package, such as Global, can create it.
         */
        Impl(RetrofitApiInterface api) {
            this.api = api;
        }

        @Override
        public RetrofitApiInterface retrofitApiInterface() {
            return api;
        }

        @Override
        public void inject_learning_app(Act_Learning_App activity) {
            // Direct assignment, so Act_Learning_App's retrofitApi must stay visible from this
            // package, and renaming that field breaks this line.
            activity.retrofitApi = api;
        }

        @Override
        public void inject_app_subscription(Act_App_Subscription activity) {
            // create takes a provider; the lambda returns the one api on each get, so the injected
            // field is the same object as retrofitApiInterface().
            Act_App_Subscription_MembersInjector.create(() -> api).injectMembers(activity);
        }

        @Override
        public void inject_consultation_reservation(Act_Consultation_Reservation activity) {
            Act_Consultation_Reservation_MembersInjector.create(() -> api).injectMembers(activity);
        }

        @Override
        public void inject_market(Frg_Market fragment) {
            // Fragments go through the same injector path as activities; only the target type
            // differs.
            Frg_Market_MembersInjector.create(() -> api).injectMembers(fragment);
        }

        @Override
        public void inject_single_news(Act_Single_News activity) {
            Act_Single_News_MembersInjector.create(() -> api).injectMembers(activity);
        }

        @Override
        public void inject_news_list(Act_NewsList activity) {
            Act_NewsList_MembersInjector.create(() -> api).injectMembers(activity);
        }

        @Override
        public void inject_forum_third(Frg_Forum_Third fragment) {
            // The forum, hashtag and profile fragments are filled through a field named
            // retrofitApi.
            fragment.retrofitApi = api;
        }

        @Override
        public void inject_frg_hashtag_train(Frg_Hashtag_Train fragment) {
            fragment.retrofitApi = api;
        }

        @Override
        public void inject_profile(Frg_Profile fragment) {
            fragment.retrofitApi = api;
        }

        @Override
        public void inject_frg_product(Frg_Product fragment) {
            // The search fragments name their field retrofitApiInterface instead, so each direct
            // assignment must follow its own class's field name.
            fragment.retrofitApiInterface = api;
        }

        @Override
        public void inject_frg_train(Frg_Train fragment) {
            fragment.retrofitApiInterface = api;
        }
    }
}
