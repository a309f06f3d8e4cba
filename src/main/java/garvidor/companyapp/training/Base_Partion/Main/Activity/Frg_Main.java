/*
 * Builds the home page: a self-advancing horizontal news ticker, a category strip, a market strip
 * and a two-column grid of shortcut buttons. onCreateView wires the views, fills the grid,
 * prepares the strips and calls loadPage, which checks the connection and sends up to four
 * requests through the request helper. Each success fills its strip, and the first-page answer is
 * posted on EventBus. A main-thread Handler moves the ticker every three seconds while the
 * fragment is resumed, the list has items and no finger is on it. All requests share one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;

import org.greenrobot.eventbus.EventBus;

import ir.welnevo.dictionarymodule.ui.view.fragment.FragmentTouchRouter;
import ir.welnevo.dictionarymodule.utils.application.AppDictionary;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.ConsultationReservation.Act_Consultation_Reservation;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Market_Home;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_News_Ticker;
import garvidor.companyapp.training.Base_Partion.Market.Model.Obj_Market_Price;
import garvidor.companyapp.training.Base_Partion.News.Act_NewsList;
import garvidor.companyapp.training.Base_Partion.News.Act_Single_News;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The home page of Act_Main (page 3): the news ticker, the category and market strips and the
 * button grid. It loads the first page for a logged-in user and hands it to Act_Main as the
 * update_info_firstPage event; a 401 logs out through the host's SetLogOut.
 */
public class Frg_Main extends Fragment {

    /** How many market rows the home strip shows. */
    private static final int MARKET_ROWS = 5;
    /**
     * Milliseconds between ticker steps, the unit postDelayed takes.
     */
    private static final long TICKER_DELAY = 3000;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApi;
    private UnauthorizedView unauthorizedView;
    /**
     * clear, unlike dispose, leaves this composite usable, so a recreated view's loadPage can add
     * to it again.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public RecyclerView rvNewsTicker;
    public RecyclerView rvCategory;
    public RecyclerView rvMarket;
    public RecyclerView rvBtn;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;

    private Adapter_News_Ticker tickerAdapter;
    private LinearLayoutManager tickerLayoutManager;
    private Adapter_Category_Main categoryAdapter;
    private Adapter_Market_Home marketAdapter;

    /**
     * Bound to the main looper, so each step runs on the UI thread, where the RecyclerView may be
     * scrolled.
     */
    private final Handler tickerHandler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable instance, so removeCallbacks(tickerStep) cancels exactly the step that
     * was posted.
     */
    private final Runnable tickerStep = this::stepTicker;

    public static Frg_Main newInstance() {
        Frg_Main fragment = new Frg_Main();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Grid positions whose button takes the whole row (both spans): every fifth, from 0.
     */
    public static boolean isHorizentalView(int position) {
        // For example, positions 0, 5 and 10 are wide, and with two columns positions 1 to 4 fill
        // two rows of two between them.
        return position % 5 == 0;
    }

    /**
     * Touches on the news ticker (FragmentTouchRouter's default case): while a finger is on it the
     * ticker holds still, lifting it lets it move on. The event is not consumed.
     */
    public static boolean onPanelTouch(Frg_Main fragment, View view, MotionEvent motionEvent) {
        // Masking drops the pointer index, but ACTION_POINTER_UP stays different from ACTION_UP,
        // so when a second finger lifts the ticker stays stopped until the last finger is up.
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.startTicker();
        } else {
            fragment.stopTicker();
        }
        // Returning false leaves the event to the RecyclerView, so the user can still drag and tap
        // the ticker by hand.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_main, container, false);
        // Kept in a field because the click lambdas and network callbacks use it after
        // onCreateView returns.
        contInst = requireActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // Requires the application to be Global; its component supplies the shared Retrofit
        // interface.
        retrofitApi = ((Global) contInst.getApplication()).getGitHubComponent().retrofitApiInterface();
        // The host (Act_Main) ends the session when the server answers 401.
        unauthorizedView = (UnauthorizedView) contInst;

        rvNewsTicker = view.findViewById(R.id.rv_news_ticker);
        rvCategory = view.findViewById(R.id.rv_category_main);
        rvMarket = view.findViewById(R.id.rv_market_home);
        rvBtn = view.findViewById(R.id.rv_btn_main);
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlRetry = view.findViewById(R.id.rlRetry);
        // Both panels' buttons rerun the whole load, not only the request that failed.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> loadPage());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> loadPage());

        // The adapters are made before loadPage, because its callbacks fill them.
        setupButtons();
        setupStrips();
        loadPage();
        return view;
    }

