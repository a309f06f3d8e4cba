/*
 * Drives Act_Category_Single through Robolectric against a fake API. It checks that a VIP
 * sub-category needs a subscription while a free one opens, and that a failed load offers retry
 * and a rejected session logs out. Each test opens the screen with a category uuid in the Intent
 * and reaches its cards through card, which waits for the adapter and forces a layout.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;

public class ActCategorySingleTest extends StandInTest {

    private Act_Category_Single open(String categoryUuid) {
        // The category to show travels in the "product_uuid" extra. Clicking a card starts the
        // same activity with the sub-category's uuid in that extra.
        Intent intent = new Intent(context, Act_Category_Single.class).putExtra("product_uuid", categoryUuid);
        return Robolectric.buildActivity(Act_Category_Single.class, intent).setup().get();
    }

    /** The card of the sub at the position, once the list has arrived. */
    private static View card(Act_Category_Single activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_category);
        waitFor(() -> list.getAdapter() != null);
        // RecyclerView binds view holders only during layout. Without this explicit measure and
        // layout, findViewHolderForAdapterPosition would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cvItem);
    }

    private static Intent next(Act_Category_Single activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void vipSubNeedsASubscriptionAndAFreeSubOpens() {
        login();
        Act_Category_Single category = open("cat-1");
        View vip = card(category, 1);
        assertEquals("بورس و سهام", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, category.findViewById(R.id.tv_buy_course).getVisibility());

        // Without a subscription, the VIP card at position 1 shows the gate toast and starts
        // Act_App_Subscription. The free card at position 0 opens cat-1-1.
        vip.performClick();
        assertEquals("برای دسترسی به این بخش نیاز به تهیه اشتراک می باشد", ShadowToast.getTextOfLatestToast());
        assertEquals(Act_App_Subscription.class.getName(), next(category).getComponent().getClassName());
        card(category, 0).performClick();
        Intent free = next(category);
        assertEquals(Act_Category_Single.class.getName(), free.getComponent().getClassName());
        assertEquals("cat-1-1", free.getStringExtra("product_uuid"));

        // With 30 days set on the user, a freshly opened screen lets the same VIP card open
        // cat-1-2.
        server.user("09120000001").subscriptionDays = 30;
        Act_Category_Single subscribed = open("cat-1");
        card(subscribed, 1).performClick();
        assertEquals("cat-1-2", next(subscribed).getStringExtra("product_uuid"));
    }

    @Test
    public void failedLoadOffersRetryAndAStaleSessionLogsOut() {
        // Only the next category request fails with 500. The retry panel and the error toast
        // appear, and retry loads the cards and hides the panel.
        server.failNext("category", 500);
        Act_Category_Single category = open("cat-3");
        waitFor(() -> category.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        category.findViewById(R.id.tvRetry).performClick();
        card(category, 0);
        assertEquals(View.GONE, category.findViewById(R.id.rlRetry).getVisibility());

        // A token the server rejects makes the load end in a logout: Splash starts and the stored
        // login is cleared.
        preferences.setLogin("u-1001", "stale-token");
        Act_Category_Single stale = open("cat-3");
        waitFor(() -> shadowOf(stale).peekNextStartedActivity() != null);
        assertEquals(Splash.class.getName(), next(stale).getComponent().getClassName());
        assertFalse(preferences.isLoggedIn());
    }
}
