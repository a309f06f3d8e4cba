/*
 * An introduction screen that pages through three images in an RtlViewPager, with one dot per page
 * and a single button. The button moves to the next page, and on the last page it finishes the
 * intro. finishIntro stores that the intro was seen, then opens either the login screen or the
 * main screen, passing the link extras on to the main screen, and closes itself.
 */
package garvidor.companyapp.training.Base_Partion.Intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class IntroActivity extends AppCompatActivity {
    public static final String EXTRA_FORCE_LOGIN = "extra_force_login";
    public static final String EXTRA_TYPE_LINK = "type_link";
    public static final String EXTRA_VALUE_LINK = "value_link";

    /**
     * Images in page order. Its length sets the number of pages and dots and decides which page
     * counts as the last.
     */
    private final int[] images = {R.drawable.intro3, R.drawable.intro2, R.drawable.intro1};
    private RtlViewPager viewPager;
    private LinearLayout llDots;
    private TextView btnAction;
    private ClsSharedPreference sharedPreference;
    private ImageView[] dots;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors process every view
        // inflated by this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        sharedPreference = new ClsSharedPreference(this);
        viewPager = findViewById(R.id.vp_intro);
        llDots = findViewById(R.id.ll_dots);
        btnAction = findViewById(R.id.btn_intro_action);

        IntroPagerAdapter adapter = new IntroPagerAdapter(this, images);
        viewPager.setAdapter(adapter);

        // buildDots must run before setActiveDot, because it creates the dots array that
        // setActiveDot walks through.
        buildDots();
        setActiveDot(0);
        updateButton(0);

        // RtlViewPager wraps this listener, so the positions it receives are logical page indices
        // that match the images array.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setActiveDot(position);
                updateButton(position);
            }
        });

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                // With three images, positions 0 and 1 move forward one page and position 2
                // finishes the intro.
                if (position < images.length - 1) {
                    viewPager.setCurrentItem(position + 1, true);
                } else {
                    finishIntro();
                }
            }
        });
    }

    private void buildDots() {
        dots = new ImageView[images.length];
        // Converts 9 dp and 4 dp to pixels. At a density of 2.0 this gives 18 px dots with 8 px
        // side margins.
        int dotSize = (int) (9 * getResources().getDisplayMetrics().density);
        int dotMargin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageResource(R.drawable.bg_intro_dot_inactive);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            params.gravity = Gravity.CENTER;
            // Each dot is inserted at index 0, so dots[0] ends up as the last child of the layout
            // and the array order is reversed on screen.
            llDots.addView(dots[i], 0, params);
        }
    }

    private void setActiveDot(int index) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == index ? R.drawable.bg_intro_dot_active : R.drawable.bg_intro_dot_inactive);
        }
    }

    private void updateButton(int position) {
        // The last page gets one label and every other page gets the other.
        btnAction.setText(position == images.length - 1 ? "شروع" : "بعدی");
    }

    private void finishIntro() {
        sharedPreference.setIntroSeen(true);

        Intent intent;
        // The login screen opens only when the caller set this extra to true, since a missing
        // extra reads as false.
        if (getIntent().getBooleanExtra(EXTRA_FORCE_LOGIN, false)) {
            intent = new Intent(this, Act_Login.class);
        } else {
            intent = new Intent(this, Act_Main.class);
            // These literal keys are the same strings as EXTRA_VALUE_LINK and EXTRA_TYPE_LINK, so
            // the link extras are forwarded under the same names.
            intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
            intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
        }

        startActivity(intent);
        // Finishing the activity removes the intro from the back stack.
        finish();
    }
}
