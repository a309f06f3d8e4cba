/*
 * Drives CustomView.ClickDispatcher in two ways: by building it directly with a case index, a
 * target and a payload, or by clicking the real views and adapters whose own listeners route
 * through it. Each check reads a visible effect: the next intent the screen started, the item an
 * adapter reports as selected, or whether a dialog is still showing. Screens are Robolectric-built
 * Act_Offline_Course instances, and their shadow records started intents so started() can read
 * them back in order. The home-grid test needs a login and stored preferences before the grid is
 * bound, and a logout before the gated row is tapped.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.*;
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Answer;
import com.garvidor.barexamlibrary.interfaces.OnClickListener;
import com.garvidor.barexamlibrary.ui.view.adapter.answer_list.AnswerAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.category_list.CategoryAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.download_file_list.DownloadFileAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.slider_list.AdapterImageSlider;
import com.garvidor.barexamlibrary.ui.view.adapter.test_list.TestAdapter;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.QuizStandInActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;
import java.util.function.IntConsumer;

import CustomView.*;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices.DeviceAdapter;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnline;
import garvidor.companyapp.training.Component.Dialog_CustomWebinar;
import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.*;
import ir.welnevo.dictionarymodule.utils.application.AppDictionary;
import ir.welnevo.dictionarymodule.utils.option.DictionaryStandInActivity;

/** CustomView.ClickDispatcher: every case reaches its handler; the home grid opens the modules. */
public class RouterClickDispatcherTest extends StandInTest {

    /**
     * Builds a fresh activity through the full create, start and resume cycle on every call, so
     * intents started on one screen never show up in another check.
     */
    private Activity screen() {
        return Robolectric.buildActivity(Act_Offline_Course.class).setup().get();
    }

    /**
     * Fires the dispatcher with a null view, so only cases that do not read the clicked view can
     * be reached this way. Returning the target lets a caller chain getSelected() straight onto
     * it.
     */
    private static <T> T route(int caseIndex, T target, Object payload) {
        new ClickDispatcher(caseIndex, target, payload).onClick(null);
        return target;
    }

