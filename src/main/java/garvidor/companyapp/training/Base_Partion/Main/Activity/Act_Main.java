/*
 * Hosts the app's four main pages in a ViewPager2 with a custom bottom navigation bar, plus
 * toolbar shortcuts to the profile and subscription screens. Pages sit at fixed indices: 0 Portfo,
 * 1 Tip, 2 Market, 3 Main; each setFrag method moves the pager to its index and restyles the
 * navigation through setActiveView. The selected index is saved to shared preferences in onPause
 * and restored in onResume, while the intent extra "type" and EventBus events can also switch
 * pages. It relays activity results to subscribers over EventBus, shows remaining subscription
 * days, and clears the session on any logout callback.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.TextImageView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.unauthorized.UnauthorizedViewUtils;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.adapter.ViewPagerFragmentAdapter;
import garvidor.companyapp.training.Base_Partion.Market.Frg_Market;
import garvidor.companyapp.training.Base_Partion.Portfo.Frg_Portfo;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Tip.Frg_Tip;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Main extends BaseActivity implements UnauthorizedView {

     public TextImageView navPortfoText;
     public LinearLayout navPortfoLayout;
     public TextImageView navMarketText;
     public LinearLayout navMarketLayout;
     public TextImageView navTipText;
     public LinearLayout navTipLayout;
     public TextImageView navMainText;
     public LinearLayout navMainLayout;
     public ImageView profileToolbarIcon;
     public TextImageView subscriptionToolbarText;


     public ViewPager2 viewPager;
     private ViewPagerFragmentAdapter myAdapter;
     private ArrayList<Fragment> fragmentList;
     /**
      * Index of the Main page, which the pager opens on without animation.
      */
     private final int currentFragment = 3;
     private ClsSharedPreference sharedPreferences;

    /**
     * The list exists before onCreate so initiPager can fill it.
     */
    public Act_Main() {
        fragmentList = new ArrayList<>();
    }

    private void _bindViews() {
        viewPager = (ViewPager2) findViewById(R.id.viewPager2);
        navMainText = (TextImageView) findViewById(R.id.tvNavMain);
        navPortfoText = (TextImageView) findViewById(R.id.tvNavPortfo);
        navMarketText = (TextImageView) findViewById(R.id.tvNavMarket);
        navTipText = (TextImageView) findViewById(R.id.tvNavTip);
        navTipLayout = (LinearLayout) findViewById(R.id.llNavTip);
        navPortfoLayout = (LinearLayout) findViewById(R.id.llNavPortfo);
        navMarketLayout = (LinearLayout) findViewById(R.id.llNavMarket);
        navMainLayout = (LinearLayout) findViewById(R.id.llNavMain);
        profileToolbarIcon = (ImageView) findViewById(R.id.ivProfileToolbar);
        subscriptionToolbarText = (TextImageView) findViewById(R.id.ivSubscriptionToolbar);

        profileToolbarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(contInst, Act_Profile_with_fragment.class));
            }
        });
        subscriptionToolbarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(contInst, Act_App_Subscription.class));
            }
        });
    }

    /**
     * Set to this in onCreate; click listeners, logoutAction and the back Snackbar use it as
     * context.
     */
    private Activity contInst;
    public RetrofitApiInterface retrofitApi;

    /**
     * Armed by the first back press on the Main page and cleared 2000 ms later; a second press
     * within that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

      @Override
      public final void onServer403() {
          UnauthorizedViewUtils.handleUnauthorizedView(this);
      }

      /**
       * Only the text views receive clicks here, not their enclosing layouts.
       */
      private void initiClick() {
          navTipText.setOnClickListener(this::handleTipNavClick);
          navMarketText.setOnClickListener(this::handleMarketNavClick);
          navPortfoText.setOnClickListener(this::handlePortfoNavClick);
          navMainText.setOnClickListener(this::handleMainNavClick);
      }

      private void initiPager() {

        // Insertion order fixes the page indices that the setFrag methods, onResume and
        // onBackPressed rely on: 0 Portfo, 1 Tip, 2 Market, 3 Main.
        fragmentList.add(Frg_Portfo.newInstance());
        fragmentList.add(Frg_Tip.newInstance());
        fragmentList.add(Frg_Market.newInstance());
        fragmentList.add(Frg_Main.newInstance());


        myAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        for (int i = 0; i < fragmentList.size(); i++) {
           myAdapter.addFrag(fragmentList.get(i));
        }

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(myAdapter);
        // A limit equal to the page count keeps all four pages alive around the current one, so
        // switching does not recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(currentFragment,false);
        // Swiping is disabled, so pages change only through the nav bar, events, back presses and
        // restored state.
        viewPager.setUserInputEnabled(false);
        setActiveView(navMainText);
    }

    private void handleTipNavClick(View view) {
        setFragTip();
    }

    private void handleMarketNavClick(View view) {
        setFragMarket();
    }

    private void handlePortfoNavClick(View view) {
        setFragPortfo();
    }

    private void handleMainNavClick(View view) {
        setFragMain();
    }

    private void clearDoubleBackToExit() {
        doubleBackToExitPressedOnce = false;
    }

    /**
     * A null or unrecognised type does nothing, which covers an intent started without the extra.
     */
    private void startTypeAction(String type) {

        if (type != null && type.equals("intent_to_market")) {
            setFragMarket();
        } else if (type != null && type.equals("intent_to_tip")) {
            setFragTip();
        } else if (type != null && type.equals("intent_to_portfo")) {
            setFragPortfo();
        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

        private void logoutAction() {
            try {

                // Session data is cleared before Splash starts; CLEAR_TASK then removes this
                // activity along with the rest of the task.
                sharedPreferences.logoutUser();
                Intent earn = new Intent(contInst, Splash.class);
                earn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                contInst.startActivity(earn);
                Toast.makeText(contInst, "خارج شدید" , Toast.LENGTH_SHORT).show();
            }catch (Exception e){

                // Any exception during logout is only printed, not rethrown.
                e.printStackTrace();
            }
        }

//==========================================================
    //---------------------- Activity Event --------------------
    //==========================================================
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_main_new);

            contInst = this;

            this._bindViews();

            sharedPreferences = new ClsSharedPreference(contInst);
            // Forcing 3 here makes the first onResume after creation open Main rather than a page
            // saved earlier.
            sharedPreferences.setLastFragmentMain(3);

            initiClick();
            initiPager();

            String type = getIntent().getStringExtra("type");
            // onResume runs after onCreate and selects the saved page, so the one-second delay
            // applies an intent-requested page after that selection.
            new Handler().postDelayed(() -> startTypeAction(type), 1000);
        }

        @Override
        public final void onResume() {
            super.onResume();

            // Values outside 0 to 3 leave the pager where it is.
            switch (sharedPreferences.getLastFragmentMain()){
                case 0:
                    setFragPortfo();
                    break;
                case 1:
                    setFragTip();
                    break;
                case 2:
                    setFragMarket();
                    break;
                case 3:
                    setFragMain();
                    break;
            }

        }

        @Override
        public final void onPause() {
            super.onPause();
            // Saved here and read back in onResume, so returning from another screen reopens the
            // same page.
            sharedPreferences.setLastFragmentMain(viewPager.getCurrentItem());
        }

