/*
 * Shows a two-button confirmation built from dialog_custom. The setters only store text in fields.
 * onCreate, which runs when the dialog is first created or shown, copies that text into the views.
 * All text must therefore be set before show(), because later setter calls do not change what is
 * on screen.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * A yes/no dialog: a title, a message and two buttons whose clicks go to the given listeners.
 */
public class Dialog_Custom extends Dialog {

    private final View.OnClickListener okListener;
    private final View.OnClickListener cancelListener;
    private String title = "";
    private String message = "";
    private String okText = "";
    private String cancelText = "";

    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects a window feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        TextView ok = findViewById(R.id.tv_dialog_ok);
        ok.setText(okText);
        // The click does not dismiss the dialog, so each listener must dismiss it if the click
        // should close it.
        ok.setOnClickListener(okListener);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(cancelListener);
    }

    /**
     * This is an overload of Dialog.setTitle(CharSequence). A String argument lands here, while a
     * CharSequence argument goes to Dialog's own method and never reaches the title view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessag(String message) {
        this.message = message;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
}
