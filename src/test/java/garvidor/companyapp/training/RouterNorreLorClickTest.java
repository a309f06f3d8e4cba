/*
 * Opens three favourite-file dialogs that share one picked list. The first two are clicked on
 * their option views, and the third is driven through NorreLorClick directly. The test then checks
 * the order of the reported indices and that all three dialogs closed.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.*;

import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import norrelor.NorreLorClick;

/** NorreLorClick: the favourite file dialog's two options reach its listener, and it closes. */
public class RouterNorreLorClickTest extends StandInTest {

    @Test
    public void eachOptionReachesTheListener() {
        Activity screen = Robolectric.buildActivity(Act_FavFile_File.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        List<Dialog_FavFile> dialogs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            dialogs.add(new Dialog_FavFile(screen, picked::add));
            dialogs.get(i).show();
        }
        dialogs.get(0).findViewById(R.id.tv_fav_option_1).performClick();
        dialogs.get(1).findViewById(R.id.tv_fav_option_2).performClick();
        // Any action other than 0 is the second option.
        new NorreLorClick(dialogs.get(2), -3).onClick(null);
        assertEquals(Arrays.asList(0, 1, 1), picked);
        for (Dialog_FavFile dialog : dialogs) assertFalse(dialog.isShowing());
    }
}
