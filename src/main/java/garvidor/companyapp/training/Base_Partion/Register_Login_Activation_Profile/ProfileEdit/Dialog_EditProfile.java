/*
 * Opens with the current name, family and gender filled in, and on save sends the trimmed values
 * to updateProfile while the progress view replaces the save button. A reply counts as saved only
 * with status 200, a non-null body and isStatus() true. Only then are the values written to
 * ClsSharedPreference and the activity finished. Otherwise a toast shows the server's message or a
 * generic error, and the user can try again. The request's subscription is disposed together with
 * the activity.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Edits the user's name, family and gender (shown as a dialog): starts from the extras "name",
 * "family" and "gender", saves them on the server and stores them, so the profile shows them
 * when it resumes.
 */
public class Dialog_EditProfile extends AppCompatActivity {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private EditText nameInput;
    private EditText familyInput;
    private RadioButton femaleRadio;
    private View saveButton;
    private View progress;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated here pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has its own heading; the dialog's title bar would only repeat the app's name.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_profile);
        nameInput = findViewById(R.id.et_name);
        familyInput = findViewById(R.id.et_family);
        RadioButton maleRadio = findViewById(R.id.rb_male);
        femaleRadio = findViewById(R.id.rb_female);
        saveButton = findViewById(R.id.tv_save);
        progress = findViewById(R.id.pb_save);

        // The profile passes the texts it shows, which end with a space.
        nameInput.setText(getIntent().getStringExtra("name").trim());
        // Both extras must be present: getStringExtra returns null for a missing one, and trim()
        // would then throw.
        familyInput.setText(getIntent().getStringExtra("family").trim());
        // A missing gender extra defaults to 0, which checks the male button.
        if (getIntent().getIntExtra("gender", 0) == 0) maleRadio.setChecked(true);
        else femaleRadio.setChecked(true);

        saveButton.setOnClickListener(v -> save());
    }

    private void save() {
        // Without a connection no request is made, and the form stays as it is.
        if (!Global.NetworkConnection(this)) {
            Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = nameInput.getText().toString().trim();
        String family = familyInput.getText().toString().trim();
        // Female is sent as 1 and male as 0, the same codes read from the gender extra.
        int gender = femaleRadio.isChecked() ? 1 : 0;
        ClsSharedPreference preference = new ClsSharedPreference(this);
        setWaiting(true);
        // The values are captured at this point and handed to onSaved, so what is stored is what
        // was sent, even if the fields change while the request is running.
        disposable.add(((Global) getApplication()).getGitHubComponent().retrofitApiInterface()
                .updateProfile(preference.get_api_token(), preference.get_uuid(), name, family, gender, 0, 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSaved(response, name, family, gender), e -> {
                    setWaiting(false);
                    Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                }));
    }

    private void onSaved(Response<Ser_Status_Change> response, String name, String family, int gender) {
        setWaiting(false);
        Ser_Status_Change body = response.body();
        // A 200 reply whose status is false is still a refusal, and its message is shown as the
        // error.
        if (response.code() != 200 || body == null || !body.isStatus()) {
            String message = body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : getString(R.string.error_server_Failure);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return;
        }
        ClsSharedPreference preference = new ClsSharedPreference(this);
        preference.setName(name);
        preference.setFamily(family);
        preference.setgender(gender);
        // The server's message is shown even though the activity finishes at once, because a toast
        // outlives the activity.
        Toast.makeText(this, body.getMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void setWaiting(boolean waiting) {
        progress.setVisibility(waiting ? View.VISIBLE : View.GONE);
        // Hiding the save button while waiting keeps a second tap from sending the request twice.
        // INVISIBLE keeps the button's space, so the layout doesn't shift.
        saveButton.setVisibility(waiting ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // dispose() cancels a pending request, so onSaved never runs on a destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }
}
