// Stand-in for the quiz module (com.garvidor.barexamlibrary): its dialog helper.
package com.garvidor.barexamlibrary.utils.manager;

import android.app.Dialog;
import android.view.View;

import com.garvidor.barexamlibrary.interfaces.OnClickListener;

/**
 * The quiz module's dialogs: a button click closes the dialog and tells the listener it was opened with.
 */
public class DialogManager {

    /** CustomView.ClickDispatcher case 7. */
    public static void onDialogButtonClick(Dialog dialog, OnClickListener listener, View view) {
        dialog.dismiss();
        listener.onClick(view);
    }
}
