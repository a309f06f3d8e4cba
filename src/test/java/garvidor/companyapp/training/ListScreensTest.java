/*
 * Checks the paged lists of the learning, forum, hashtag and search screens with Robolectric
 * against the inherited server, which serves five rows a page. Lists are driven as a user would
 * drive them. scrollDown gives a RecyclerView a fixed window and scrolls far past its end so the
 * screen can ask for the next page, and lastTitle lays out the last row before reading its title.
 * Several tests replace a server route so it records every page or term requested in a thread-safe
 * list. They then assert that retries and repeated searches request each page once, in order, and
 * only for the current term. goOffline and goOnline swap the active NetworkInfo to reach the
 * offline panels and then restore it.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import standin.ApiStandIn;

/** The learning, forum, hashtag and search lists against the stand-in (5 items a page). */
public class ListScreensTest extends StandInTest {

    private static int rows(RecyclerView list) {
        // A list has an adapter only once its screen binds data, so a missing adapter counts as
        // zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void layOut(RecyclerView list) {
        // Exact 480 by 150 px specs give the list a size, which it needs before it can create row
        // views or scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 150);
    }

    /** Lays the list out in a short window and scrolls it to its end, as a user's fling would. */
    private static void scrollDown(RecyclerView list) {
        layOut(list);
        // 5000 px is far more than a page of rows needs, so the scroll ends at the last row.
        list.scrollBy(0, 5000);
    }

    /** The title the user sees on the last row. */
    private static String lastTitle(RecyclerView list, int titleId) {
        // findViewByPosition returns null for a row that is not laid out, so the list first moves
        // to the last position and lays out again.
        list.scrollToPosition(rows(list) - 1);
        layOut(list);
        return ((TextView) list.getLayoutManager().findViewByPosition(rows(list) - 1).findViewById(titleId)).getText().toString();
    }

    /** Rows titled "prefix 1" to "prefix count", each made from a seeded learning row. */
    private static JsonArray titled(String prefix, int count) {
        JsonArray items = new JsonArray();
        // deepCopy keeps the copies independent, so each new title changes only its own row and
        // never the seed.
        JsonObject seeded = ApiStandIn.seed("lists").getAsJsonArray("learning").get(0).getAsJsonObject();
        for (int i = 1; i <= count; i++) {
            JsonObject item = seeded.deepCopy();
            item.addProperty("title", prefix + " " + i);
            items.add(item);
        }
        return items;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private NetworkInfo goOffline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns the network that was active so goOnline can put the same object back. While it
        // is null, the screens see no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return online;
    }

