package downloaddialog;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;

/**
 * One listener type serves all five options. The action set at construction picks the handler and
 * never changes.
 */
public final class DownloadDialogClick implements View.OnClickListener {
    // Selects which dialog handler this listener forwards the click to
    public final int action;
    public final Dialog_Clickdl dialog;

    public DownloadDialogClick(Dialog_Clickdl clickdl, int i) {
        this.action = i;
        this.dialog = clickdl;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog_Clickdl d_Clickdl = this.dialog;
        switch (i) {
            case 0:
                Dialog_Clickdl.onFirstOptionClick(d_Clickdl, view);
                return;
            case 1:
                Dialog_Clickdl.onSecondOptionClick(d_Clickdl, view);
                return;
            case 2:
                Dialog_Clickdl.onThirdOptionClick(d_Clickdl, view);
                return;
            case 3:
                Dialog_Clickdl.onFourthOptionClick(d_Clickdl, view);
                return;
            // Every action other than 0 to 3, including negatives and values above 4, runs the
            // fifth handler.
            default:
                Dialog_Clickdl.onFifthOptionClick(d_Clickdl, view);
                return;
        }
    }
}
