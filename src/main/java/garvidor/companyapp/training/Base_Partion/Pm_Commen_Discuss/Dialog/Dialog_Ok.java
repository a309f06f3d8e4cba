/*
 * Shows one message and a confirm button; a tap on the button reaches handleClick through router
 * case 22, which runs the stored action and only then dismisses. Closing the dialog any other way
 * skips the action.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import garvidor.companyapp.training.R;

/**
 * A message with one confirm button; confirming runs the action it was opened with.
 */
public class Dialog_Ok extends Dialog {

    private final String message;
    /**
     * Runs on the main thread, in the click.
     */
    private final Runnable onConfirm;

    public Dialog_Ok(Context context, String message, Runnable onConfirm) {
        super(context);
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ok);
        ((TextView) findViewById(R.id.tv_ok_message)).setText(message);
        // Case 22 routes the tap to handleClick below.
        findViewById(R.id.tv_ok_confirm).setOnClickListener(new ViewClickRouter(22, this));
    }

    /** ViewClickRouter case 22: confirms and closes the dialog. */
    public static void handleClick(Dialog_Ok dialog, View view) {
        // Runs before dismiss(), so the action still sees the dialog showing.
        dialog.onConfirm.run();
        dialog.dismiss();
    }
}
