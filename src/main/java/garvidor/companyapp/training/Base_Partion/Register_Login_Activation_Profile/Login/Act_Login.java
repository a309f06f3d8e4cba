/*
 * Runs the login in three steps: submit checks the fields and the network and sends the request;
 * onLogin accepts or refuses the reply; a successful login stores uuid and token and opens
 * Act_Main in a fresh task. setWaiting swaps the button for the progress bar while a request is
 * running, and onDestroy cancels it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvidor.barexamlibrary.ui.view.fragment.ViewClickRouter;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Logs in with a mobile number and password, stores the session and opens the main screen.
 */
public class Act_Login extends AppCompatActivity {

    /**
     * Disposed in onDestroy, so a reply arriving after the screen closes never touches its views.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private EditText mobileInput;
    private EditText passwordInput;
    /**
     * Hidden while waiting, which keeps a second tap from sending a second login.
     */
    private View loginButton;
    private View progress;

    /** ViewClickRouter case 24: the login button. */
    public static void handleClick(Act_Login activity, View view) {
        activity.submit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.et_mobile);
        passwordInput = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.tv_login);
        progress = findViewById(R.id.pb_login);
        loginButton.setOnClickListener(new ViewClickRouter(24, this));
    }

    private void submit() {
        // The mobile number is trimmed but the password is not, so spaces stay part of the
        // password.
        String mobile = mobileInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "شماره موبایل و رمز عبور را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked before setWaiting, so an offline tap never shows the progress bar.
        if (!Global.NetworkConnection(this)) {
            Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        setWaiting(true);
        // The disposable is kept so onDestroy can cancel it; both callbacks run on the main
        // thread.
        disposable.add(((Global) getApplication()).getGitHubComponent().retrofitApiInterface()
                .login(mobile, password, Global.getDeviceId(this), Global.getMacAddr(), 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onLogin, e -> {
                    // Network failures and unparseable bodies land here; the button comes back so
                    // the user can retry.
                    setWaiting(false);
                    Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Every path starts by ending the waiting state, including refusals.
     */
    private void onLogin(Response<Ser_Login> response) {
        setWaiting(false);
        Ser_Login body = response.body();
        // A refusal is any one of these three. A 200 with status false shows the server's message;
        // a 401 has a null body, so it shows error_server_Failure.
        if (response.code() != 200 || body == null || !body.isStatus()) {
            String message = body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : getString(R.string.error_server_Failure);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return;
        }
        // Stored before Act_Main starts, so the main screen can read the session.
        new ClsSharedPreference(this).setLogin(body.getUuid(), body.getApi_token());
        // CLEAR_TASK with NEW_TASK empties the back stack, so back from Act_Main does not return
        // to login.
        startActivity(new Intent(this, Act_Main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * The button becomes INVISIBLE, not GONE, so it keeps its space and the layout does not shift.
     */
    private void setWaiting(boolean waiting) {
        progress.setVisibility(waiting ? View.VISIBLE : View.GONE);
        loginButton.setVisibility(waiting ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Called before super so requests stop while the activity is still valid.
        disposable.dispose();
        super.onDestroy();
    }
}
