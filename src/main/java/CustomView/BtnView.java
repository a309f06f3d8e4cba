/*
 * A text view used as a button: setIntent stores the intent and installs a ClickDispatcher built
 * with case 0 and this button, and a click then reaches handleClick, which starts the stored
 * intent from the given context.
 */
package CustomView;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that opens the screen its intent names.
 */
public class BtnView extends AppCompatTextView {

    /**
     * Read only by handleClick; it stays null until setIntent runs, and until then this class sets
     * no click listener.
     */
    private Intent intent;

    public BtnView(Context context) {
        super(context);
    }

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ClickDispatcher case 0: opens the button's screen. */
    public static void handleClick(BtnView button, Context context, View view) {
        context.startActivity(button.intent);
    }

    /** The button is clickable from the moment it has a screen to open. */
    public void setIntent(Intent intent) {
        this.intent = intent;
        setOnClickListener(new ClickDispatcher(0, this, getContext()));
    }
}
