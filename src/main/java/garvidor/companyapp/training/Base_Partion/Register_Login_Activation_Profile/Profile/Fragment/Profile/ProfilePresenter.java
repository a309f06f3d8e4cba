/*
 * Sends the profile screen's requests through RetrofitApiInterface on the io scheduler and handles
 * each reply on the main thread. There it clears that call's wait and branches on the HTTP status:
 * 200 goes to the call's result method, 401 to SetLogOut, 403 to onServer403, and any other code
 * to the call's server-failure method. A thrown error goes to the call's failure method with the
 * error's message. Show, upload and delete each use their own set of ProfileView methods, so they
 * can run at the same time without touching each other's waits. Every subscription, and every
 * progress update the upload schedules, goes into the one CompositeDisposable, so onDestroy
 * cancels them all.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutCall;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the profile screen's calls (show, photo upload and delete, logout) and reports to its
 * views. All subscriptions share one CompositeDisposable so they can be cancelled together.
 */
public class ProfilePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ProfileView profileView;
    private UnauthorizedView unauthorizedView;
    /**
     * Filled by onSubscribe of every call, by LogoutCall and by the upload's progress updates;
     * onDestroy empties it.
     */
    private CompositeDisposable disposable;

    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    //Logout api call
    public void Logout(String uuid, String apiToken, String device, String mac, int version_code) {
        // LogoutCall adds its subscription to the same container, so onDestroy also cancels a
        // logout in flight.
        LogoutCall.send(retrofitApiInterface, disposable, unauthorizedView, uuid, apiToken, device, mac, version_code);
    }

    //Profile api call
    public void GetProfile(String apiToken, String uuid, int version_code) {
        // The wait is shown before the request starts and removed in both onNext and onError, so
        // every outcome ends it.
        profileView.showWait_show();
        // version_code and the trailing 5 are passed through unchanged, as in every request of
        // this class.
        retrofitApiInterface.getProfile(apiToken, uuid, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> response) {
                        profileView.removeWait_show();
                        if (response.code() == 200) {
                            profileView.GetProfile_show(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 403) {
                            unauthorizedView.onServer403();
                        } else {
                            // Reached by any code other than 200, 401 or 403; for a code outside
                            // 2xx Retrofit's body() is null, so the view gets null here.
                            profileView.onServerFailure_show(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_show();
                        // Network and parsing failures land here; getMessage() can be null, and
                        // the view receives it as it is.
                        profileView.onFailure_show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //Photo upload api call: the file goes as the multipart part "photo", and the share of it
    //written so far is reported through showWait_percent.
    public void uploadFilePhoto(String apiToken, String uuid, File image, int version_code) {
        profileView.showWait_upload();
        // The file's body is wrapped so that the bytes written for it are counted while the
        // request is being sent.
        RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/*"), image));
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", image.getName(), body);
        retrofitApiInterface.uploadPhoto(apiToken, uuid, photo, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Upload_Image> response) {
                        profileView.removeWait_upload();
                        if (response.code() == 200) {
                            profileView.GetProfile_upload(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 403) {
                            unauthorizedView.onServer403();
                        } else {
                            profileView.onServerFailure_upload(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_upload();
                        profileView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //Photo delete api call
    public void Delete_Photo(String apiToken, String uuid, int version_code) {
        // Same flow as GetProfile, reporting through the delete set of view methods.
        profileView.showWait_delete();
        retrofitApiInterface.deletePhoto(apiToken, uuid, version_code, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Delete_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Delete_Image> response) {
                        profileView.removeWait_delete();
                        if (response.code() == 200) {
                            profileView.GetProfile_delete(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 403) {
                            unauthorizedView.onServer403();
                        } else {
                            profileView.onServerFailure_delete(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_delete();
                        profileView.onFailure_delete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //Cancel api calls
    public void onDestroy() {
        // The screen cancels an upload through this and keeps using the presenter afterwards, so
        // the calls in flight are cancelled with clear(), which leaves the container usable.
        disposable.clear();
    }

    /**
     * Wraps the photo's body and counts the bytes written, passing each new whole percentage to
     * showWait_percent on the main thread.
     */
    private class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;

        ProgressRequestBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing; for a file body this is the file's length in bytes.
            final long total = contentLength();
            // Okio.buffer gathers the delegate's writes, so write() below sees the bytes in chunks
            // as the buffer passes them on, not byte by byte.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written = 0;
                private int reported = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are passed on before they are counted, so a write that throws leaves
                    // the count unchanged.
                    super.write(source, byteCount);
                    written += byteCount;
                    // Example: total 2000; after writes of 500 and 600 bytes, written is 1100 and
                    // 1100 * 100 / 2000 gives 55. The product is taken as a long before the cast,
                    // so large files don't overflow. With no positive length, every write reports
                    // 100.
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    // reported starts at -1, so the first write always reports. Later writes
                    // report only when the whole percentage changes, which gives at most 101
                    // updates.
                    if (percent != reported) {
                        reported = percent;
                        // write() runs on the thread sending the request, so the view is reached
                        // through the main thread. The scheduled task goes into the container, so
                        // clear() also drops updates that have not run yet.
                        disposable.add(AndroidSchedulers.mainThread().scheduleDirect(() -> profileView.showWait_percent(percent)));
                    }
                }
            });
            delegate.writeTo(counting);
            // Without this flush the last bytes would stay in the buffer: they would never reach
            // the request, and the final percentage would never be reported. The buffer is flushed
            // rather than closed, because closing it would also close the sink passed in.
            counting.flush();
        }
    }
}