    private void setupButtons() {
        // The list order is the grid order, and the flags below pick buttons by index, so
        // inserting a button shifts which buttons need a login.
        List<Obj_Btn> buttons = new ArrayList<>();
        // Positions 0 and 5 are the wide buttons (isHorizentalView).
        buttons.add(button(R.string.main_btn_news, android.R.drawable.ic_menu_agenda, R.color.main_btn_blue,
                new Intent(contInst, Act_NewsList.class)));
        buttons.add(button(R.string.learning, android.R.drawable.ic_menu_slideshow, R.color.main_btn_green,
                new Intent(contInst, Act_Learning_App.class)));
        buttons.add(button(R.string.main_btn_consultation, android.R.drawable.ic_menu_call, R.color.main_btn_orange,
                new Intent(contInst, Act_Consultation_Reservation.class)));
        buttons.add(button(R.string.main_btn_forum, android.R.drawable.ic_menu_edit, R.color.main_btn_purple,
                new Intent(contInst, Act_Discuss.class)));
        buttons.add(button(R.string.main_btn_search, android.R.drawable.ic_menu_search, R.color.main_btn_teal,
                new Intent(contInst, Act_Search.class)));
        // This intent names no target component; it carries only a type extra.
        buttons.add(button(R.string.main_btn_dictionary, android.R.drawable.ic_menu_sort_alphabetically, R.color.main_btn_pink,
                new Intent().putExtra("type", "dictionary")));
        buttons.add(button(R.string.main_btn_quiz, android.R.drawable.ic_menu_help, R.color.main_btn_blue,
                new Intent().putExtra("type", "quiz")));
        buttons.add(button(R.string.main_btn_hashtag, android.R.drawable.ic_menu_sort_by_size, R.color.main_btn_green,
                new Intent(contInst, Act_List_hashtag.class)));
        buttons.add(button(R.string.main_btn_faq, android.R.drawable.ic_menu_info_details, R.color.main_btn_orange,
                new Intent(contInst, Act_App_Subscription.class).putExtra("mode", "faq_only")));
        buttons.add(button(R.string.main_btn_webinar, android.R.drawable.ic_menu_my_calendar, R.color.main_btn_purple, null));

        // The screens that ask the server with the user's session need a logged-in user.
        for (int i : new int[]{2, 3, 4, 6, 7, 8}) {
            // By the list above these are consultation, forum, search, quiz, hashtag and FAQ.
            buttons.get(i).forceLogin = true;
        }
        // Webinars are not in the app yet.
        buttons.get(9).soon = true;

        Adapter_Btn_Main adapter = new Adapter_Btn_Main(contInst);
        // setData also receives an AppDictionary and an AppQuiz alongside the buttons.
        adapter.setData(buttons, new AppDictionary(), new AppQuiz());
        // Two columns; FrgMainSpanSizeLookup decides how many of them the button at each position
        // takes.
        GridLayoutManager layoutManager = new GridLayoutManager(contInst, 2);
        layoutManager.setSpanSizeLookup(new FrgMainSpanSizeLookup());
        rvBtn.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid leaves scroll gestures to an enclosing scroll
        // container instead of keeping them for itself.
        rvBtn.setNestedScrollingEnabled(false);
        rvBtn.setAdapter(adapter);
    }

    private Obj_Btn button(int title, int icon, int color, Intent intent) {
        // The string, drawable and colour ids are resolved against the activity now, so the button
        // holds resolved values, not ids.
        return new Obj_Btn(getString(title), ContextCompat.getDrawable(contInst, icon), ContextCompat.getColor(contInst, color), intent);
    }

    private void setupStrips() {
        // A tap on a headline opens the single-news screen with that item's uuid under
        // "news_uuid".
        tickerAdapter = new Adapter_News_Ticker(contInst, news ->
                startActivity(new Intent(contInst, Act_Single_News.class).putExtra("news_uuid", news.getUuid())));
        tickerLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.HORIZONTAL, false);
        rvNewsTicker.setLayoutManager(tickerLayoutManager);
        rvNewsTicker.setAdapter(tickerAdapter);
        // This router forwards the ticker's touches to onPanelTouch, which is how a finger on the
        // ticker holds it still.
        rvNewsTicker.setOnTouchListener(new FragmentTouchRouter(this, 1));

        // Attached once the categories arrive: the adapter needs its list before it counts.
        categoryAdapter = new Adapter_Category_Main(contInst, "main");
        rvCategory.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setNestedScrollingEnabled(false);

