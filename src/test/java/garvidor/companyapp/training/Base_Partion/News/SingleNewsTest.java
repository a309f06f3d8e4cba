/*
 * Opens Act_Single_News for a uuid and checks the title, date, view count and body, and that
 * image, audio and comments hide when missing. It also checks how the body's lists are drawn,
 * posting comments and the refusals, sharing, and the audio player on a local file. open() waits
 * until both the news and its comment count have arrived, and every test opens its screens through
 * it. Each open also adds one read, so opening "n-1" again shows a count one higher.
 */
package garvidor.companyapp.training.Base_Partion.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.AlnTagHandler;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;

/** One news item (Act_Single_News) against the API stand-in: text, comments, share, audio. */
public class SingleNewsTest extends StandInTest {

    /**
     * Waits for a non-empty title and for a "(" in the comments heading, the sign that the count
     * is filled in, before any check reads the screen.
     */
    private Act_Single_News open(String uuid) {
        Intent intent = new Intent(context, Act_Single_News.class).putExtra("news_uuid", uuid);
        Act_Single_News a = Robolectric.buildActivity(Act_Single_News.class, intent).setup().get();
        waitFor(() -> text(a, R.id.tvTitle).length() > 0 && text(a, R.id.tv_comments_title).contains("("));
        return a;
    }

    private static String text(Act_Single_News a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> comments(Act_Single_News a) {
        return NewsListTest.texts(a.getWindow().getDecorView(), R.id.rv_comments, R.id.tv_comment_body);
    }

    /**
     * Only sets the text and clicks submit; whether the comment is sent depends on the screen's
     * own checks.
     */
    private void post(Act_Single_News a, String comment) {
        ((EditText) a.findViewById(R.id.et_comment)).setText(comment);
        a.findViewById(R.id.tv_submit_comment).performClick();
    }

    @Test
    public void showsNewsCountingEachRead() {
        login();
        Act_Single_News a = open("n-1");
        assertEquals("گزارش تازه از بازار کار", text(a, R.id.tvTitle));
        assertEquals("1405/09/23", text(a, R.id.tv_date));
        // The count is shown with Persian digits and grouping; the next open shows ۱,۲۵۲, one read
        // more.
        assertEquals("۱,۲۵۱", text(a, R.id.tv_view_count));
        assertTrue(text(a, R.id.tv_body).contains("رشد اشتغال صنعتی"));
        assertTrue(a.findViewById(R.id.audio_player).isShown());
        assertTrue(a.findViewById(R.id.iv_news_image).isShown());
        assertEquals("نظرات (۲)", text(a, R.id.tv_comments_title));
        assertEquals(List.of("ممنون از گزارش خوبتان", "امیدوارم این روند ادامه داشته باشد"), comments(a));

        assertEquals("۱,۲۵۲", text(open("n-1"), R.id.tv_view_count));
        // No image, no audio, no comments: each part is hidden or says so.
        Act_Single_News empty = open("n-3");
        assertTrue(!empty.findViewById(R.id.audio_player).isShown() && !empty.findViewById(R.id.iv_news_image).isShown());
        assertTrue(empty.findViewById(R.id.tv_no_comment).isShown());
    }

    @Test
    public void bodyListsAreNumberedBulletedAndNested() {
        Spanned body = (Spanned) ((TextView) open("n-1").findViewById(R.id.tv_body)).getText();
        String text = body.toString();

        List<String> labels = new ArrayList<>();
        // A Canvas that keeps the strings passed to drawText, so the label each NumberMarginSpan
        // draws can be read without rendering.
        Canvas recorder = new Canvas() {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                labels.add(s);
            }
        };
        AlnTagHandler.NumberMarginSpan[] numbers = body.getSpans(0, body.length(), AlnTagHandler.NumberMarginSpan.class);
        assertEquals(2, numbers.length);
        for (AlnTagHandler.NumberMarginSpan n : numbers) {
            // x 0, direction -1 (margin on the right, as for right-to-left text), top 0, baseline
            // 10, bottom 20, marking the first line of the span with no Layout.
            n.drawLeadingMargin(recorder, new Paint(), 0, -1, 0, 10, 20, body, body.getSpanStart(n), body.getSpanEnd(n), true, null);
        }
        // The two numbered items are labelled with Persian digits and a trailing dot.
        assertEquals(List.of("۱.", "۲."), labels);
        // The first numbered span begins exactly at its item's text.
        assertEquals(text.indexOf("کاهش نرخ بیکاری"), body.getSpanStart(numbers[0]));

        BulletSpan[] bullets = body.getSpans(0, body.length(), BulletSpan.class);
        assertEquals(2, bullets.length);
        // One nested item carries a standard leading margin with a positive width, which is how
        // the nesting shows as an indent.
        LeadingMarginSpan.Standard[] indents = body.getSpans(0, body.length(), LeadingMarginSpan.Standard.class);
        assertEquals(1, indents.length);
        assertEquals(text.indexOf("تهران"), body.getSpanStart(indents[0]));
        assertTrue(indents[0].getLeadingMargin(true) > 0);
    }

