// Stand-in for the quiz module (com.garvidor.barexamlibrary): the listener its dialogs report to.
package com.garvidor.barexamlibrary.interfaces;

import android.view.View;

/**
 * Told which button of a quiz module dialog was clicked.
 */
public interface OnClickListener {
    void onClick(View view);
}
