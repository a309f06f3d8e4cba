/*
 * Loads a page of news through Retrofit and RxJava and reports the result to a NewsView. getNews
 * shows the wait indicator, runs the request on the io scheduler and delivers callbacks on the
 * Android main thread. Each subscription goes into one CompositeDisposable, so onDestroy cancels
 * every request still in flight.
 */
package garvidor.companyapp.training.Base_Partion.News;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class NewsPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private NewsView newsView;
    private CompositeDisposable disposable;

    public NewsPresenter(RetrofitApiInterface retrofitApiInterface, NewsView newsView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.newsView = newsView;
        this.disposable = new CompositeDisposable();
    }

    public void getNews(String dpId, String dtt, String key, int page_size) {
        newsView.showWait();
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // view may touch UI widgets; the null, 0 and 5 are passed through as given.
        retrofitApiInterface.getImportantNews(dpId, dtt, null, key, page_size, 0, 5).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_News>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_News> news) {
                newsView.removeWait();
                // Only exactly 200 counts as success; any other status, even another 2xx, goes to
                // onServerFailure, where Retrofit's body() is null for non-2xx replies.
                if (news.code() == 200) {
                    newsView.Response(news.body());
                } else {
                    newsView.onServerFailure(news.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                newsView.removeWait();
                newsView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Once a CompositeDisposable is disposed it disposes anything added later, so getNews calls
     * after onDestroy are cancelled at subscribe time.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


}