        // A tap on a price opens the market page.
        marketAdapter = new Adapter_Market_Home(contInst, obj ->
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_market, obj)));
        rvMarket.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.HORIZONTAL, false));
        rvMarket.setNestedScrollingEnabled(false);
        // Unlike the category strip, the market adapter is attached now and notified once its rows
        // arrive.
        rvMarket.setAdapter(marketAdapter);
    }

    /**
     * Asks for everything the page shows. The first page needs the user's session, so a
     * logged-out user gets the public parts only.
     */
    private void loadPage() {
        // Hidden first so a new try starts clean; onLoadFailed only shows a toast while this panel
        // is hidden.
        rlRetry.setVisibility(View.GONE);
        // With no connection nothing is requested and only the no-network panel shows; its button
        // calls loadPage again.
        if (!Global.NetworkConnection(contInst)) {
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        rlNoWifi.setVisibility(View.GONE);
        // Read even when logged out, because the category, market and news requests send them too.
        String uuid = sharedPreference.get_uuid();
        String token = sharedPreference.get_api_token();
        if (sharedPreference.isLoggedIn()) {
            // Only this request is skipped when logged out, and its body goes to the host over
            // EventBus rather than to a view here.
            request(retrofitApi.getFirstPage(uuid, token, 0, 5), body ->
                    EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_info_firstPage, body)));
        }
        request(retrofitApi.getCategories(uuid, token, 0, 5), body -> {
            categoryAdapter.setData(body.getData());
            rvCategory.setAdapter(categoryAdapter);
        });
        request(retrofitApi.getMarketView(token, "", "", null, uuid, 0, 0, 5), body -> {
            List<Obj_Market_Price> rows = body.getData();
            // Caps the strip at MARKET_ROWS: 12 rows show the first 5, 3 rows show all 3, and an
            // empty list gives an empty view. subList is a view on the response list, not a copy.
            marketAdapter.setData(rows.subList(0, Math.min(MARKET_ROWS, rows.size())));
            marketAdapter.notifyDataSetChanged();
        });
        request(retrofitApi.getImportantNews(token, "", null, "", 1, 0, 5), body -> {
            tickerAdapter.setData(body.getData());
            tickerAdapter.notifyDataSetChanged();
            // If the fragment is not resumed yet, onResume starts the ticker now that the list has
            // items.
            if (isResumed()) startTicker();
        });
    }

    /**
     * 200 hands the body on; 401 stops the other calls and logs out; 403 goes to the host; any
     * other answer or a failed call shows the retry panel.
     */
    private <T> void request(Observable<Response<T>> call, Consumer<T> onSuccess) {
        // Each call joins the shared composite, so onDestroyView or a 401 can stop them all at
        // once.
        disposable.add(call
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.code() == 200) {
                        onSuccess.accept(response.body());
                    } else if (response.code() == 401) {
                        // Clearing first cancels the other pending requests, so none of them shows
                        // a retry or handles a second 401 once logout has begun.
                        disposable.clear();
                        unauthorizedView.SetLogOut();
                    } else if (response.code() == 403) {
                        unauthorizedView.onServer403();
                    } else {
                        // A server error code and a thrown failure both end at onLoadFailed; only
                        // the toast message differs.
                        onLoadFailed(R.string.error_server_Failure);
                    }
                }, e -> onLoadFailed(R.string.errorserver)));
    }

    private void onLoadFailed(int message) {
        // Several requests can fail together, and once the panel is visible the later ones return
        // here, so the user sees one toast, not four.
        if (rlRetry.getVisibility() == View.VISIBLE) return;
        Toast.makeText(contInst, message, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    private void startTicker() {
        // Removing any pending step first keeps only one step queued, so repeated resumes or
        // finger lifts don't speed the ticker up.
        tickerHandler.removeCallbacks(tickerStep);
        // An empty ticker schedules nothing; the news callback starts it once items arrive.
        if (tickerAdapter.getItemCount() > 0) {
            tickerHandler.postDelayed(tickerStep, TICKER_DELAY);
        }
    }

    private void stopTicker() {
        tickerHandler.removeCallbacks(tickerStep);
    }

    /** Moves the ticker on by one headline and plans the next step. */
    private void stepTicker() {
        // findFirstVisibleItemPosition gives -1 when nothing is laid out, which makes next 0, and
        // the check skips that. When the first visible item is 2 of 5, the list scrolls to 3; at
        // 4, next is 5, which is not below the count, so the ticker rests at the end.
        int next = tickerLayoutManager.findFirstVisibleItemPosition() + 1;
        if (next > 0 && next < tickerAdapter.getItemCount()) {
            rvNewsTicker.smoothScrollToPosition(next);
        }
        // Rescheduled even when nothing scrolled, so the loop keeps running until stopTicker
        // removes it.
        tickerHandler.postDelayed(tickerStep, TICKER_DELAY);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop that onPause removed; with an empty list it stays idle.
        startTicker();
    }

    @Override
    public void onPause() {
        // Stopped before the fragment is paused, so no step scrolls a page that is no longer
        // shown.
        stopTicker();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        stopTicker();
        // Cancels requests still in flight, so their callbacks don't touch the views of the
        // destroyed layout.
        disposable.clear();
        super.onDestroyView();
    }
}