    private void goOnline(NetworkInfo online) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first hosted fragment of the type. If none is hosted, it fails here with the
        // type's name rather than later on a null view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not hosted");
    }

    @Test
    public void learningListPagesAndShowsEmptyText() {
        Act_Learning_App screen = Robolectric.buildActivity(Act_Learning_App.class).setup().get();
        waitFor(() -> rows(screen.recyclerView) == 5);
        assertEquals("آموزش اپلیکیشن", screen.titleText.getText().toString());
        scrollDown(screen.recyclerView);
        // The seeded learning list has seven rows: page 1 gives 5 and page 2 the remaining 2.
        waitFor(() -> rows(screen.recyclerView) == 7);
        assertEquals("ویرایش پروفایل", lastTitle(screen.recyclerView, R.id.tv_data_title));
        // The short second page ends the paging: scrolling down again asks for nothing.
        screen.recyclerView.scrollToPosition(0);
        scrollDown(screen.recyclerView);
        // The hidden progress shows that no third page was requested.
        assertFalse(shown(screen.loadingProgress));

        // The replaced route answers every learning request with an empty first page, so a fresh
        // screen reaches its empty text.
        server.route("learning", r -> server.json(200, ApiStandIn.page(new JsonArray(), 1, 5)));
        Act_Learning_App empty = Robolectric.buildActivity(Act_Learning_App.class).setup().get();
        waitFor(() -> shown(empty.noItemText));
        assertEquals("آموزشی یافت نشد", empty.noItemText.getText().toString());
    }

    @Test
    public void learningListOfflineAndRetryDoNotRepeatRows() {
        NetworkInfo online = goOffline();
        Act_Learning_App screen = Robolectric.buildActivity(Act_Learning_App.class).setup().get();
        assertTrue(shown(screen.noWifiLayout));
        goOnline(online);
        // Try-connection loads page 1 once the network is back, and the offline panel disappears.
        screen.findViewById(R.id.tvAll_tryconnection).performClick();
        waitFor(() -> rows(screen.recyclerView) == 5);
        assertFalse(shown(screen.noWifiLayout));

        // Page 2 fails; the retry reloads page 1 in place of the rows shown, not behind them.
        server.failNext("learning", 500);
        scrollDown(screen.recyclerView);
        waitFor(() -> shown(screen.retryLayout));
        assertEquals(context.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tvRetry).performClick();
        // The loading panel appears as soon as retry is clicked, before the reload is answered.
        assertTrue(shown(screen.loadingLayout));
        waitFor(() -> !shown(screen.loadingLayout));
        // Five rows rather than ten shows that the reloaded page 1 replaced the rows already on
        // screen.
        assertEquals(5, rows(screen.recyclerView));
        assertFalse(shown(screen.retryLayout));
    }

    @Test
    public void learningRetryAfterAFailedFirstLoadPagesOnceInOrder() {
        // Twelve items, so that a page 3 asked for by a stray earlier listener would show.
        JsonArray items = titled("درس", 12);
        List<Integer> pages = new CopyOnWriteArrayList<>();
        server.route("learning", r -> {
            // A request without a page parameter is recorded as page 1.
            pages.add(r.getInt("page", 1));
            return server.json(200, ApiStandIn.page(items, r.getInt("page", 1), 5));
        });
        // The first load fails, so the screen starts on its retry panel.
        server.failNext("learning", 500);
        Act_Learning_App screen = Robolectric.buildActivity(Act_Learning_App.class).setup().get();
        waitFor(() -> shown(screen.retryLayout));
        screen.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> rows(screen.recyclerView) == 5);
        scrollDown(screen.recyclerView);
        // The wait is for at least 10 rows, not exactly 10, so a stray page 3 (12 rows) fails the
        // asserts below instead of timing out.
        waitFor(() -> rows(screen.recyclerView) >= 10);
        assertEquals(Arrays.asList(1, 2), pages);
        assertEquals(10, rows(screen.recyclerView));
        // Page 2 of the twelve rows holds rows 6 to 10, so the last visible title is the tenth.
        assertEquals("درس 10", lastTitle(screen.recyclerView, R.id.tv_data_title));
    }

    @Test
    public void forumListPagesSearchesAndNeedsASession() {
        login();
        Act_Discuss screen = Robolectric.buildActivity(Act_Discuss.class).setup().get();
        Frg_Forum_Third forum = fragment(screen, Frg_Forum_Third.class);
        waitFor(() -> rows(forum.recyclerView) == 5);
        assertEquals("پرسش و پاسخ", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        scrollDown(forum.recyclerView);
        waitFor(() -> rows(forum.recyclerView) == 7);
        // The seeded forum list has seven questions, so page 2 adds the last two.
        assertEquals("عرضه اولیه", lastTitle(forum.recyclerView, R.id.tv_forum_title));

        // initi_list is called directly with a search term that matches no question, so the list
        // empties and shows its text.
        forum.initi_list("رمزارز");
        waitFor(() -> shown(forum.emptyText));
        assertEquals(0, rows(forum.recyclerView));
        assertEquals("موردی یافت نشد", forum.emptyText.getText().toString());

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());

        // Without a session the server answers 401: the user is logged out to the splash screen.
        preferences.logoutUser();
        Act_Discuss guest = Robolectric.buildActivity(Act_Discuss.class).setup().get();
        // After the 401 the forum screen finishes itself and starts Splash, which is read back
        // from the guest's shadow.
        waitFor(guest::isFinishing);
        assertEquals(Splash.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forumRetryPagesOnceInOrder() {
        login();
        JsonArray questions = ApiStandIn.seed("lists").getAsJsonArray("forum");
        List<Integer> pages = new CopyOnWriteArrayList<>();
        server.route("forum", r -> {
            pages.add(r.getInt("page", 1));
            return server.json(200, ApiStandIn.page(questions, r.getInt("page", 1), 5));
        });
        Act_Discuss screen = Robolectric.buildActivity(Act_Discuss.class).setup().get();
        Frg_Forum_Third forum = fragment(screen, Frg_Forum_Third.class);
        waitFor(() -> rows(forum.recyclerView) == 5);
        // Retry is clicked while its panel is hidden; performClick still runs the listener, which
        // reloads page 1.
        forum.getView().findViewById(R.id.tvRetry).performClick();
        // A second page-1 request and a hidden loading panel mark the reload as finished before
        // scrolling.
        waitFor(() -> pages.size() == 2 && !shown(forum.loadingLayout));
        scrollDown(forum.recyclerView);
        waitFor(() -> rows(forum.recyclerView) == 7);
        // One page 1 for the first load, one for the retry, then a single page 2 for the scroll.
        assertEquals(Arrays.asList(1, 1, 2), pages);
    }

    @Test
    public void forumListOfflineAndRetry() {
        login();
        NetworkInfo online = goOffline();
        Act_Discuss screen = Robolectric.buildActivity(Act_Discuss.class).setup().get();
        Frg_Forum_Third forum = fragment(screen, Frg_Forum_Third.class);
        assertTrue(shown(forum.noWifiLayout));
        goOnline(online);
        // The first request after reconnecting fails, so try-connection leads to the retry panel,
        // and retry then loads page 1.
        server.failNext("forum", 500);
        forum.getView().findViewById(R.id.tvAll_tryconnection).performClick();
        waitFor(() -> shown(forum.retryLayout));
        forum.getView().findViewById(R.id.tvRetry).performClick();
        waitFor(() -> rows(forum.recyclerView) == 5);
        assertFalse(shown(forum.retryLayout));
    }

    @Test
    public void hashtagListFindsCoursesPagesAndShowsEmptyText() {
        login();
        Act_List_hashtag screen = Robolectric.buildActivity(Act_List_hashtag.class).setup().get();
        Frg_Hashtag_Train courses = fragment(screen, Frg_Hashtag_Train.class);
        EditText field = screen.findViewById(R.id.et_hashtag);
        // The term is typed with its leading '#'.
        field.setText("#بورس");
        screen.findViewById(R.id.tv_search_hashtag).performClick();
        waitFor(() -> rows(courses.recyclerView) == 5);
        scrollDown(courses.recyclerView);
        // Six courses match, so page 2 adds one row.
        waitFor(() -> rows(courses.recyclerView) == 6);
        assertEquals("روانشناسی معامله گری", lastTitle(courses.recyclerView, R.id.tv_data_title));

        field.setText("طلا");
        // The keyboard's search action runs the same search as the button.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(courses.recyclerView) == 1);

        field.setText("زعفران");
        screen.findViewById(R.id.tv_search_hashtag).performClick();
        waitFor(() -> shown(courses.emptyText));
        assertEquals("دوره ای یافت نشد", courses.emptyText.getText().toString());
    }

    @Test
    public void secondHashtagSearchPagesOnlyItsOwnTerm() {
        login();
        // Fifteen lessons give the first term a full page 2, so any page 2 requested for the old
        // term would appear in asked.
        JsonArray lessons = titled("آموزش", 15), programs = titled("برنامه", 6);
        List<String> asked = new CopyOnWriteArrayList<>();
        server.route("hashtag", r -> {
            // Each request is recorded as its caret value and page; as the expected list shows,
            // the caret keeps the field text, '#' included.
            asked.add(r.get("caret") + " " + r.getInt("page", 1));
            return server.json(200, ApiStandIn.page(r.get("caret").contains("برنامه") ? programs : lessons, r.getInt("page", 1), 5));
        });
        Act_List_hashtag screen = Robolectric.buildActivity(Act_List_hashtag.class).setup().get();
        Frg_Hashtag_Train courses = fragment(screen, Frg_Hashtag_Train.class);
        EditText field = screen.findViewById(R.id.et_hashtag);
        field.setText("آموزش");
        screen.findViewById(R.id.tv_search_hashtag).performClick();
        waitFor(() -> rows(courses.recyclerView) == 5);
        field.setText("#برنامه");
        screen.findViewById(R.id.tv_search_hashtag).performClick();
        // The test waits for the second search to finish loading before scrolling, so the scroll
        // pages the new term.
        waitFor(() -> !shown(courses.loadingLayout));
        scrollDown(courses.recyclerView);
        waitFor(() -> rows(courses.recyclerView) >= 6);
        assertEquals(Arrays.asList("آموزش 1", "#برنامه 1", "#برنامه 2"), asked);
        assertEquals(6, rows(courses.recyclerView));
        // Six programs: page 1 shows 5 and page 2 the sixth.
        assertEquals("برنامه 6", lastTitle(courses.recyclerView, R.id.tv_data_title));
    }

    @Test
    public void hashtagListShowsOfflinePanelAndRetries() {
        login();
        Act_List_hashtag screen = Robolectric.buildActivity(Act_List_hashtag.class).setup().get();
        Frg_Hashtag_Train courses = fragment(screen, Frg_Hashtag_Train.class);
        ((EditText) screen.findViewById(R.id.et_hashtag)).setText("بورس");
        // The network goes offline after the screen has opened, so only the search itself finds no
        // connection.
        NetworkInfo online = goOffline();
        screen.findViewById(R.id.tv_search_hashtag).performClick();
        assertTrue(shown(courses.noWifiLayout));
        goOnline(online);
        server.failNext("hashtag", 500);
        courses.getView().findViewById(R.id.tvAll_tryconnection).performClick();
        waitFor(() -> shown(courses.retryLayout));
        // Try-connection meets the single failed request, which shows the retry panel and the
        // server-failure toast.
        assertEquals(context.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        courses.getView().findViewById(R.id.tvRetry).performClick();
        waitFor(() -> rows(courses.recyclerView) == 5);
    }

    @Test
    public void searchRunsInBothTabsPagesAndShowsEmptyTexts() {
        login();
        Act_Search screen = Robolectric.buildActivity(Act_Search.class).setup().get();
        Frg_Train train = fragment(screen, Frg_Train.class);
        Frg_Product product = fragment(screen, Frg_Product.class);
        // The courses tab lists every course at once; the products tab waits for a search.
        waitFor(() -> rows(train.recyclerView) == 5);
        assertEquals(0, rows(product.recyclerView));

        ((EditText) screen.findViewById(R.id.et_search)).setText("کتاب");
        screen.findViewById(R.id.tv_search).performClick();
        // Both tabs search the same term: products return 3 rows and courses none.
        waitFor(() -> rows(product.recyclerView) == 3 && shown(train.noItemText));
        assertEquals(0, rows(train.recyclerView));
        assertEquals("دوره ای یافت نشد", train.noItemText.getText().toString());

        RecyclerView tabs = screen.findViewById(R.id.rv_search_tab);
        // The tab strip gets at most 88 px of height and is laid out at 44 px, so its items exist
        // before the second tab is clicked.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(88, View.MeasureSpec.AT_MOST));
        tabs.layout(0, 0, 480, 44);
        tabs.getLayoutManager().findViewByPosition(1).performClick();
        // Switching tabs is a fragment transaction; running pending transactions now makes
        // isHidden reflect the click.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertFalse(product.isHidden());
        assertTrue(train.isHidden());

        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        screen.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(product.recyclerView) == 5);
        scrollDown(product.recyclerView);
        waitFor(() -> rows(product.recyclerView) == 6);
        assertEquals("بسته آموزشی طلا", lastTitle(product.recyclerView, R.id.tv_search_title));

        ((EditText) screen.findViewById(R.id.et_search)).setText("ناموجود");
        screen.findViewById(R.id.tv_search).performClick();
        waitFor(() -> shown(product.noItemText));
        assertEquals("محصولی یافت نشد", product.noItemText.getText().toString());
    }

    @Test
    public void secondSearchPagesOnlyItsOwnTermInBothTabs() {
        login();
        JsonArray products = ApiStandIn.seed("lists").getAsJsonArray("products");
        List<String> asked = new CopyOnWriteArrayList<>();
        server.route("search", r -> {
            // Records each request as type, term and page, so the asserted entries show exactly
            // what each scroll sent.
            asked.add(r.get("type") + " " + r.get("term") + " " + r.getInt("page", 1));
            return server.json(200, ApiStandIn.page(products, r.getInt("page", 1), 5));
        });
        Act_Search screen = Robolectric.buildActivity(Act_Search.class).setup().get();
        Frg_Train train = fragment(screen, Frg_Train.class);
        Frg_Product product = fragment(screen, Frg_Product.class);
        // Searching twice in both tabs sets up the case in which the earlier term could still be
        // the one paged.
        for (String term : new String[]{"طلا", "بورس"}) {
            ((EditText) screen.findViewById(R.id.et_search)).setText(term);
            screen.findViewById(R.id.tv_search).performClick();
            waitFor(() -> rows(train.recyclerView) == 5 && rows(product.recyclerView) == 5);
        }
        // Clearing the record leaves only the requests made by the scrolls.
        asked.clear();
        scrollDown(product.recyclerView);
        waitFor(() -> rows(product.recyclerView) >= 6);
        scrollDown(train.recyclerView);
        waitFor(() -> rows(train.recyclerView) >= 6);
        // Each tab requests page 2 once, for the latest term only, in the order the tabs were
        // scrolled.
        assertEquals(Arrays.asList("4 بورس 2", "1 بورس 2"), asked);
    }

    @Test
    public void searchShowsOfflinePanelsAndRetries() {
        login();
        NetworkInfo online = goOffline();
        Act_Search screen = Robolectric.buildActivity(Act_Search.class).setup().get();
        Frg_Train train = fragment(screen, Frg_Train.class);
        Frg_Product product = fragment(screen, Frg_Product.class);
        // The courses tab loads as the screen starts, so it is offline at once; the products tab
        // waits for a search.
        assertTrue(shown(train.noWifiLayout));
        ((EditText) screen.findViewById(R.id.et_search)).setText("کتاب");
        screen.findViewById(R.id.tv_search).performClick();
        assertTrue(shown(product.noWifiLayout));

        // Each retry reruns the search that failed, with its term.
        goOnline(online);
        server.failNext("search", 500);
        // Try-connection on the products tab meets the one failed request and shows that tab's
        // retry panel.
        product.getView().findViewById(R.id.tvAll_tryconnection).performClick();
        waitFor(() -> shown(product.retryLayout));
        product.getView().findViewById(R.id.tvRetry).performClick();
        // The retry reruns the products search with its term, giving the 3 matching products.
        waitFor(() -> rows(product.recyclerView) == 3);
        train.getView().findViewById(R.id.tvAll_tryconnection).performClick();
        // The courses tab's try-connection runs its own search with the same term, which finds no
        // courses.
        waitFor(() -> shown(train.noItemText));
        assertEquals(0, rows(train.recyclerView));
    }
}
