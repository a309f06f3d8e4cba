/*
 * Opens the download dialog once for each option, clicks that option's view and checks that the
 * dialog closes, adding each reported option index to picked. A final dialog is then driven
 * straight through DownloadDialogClick with an action outside 0 to 3.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.*;

import downloaddialog.DownloadDialogClick;
import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;

/** DownloadDialogClick: each of the download dialog's five options reaches its listener, and it closes. */
public class RouterDownloadDialogClickTest extends StandInTest {

    @Test
    public void eachOptionReachesTheListener() {
        Activity screen = Robolectric.buildActivity(Act_Offline_File.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        int[] options = {R.id.tv_dl_option_1, R.id.tv_dl_option_2, R.id.tv_dl_option_3, R.id.tv_dl_option_4, R.id.tv_dl_option_5};
        for (int option : options) {
            // A new dialog is needed for each option, because every click closes the dialog it was
            // made on.
            Dialog_Clickdl dialog = new Dialog_Clickdl(screen, picked::add);
            dialog.show();
            dialog.findViewById(option).performClick();
            assertFalse(dialog.isShowing());
        }
        // Any action past 3 is the fifth option.
        Dialog_Clickdl dialog = new Dialog_Clickdl(screen, picked::add);
        dialog.show();
        // Action 9 is past 3, so the listener receives 4, the same index as the fifth option. The
        // null view shows that this click never reads its view.
        new DownloadDialogClick(dialog, 9).onClick(null);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 4), picked);
    }
}
