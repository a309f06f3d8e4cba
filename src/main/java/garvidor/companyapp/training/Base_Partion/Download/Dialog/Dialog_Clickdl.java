/*
 * Shows a titleless dialog of five download options and reports the picked option's index to a
 * listener, then closes. onCreate gives each option view a DownloadDialogClick holding its index,
 * and that click calls back into one of the static handlers. Each handler passes its fixed index
 * to choose, which tells the listener and then dismisses the dialog.
 */
package garvidor.companyapp.training.Base_Partion.Download.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import downloaddialog.DownloadDialogClick;
import garvidor.companyapp.training.R;

/**
 * The five options of a download: open (0), share (1), pause (2), resume (3), delete (4).
 */
public class Dialog_Clickdl extends Dialog {

    /** Told the index of the option the user picks. */
    public interface OnOptionClick {
        void onOption(int index);
    }

    /**
     * A view's position in this array is the index it sends, so reordering the array changes which
     * action each view triggers.
     */
    private static final int[] OPTION_IDS = {R.id.tv_dl_option_1, R.id.tv_dl_option_2, R.id.tv_dl_option_3,
            R.id.tv_dl_option_4, R.id.tv_dl_option_5};

    private final OnOptionClick listener;

    public Dialog_Clickdl(Context context, OnOptionClick listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can no longer be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clickdl);
        for (int i = 0; i < OPTION_IDS.length; i++) {
            findViewById(OPTION_IDS[i]).setOnClickListener(new DownloadDialogClick(this, i));
        }
    }

    /** DownloadDialogClick 0. */
    public static void onFirstOptionClick(Dialog_Clickdl dialog, View view) {
        dialog.choose(0);
    }

    /** DownloadDialogClick 1. */
    public static void onSecondOptionClick(Dialog_Clickdl dialog, View view) {
        dialog.choose(1);
    }

    /** DownloadDialogClick 2. */
    public static void onThirdOptionClick(Dialog_Clickdl dialog, View view) {
        dialog.choose(2);
    }

    /** DownloadDialogClick 3. */
    public static void onFourthOptionClick(Dialog_Clickdl dialog, View view) {
        dialog.choose(3);
    }

    /** DownloadDialogClick 4 (and any other action). */
    public static void onFifthOptionClick(Dialog_Clickdl dialog, View view) {
        dialog.choose(4);
    }

    private void choose(int index) {
        // The listener is told before dismiss, so it runs while the dialog is still showing.
        listener.onOption(index);
        dismiss();
    }
}