    /**
     * Takes the oldest pending started intent from the shadow, so repeated calls read intents in
     * start order. It fails with an exception when nothing was started, because
     * getNextStartedActivity then returns null.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Cases 0 and 1: the buttons open their screen and their file. */
    @Test
    public void buttonsOpenWhatTheyName() {
        Activity screen = screen();
        BtnView button = new BtnView(screen);
        button.setIntent(new Intent(screen, Act_Login.class));
        // Case 0: the click starts the intent set on the button, and the check compares only the
        // component class name.
        button.performClick();
        assertEquals(Act_Login.class.getName(), started(screen));
        String pdf = server.url() + "files/book.pdf";
        BtnViewTypeFile fileButton = new BtnViewTypeFile(screen);
        // Case 1: the button keeps both the URL and the MIME type, and the click opens them with
        // ACTION_VIEW. The three fields are compared as one list, so a failure shows all of them
        // together.
        fileButton.setFile(pdf, "application/pdf");
        fileButton.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, pdf, "application/pdf"),
                Arrays.asList(opened.getAction(), opened.getDataString(), opened.getType()));
    }

    /** Cases 2-9, 11, 17: a list click selects the item; a quiz dialog's button closes it and tells. */
    @Test
    public void listClicksSelectTheItem() {
        Answer answer = new Answer("گزینه");
        // Each adapter holds a single item, and the payload is that same instance. assertSame
        // therefore proves the dispatcher hands the object itself to the adapter's selection.
        assertSame(answer, route(2, new AnswerAdapter(Arrays.asList(answer)), answer).getSelected());
        Category category = new Category("مدنی");
        assertSame(category, route(3, new CategoryAdapter(Arrays.asList(category)), category).getSelected());
        FileDownload file = new FileDownload("جزوه");
        assertSame(file, route(4, new DownloadFileAdapter(Arrays.asList(file)), file).getSelected());
        assertEquals("b.png", route(5, new AdapterImageSlider(Arrays.asList("a.png", "b.png")), "b.png").getSelected());
        Quizze quiz = new Quizze("آزمون");
        assertSame(quiz, route(6, new TestAdapter(Arrays.asList(quiz)), quiz).getSelected());
        SearchList word = new SearchList("law");
        assertSame(word, route(8, new SearchEnAdapter(Arrays.asList(word)), word).getSelected());
        assertSame(word, route(9, new SearchFaAdapter(Arrays.asList(word)), word).getSelected());
        Ser_Devices device = new Gson().fromJson("{\"name\":\"Pixel\"}", Ser_Devices.class);
        assertSame(device, route(17, new DeviceAdapter(context, Arrays.asList(device)), device).getSelected());
        Adapter_Add_Hashtag hashtags = new Adapter_Add_Hashtag(context, Arrays.asList("بورس", "طلا"));
        // The hashtag adapter is clicked through a laid-out row instead of a direct dispatch, and
        // it reports the selected position, 1, rather than the item.
        Rows.click(context, hashtags, 1);
        assertEquals(1, hashtags.getSelected());

        Dialog dialog = new Dialog(screen());
        dialog.show();
        View button = new View(context);
        List<View> told = new ArrayList<>();
        // Case 7: the payload is the listener. The click dismisses the dialog and passes the same
        // clicked view on, which the told list records.
        new ClickDispatcher(7, dialog, (OnClickListener) told::add).onClick(button);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(button), told);
    }

    /** Home grid: dictionary and quiz open the modules with the stored settings; case 12 goes to login. */
    @Test
    public void homeGridOpensModulesAndLogin() {
        // Logging in and storing the dictionary base URL happen before the grid exists, so the
        // values the grid reads at click time are already in place. The uuid is kept to compare
        // with the quiz intent later.
        String uuid = login().uuid;
        preferences.setBaseUrlDictionary(server.url() + "dic/");
        Activity screen = screen();
        Adapter_Btn_Main grid = new Adapter_Btn_Main(screen);
        Obj_Btn gated = button("", screen);
        gated.forceLogin = true;
        // Positions 0, 1 and 2 are the dictionary row, the quiz row and the login-gated row.
        // tap(i) clicks the llOnClick view of the row at that position.
        grid.setData(Arrays.asList(button("dictionary", screen), button("quiz", screen), gated), new AppDictionary(), new AppQuiz());
        RecyclerView list = Rows.lay(screen, grid);
        IntConsumer tap = i -> list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.llOnClick).performClick();
        tap.accept(0);
        Intent dictionary = shadowOf(screen).getNextStartedActivity();
        assertEquals(DictionaryStandInActivity.class.getName(), dictionary.getComponent().getClassName());
        assertEquals(server.url() + "dic/", dictionary.getStringExtra("base_url"));
        // The dictionary intent carries the stored base URL and a count of 20. Because getIntExtra
        // defaults to 0, a missing extra makes this check fail.
        assertEquals(20, dictionary.getIntExtra("count", 0));
        tap.accept(1);
        Intent quiz = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuizStandInActivity.class.getName(), quiz.getComponent().getClassName());
        // The quiz intent gets the server URL, the stored API token and the uuid returned by
        // login.
        assertEquals(Arrays.asList(server.url(), preferences.get_api_token(), uuid), Arrays.asList(quiz.getStringExtra("api_url"),
                quiz.getStringExtra("api_token"), quiz.getStringExtra("uuid")));

        // After logout, the gated row shows a prompt instead of starting its intent. Case 12, with
        // the screen as payload, then closes that prompt and starts Act_Login.
        preferences.logoutUser();
        tap.accept(2);
        Dialog prompt = ShadowDialog.getLatestDialog();
        route(12, grid, screen);
        assertFalse(prompt.isShowing());
        assertEquals(Act_Login.class.getName(), started(screen));
    }

    /** Any other index (as in Component.ClickDispatcher): the webinar dialog gives way to its payment dialog. */
    @Test
    public void defaultOpensTheWebinarPayment() {
        login();
        Activity screen = screen();
        Dialog_CustomWebinar webinar = new Dialog_CustomWebinar(screen, "w-1", "وبینار");
        webinar.show();
        // Index 18 matches no listed case, so the default branch runs: it closes the webinar
        // dialog, and a Dialog_PaymentOnline becomes the latest dialog.
        route(18, webinar, screen);
        assertFalse(webinar.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_PaymentOnline);
        Dialog_CustomWebinar again = new Dialog_CustomWebinar(screen, "w-1", "وبینار");
        again.show();
        // The Component.ClickDispatcher with action 2 takes the same path: the webinar closes, and
        // the newest dialog is left showing.
        new garvidor.companyapp.training.Component.ClickDispatcher(again, 2).onClick(new View(screen));
        assertFalse(again.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The first two rows differ only in this type string yet open different modules, so the type
     * is what the grid chooses by. The intent itself always targets Act_Offline_Course.
     */
    private static Obj_Btn button(String type, Activity screen) {
        return new Obj_Btn(type, null, 0, new Intent(screen, Act_Offline_Course.class).putExtra("type", type));
    }
}
