/*
 * Acts as the Application object. It lazily builds the one Retrofit client and its
 * GitHubComponent, reading the base URL from ClsSharedPreference, and caches them for the process.
 * Its static helpers answer device questions: network state, screen width, device id, the wlan0
 * address and the Android version. It also routes the webinar dialog's click to openPayment.
 */
package garvidor.companyapp.training.Component;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.net.NetworkInterface;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: builds the API on first use and holds the helpers every screen shares.
 */
public class Global extends Application {

    /** The store flavour; "product" builds pay from the wallet only. */
    public static String cafebazaar = BuildConfig.FLAVOR;

    /**
     * Null until the first getGitHubComponent call, and never reset afterwards.
     */
    private GitHubComponent gitHubComponent;

    /**
     * The API's base URL is read from the preferences when the component is first asked for, so
     * it must be set before the first request.
     */
    public GitHubComponent getGitHubComponent() {
        if (gitHubComponent == null) {
            // Host names are checked by GlobalHostnameVerifier instead of OkHttp's default
            // verifier.
            OkHttpClient client = new OkHttpClient.Builder().hostnameVerifier(new GlobalHostnameVerifier()).build();
            RetrofitApiInterface api = new Retrofit.Builder()
                    .baseUrl(new ClsSharedPreference(this).getApiUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitApiInterface.class);
            gitHubComponent = new GitHubComponent.Impl(api);
        }
        return gitHubComponent;
    }

    public static boolean NetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The screen's width in pixels. */
    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the system becomes "", so the result is never null.
        return id == null ? "" : id;
    }

    /** The wlan0 hardware address, or the placeholder Android reports when it is hidden. */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Other interfaces are skipped, and so is wlan0 when it has no readable address.
                if (!nif.getName().equalsIgnoreCase("wlan0") || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon. A negative byte is
                // formatted as unsigned, so (byte) -1 gives "FF:". The trailing colon is cut off
                // below, and an empty address yields "".
                for (byte b : mac) sb.append(String.format("%02X:", b));
                if (sb.length() > 0) sb.setLength(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // Reached when no wlan0 address is found or when listing the interfaces throws.
        return "02:00:00:00:00:00";
    }

    /** From Android 10 on, the app's own files need no storage permission. */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean verifyHostname(String hostname, SSLSession session) {
        // Delegates to the platform's default HttpsURLConnection verifier.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public static void onWebinarDialogClick(Dialog_CustomWebinar dialog, View view) {
        onWebinarDialogClick(dialog, view.getContext(), view);
    }

    /**
     * The view is not used; only the context decides which screen the payment dialog opens on.
     */
    public static void onWebinarDialogClick(Dialog_CustomWebinar dialog, Context context, View view) {
        dialog.openPayment(context);
    }

    /** A grid that lays its cells out from right to left, for the Persian UI. */
    public static class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        protected boolean isLayoutRTL() {
            // Returning true forces right-to-left cell order whatever the device's layout
            // direction is.
            return true;
        }
    }
}
