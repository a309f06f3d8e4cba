/*
 * Drives Act_NewsList with its category chips, its title cards, its paging, its search by keyboard
 * action, search button and clear control, the card's link to the single news screen, and the
 * retry and offline panels. The six titles in ALL appear in the order the server serves them.
 * Helpers lay the lists out before reading them, because no rows are bound without a layout.
 */
package garvidor.companyapp.training.Base_Partion.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;

/** The news list (Act_NewsList) against the API stand-in: chips, cards, search, paging, panels. */
public class NewsListTest extends StandInTest {

    /**
     * Six titles spread over two pages, so a full list equal to ALL also proves the second page
     * was fetched and appended.
     */
    private static final List<String> ALL = List.of("گزارش تازه از بازار کار", "شاخص بورس رکورد زد",
            "قیمت طلا در بازار امروز", "عرضه اولیه سهام تازه", "بودجه سال آینده در مجلس", "نرخ دلار در بازار آزاد");

    /** Lays the list out as a tall screen would and returns the rows' texts of the given id. */
    static List<String> texts(View root, int list, int id) {
        RecyclerView rv = root.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> cards(Act_NewsList a) {
        return texts(a.getWindow().getDecorView(), R.id.rv_news, R.id.tv_news_title);
    }

    private static void chip(Act_NewsList a, int position) {
        // The layout call only ensures the chip at the position has a holder, and the click goes
        // to the whole item view.
        texts(a.getWindow().getDecorView(), R.id.rv_news_categories, R.id.tv_news_category);
        ((RecyclerView) a.findViewById(R.id.rv_news_categories)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listPagesAndFiltersByCategoryAndSearch() {
        Act_NewsList a = Robolectric.buildActivity(Act_NewsList.class).setup().get();
        // Page 1 holds five cards; the last one showing asks for page 2.
        waitFor(() -> cards(a).equals(ALL));
        assertEquals(List.of("همه", "اقتصادی", "بورس", "طلا و ارز"),
                texts(a.getWindow().getDecorView(), R.id.rv_news_categories, R.id.tv_news_category));

        chip(a, 2);
        waitFor(() -> cards(a).equals(List.of("شاخص بورس رکورد زد", "عرضه اولیه سهام تازه")));

        EditText search = a.findViewById(R.id.et_search_news);
        // The query is sent with its surrounding spaces, and the single match shows the search
        // still finds it.
        search.setText(" عرضه ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> cards(a).equals(List.of("عرضه اولیه سهام تازه")));

        // Clearing empties the field and reloads within the selected chip, which gives back its
        // two cards.
        a.findViewById(R.id.tv_clear_search).performClick();
        assertEquals("", search.getText().toString());
        waitFor(() -> cards(a).size() == 2);

        chip(a, 0);
        waitFor(() -> cards(a).size() == 6);
        search.setText("بازار");
        // The search button works like the keyboard action and keeps the order of ALL: items 0, 2
        // and 5 match.
        a.findViewById(R.id.tv_search_news).performClick();
        waitFor(() -> cards(a).equals(List.of(ALL.get(0), ALL.get(2), ALL.get(5))));
        search.setText("چیزی که نیست");
        a.findViewById(R.id.tv_search_news).performClick();
        // No match shows tv_no_news with an empty list.
        waitFor(() -> a.findViewById(R.id.tv_no_news).isShown());
        assertTrue(cards(a).isEmpty());
    }

    @Test
    public void cardOpensSingleNewsAndBackCloses() {
        Act_NewsList a = Robolectric.buildActivity(Act_NewsList.class).setup().get();
        waitFor(() -> cards(a).size() == 6);
        RecyclerView rv = a.findViewById(R.id.rv_news);
        // The click target is cl_news inside the card; the card at position 1 carries uuid "n-2"
        // in the "news_uuid" extra.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_news).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Act_Single_News.class.getName(), next.getComponent().getClassName());
        assertEquals("n-2", next.getStringExtra("news_uuid"));

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void failureAndOfflinePanelsRetry() {
        server.failNext("news", 500);
        Act_NewsList a = Robolectric.buildActivity(Act_NewsList.class).setup().get();
        // A failed first load with no cards shows rlRetry; tvRetry loads all six.
        waitFor(() -> a.findViewById(R.id.rlRetry).isShown());
        a.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> cards(a).size() == 6);

        // With cards shown a failure keeps them and says so in a toast.
        server.failNext("news", 500);
        // Chip 1's request fails, so the six cards stay on screen.
        chip(a, 1);
        waitFor(() -> context.getString(R.string.error_server_Failure).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, cards(a).size());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, the search button shows rlNoWifi, and the offline check runs before any request
        // is made.
        a.findViewById(R.id.tv_search_news).performClick();
        assertTrue(a.findViewById(R.id.rlNoWifi).isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        a.findViewById(R.id.tvAll_tryconnection).performClick();
        // Two cards after reconnecting show that the chip 1 picked during the failed request
        // stayed selected and is what reloads.
        waitFor(() -> !a.findViewById(R.id.rlNoWifi).isShown() && cards(a).size() == 2);
    }
}
