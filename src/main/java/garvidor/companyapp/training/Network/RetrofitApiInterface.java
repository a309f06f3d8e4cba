/*
 * Declares the server endpoints as Retrofit calls that each emit one Response. An HTTP error
 * status therefore arrives as a value with a null body rather than as onError, which carries only
 * transport and parsing failures. Paths have no leading slash and are resolved under the base
 * URL's path. Fields are URL-encoded, and a null String or Integer field is left out of the body.
 * Photo upload is the exception: it sends a multipart body and carries its other values in the
 * query string.
 */
package garvidor.companyapp.training.Network;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.model.Ser_ConsultationReservations;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Bookmark;
import garvidor.companyapp.training.Base_Partion.Market.Model.Ser_Market_Price;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comment_Store;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comments;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_Single_News;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's API. Every call is a form POST; the user's uuid and api_token travel under those names
 * whatever position a caller passes them in. The last two values of most calls are the caller's
 * version code and the app's version (5).
 */
public interface RetrofitApiInterface {

    /**
     * Carries no session, so it can be called before login.
     */
    @FormUrlEncoded
    @POST("settings")
    Observable<Response<Ser_SortConfigs>> getSettings(@Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Sends credentials with device_id and mac and no session fields.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Response<Ser_Login>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("device_id") String device_id, @Field("mac") String mac, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Takes the same device fields as login, with the session added.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("device_id") String device_id, @Field("mac") String mac, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * An empty uuid or token is still sent as an empty field, since only null values are dropped.
     */
    @FormUrlEncoded
    @POST("first_page")
    Observable<Response<Ser_First_Page>> getFirstPage(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Lists categories; getCategory below fetches one and returns the same model type.
     */
    @FormUrlEncoded
    @POST("categories")
    Observable<Response<Ser_Category>> getCategories(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Same shape as getCategories, with category_uuid added before the version values.
     */
    @FormUrlEncoded
    @POST("category")
    Observable<Response<Ser_Category>> getCategory(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("category_uuid") String category_uuid, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Sends only the session and the version values, like getFirstPage.
     */
    @FormUrlEncoded
    @POST("channels")
    Observable<Response<Ser_Channel>> getChannels(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Paged by the page field, which is sent before the version values.
     */
    @FormUrlEncoded
    @POST("channel")
    Observable<Response<Ser_Single_Channel>> get_channel_single(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("channel_uuid") String channel_uuid, @Field("page") int page, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * kind sits between version_code and app_version, so a positional caller must pass it seventh,
     * not last, for example submit_vote(uuid, token, 1, target, code, kind, 5).
     */
    @FormUrlEncoded
    @POST("vote")
    Observable<Response<Ser_Vote>> submit_vote(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("vote") int vote, @Field("target_uuid") String target_uuid, @Field("version_code") int version_code, @Field("kind") int kind, @Field("app_version") int app_version);

    /**
     * api_token comes first and uuid fifth. favorite is an Integer, so a null leaves the field out
     * entirely, while the int notification is always sent.
     */
    @FormUrlEncoded
    @POST("market")
    Observable<Response<Ser_Market_Price>> getMarketView(@Field("api_token") String api_token, @Field("category_uuid") String category_uuid, @Field("search") String search, @Field("favorite") Integer favorite, @Field("uuid") String uuid, @Field("notification") int notification, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * price_uuid names the row, and bookmark is sent as the int given.
     */
    @FormUrlEncoded
    @POST("market/bookmark")
    Observable<Response<Ser_Bookmark>> storeMarketBookmark(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("price_uuid") String price_uuid, @Field("bookmark") int bookmark, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Sends api_token without uuid. category_uuid, tag and search are Strings, so a null one is
     * dropped from the body.
     */
    @FormUrlEncoded
    @POST("news")
    Observable<Response<Ser_News>> getImportantNews(@Field("api_token") String api_token, @Field("category_uuid") String category_uuid, @Field("tag") String tag, @Field("search") String search, @Field("page") int page, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Also token-only, with lang as its own field.
     */
    @FormUrlEncoded
    @POST("news/single")
    Observable<Response<Ser_Single_News>> getImportantNewsSingle(@Field("api_token") String api_token, @Field("lang") String lang, @Field("news_uuid") String news_uuid, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Paged like the channel call, keyed by news_uuid.
     */
    @FormUrlEncoded
    @POST("news/comments")
    Observable<Response<Ser_News_Comments>> getNewsComments(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("news_uuid") String news_uuid, @Field("page") int page, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Retrofit URL-encodes comment, so any text can be passed as it is.
     */
    @FormUrlEncoded
    @POST("news/comment")
    Observable<Response<Ser_News_Comment_Store>> storeNewsComment(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("news_uuid") String news_uuid, @Field("comment") String comment, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * The session order here is uuid then token, the reverse of the discount call below.
     */
    @FormUrlEncoded
    @POST("subscription/plans")
    Observable<Response<Ser_AppPlans>> getSubscriptionPlans(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Token comes before uuid here, unlike getSubscriptionPlans.
     */
    @FormUrlEncoded
    @POST("subscription/discount")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountSubscription(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("plan_uuid") String plan_uuid, @Field("code") String code, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * type and pay_with_wallet are ints; code is a String, so passing null omits it.
     */
    @FormUrlEncoded
    @POST("subscription/pay")
    Observable<Response<Ser_Submit_Payment>> prepareSubscriptionPayment(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("type") int type, @Field("plan_uuid") String plan_uuid, @Field("pay_with_wallet") int pay_with_wallet, @Field("code") String code, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * description is the only content field.
     */
    @FormUrlEncoded
    @POST("consultation")
    Observable<Response<Ser_Consultation>> storeConsultation(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("description") String description, @Field("version_code") int version_code, @Field("app_version") int app_version);

    @FormUrlEncoded
    @POST("consultation/reservations")
    Observable<Response<Ser_ConsultationReservations>> getConsultationReservations(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Token comes first. type and lang are Strings here, whereas other calls send type as an int.
     */
    @FormUrlEncoded
    @POST("course/discount")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountCode(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("category_uuid") String category_uuid, @Field("code") String code, @Field("type") String type, @Field("lang") String lang, @Field("course_uuid") String course_uuid, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Sends no version_code: the value before app_version is address_id, so the usual
     * last-two-values pattern does not hold for this call.
     */
    @FormUrlEncoded
    @POST("course/pay")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("gateway") String gateway, @Field("course_uuid") String course_uuid, @Field("code") String code, @Field("user_id") int user_id, @Field("name") String name, @Field("gateway_code") String gateway_code, @Field("description") String description, @Field("address_id") int address_id, @Field("app_version") int app_version);

    /**
     * Also has no version_code. The target uuid travels under course_uuid, as in the course
     * payment, together with phone, email and city.
     */
    @FormUrlEncoded
    @POST("webinar/pay")
    Observable<Response<Ser_Submit_Payment>> submitPaymentWebinar(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("gateway") String gateway, @Field("course_uuid") String course_uuid, @Field("user_id") int user_id, @Field("name") String name, @Field("phone") String phone, @Field("email") String email, @Field("city") String city, @Field("gateway_code") String gateway_code, @Field("description") String description, @Field("address_id") int address_id, @Field("app_version") int app_version);

    /**
     * gateway is an int here but a String in submit_payment_online; both go out as text under the
     * same field name.
     */
    @FormUrlEncoded
    @POST("course/wallet")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletDialog(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("gateway_code") String gateway_code, @Field("course_uuid") String course_uuid, @Field("gateway") int gateway, @Field("off_id") int off_id, @Field("email") String email, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Carries city, phone and email like the online webinar payment, but includes version_code and
     * has no gateway field.
     */
    @FormUrlEncoded
    @POST("webinar/wallet")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletWebinar(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("gateway_code") String gateway_code, @Field("course_uuid") String course_uuid, @Field("city") String city, @Field("phone") String phone, @Field("email") String email, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Sends no session fields at all, only the page and the version values.
     */
    @FormUrlEncoded
    @POST("learning")
    Observable<Response<Ser_Products>> getEducationList(@Field("page") int page, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Twelve fields in a fixed order. type and sort are ints, the Strings may be null to omit
     * them, and page comes before the version values.
     */
    @FormUrlEncoded
    @POST("forum")
    Observable<Response<Ser_Message>> getDiscuss(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("category_uuid") String category_uuid, @Field("tag") String tag, @Field("search") String search, @Field("user_uuid") String user_uuid, @Field("type") int type, @Field("sort") int sort, @Field("hashtag") String hashtag, @Field("page") int page, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Returns Ser_Products, the same model as getEducationList.
     */
    @FormUrlEncoded
    @POST("hashtag")
    Observable<Response<Ser_Products>> searchHashtag(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("caret") String caret, @Field("type") int type, @Field("page") int page, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Paged like getDiscuss, with term and an int type.
     */
    @FormUrlEncoded
    @POST("search")
    Observable<Response<Ser_Search>> getSearchList(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("term") String term, @Field("type") int type, @Field("page") int page, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Token comes before uuid, like the other profile calls.
     */
    @FormUrlEncoded
    @POST("profile")
    Observable<Response<Ser_User_Show>> getProfile(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("version_code") int version_code, @Field("app_version") int app_version);

    /**
     * Sends gender as an int, the same form in which ClsSharedPreference stores it.
     */
    @FormUrlEncoded
    @POST("profile/update")
    Observable<Response<Ser_Status_Change>> updateProfile(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("name") String name, @Field("family") String family, @Field("gender") int gender, @Field("version_code") int version_code, @Field("app_version") int app_version);

    @Multipart
    @POST("profile/photo")
    Observable<Response<Ser_User_Upload_Image>> uploadPhoto(@Query("api_token") String api_token, @Query("uuid") String uuid, @Part MultipartBody.Part photo, @Query("version_code") int version_code, @Query("app_version") int app_version);

    /**
     * A form call again, taking only the session and the version values.
     */
    @FormUrlEncoded
    @POST("profile/photo/delete")
    Observable<Response<Ser_Delete_Image>> deletePhoto(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("version_code") int version_code, @Field("app_version") int app_version);
}
