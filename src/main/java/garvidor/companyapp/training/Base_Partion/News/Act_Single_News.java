/*
 * Shows one news item with its comments and lets the user post a comment. onCreate binds the
 * views, injects the Retrofit interface and builds a SingleNewsPresenter; only when a connection
 * is available does it request the item and the first comment page. The presenter answers through
 * the SingleNewsView callbacks, which fill the views, the shared comments list and the news object
 * that share() reads. Posting runs from submitComment to presenter.storeComment and comes back in
 * responseStoreComment, which puts the new comment at the top. onPause and onDestroy stop the
 * audio player and hand teardown to the presenter.
 */
package garvidor.companyapp.training.Base_Partion.News;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.News.Adapter.Adapter_News_Comment;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News;
import garvidor.companyapp.training.Base_Partion.News.Model.Obj_News_Comment;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comment_Store;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_News_Comments;
import garvidor.companyapp.training.Base_Partion.News.Model.Ser_Single_News;
import garvidor.companyapp.training.Component.AudioPlayerView;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Single_News extends AppCompatActivity implements SingleNewsView {

    private Context activityContext;
    private SingleNewsPresenter presenter;
    private ClsSharedPreference sharedPreference;
    /**
     * Stays null until Response delivers the item; share() does nothing while it is null.
     */
    private Obj_News news;
    /**
     * Read from the "news_uuid" intent extra; every request to the presenter is keyed by it.
     */
    private String news_uuid;

    public RecyclerView commentsRecyclerView;
    private Adapter_News_Comment commentAdapter;
    /**
     * A single list instance is created in setupComments and kept for the activity's life. The
     * callbacks clear, refill or prepend it and pass the same list back to the adapter.
     */
    private List<Obj_News_Comment> comments;
    private final Number_Formater_Aln number_aln = new Number_Formater_Aln();

    @Inject
    public RetrofitApiInterface retrofitInterface;
    public CustomTextView titleView;
    public CustomTextView newsTitleView;
    public CustomTextView dateView;
    public CustomTextView viewCountView;
    public RichText bodyView;
    public AudioPlayerView audioPlayer;
    public CustomTextView commentsTitleView;
    public CustomTextView noCommentView;
    public EditText commentEditText;
    public CustomTextView submitCommentView;
    public AVLoadingIndicatorView submitProgress;
    public View viewIcon;
    public ImageView imageView;

    // Entry points used by the click listeners set in _bindViews
    public static void dispatchSubmitCommentClick(Act_Single_News activity, View view) {
        activity.onSubmitCommentClick(view);
    }

    public static void dispatchBackClick(Act_Single_News activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchShareIconClick(Act_Single_News activity, View view) {
        activity.onShareIconClick(view);
    }

    public static void dispatchShareTextClick(Act_Single_News activity, View view) {
        activity.onShareTextClick(view);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so inflation in
        // setContentView goes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before _bindViews, because every findViewById there reads from
        // it.
        setContentView(R.layout.activity_single_news);

        activityContext = this;
        _bindViews();
        titleView.setText("جزئیات");
        sharedPreference = new ClsSharedPreference(activityContext);
        news_uuid = getIntent().getStringExtra("news_uuid");

        ((Global) getApplication()).getGitHubComponent().inject_single_news(this);
        presenter = new SingleNewsPresenter(retrofitInterface, this);

        // The comment list and adapter are created before any request, so responseComments and
        // onFailureComments always find a non-null list.
        setupComments();

        // Without a connection nothing is requested and no message is shown.
        if (Global.NetworkConnection(activityContext)) {
            presenter.getSingle(sharedPreference.get_api_token(), news_uuid);
            // Asks for comment page 1 only; this class requests no later page.
            presenter.getComments(sharedPreference.get_uuid(), sharedPreference.get_api_token(), news_uuid, 1);
        }
    }

    private void _bindViews() {
        titleView = findViewById(R.id.tv_title);
        newsTitleView = findViewById(R.id.tvTitle);
        dateView = findViewById(R.id.tv_date);
        viewCountView = findViewById(R.id.tv_view_count);
        bodyView = findViewById(R.id.tv_body);
        audioPlayer = findViewById(R.id.audio_player);
        imageView = findViewById(R.id.iv_news_image);
        viewIcon = findViewById(R.id.ivView);
        commentsTitleView = findViewById(R.id.tv_comments_title);
        commentsRecyclerView = findViewById(R.id.rv_comments);
        noCommentView = findViewById(R.id.tv_no_comment);
        commentEditText = findViewById(R.id.et_comment);
        submitCommentView = findViewById(R.id.tv_submit_comment);
        submitProgress = findViewById(R.id.pb_submit_comment);

        findViewById(R.id.iv_back).setOnClickListener(new SingleNewsClickListener(this, 0));
        findViewById(R.id.iv_share).setOnClickListener(new SingleNewsClickListener(this, 1));
        findViewById(R.id.tv_share).setOnClickListener(new SingleNewsClickListener(this, 2));
        findViewById(R.id.tv_submit_comment).setOnClickListener(new SingleNewsClickListener(this, 3));
    }

    private void onBackClick(View view) {
        back();
    }

    private void onShareIconClick(View view) {
        share();
    }

    private void onShareTextClick(View view) {
        share();
    }

    private void onSubmitCommentClick(View view) {
        submitComment();
    }

    private void bind(Obj_News value) {
        // With a null item the views keep whatever they already show.
        if (value == null) return;

        newsTitleView.setText(value.getTitle());

        // The Jalali publish date is preferred; when it is null or empty, created_at is shown
        // instead.
        String date = !TextUtils.isEmpty(value.getPublished_at_jalali())
                ? value.getPublished_at_jalali()
                : value.getCreated_at();
        dateView.setText(date);

        // A count of 0 hides both the number and its icon. A positive count, such as 1500, goes
        // through GetMoneyFormat and then replaceEngToArb before display.
        if (value.getView_count() > 0) {
            viewCountView.setVisibility(View.VISIBLE);
            viewIcon.setVisibility(View.VISIBLE);
            viewCountView.setText(number_aln.replaceEngToArb(number_aln.GetMoneyFormat(String.valueOf(value.getView_count()))));
        } else {
            viewIcon.setVisibility(View.GONE);
            viewCountView.setVisibility(View.GONE);
        }

        // description is preferred over body; if both are null, nothing is set and the rich text
        // view keeps its earlier content.
        String body = !TextUtils.isEmpty(value.getDescription())
                ? value.getDescription()
                : value.getBody();
        if (body != null) {
            bodyView.setRichText(body, activityContext);
        }

        if (!TextUtils.isEmpty(value.getAudio())) {
            audioPlayer.setVisibility(View.VISIBLE);
            // The audio value is appended to the file base URL stored in shared preferences; the
            // image below is built with the same prefix.
            audioPlayer.setSource(sharedPreference.get_file_url() + value.getAudio());
        } else {
            audioPlayer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(value.getImage())) {
            imageView.setVisibility(View.VISIBLE);
            // Glide shows a placeholder while the image loads. DiskCacheStrategy.ALL keeps both
            // the source and the resized image on disk, and dontAnimate skips the transition when
            // the image is set.
            Glide.with(activityContext)
                    .load(sharedPreference.get_file_url() + value.getImage())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void setupComments() {
        comments = new ArrayList<>();
        commentAdapter = new Adapter_News_Comment(activityContext);
        commentAdapter.setData(comments);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        // Nested scrolling is disabled on this list, so it does not pass its scroll to a scrolling
        // parent.
        commentsRecyclerView.setNestedScrollingEnabled(false);
        commentsRecyclerView.setAdapter(commentAdapter);
    }

    public void back() {
        finish();
    }

    public void share() {
        if (news == null) return;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The fallback text is the title, plus the link on a new line when there is one; a
        // non-null shared text from the item replaces it entirely.
        String shareBody = news.getTitle() + (news.getLink() != null ? "\n" + news.getLink() : "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, news.getSharedText() != null ? news.getSharedText() : shareBody);
        startActivity(Intent.createChooser(sharingIntent, "اشتراک\u200cگذاری خبر"));
    }

    public void submitComment() {
        // Whitespace is trimmed first, so a comment made only of spaces is rejected as empty.
        String body = commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(body)) {
            Toast.makeText(activityContext, "متن نظر نباید خالی باشد", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Global.NetworkConnection(activityContext)) {
            Toast.makeText(activityContext, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }

        // The text field keeps what was typed; it is cleared only in responseStoreComment after
        // the server reports success.
        presenter.storeComment(sharedPreference.get_uuid(), sharedPreference.get_api_token(), news_uuid, body);
    }

    private void updateCommentsTitle() {
        // Shows how many comments are in the local list, not a server total, with its digits
        // passed through replaceEngToArb; three loaded comments put 3 in the title.
        commentsTitleView.setText("نظرات (" + number_aln.replaceEngToArb(String.valueOf(comments.size())) + ")");
    }

    @Override
    public void showWait() {
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void Response(Ser_Single_News data) {
        if (data != null && data.getData() != null) {
            news = data.getData();
            bind(news);
        }
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(activityContext, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Single_News data) {
        Toast.makeText(activityContext, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void responseComments(Ser_News_Comments data) {
        // The list is cleared before it is refilled, so a null or empty reply leaves it empty and
        // shows the no-comment view.
        comments.clear();
        if (data != null && data.getData() != null) {
            comments.addAll(data.getData());
        }
        commentAdapter.setData(comments);
        commentAdapter.notifyDataSetChanged();
        updateCommentsTitle();
        noCommentView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailureComments(String message) {
        // The list is left as it was; on a first load it is still empty, so the no-comment view
        // appears with a count of zero.
        updateCommentsTitle();
        noCommentView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWaitStoreComment() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the progress indicator shows.
        submitCommentView.setVisibility(View.INVISIBLE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitStoreComment() {
        submitCommentView.setVisibility(View.VISIBLE);
        submitProgress.setVisibility(View.GONE);
    }

    @Override
    public void responseStoreComment(Ser_News_Comment_Store data) {
        if (data != null && data.isStatus()) {
            // A server message is shown for the long duration; otherwise a fixed text is shown for
            // the short duration.
            Toast toast = !TextUtils.isEmpty(data.getMessage())
                    ? Toast.makeText(activityContext, data.getMessage(), Toast.LENGTH_LONG)
                    : Toast.makeText(activityContext, "نظر شما ثبت شد", Toast.LENGTH_SHORT);
            toast.show();
            commentEditText.setText("");
            if (data.getData() != null) {
                // The returned comment is prepended so it appears first, and the title count grows
                // by one. If the reply carries no data, the list is left unchanged.
                comments.add(0, data.getData());
                commentAdapter.setData(comments);
                commentAdapter.notifyDataSetChanged();
                updateCommentsTitle();
                noCommentView.setVisibility(View.GONE);
            }
        } else {
            // A rejected or null reply shows the server message when there is one, and otherwise
            // the generic server failure string.
            String message = data != null && !TextUtils.isEmpty(data.getMessage())
                    ? data.getMessage()
                    : getString(R.string.error_server_Failure);
            Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailureStoreComment(String message) {
        Toast.makeText(activityContext, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground; the player itself is kept and
        // released only in onDestroy.
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    @Override
    public final void onDestroy() {
        // The presenter is torn down before the player is released and before super.onDestroy
        // runs. The null checks cover a destroy that happens before onCreate created them.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }
}
