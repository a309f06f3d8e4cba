/*
 * Drives the profile screen with Robolectric against the server and preferences inherited from
 * StandInTest. It covers display, the offline and retry panels, photo upload, cancel and delete,
 * editing, copying the referral code, and logout. Each test logs in first so the screen's requests
 * carry a session. It then opens Act_Profile_with_fragment, usually through openShown. The helpers
 * read views from the shared activity field, so they work only after that field is set. Background
 * work is awaited with the inherited waitFor, and confirmation dialogs are answered through
 * ShadowDialog's latest dialog.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandInTest;
import standin.ApiStandIn;

/** The profile screen (Frg_Profile in Act_Profile_with_fragment) against the API stand-in. */
public class ProfileTest extends StandInTest {

    /**
     * Kept beside activity so tests can pause and resume the same instance and see what the screen
     * reloads on resume.
     */
    private ActivityController<Act_Profile_with_fragment> controller;
    private Act_Profile_with_fragment activity;

    /**
     * Stores the user's uuid and a session the server issues for that user, so later requests act
     * as that user. It returns the server-side record so tests can check what those requests
     * changed on it.
     */
    private ApiStandIn.User loginAs(String mobile) {
        ApiStandIn.User user = server.user(mobile);
        preferences.setLogin(user.uuid, server.sessionFor(user));
        return user;
    }

