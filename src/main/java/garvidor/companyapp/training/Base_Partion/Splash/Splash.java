/*
 * Runs at launch: when online it asks the server for the settings, stores the whole answer and a
 * few of its general values, then picks the next screen and closes itself. A failed check, request
 * or answer leaves the splash on screen with an error text and a retry button that runs the same
 * load again. The request is tracked in a CompositeDisposable that onDestroy clears, so an answer
 * arriving after the splash is gone is dropped.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Intro.IntroActivity;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The launcher: fetches and stores the app's settings, then opens the intro on the first run,
 * the login when the settings force it and nobody is logged in, else the main screen.
 */
public class Splash extends AppCompatActivity {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private ClsSharedPreference sharedPreference;
    private View progress;
    private TextView errorText;
    private View retryButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here makes views inflated by this activity pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progress = findViewById(R.id.pb_splash);
        errorText = findViewById(R.id.tv_splash_error);
        retryButton = findViewById(R.id.tvRetry);
        retryButton.setOnClickListener(v -> loadSettings());
        sharedPreference = new ClsSharedPreference(this);
        loadSettings();
    }

    private void loadSettings() {
        // Offline, no request is made; the error panel with its retry button is the only way on.
        if (!Global.NetworkConnection(this)) {
            showError(getString(R.string.check_net));
            return;
        }
        progress.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        disposable.add(((Global) getApplication()).getGitHubComponent().retrofitApiInterface()
                .getSettings(0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSettings, e -> showError(getString(R.string.errorserver))));
    }

    private void onSettings(Response<Ser_SortConfigs> response) {
        Ser_SortConfigs body = response.body();
        // Any status other than 200, or a body without settings or its general block, counts as a
        // server error: nothing is stored and no screen is opened.
        if (response.code() != 200 || body == null || body.getSettings() == null || body.getSettings().getGeneral() == null) {
            showError(getString(R.string.errorserver));
            return;
        }
        // Stored before navigating, so the screens opened next can read the same settings from the
        // database.
        DbSettingManager.getInstance(this).setModel("sortConfig", body);
        Obj_Settings.Obj_general general = body.getSettings().getGeneral();
        sharedPreference.set_file_url(general.getFile_url());
        sharedPreference.set_Rey_Chat_Url(general.getRaychat_link());
        sharedPreference.setBaseUrlDictionary(general.getBaseUrlDictionary());

        // Example: force-login status 1 with nobody logged in gives true; status 0, or a logged-in
        // user, gives false.
        boolean mustLogin = general.getStatusForceLogin() == 1 && !sharedPreference.isLoggedIn();
        Intent intent;
        // On an unseen intro the intro always comes first and is only told whether a login must
        // follow.
        if (!sharedPreference.isIntroSeen()) {
            intent = new Intent(this, IntroActivity.class).putExtra(IntroActivity.EXTRA_FORCE_LOGIN, mustLogin);
        } else if (mustLogin) {
            intent = new Intent(this, Act_Login.class);
        } else {
            intent = new Intent(this, Act_Main.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private void showError(String message) {
        // Hides the progress and shows the message with retry; used both for a missing network and
        // for a failed request.
        progress.setVisibility(View.GONE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}
