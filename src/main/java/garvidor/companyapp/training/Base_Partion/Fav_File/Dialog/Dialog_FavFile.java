/*
 * Shows a titleless two-option dialog for a favourite file and reports the chosen index to a
 * listener before closing. Each option view gets a NorreLorClick holding its index, and that click
 * leads to one of the static handlers. Both handlers go through choose, so telling the listener
 * and dismissing always happen together.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import garvidor.companyapp.training.R;
import norrelor.NorreLorClick;

/**
 * The two options of a favourite file: open it (0) or remove it from the favourites (1).
 */
public class Dialog_FavFile extends Dialog {

    /** Told the index of the option the user picks. */
    public interface OnOptionClick {
        void onOption(int index);
    }

    private final OnOptionClick listener;

    public Dialog_FavFile(Context context, OnOptionClick listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, the only point at which a window feature may still be
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fav_file);
        findViewById(R.id.tv_fav_option_1).setOnClickListener(new NorreLorClick(this, 0));
        findViewById(R.id.tv_fav_option_2).setOnClickListener(new NorreLorClick(this, 1));
    }

    /** NorreLorClick 0. */
    public static void onFirstOptionClick(Dialog_FavFile dialog, View view) {
        dialog.choose(0);
    }

    /** NorreLorClick 1 (and any other action). */
    public static void onSecondOptionClick(Dialog_FavFile dialog, View view) {
        dialog.choose(1);
    }

    private void choose(int index) {
        // The listener runs first and the dialog is then dismissed, so a second option can't be
        // picked from the same dialog.
        listener.onOption(index);
        dismiss();
    }
}
