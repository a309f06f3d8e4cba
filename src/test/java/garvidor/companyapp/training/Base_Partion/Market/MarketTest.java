/*
 * Hosts Frg_Market alone in a bare FragmentActivity and checks its category chips, where
 * favourites come first and are active on open, and search while typing and on the keyboard's
 * search action. It also checks bookmarks that outlive the screen, and the offline, retry and
 * Toast paths for failures. The helpers force a layout on a RecyclerView before reading it, since
 * Robolectric binds no rows until one happens. open() builds a fresh activity on every call, which
 * is how the bookmark test shows state kept by the server rather than in memory.
 */
package garvidor.companyapp.training.Base_Partion.Market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;

/** The market tab (Frg_Market) against the API stand-in, hosted in a plain FragmentActivity. */
public class MarketTest extends StandInTest {

    /**
     * Overwritten by every open(), so after reopening it refers to the newest screen.
     */
    private FragmentActivity activity;

    private View open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so findViewById
        // finds the list at once; getRootView hands back the window root so later lookups reach
        // every view of the fragment.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, Frg_Market.newInstance()).commitNow();
        return activity.findViewById(R.id.rv_market_prices_full).getRootView();
    }

    /** Lays the list out and returns the item views' texts of the given id. */
    private static List<String> texts(View root, int list, int id) {
        RecyclerView rv = root.findViewById(list);
        // An exact 1080 by 4000 layout is tall enough for every row; a row still without a holder
        // adds null, so the list keeps one entry per adapter item and an equality check fails
        // instead of shrinking.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> prices(View root) {
        return texts(root, R.id.rv_market_prices_full, R.id.tv_market_title);
    }

    private static View row(View root, int list, int position) {
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void chip(View root, int position) {
        // The texts call is made only for its layout, so the chip at the position has a holder to
        // click.
        texts(root, R.id.rv_market_categories, R.id.tv_market_category);
        row(root, R.id.rv_market_categories, position).findViewById(R.id.tv_market_category).performClick();
    }

    private static void waitForPrices(View root, String... titles) {
        // List.of compares order and length, so the wait ends only when exactly these titles are
        // shown in this order.
        waitFor(() -> prices(root).equals(List.of(titles)));
    }

    @Test
    public void favouritesChipFirstThenCategorySwitch() {
        login();
        View root = open();
        // On open the favourites chip is active, showing only the bookmarked item.
        waitForPrices(root, "دلار آمریکا");
        assertEquals(List.of("علاقه‌مندی‌ها", "ارز", "طلا و سکه", "رمزارز"), texts(root, R.id.rv_market_categories, R.id.tv_market_category));

        chip(root, 2);
        waitForPrices(root, "سکه امامی", "طلای ۱۸ عیار");
        TextView active = row(root, R.id.rv_market_categories, 2).findViewById(R.id.tv_market_category);
        // The selected chip's text turns white.
        assertEquals(context.getColor(R.color.white), active.getCurrentTextColor());

        chip(root, 0);
        waitForPrices(root, "دلار آمریکا");

        // The back arrow finishes the hosting activity, not just the fragment.
        root.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchWhileTypingAndOnKeyboardSearch() {
        login();
        View root = open();
        waitForPrices(root, "دلار آمریکا");
        chip(root, 1);
        waitForPrices(root, "دلار آمریکا", "یورو");

        EditText search = root.findViewById(R.id.et_search_market);
        // Setting text alone, with no action, is enough to filter the list.
        search.setText("eur");
        waitForPrices(root, "یورو");
        search.setText("زمرد");
        waitFor(() -> root.findViewById(R.id.tv_no_market).getVisibility() == View.VISIBLE);

        // Only the search action reloads (EditorActionRouter case 1): the spinner shows at once.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // IME_ACTION_DONE leaves the spinner hidden, while IME_ACTION_SEARCH shows rlLoading
        // synchronously; it hides again once the reload ends with nothing found.
        assertEquals(View.GONE, root.findViewById(R.id.rlLoading).getVisibility());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlLoading).getVisibility());
        waitFor(() -> root.findViewById(R.id.tv_no_market).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.rlLoading).getVisibility());
    }

    @Test
    public void bookmarkOnAndOffIsStoredOnTheServer() {
        login();
        View root = open();
        waitForPrices(root, "دلار آمریکا");
        chip(root, 1);
        waitForPrices(root, "دلار آمریکا", "یورو");
        View euroFav = row(root, R.id.rv_market_prices_full, 1).findViewById(R.id.iv_market_fav);
        // An unbookmarked row's star is drawn at alpha 0.35 and a bookmarked one at 1.
        assertEquals(0.35f, euroFav.getAlpha(), 0.01);
        euroFav.performClick();
        waitFor(() -> {
            // prices() is called in the poll only to lay out again, so the rebound row's holder is
            // found.
            prices(root);
            return row(root, R.id.rv_market_prices_full, 1).findViewById(R.id.iv_market_fav).getAlpha() == 1f;
        });

        // A new screen reads the bookmarks back; in favourites an unbookmarked row leaves.
        View again = open();
        waitForPrices(again, "دلار آمریکا", "یورو");
        // In favourites, unbookmarking the dollar row removes it from the list at once, and the
        // third screen loads only the euro, so the change was stored.
        row(again, R.id.rv_market_prices_full, 0).findViewById(R.id.iv_market_fav).performClick();
        waitForPrices(again, "یورو");
        View third = open();
        waitForPrices(third, "یورو");
    }

    @Test
    public void offlinePanelAndServerErrors() {
        login();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network counts as offline; idling lets the load run, which shows rlNoWifi
        // and adds no items.
        shadowOf(cm).setActiveNetworkInfo(null);
        View root = open();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlNoWifi).getVisibility());
        assertTrue(prices(root).isEmpty());

        // Back online, the server fails once: the retry panel, then the list.
        shadowOf(cm).setActiveNetworkInfo(online);
        server.failNext("market", 500);
        // Try-connection with the network back hides the offline panel, and the failed request
        // shows rlRetry instead.
        root.findViewById(R.id.tvAll_tryconnection).performClick();
        waitFor(() -> root.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.rlNoWifi).getVisibility());
        root.findViewById(R.id.tvRetry).performClick();
        waitForPrices(root, "دلار آمریکا");

        // With items shown a failure keeps them and says so in a Toast.
        server.failNext("market", 500);
        // Switching to chip 1 while its request fails leaves the favourites items on screen rather
        // than emptying the list.
        chip(root, 1);
        waitFor(() -> context.getString(R.string.error_server_Failure).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("دلار آمریکا"), prices(root));
        assertEquals(View.GONE, root.findViewById(R.id.rlRetry).getVisibility());
    }
}
