/*
 * Routes a view click to one of two static handlers on a Dialog_FavFile, chosen by the integer
 * given at construction, forwarding the dialog and clicked view.
 */
package norrelor;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;

public final class NorreLorClick implements View.OnClickListener {
    // Selects which dialog handler this listener forwards the click to
    public final int action;
    public final Dialog_FavFile dialog;

    public NorreLorClick(Dialog_FavFile dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog_FavFile.onFirstOptionClick(dialog, view);
                return;
            // Every action except 0, such as 1, 5 or -1, reaches the second handler.
            default:
                Dialog_FavFile.onSecondOptionClick(dialog, view);
                return;
        }
    }
}