    @Test
    public void postedCommentShowsFirstAndStays() {
        login();
        Act_Single_News a = open("n-1");
        // Surrounding spaces are trimmed; the new comment is listed first, the heading count rises
        // to ۳, the field is emptied, and the name shown comes from the logged-in user.
        post(a, "  نظر تازه من  ");
        waitFor(() -> "نظر تازه من".equals(comments(a).get(0)));
        assertEquals("نظر شما ثبت شد", ShadowToast.getTextOfLatestToast());
        assertEquals("نظرات (۳)", text(a, R.id.tv_comments_title));
        assertEquals("", text(a, R.id.et_comment));
        assertEquals("سارا احمدی", NewsListTest.texts(a.getWindow().getDecorView(), R.id.rv_comments, R.id.tv_comment_name).get(0));

        // A fresh open still lists it first, so the comment was stored on the server.
        assertEquals("نظر تازه من", comments(open("n-1")).get(0));
    }

    @Test
    public void commentRefusedWhenEmptyOfflineOrFailing() {
        login();
        Act_Single_News a = open("n-1");
        // A comment of spaces only is refused on the device with its own Toast.
        post(a, "   ");
        assertEquals("متن نظر نباید خالی باشد", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, posting shows check_net and sends nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        post(a, "نظر بدون اینترنت");
        assertEquals(context.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);

        // The server's message from the error body is shown; the text stays for another try.
        server.failNext("news/comment", 500);
        post(a, "نظر با خطای سرور");
        waitFor(() -> "server error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("نظر با خطای سرور", text(a, R.id.et_comment));
        // Reopening still finds two comments, so the failed post stored nothing.
        assertEquals(2, comments(open("n-1")).size());
    }

    @Test
    public void shareSendsTitleAndLinkOrServerText() {
        Act_Single_News a = open("n-1");
        // The share icon wraps an ACTION_SEND of plain text in a chooser; for "n-1" the text is
        // the title, a newline, then the link.
        a.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("گزارش تازه از بازار کار\nhttps://news.example/n-1", send.getStringExtra(Intent.EXTRA_TEXT));

        Act_Single_News b = open("n-3");
        // For "n-3" the share text comes from the server, not from the title and link.
        b.findViewById(R.id.tv_share).performClick();
        send = shadowOf(b).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("قیمت طلا امروز کاهش یافت", send.getStringExtra(Intent.EXTRA_TEXT));

        b.findViewById(R.id.iv_back).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void audioPlaysPausesAndCyclesSpeedOnLocalFile() throws Exception {
        // Creates an empty news/n-1.mp3 under a temp directory and points set_file_url at it with
        // a trailing "/", so the player's local path ends at this file.
        File dir = Files.createTempDirectory("news").toFile();
        File audio = new File(dir, "news/n-1.mp3");
        assertTrue(audio.getParentFile().mkdirs() && audio.createNewFile());
        preferences.set_file_url(dir.getPath() + "/");
        // Gives ShadowMediaPlayer a 60000 ms duration with no preparation delay for that path, so
        // the empty file can still be prepared and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));

        Act_Single_News a = open("n-1");
        ImageView toggle = a.findViewById(R.id.iv_player_toggle);
        TextView speed = a.findViewById(R.id.tv_player_speed);
        toggle.performClick();
        // Playback starts once preparation ends, after which the toggle shows the pause icon; the
        // second click pauses synchronously.
        waitFor(() -> shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.ic_player_pause);
        toggle.performClick();
        assertEquals(R.drawable.ic_player_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        List<String> labels = new ArrayList<>();
        // From 1x each click moves one step: 1.5x, then 2x, then back to 1x.
        for (int i = 0; i < 3; i++) {
            speed.performClick();
            labels.add(speed.getText().toString());
        }
        assertEquals(List.of("1.5x", "2x", "1x"), labels);
        // Playback can resume after the speed changes, showing the pause icon again.
        toggle.performClick();
        waitFor(() -> shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.ic_player_pause);
    }
}
