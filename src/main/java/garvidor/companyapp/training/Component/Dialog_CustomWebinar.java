/*
 * Shows a webinar's title with a pay button. A click on that button ends in openPayment, which
 * closes this dialog and opens Dialog_PaymentOnline for the same webinar uuid and title.
 */
package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnline;
import garvidor.companyapp.training.R;

/**
 * A webinar's dialog: its title and the button that opens its payment.
 */
public class Dialog_CustomWebinar extends Dialog {

    private final String webinarUuid;
    private final String title;

    /** context is the screen (an Activity) the dialog is shown on. */
    public Dialog_CustomWebinar(Context context, String webinarUuid, String title) {
        super(context);
        this.webinarUuid = webinarUuid;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_webinar);
        ((TextView) findViewById(R.id.tv_webinar_title)).setText(title);
        // Kind 2 is ClickDispatcher's default: Global.onWebinarDialogClick → openPayment.
        findViewById(R.id.tv_webinar_pay).setOnClickListener(new ClickDispatcher(this, 2));
    }

    /** Replaces this dialog with the payment dialog for the webinar, on the screen behind context. */
    public void openPayment(Context context) {
        // A view's context inside a dialog is a theme wrapper around the screen.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            // Unwraps until it reaches an Activity or a context that is not a wrapper. The given
            // context must lead to an Activity, or the cast below throws ClassCastException.
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Dismissed first so that only the payment dialog stays on screen; the new dialog is built
        // on the Activity itself, not on this dialog's themed wrapper.
        dismiss();
        new Dialog_PaymentOnline((Activity) context, "webinar", webinarUuid, title).show();
    }
}
