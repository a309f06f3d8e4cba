package norrelor;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;

/**
 * This uses the same dispatch as DownloadDialogClick, with two options instead of five.
 */
public final class NorreLorClick implements View.OnClickListener {
    // Selects which dialog handler this listener forwards the click to
    public final int action;
    public final Dialog_FavFile dialog;

    public NorreLorClick(Dialog_FavFile dialogfavfile, int i) {
        this.action = i;
        this.dialog = dialogfavfile;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog_FavFile d_FavFile = this.dialog;
        switch (i) {
            case 0:
                Dialog_FavFile.onFirstOptionClick(d_FavFile, view);
                return;
            // Every action other than 0, including negatives, runs the second handler, not just 1.
            default:
                Dialog_FavFile.onSecondOptionClick(d_FavFile, view);
                return;
        }
    }
}
