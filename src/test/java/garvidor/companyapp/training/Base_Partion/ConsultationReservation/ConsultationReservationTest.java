/*
 * Drives Act_Consultation_Reservation after login() and waits each time for its three option rows
 * to bind, since they arrive after setup returns. The first test reads the header, the commitment
 * panel and which row stands open, then opens another row; the second checks what each reserve
 * control starts and the Toast when no support link is stored; the third makes the first load fail
 * and retries. The row helpers find views by attached child index, so they hold only while all
 * three rows are on screen.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;

/** The consultation reservation screen: options with the commitment, one row open, reserving. */
public class ConsultationReservationTest extends StandInTest {

    /**
     * Each test assigns this before any helper runs; the helpers read it, so calling one earlier
     * throws a NullPointerException.
     */
    private Act_Consultation_Reservation activity;

    private RecyclerView list() {
        return activity.findViewById(R.id.rvList);
    }

    /**
     * getChildAt counts attached child views, not adapter positions; with all three rows laid out,
     * child i is option i.
     */
    private View row(int i, int id) {
        return list().getChildAt(i).findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Peeks without consuming until some start is recorded, then takes it, so two launches in a
     * row each need their own call.
     */
    private Intent started() {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void optionsAreListedWithTheCommitmentAndOneRowOpen() {
        login();
        activity = Robolectric.buildActivity(Act_Consultation_Reservation.class).setup().get();
        waitFor(() -> list().getChildCount() == 3);
        assertEquals("مشاوره خصوصی", text(activity.findViewById(R.id.tv_title)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_commitment).getVisibility());
        assertEquals("تعهد ما", text(activity.findViewById(R.id.tv_commitment_title)));
        // Sorted by "sort"; of the two default-open options only the first opens.
        assertEquals("مشاوره حضوری", text(row(0, R.id.tv_title)));
        assertEquals("مشاوره تلفنی", text(row(1, R.id.tv_title)));
        assertEquals(View.VISIBLE, row(0, R.id.ll_details).getVisibility());
        assertEquals("درخواست مشاوره", text(row(0, R.id.tv_toggle)));
        assertEquals(View.GONE, row(2, R.id.ll_details).getVisibility());
        assertEquals("جزئیات", text(row(2, R.id.tv_toggle)));

        // Opening row 1 closes row 0, so at most one row's details show at a time.
        row(1, R.id.tv_toggle).performClick();
        waitFor(() -> row(1, R.id.ll_details).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(0, R.id.ll_details).getVisibility());
        // Row 1 has no link of its own, and its button text names the Bale support route.
        assertEquals("رزرو از طریق پشتیبانی بله", text(row(1, R.id.tv_button_text)));
    }

    @Test
    public void reservingOpensTheOptionsLinkOrTheBaleSupport() {
        login();
        activity = Robolectric.buildActivity(Act_Consultation_Reservation.class).setup().get();
        waitFor(() -> list().getChildCount() == 3);
        // On the open row 0, the reserve text and the toggle both start an ACTION_VIEW intent, and
        // the row's own link is carried as its data.
        row(0, R.id.tv_reserve).performClick();
        assertEquals("https://ble.example/reserve-inperson", started().getDataString());
        row(0, R.id.tv_toggle).performClick();
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        // The phone option has no link of its own: the stored Bale link, else a Toast.
        row(1, R.id.tv_toggle).performClick();
        waitFor(() -> row(1, R.id.ll_details).getVisibility() == View.VISIBLE);
        // A second click on an already open row acts as reserve; with no support_bale stored, a
        // Toast with error_server_Failure appears instead of a start.
        row(1, R.id.tv_toggle).performClick();
        assertEquals(activity.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        // The support link is read when the row is clicked, so storing sortConfig here affects the
        // next click without rebuilding the activity.
        DbSettingManager.getInstance(context).setModel("sortConfig", new com.google.gson.Gson().fromJson(
                "{\"settings\":{\"general\":{\"support_bale\":\"https://ble.example/support\"}}}", Ser_SortConfigs.class));
        row(1, R.id.tv_reserve).performClick();
        assertEquals("https://ble.example/support", started().getDataString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aServerErrorShowsRetry() {
        login();
        // With the first consultation/reservations request failing, tvRetry shows and the list
        // hides; clicking retry requests again and all three rows arrive.
        server.failNext("consultation/reservations", 500);
        activity = Robolectric.buildActivity(Act_Consultation_Reservation.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tvRetry).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list().getVisibility());
        activity.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> list().getChildCount() == 3);
    }
}
