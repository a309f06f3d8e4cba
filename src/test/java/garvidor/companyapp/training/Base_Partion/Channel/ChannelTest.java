/*
 * Drives the channel list tab (Frg_Tip, hosted in a bare FragmentActivity) and one channel screen
 * (Act_ChannelSingle) against a fake API. The tests cover the VIP gate, post paging, likes that
 * persist across openings, and retry and logout on failure. rows forces a layout so that every
 * adapter position has a bound view, and the tests re-read rows after each change because a rebind
 * replaces the views.
 */
package garvidor.companyapp.training.Base_Partion.Channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Tip.Frg_Tip;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;
import standin.ApiStandIn;

/** The channel list tab (Frg_Tip) and one channel (Act_ChannelSingle) against the API stand-in. */
public class ChannelTest extends StandInTest {

    /**
     * The toast shown when a VIP channel is opened without a subscription.
     */
    private static final String GATE = "برای دسترسی به این بخش نیاز به تهیه اشتراک می باشد";

    private FragmentActivity openTip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when openTip returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, Frg_Tip.newInstance()).commitNow();
        return host;
    }

    private Activity openChannel(String uuid) {
        return Robolectric.buildActivity(Act_ChannelSingle.class, new Intent(context, Act_ChannelSingle.class).putExtra("uuid", uuid)).setup().get();
    }

    /** Lays the list out and returns its rows' item views. */
    private static List<View> rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // A fixed 6000-pixel height lets every row be bound. Otherwise
        // findViewHolderForAdapterPosition would return null for rows off screen and the loop
        // would fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String like(Activity channel, int position) {
        return text(rows(channel, R.id.rv_posts).get(position), R.id.tv_post_like);
    }

    @Test
    public void listShowsChannelsAndAFreeChannelOpens() {
        login();
        FragmentActivity host = openTip();
        waitFor(() -> rows(host, R.id.rv_channels).size() == 3);
        List<View> rows = rows(host, R.id.rv_channels);
        // The first channel is free and the second VIP, and tv_count shows the first channel's six
        // unread posts.
        assertEquals("تحلیل روزانه بازار", text(rows.get(0), R.id.tv_name));
        assertEquals("رایگان", text(rows.get(0), R.id.tvVip));
        assertEquals("VIP", text(rows.get(1), R.id.tvVip));
        assertEquals("6", text(rows.get(0), R.id.tv_count));

        rows.get(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Act_ChannelSingle.class.getName(), next.getComponent().getClassName());
        assertEquals("ch-free", next.getStringExtra("uuid"));
        // After the channel is opened, its count becomes INVISIBLE rather than GONE, so the row
        // keeps its layout.
        assertEquals(View.INVISIBLE, rows(host, R.id.rv_channels).get(0).findViewById(R.id.tv_count).getVisibility());
    }

    @Test
    public void vipChannelNeedsASubscription() {
        ApiStandIn.User user = login();
        FragmentActivity host = openTip();
        waitFor(() -> rows(host, R.id.rv_channels).size() == 3);
        rows(host, R.id.rv_channels).get(1).performClick();
        assertEquals(GATE, ShadowToast.getTextOfLatestToast());
        assertEquals(Act_App_Subscription.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Once the user has 30 days, a newly opened tab lets the VIP row start Act_ChannelSingle
        // instead of the subscription screen.
        user.subscriptionDays = 30;
        FragmentActivity subscribed = openTip();
        waitFor(() -> rows(subscribed, R.id.rv_channels).size() == 3);
        rows(subscribed, R.id.rv_channels).get(1).performClick();
        assertEquals(Act_ChannelSingle.class.getName(), shadowOf(subscribed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postsShownPagedAndALikeIsStored() {
        login();
        Activity channel = openChannel("ch-free");
        // The first page holds five posts, and the first post starts with four likes.
        waitFor(() -> rows(channel, R.id.rv_posts).size() == 5);
        assertEquals("تحلیل روزانه بازار", ((TextView) channel.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("دلار امروز با رشد اندکی آغاز شد.", text(rows(channel, R.id.rv_posts).get(0), R.id.tv_post_text));
        assertEquals("پسندیدن ۴", like(channel, 0));

        // Scrolling to the end asks for the next page.
        RecyclerView rv = channel.findViewById(R.id.rv_posts);
        // Shrinking the list to 300 pixels lets the scroll actually reach the end, which is what
        // requests the second page and brings the count from 5 to 6.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 5000);
        waitFor(() -> rows(channel, R.id.rv_posts).size() == 6);

        // A like changes the label from four to "liked 5". Reopening the channel still shows 5, so
        // the server keeps it, and a second click returns it to four.
        rows(channel, R.id.rv_posts).get(0).findViewById(R.id.tv_post_like).performClick();
        waitFor(() -> like(channel, 0).equals("پسندیدید ۵"));

        Activity again = openChannel("ch-free");
        waitFor(() -> rows(again, R.id.rv_posts).size() == 5);
        assertEquals("پسندیدید ۵", like(again, 0));
        rows(again, R.id.rv_posts).get(0).findViewById(R.id.tv_post_like).performClick();
        waitFor(() -> like(again, 0).equals("پسندیدن ۴"));
    }

    @Test
    public void expiredSessionLogsOutAndErrorsOfferRetry() {
        ApiStandIn.User user = login();
        // Only the next channel request fails. After the retry panel appears, retry loads the five
        // posts.
        server.failNext("channel", 500);
        Activity failed = openChannel("ch-free");
        waitFor(() -> failed.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE);
        failed.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> rows(failed, R.id.rv_posts).size() == 5);

        server.sessionFor(user); // a new login elsewhere: the stored token is no longer valid
        Activity expired = openChannel("ch-free");
        waitFor(() -> shadowOf(expired).peekNextStartedActivity() != null);
        assertEquals(Splash.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        // The rejected token makes the screen log out: Splash starts and the stored token becomes
        // empty.
        assertEquals("", preferences.get_api_token());
    }
}