    /** Opens the screen and waits for the profile to be shown. */
    private void openShown() {
        controller = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup();
        activity = controller.get();
        // The phone text is checked as well because the main layout can be visible before the
        // profile response has filled its fields.
        waitFor(() -> activity.findViewById(R.id.rl_main).isShown() && !text(R.id.tv_phone).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    /**
     * Clicks OK on whichever dialog opened most recently, so call it right after the click that
     * opens the confirmation.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
    }

    private File file(String name, String content) throws Exception {
        // Writes the file under the cache directory so the picked URI points at a real file with
        // the given name and extension.
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the add-photo icon, picks the gallery in the sheet and hands back the file. */
    private void pick(File file) {
        activity.findViewById(R.id.iv_insert_pic).performClick();
        // A one-slot array is used because the lambda can capture only effectively final locals,
        // yet it must hand back the sheet it finds.
        BottomSheet_Import_Loader[] sheet = new BottomSheet_Import_Loader[1];
        waitFor(() -> {
            // A sheet counts as found only once its dialog exists; before that there is no
            // tv_gallery to click.
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof BottomSheet_Import_Loader && ((BottomSheet_Import_Loader) f).getDialog() != null) sheet[0] = (BottomSheet_Import_Loader) f;
            return sheet[0] != null;
        });
        sheet[0].getDialog().findViewById(R.id.tv_gallery).performClick();
        // Robolectric only records the picker intent and starts nothing, so the test reads the
        // intent back and answers it with RESULT_OK and the file's URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void profileShownAndBackCloses() {
        login();
        openShown();
        assertEquals("سارا", text(R.id.tv_name));
        assertEquals("احمدی", text(R.id.tv_family));
        assertEquals("زن", text(R.id.tv_gender));
        assertEquals("09120000001", text(R.id.tv_phone));
        assertEquals("REF1001", text(R.id.tv_reagent_code));
        assertTrue(shown(R.id.iv_insert_pic));
        assertFalse(shown(R.id.iv_delete_pic));
        // The loaded profile is also written to preferences. Gender 1 matches the label shown
        // above, and the wallet is kept as the string "0".
        assertEquals(1, preferences.getgender());
        assertEquals("0", preferences.getWallet());
        // Back from the gallery or the edit dialog, the screen still shows the server's name.
        controller.pause().resume();
        assertEquals("سارا", text(R.id.tv_name).trim());
        assertEquals("احمدی", text(R.id.tv_family).trim());

        // Back finishes the activity, so isFinishing is already true right after the click.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineThenServerErrorOfferRetry() {
        login();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network sends the screen down its offline path as it is created. The
        // original NetworkInfo is saved so it can be restored before the retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup().get();
        assertTrue(shown(R.id.rlNoWifi));
        assertFalse(shown(R.id.rl_main));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Only the next profile request answers 500, so the try-connection click shows the retry
        // panel and the following retry succeeds.
        server.failNext("profile", 500);
        activity.findViewById(R.id.tvAll_tryconnection).performClick();
        waitFor(() -> shown(R.id.rlRetry));
        assertEquals(context.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> text(R.id.tv_name).equals("سارا"));
        assertFalse(shown(R.id.rlRetry));
    }

    @Test
    public void uploadRefusesWrongTypeThenStoresPhoto() throws Exception {
        ApiStandIn.User user = login();
        openShown();
        pick(file("notes.txt", "not a picture"));
        waitFor(() -> "پسوند فایل انتخاب شده صحیح نمی باشد".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong extension is refused before any upload, so the avatar on the server record
        // stays empty and the add icon remains.
        assertEquals("", user.avatar);
        assertTrue(shown(R.id.iv_insert_pic));

        pick(file("me.png", "picture bytes"));
        // The test waits on the preference rather than the view because the preference is written
        // only once the upload's response is handled.
        waitFor(() -> !preferences.getPhotoProfile().isEmpty());
        assertTrue(user.avatar.endsWith(".png"));
        assertEquals(user.avatar, preferences.getPhotoProfile());
        // The returned avatar path goes into both preferences, and the icons swap so that only
        // delete is offered.
        assertEquals(user.avatar, preferences.getPathFile());
        assertTrue(shown(R.id.iv_delete_pic));
        assertFalse(shown(R.id.iv_insert_pic));
        assertFalse(shown(R.id.cp_progress));
    }

    @Test
    public void cancelledUploadKeepsAvatarFromFileUrl() throws Exception {
        ApiStandIn.User user = loginAs("09120000002");
        String avatar = user.avatar;
        openShown();
        assertEquals(avatar, preferences.getPhotoProfile());

        pick(file("next.png", "picture bytes"));
        // Checked right after the pick, while the upload is still running, so the cancel button is
        // there to press.
        assertTrue(shown(R.id.cp_progress));
        activity.findViewById(R.id.ivCancel_upload).performClick();
        confirmDialog();
        assertFalse(shown(R.id.cp_progress));
        assertEquals(avatar, preferences.getPhotoProfile());
        // The stored path is loaded under the file URL, so the picture arrives from the server.
        Request request = new DrawableImageViewTarget((ImageView) activity.findViewById(R.id.iv_user)).getRequest();
        waitFor(request::isComplete);
        assertTrue(shown(R.id.iv_delete_pic));
    }

    @Test
    public void deletePhotoAfterConfirm() {
        ApiStandIn.User user = loginAs("09120000002");
        openShown();
        assertTrue(shown(R.id.iv_delete_pic));

        activity.findViewById(R.id.iv_delete_pic).performClick();
        confirmDialog();
        // The toast marks that the delete response was handled. The avatar is then empty on both
        // the server record and in preferences.
        waitFor(() -> "با موفقیت حذف شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", user.avatar);
        assertEquals("", preferences.getPhotoProfile());
        assertTrue(shown(R.id.iv_insert_pic));
        assertFalse(shown(R.id.iv_delete_pic));
    }

    @Test
    public void editSavedAndShownOnResume() {
        ApiStandIn.User user = login();
        openShown();
        activity.findViewById(R.id.tv_edit).performClick();
        // Robolectric only records the started intent, so the test builds Dialog_EditProfile from
        // it to drive the form.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dialog_EditProfile.class.getName(), edit.getComponent().getClassName());

        Dialog_EditProfile dialog = Robolectric.buildActivity(Dialog_EditProfile.class, edit).setup().get();
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("سارا", name.getText().toString());
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_female)).isChecked());
        name.setText("مریم");
        ((EditText) dialog.findViewById(R.id.et_family)).setText("کریمی");
        ((RadioButton) dialog.findViewById(R.id.rb_male)).setChecked(true);
        dialog.findViewById(R.id.tv_save).performClick();
        // Save closes the form once its request succeeds, so finishing marks the point where the
        // server and preferences are updated.
        waitFor(dialog::isFinishing);

        assertEquals("مریم", user.name);
        assertEquals("کریمی", user.family);
        assertEquals(0, user.gender);
        assertEquals("مریم", preferences.getName());
        assertEquals(0, preferences.getgender());
        // The resume makes the profile screen show the edit. Name and family come back with a
        // trailing space, while the first test trims them.
        controller.pause().resume();
        assertEquals("مریم ", text(R.id.tv_name));
        assertEquals("کریمی ", text(R.id.tv_family));
        assertEquals("مرد", text(R.id.tv_gender));
    }

    @Test
    public void referralCodeCopied() {
        login();
        openShown();
        // Tapping the code copies it to the system clipboard, and the test reads it back as the
        // first item of the primary clip.
        activity.findViewById(R.id.tv_reagent_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("REF1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کد معرف کپی گردید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsSessionAndRestartsAtSplash() {
        login();
        openShown();
        activity.findViewById(R.id.tv_logout).performClick();
        confirmDialog();
        // Logout runs only after the confirmation's request, so the test waits until the next
        // activity has been started before reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested as a single bit because other flags may be set
        // alongside it.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(preferences.isLoggedIn());
        assertEquals("خارج شدید", ShadowToast.getTextOfLatestToast());
    }
}
