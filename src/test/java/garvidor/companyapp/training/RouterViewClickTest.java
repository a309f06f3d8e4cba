/*
 * Runs ViewClickRouter through each of its cases. Back buttons finish real activities, taps remove
 * fullscreen image fragments, row and tab clicks update the adapter's selection and tell a
 * listener, and dialog buttons confirm and close. Where a case is reached from inside a view, the
 * test clicks that view so its own listener picks the case id. Screens are built with Robolectric
 * through open().
 */
package garvidor.companyapp.training;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garvidor.barexamlibrary.ui.view.fragment.FragmentFullscreenSliderImage;
import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.*;

import garvidor.companyapp.training.Base_Partion.*;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.*;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.adapter.*;
import garvidor.companyapp.training.Base_Partion.Offline.*;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Reagent.Act_Reagent_Fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.*;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import ir.welnevo.dictionarymodule.ui.view.fragment.FragmentFullscreenImage;

/** ViewClickRouter: every case reaches its handler. */
public class RouterViewClickTest extends StandInTest {

    /**
     * Runs create, start and resume so the screen's views exist before any click; the generic
     * return type saves a cast at each call site.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Back (cases 2, 3, 6-9, 12, 13, 16-19, 23, 25, 26) closes each screen. */
    @Test
    public void backClosesEachScreen() {
        login();
        // Pairs of case id and activity class, read two at a time. The session from login() is in
        // place before any of these screens is built.
        Object[] cases = {2, Act_ShowPic_adpter.class, 3, Act_WebView_Click.class, 6, Act_WebView.class,
                7, Act_FavFile_Course.class, 8, Act_FavFile_File.class, 9, Act_FavFile_Train.class,
                12, Act_Single_post_Hashtag.class, 13, Act_List_hashtag.class, 16, Act_Offline_Course.class,
                17, Act_Offline_File.class, 18, Act_Offline_Train.class, 19, Act_Discuss.class, 23, Act_Reagent_Fragment.class,
                25, Act_Profile_with_fragment.class, 26, Act_Profile_with_fragment_no_discuss.class};
        for (int i = 0; i < cases.length; i += 2) {
            Activity screen = open((Class<? extends Activity>) cases[i + 1]);
            // Each screen is its own router target. isFinishing shows that the back case called
            // finish, and the class name labels the pair that failed.
            new ViewClickRouter((int) cases[i], screen).onClick(new View(screen));
            assertTrue(cases[i + 1].toString(), screen.isFinishing());
        }
    }

    /** Cases 0 and 1: a tap on a fullscreen image (quiz, dictionary) closes its fragment. */
    @Test
    public void tapClosesFullscreenImages() {
        AppCompatActivity screen = open(Act_ShowPic_adpter.class);
        Bundle args = new Bundle();
        args.putString("image", server.url() + "files/pic.png");
        Fragment quiz = new FragmentFullscreenSliderImage();
        Fragment dictionary = new FragmentFullscreenImage();
        quiz.setArguments(args);
        dictionary.setArguments(args);
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, quiz).add(android.R.id.content, dictionary).commitNow();
        // Each fragment's root view routes its own tap. Idling the main looper runs the pending
        // fragment work before isAdded is checked.
        quiz.requireView().performClick();
        dictionary.requireView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quiz.isAdded() || dictionary.isAdded());
    }

    /** Rows (4, 14, 15, 21) select the clicked item; tabs (10, 20, 27, default) also tell the listener. */
    @Test
    public void rowsAndTabsSelectTheClickedOne() {
        List<String> items = Arrays.asList("پیک", "پست", "حضوری");
        Adapter_SendType sendTypes = new Adapter_SendType(context, items);
        AdapterPager_FreeFile pages = new AdapterPager_FreeFile(context, items);
        Adapter_Free_Files files = new Adapter_Free_Files(context, items);
        Adapter_Answer answers = new Adapter_Answer(context, items);
        Rows.click(context, sendTypes, 2);
        Rows.click(context, pages, 0); // a page fills the list: only the first is laid out
        Rows.click(context, files, 2);
        Rows.click(context, answers, 1);
        // Each row adapter reports the position that was clicked: 2, 0, 2 and 1.
        assertEquals(Arrays.asList(2, 0, 2, 1), Arrays.asList(sendTypes.getSelected(), pages.getSelected(),
                files.getSelected(), answers.getSelected()));

        List<Integer> told = new ArrayList<>();
        // The forum, discussion, profile and search tab adapters all share told, so its order is
        // the order of the clicks.
        Adapter_ForumTab forumTabs = new Adapter_ForumTab(context, items, told::add);
        Adapter_DisscussTab discussTabs = new Adapter_DisscussTab(context, items, told::add);
        Rows.click(context, forumTabs, 1);
        Rows.click(context, discussTabs, 2);
        Rows.click(context, new Adapter_ProfileTab(context, items, told::add), 2);
        // Adapter_SearchTab's holders use id 29: the default case.
        Rows.click(context, new Adapter_SearchTab(context, Arrays.asList("دوره", "محصول"), told::add), 1);
        assertEquals(Arrays.asList(1, 2, 2, 1), told);
        // Only the forum and discussion tabs are also asked for their selection; each must match
        // the position clicked on it.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(forumTabs.getSelected(), discussTabs.getSelected()));
    }

    /** Case 11 closes the category dialog; 22 confirms, then closes. */
    @Test
    public void dialogButtonsCloseTheirDialog() {
        Activity screen = open(Act_Reagent_Fragment.class);
        Dialog_SelectCategory categories = new Dialog_SelectCategory(screen);
        categories.show();
        // Case 11: the close view of the category dialog.
        categories.findViewById(R.id.tv_select_category_close).performClick();
        List<String> confirmed = new ArrayList<>();
        // Case 22: the confirm view runs the callback, which confirmed records, and the dialog
        // closes.
        Dialog_Ok ok = new Dialog_Ok(screen, "پیام شما ثبت شد", () -> confirmed.add("ok"));
        ok.show();
        ok.findViewById(R.id.tv_ok_confirm).performClick();
        assertFalse(categories.isShowing() || ok.isShowing());
        assertEquals(Arrays.asList("ok"), confirmed);
    }
}