//==========================================================
    //---------------------- Interface -------------------------
    //==========================================================
        @Override
        public void onFailure_logout(String t) {
            // Every logout outcome ends in the same local logout.
            logoutAction();
        }

        @Override
        public void Responce_logout(Ser_Status_Change response) {
            logoutAction();
        }

        @Override
        public void onServerFailure_logout(Ser_Status_Change jsonResponse) {
            logoutAction();
        }

        @Override
        public void showWait_logout() {

        }

        @Override
        public void removeWait_logout() {

        }

        @Override
        public void SetLogOut() {
            logoutAction();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Fragments learn of activity results through this EventBus post, which wraps the
            // request code, result code and data.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.on_activity_result, new OnActivityResultModel(requestCode, resultCode, data)));
        }

        /**
         * Delivered on the main thread, so views can be updated directly.
         */
        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(Object obj) {

            if (obj instanceof EventModel) {
                EventModel eventModel = (EventModel) obj;

                if (eventModel.getType() == EventModel.TYPE_MODEL.update_info_firstPage) {

                    Ser_First_Page data = (Ser_First_Page) eventModel.getObject();

                    // Zero or fewer days leave the toolbar text unchanged; e.g. 12 is shown as 12
                    // followed by the days word.
                    int remainingDays = data.getSubscription().getSubscription_remaining_days();

                    if (remainingDays > 0){
                        subscriptionToolbarText.setText(remainingDays + " روز");
                    }

                } else if (eventModel.getType() == EventModel.TYPE_MODEL.go_to_tip) {

                    setFragTip();

                }else if (eventModel.getType() == EventModel.TYPE_MODEL.go_to_market) {

                    setFragMarket();

                }else if (eventModel.getType() == EventModel.TYPE_MODEL.go_to_portfo) {

                    setFragPortfo();

                }
            }
        }

