/*
 * Routes a view click to one of five static handlers on a Dialog_Clickdl, chosen by the integer
 * fixed at construction, passing along the dialog and the clicked view; one instance can serve
 * several buttons by varying that integer.
 */
package downloaddialog;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;

public final class DownloadDialogClick implements View.OnClickListener {
    // Selects which dialog handler this listener forwards the click to
    public final int action;
    public final Dialog_Clickdl dialog;

    public DownloadDialogClick(Dialog_Clickdl dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog_Clickdl.onFirstOptionClick(dialog, view);
                return;
            case 1:
                Dialog_Clickdl.onSecondOptionClick(dialog, view);
                return;
            case 2:
                Dialog_Clickdl.onThirdOptionClick(dialog, view);
                return;
            case 3:
                Dialog_Clickdl.onFourthOptionClick(dialog, view);
                return;
            // Any action other than 0 to 3, including negative or larger values such as -1 or 7,
            // falls through to the fifth handler.
            default:
                Dialog_Clickdl.onFifthOptionClick(dialog, view);
                return;
        }
    }
}
