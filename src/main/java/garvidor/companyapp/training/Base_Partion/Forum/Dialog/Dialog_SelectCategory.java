/*
 * Shows a titleless dialog from the category layout and gives its close view a ViewClickRouter
 * holding case 11 and this dialog. That router calls the static handleClick, which dismisses the
 * dialog.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import garvidor.companyapp.training.R;

/**
 * The forum's category picker; of it only its close button exists here.
 */
public class Dialog_SelectCategory extends Dialog {

    public Dialog_SelectCategory(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, after which a window feature can no longer be
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_category);
        findViewById(R.id.tv_select_category_close).setOnClickListener(new ViewClickRouter(11, this));
    }

    /** ViewClickRouter case 11: closes the dialog. */
    public static void handleClick(Dialog_SelectCategory dialog, View view) {
        dialog.dismiss();
    }
}
