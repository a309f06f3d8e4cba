/*
 * Drives the single-news screen: it loads one article, posts a comment and loads comments, each
 * through Retrofit with RxJava, and reports to a SingleNewsView. Requests run on the io scheduler
 * and callbacks arrive on the Android main thread. Every subscription goes into one shared
 * CompositeDisposable, so onDestroy cancels all pending requests together. Loading the article and
 * posting a comment use separate wait-indicator callbacks; loading comments shows none. A failed
 * post is parsed into the same result type, so the view gets one callback for success and for
 * server errors.
 */
package garvidor.companyapp.training.Base_Partion.News;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comment_Store;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comments;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_Single_News;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class SingleNewsPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private SingleNewsView singleNewsView;
    private CompositeDisposable disposable;


    public SingleNewsPresenter(RetrofitApiInterface retrofitApiInterface, SingleNewsView singleNewsView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.singleNewsView = singleNewsView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Shows the article wait indicator, and every outcome hides it again, whether a response or a
     * network error.
     */
    public void getSingle(String Id, String dpt) {
        singleNewsView.showWait();
        retrofitApiInterface.getImportantNewsSingle(Id, null, dpt, 0, 5).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Single_News>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Single_News> news) {
                singleNewsView.removeWait();
                // Only status 200 counts as success; for a non-2xx status Retrofit's body() is
                // null, so onServerFailure usually receives null.
                if (news.code() == 200) {
                    singleNewsView.Response(news.body());
                } else {
                    singleNewsView.onServerFailure(news.body());
                }

            }

            @Override
            public void onError(Throwable e) {
                singleNewsView.removeWait();
                singleNewsView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Uses its own show/remove callbacks, so a comment post and an article load can each clear
     * only their own indicator.
     */
    public void storeComment(String news_id, String member_no, String comment_text, String key) {
        singleNewsView.showWaitStoreComment();
        retrofitApiInterface.storeNewsComment(news_id,member_no,comment_text,key,0,5).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_News_Comment_Store>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_News_Comment_Store> news_comment_store) {
                singleNewsView.removeWaitStoreComment();
                // A post succeeds with 200 or 201; any other status is still passed to
                // responseStoreComment, after parsing the error body into the same type.
                if (news_comment_store.code()==200 || news_comment_store.code()==201){
                    singleNewsView.responseStoreComment(news_comment_store.body());
                }else {
                    singleNewsView.responseStoreComment(parseStoreError(news_comment_store));
                }
            }

            @Override
            public void onError(Throwable e) {
                singleNewsView.removeWaitStoreComment();
                singleNewsView.onFailureStoreComment(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Loads comments with no wait indicator, so the view shows no progress for this call.
     */
    public void getComments(String key, String news_id, String dtt, int page_size) {
        retrofitApiInterface.getNewsComments(key, news_id, dtt, page_size, 0, 5).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_News_Comments>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_News_Comments> comments) {
                if (comments.code() == 200) {
                    singleNewsView.responseComments(comments.body());
                } else {
                    // A non-200 status passes a null message, while a network error passes the
                    // exception text, so the view can tell the two cases apart.
                    singleNewsView.onFailureComments(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                singleNewsView.onFailureComments(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Builds a comment result from a failed response: it uses body() if present, else parses the
     * raw error JSON with Gson. For a non-2xx reply body() is null, so the error body path is the
     * usual one. It returns null when there is no error body, when reading fails, or when the JSON
     * does not parse, so callers must handle null.
     */
    private Ser_News_Comment_Store parseStoreError(Response<Ser_News_Comment_Store> response) {
        Ser_News_Comment_Store obj = null;
        try {
            if (response.body() != null) {
                obj = response.body();
            } else if (response.errorBody() != null) {
                Gson gson = new Gson();
                // string() reads and consumes the OkHttp error body, so it can be read only once
                // per response.
                obj = gson.fromJson("" + response.errorBody().string(), Ser_News_Comment_Store.class);
            }
        } catch (Exception e) {
            return obj;
        }
        return obj;
    }


}
