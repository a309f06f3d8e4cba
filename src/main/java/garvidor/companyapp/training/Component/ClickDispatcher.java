/*
 * Click listener that routes by kind: 0 toggles and 1 cycles speed on an AudioPlayerView, and any
 * other kind goes to Global.onWebinarDialogClick with a Dialog_CustomWebinar. The target is cast
 * only on click, so a kind that does not match its target's type throws ClassCastException.
 */
package garvidor.companyapp.training.Component;

import android.view.KeyEvent;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AudioPlayerView.handleToggleClick((AudioPlayerView) target, view);
                break;
            case 1:
                AudioPlayerView.handleSpeedClick((AudioPlayerView) target, view);
                break;
            default:
                Global.onWebinarDialogClick((Dialog_CustomWebinar) target, view);
                break;
        }
    }
}