//==========================================================
    //---------------------- Clicks ----------------------------
    //==========================================================
        private void setActiveOnceView(TextImageView textImageView, View linerLayout, String TitleText) {
            // The active item shows its title in the accent color and sizes to its content with
            // weight 0; the others, set by setDefultOnceView, take zero width and weight 1 and so
            // split the rest of the row evenly.
            textImageView.setDrawableColor(getResources().getColor(R.color.colorAccent));
            textImageView.setTextColor(getResources().getColor(R.color.colorAccent));
            textImageView.setBackground(getResources().getDrawable(R.drawable.bg_bottom_nav_active));
            textImageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10font_mdp));
            textImageView.setText(TitleText);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linerLayout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.weight = 0;
            linerLayout.setLayoutParams(layoutParams);
        }

        private void setActiveView(TextImageView textImageView) {
            // All four are reset first so only one item appears active; any view other than Main,
            // Portfo or Market falls through to Tip.
            setDefultOnceView(navMainText, navMainLayout);
            setDefultOnceView(navPortfoText, navPortfoLayout);
            setDefultOnceView(navMarketText, navMarketLayout);
            setDefultOnceView(navTipText, navTipLayout);
            if (textImageView == navMainText) {
                setActiveOnceView(navMainText, navMainLayout, "خانه");
            }else
            if (textImageView == navPortfoText) {
                setActiveOnceView(navPortfoText, navPortfoLayout, "دارایی‌ها");
            }else
            if (textImageView == navMarketText) {
                setActiveOnceView(navMarketText, navMarketLayout, "نمای بازار");
            }else {
                setActiveOnceView(navTipText, navTipLayout, "پیشنهاد تخصصی");
            }
        }


        private void setDefultOnceView(TextImageView textImageView, View linerLayout) {
            textImageView.setDrawableColor(getResources().getColor(R.color.text_primary));
            textImageView.setBackground(getResources().getDrawable(R.drawable.bg_bottom_nav));
            textImageView.setTextColor(getResources().getColor(R.color.text_primary));
            // Text size 0 and empty text collapse the label, leaving only the drawable.
            textImageView.setTextSize(0);
            textImageView.setText("");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linerLayout.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1;
            linerLayout.setLayoutParams(layoutParams);
        }

        @Override
        public void onBackPressed() {
            // Back from any page other than Main returns to Main with animation instead of
            // leaving.
            if (viewPager.getCurrentItem() != 3) {
                viewPager.setCurrentItem(3,true);
                setActiveView(navMainText);
            }else {
                if (doubleBackToExitPressedOnce) {
                    // Second press within the window: the default back handling closes the
                    // activity.
                    super.onBackPressed();
                    return;
                }

                this.doubleBackToExitPressedOnce = true;

                Snackbar.make(contInst.findViewById(android.R.id.content),
                        Html.fromHtml(contInst.getResources().getString(R.string.textExit)), Snackbar.LENGTH_SHORT).show();
                // After 2000 ms the flag resets, so a later press starts the exit sequence over.
                new Handler().postDelayed(this::clearDoubleBackToExit,2000);
            }
        }


        /**
         * Each setFrag method pairs a pager index with its nav item, and these must match the
         * order used in initiPager.
         */
        public void setFragPortfo() {
            viewPager.setCurrentItem(0);
            setActiveView(navPortfoText);
        }


        public void setFragTip() {
            viewPager.setCurrentItem(1);
            setActiveView(navTipText);
        }

        public void setFragMarket() {
            viewPager.setCurrentItem(2);
            setActiveView(navMarketText);
        }

        public void setFragMain() {
            viewPager.setCurrentItem(3);
            setActiveView(navMainText);
        }
}
