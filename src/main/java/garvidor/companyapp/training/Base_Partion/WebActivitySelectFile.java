/*
 * Opens a web page given by the starting intent in a WebView and relays the page's file requests
 * to the system picker. onShowFileChooser keeps the page's callback and starts the picker;
 * onActivityResult hands back what was chosen and forgets the callback, so each request is
 * answered exactly once.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The support chat: the web page named by the extra "url_chat" in a WebView, which may ask the
 * user to pick a file to send.
 */
public class WebActivitySelectFile extends AppCompatActivity {

    /**
     * Matched in onActivityResult so other results are not passed to the page.
     */
    private static final int REQUEST_FILE = 1;

    /** The page's pending file request, answered when the picker returns. */
    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_select_file);
        ((TextView) findViewById(R.id.tv_title)).setText("پشتیبانی");
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        WebView webView = findViewById(R.id.wv_chat);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link loads inside this WebView rather than passing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                try {
                    // createIntent builds the picker intent from what the page asked for.
                    startActivityForResult(params.createIntent(), REQUEST_FILE);
                } catch (ActivityNotFoundException e) {
                    // No picker on the device: the page is told nothing was chosen.
                    fileCallback = null;
                    callback.onReceiveValue(null);
                }
                // Returning true tells the WebView the request is being handled, so the callback
                // must be answered later.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url_chat"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            // parseResult gives null for a cancelled pick, which tells the page nothing was
            // chosen.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so a later result cannot answer the same request again.
            fileCallback = null;
        }
    }
}
