package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.unauthorized.UnauthorizedViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.rey.material.widget.ProgressView;

import java.io.File;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Besides the ProfileView callbacks, it implements UnauthorizedView so that an HTTP 403 from any
 * request goes to the shared unauthorized handling.
 */
public class Frg_Profile extends Fragment implements ProfileView, UnauthorizedView {

    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout loadingLayout;
    public LinearLayout mainLayout;
    public ImageView userImage;
    public CircleProgress uploadProgress;
    public ImageView deletePicImage;
    public ImageView insertPicImage;
    public TextView nameText;
    public TextView genderText;
    public TextView familyText;
    public TextView phoneText;
    public TextView reagentCodeText;
    /**
     * Public so that inject_profile in onCreateView can fill it; it has to be set before the
     * ProfilePresenter is built.
     */
    public RetrofitApiInterface retrofitApi;
    private View view;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    private ProfilePresenter act_profilePresenter;
    /**
     * Set true by showWait_upload and back to false by removeWait_upload, the two upload failure
     * callbacks and cancelUpload; while it is true, getImageforUpload only shows a "wait" toast.
     */
    private boolean uploadingFile = false;
    private Animation animationGoTop, animationGoBottom;
    private FragmentActivity context;
    /**
     * These request codes are matched in onRequestPermissionsResult to choose which toast to show.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    public static final int PERMISSION_CAMERA = 3;
    /**
     * 1 when the server is known to hold an avatar (set by GetProfile_show or a successful
     * upload), 0 otherwise; cancelUpload uses it to decide what image to restore.
     */
    private int type = 0;

    /**
     * Builds the fragment with an empty arguments bundle, so it reads no arguments.
     */
    public static Frg_Profile newInstance() {
        Bundle args = new Bundle();
        Frg_Profile fragment = new Frg_Profile();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onServer403() {

        // Hands a 403 response to the shared unauthorized-view handling.
        UnauthorizedViewUtils.handleUnauthorizedView(this);
    }

    /**
     * Looks up the views from the inflated layout and wires the click handlers; it runs before
     * context is set, so none of the listeners may touch context until a click actually happens.
     */
    private void _bindViews(View view) {

        noWifiLayout = view.findViewById(R.id.rlNoWifi);
        retryLayout = view.findViewById(R.id.rlRetry);
        loadingLayout = view.findViewById(R.id.rlLoading);
        mainLayout = view.findViewById(R.id.rl_main);
        reagentCodeText = view.findViewById(R.id.tv_reagent_code);
        userImage = view.findViewById(R.id.iv_user);
        uploadProgress = view.findViewById(R.id.cp_progress);
        deletePicImage = view.findViewById(R.id.iv_delete_pic);
        insertPicImage = view.findViewById(R.id.iv_insert_pic);
        nameText = view.findViewById(R.id.tv_name);
        genderText = view.findViewById(R.id.tv_gender);
        familyText = view.findViewById(R.id.tv_family);
        phoneText = view.findViewById(R.id.tv_phone);


        RelativeLayout rlBgUpload = view.findViewById(R.id.rlBgUpload);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_upload);
        ProgressView pv = view.findViewById(R.id.pv_uploadImage);
        TextView textProgress = view.findViewById(R.id.tv_progress_percentage);

        //region OnClick

        view.findViewById(R.id.iv_insert_pic).setOnClickListener(v -> photo_profile(v));
        // The add-photo icon and the avatar image both open the same picker flow.
        view.findViewById(R.id.iv_user).setOnClickListener(v -> photo_profile(v));

        // The no-network screen and the retry screen share one handler that reloads the profile.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> tvAll_tryconnection(v));
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> tvAll_tryconnection(v));

        view.findViewById(R.id.iv_delete_pic).setOnClickListener(v -> iv_delete_pic());
        view.findViewById(R.id.ivCancel_upload).setOnClickListener(v -> onClickIvCancel_upload(v));
        // Tapping the referral code copies it to the clipboard.
        view.findViewById(R.id.tv_reagent_code).setOnClickListener(v -> onClickNumberPay());
        view.findViewById(R.id.tv_edit).setOnClickListener(v -> tv_edit());
        view.findViewById(R.id.tv_logout).setOnClickListener(v -> tv_logout());

        //endregion

    }


    //region permission

    private boolean checkPermissionWriteEx() {
        // Returns true only when write-storage permission is granted; otherwise it shows a toast
        // and returns false, and the caller then asks for the permission.
        boolean per = false;
        int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
            per = true;

            return per;
        } else {
            Toast.makeText(context, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return per;
        }
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Same check as checkPermissionWriteEx but for read permission, and it shows no toast.
     */
    private boolean checkPermissionReadEx() {
        boolean per = false;
        int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
            per = true;

        }
        return per;

    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Only shows a toast that reflects the user's choice; it does not reopen the picker, so after
     * granting the user has to tap again.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Toast toast;
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);

                } else {
                    toast = Toast.makeText(context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                break;

            case PERMISSION_READ_REQUEST_CODE:

                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);

                } else {
                    toast = Toast.makeText(context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                break;

            case PERMISSION_CAMERA:
                // A camera result switches on the first grant entry alone: PERMISSION_GRANTED gets
                // the success toast and any other value gets the "camera access needed" toast.
                switch (grantResults[0]) {
                    case PackageManager.PERMISSION_GRANTED:
                        toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);

                        break;

                    default:
                        toast = Toast.makeText(context, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT);
                        break;
                }

                break;
            default:

                // An unknown request code has to return here, because toast would still be
                // unassigned and toast.show() below could not be reached with a value.
                return;
        }
        toast.show();
    }


    //endregion

    private void setClipboard(Context context, String text) {
        // Puts the text on the system clipboard as plain text, labelled with the same string the
        // toast then shows.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("کد معرف کپی گردید", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کد معرف کپی گردید", Toast.LENGTH_SHORT).show();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters in this method: injection fills retrofitApi before the presenter is built,
        // and context is assigned before setSize and getInfo, which both read it.
        view = inflater.inflate(R.layout.frg_profile, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_profile(this);
        _bindViews(view);

        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);

        //Animation

        animationGoTop = new TranslateAnimation(
                0, 0, 120, 0
        );
        // animationGoTop slides a view up 120 pixels into place and animationGoBottom slides it
        // down 120 pixels, each over 500 ms.
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(
                0, 0, 0, 120
        );
        animationGoBottom.setDuration(500);

        // The fragment is passed for both view roles, so the presenter reports both results and
        // 403s back to this instance.
        act_profilePresenter = new ProfilePresenter(retrofitApi, this, this);
        setSize();
        // Starts the profile request at once, so the loading layout is showing before the user can
        // interact.
        getInfo();
        // Sets the delete/insert icons from the cached avatar path before the server answers;
        // GetProfile_show sets them again from fresh data.
        if (!sharedPreference.getPhotoProfile().equals("") && sharedPreference.getPhotoProfile() != null) {
            deletePicImage.setVisibility(View.VISIBLE);
            insertPicImage.setVisibility(View.GONE);
        } else {
            insertPicImage.setVisibility(View.VISIBLE);
            deletePicImage.setVisibility(View.GONE);

        }

        // Sets up EasyImage with this activity as its context.
        EasyImage.configuration(context);
        return view;
    }


    /**
     * Makes the avatar and the progress circle squares one third of Global.getSizeScreen; for
     * example, a value of 1080 gives 360 by 360.
     */
    public void setSize() {
        ViewGroup.LayoutParams layoutParams = userImage.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(context) / 3;
        layoutParams.height = Global.getSizeScreen(context) / 3;
        userImage.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = uploadProgress.getLayoutParams();
        layoutParams1.width = Global.getSizeScreen(context) / 3;
        layoutParams1.height = Global.getSizeScreen(context) / 3;
        uploadProgress.setLayoutParams(layoutParams1);

    }


    /**
     * When offline it only shows the no-network layout and sends no request; the retry buttons
     * call this again.
     */
    public void getInfo() {
        if (Global.NetworkConnection(context))
            act_profilePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        else
            noWifiLayout.setVisibility(View.VISIBLE);
    }

    public void photo_profile(View view) {

        getImageforUpload();

    }

    /**
     * Global.checkNotNeedPermissionStorage short-circuits both checks. Otherwise read permission
     * is checked first and then write, each tap requests at most the one permission that is
     * missing, and the import bottom sheet opens only when both are granted.
     */
    public void getImageforUpload() {

        if (!uploadingFile) {
            if ((Global.checkNotNeedPermissionStorage()) || (checkPermissionReadEx())) {

                if ((Global.checkNotNeedPermissionStorage()) || (checkPermissionWriteEx())) {
                    BottomSheet_Import_Loader c = new BottomSheet_Import_Loader();
                    c.show(getFragmentManager(), c.getTag());
                } else
                    requestPermissionWriteEx();

            } else
                requestPermissionReadEx();
        } else {
            Toast.makeText(context, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Uses the ctx passed in rather than the context field: it rebuilds sharedPreference from ctx
     * and creates the presenter if none exists yet, then sends the file with the stored token and
     * uuid.
     */
    public void UploadImage(File data, Context ctx) {
        if (Global.NetworkConnection(ctx)) {

            sharedPreference = new ClsSharedPreference(ctx);
            if (act_profilePresenter == null) {
                act_profilePresenter = new ProfilePresenter(retrofitApi, this, this);
            }
            act_profilePresenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), data, 0);

        } else
            Toast.makeText(ctx, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * Every profile response stores the upload size limit, name, family, gender and wallet in
     * preferences, so onResume and tv_edit can read them later.
     */
    @Override
    public void GetProfile_show(Ser_User_Show data) {

        // The max upload size, name, family, gender and wallet are persisted from every profile
        // response, not just shown.
        sharedPreference.set_max_size_upload(data.getMax_upload_size());
        int gender = data.getData().getGender();
        sharedPreference.setName(data.getData().getName());
        sharedPreference.setFamily(data.getData().getFamily());
        sharedPreference.setgender(data.getData().getGender());
        // A gender of 0 selects the first label; any other value selects the second.
        if (data.getData().getGender() == 0) genderText.setText("مرد");
        else genderText.setText("زن");
        nameText.setText(data.getData().getName() + "");
        familyText.setText(data.getData().getFamily() + "");
        phoneText.setText(data.getData().getTel() + "");
        reagentCodeText.setText(data.getData().getReagentCode());
        sharedPreference.setWallet(data.getData().getWallet());
        // Both a null and an empty avatar count as "no photo". In that case the placeholder is
        // shown, both stored paths are cleared and type goes back to 0.
        if (data.getData().getAvatar() != null && !data.getData().getAvatar().equals("")) {

            deletePicImage.setVisibility(View.VISIBLE);
            insertPicImage.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(data.getData().getAvatar());
            type = 1;
            // The image URL is the stored file base URL with the avatar path appended, so "base/"
            // plus "u/1.jpg" loads "base/u/1.jpg".
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + data.getData().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate()
                    .into(userImage);
        } else {
            deletePicImage.setVisibility(View.GONE);
            insertPicImage.setVisibility(View.VISIBLE);
            userImage.setImageResource(R.drawable.ic_user_placeholder);
            sharedPreference.SetPathFile(null);
            sharedPreference.SetPhotoProfile(null);
            type = 0;
        }
        // Marks in preferences that the profile has loaded; a successful upload sets the same
        // flag.
        sharedPreference.set_frg_profile(true);

    }

    @Override
    public void GetProfile_upload(Ser_User_Upload_Image data) {
        sharedPreference.set_frg_profile(true);
        // A non-null path means the upload succeeded. The path is stored as both the file path and
        // the profile photo, so a later cancelUpload can restore it.
        if (data.getPath() != null) {
            type = 1;
            sharedPreference.SetPathFile(data.getPath());
            sharedPreference.SetPhotoProfile(data.getPath());
            deletePicImage.setVisibility(View.VISIBLE);
            insertPicImage.setVisibility(View.GONE);
            // Unlike GetProfile_show, disk and memory caching are turned off here, so Glide
            // fetches the newly uploaded file instead of any cached copy for the same URL.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + sharedPreference.getPathFile())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate()
                    .into(userImage);

        } else {
            String msg = "";

            // Error codes "1", "2" and "3" each set type to 0 and show their own toast; any other
            // code returns quietly and leaves type unchanged.
            if (data.getError_code().equals("1")) {
                type = 0;
                msg = "حجم عکس انتخابی بالاست";
            } else if (data.getError_code().equals("2")) {
                type = 0;
                msg = "پسوند فایل انتخاب شده صحیح نمی باشد";
            } else if (data.getError_code().equals("3")) {
                type = 0;
                msg = "تصویری انتخاب نشد";
            } else {
                return;
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both profile-load failures show a toast and the retry layout, whose button calls getInfo
     * again.
     */
    @Override
    public void onFailure_show(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_show(Ser_User_Show data) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Upload failures clear uploadingFile so the user can pick again; the progress circle is
     * hidden by removeWait_upload, not here.
     */
    @Override
    public void onFailure_upload(String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver) + "", Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image data) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure) + "", Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @Override
    public void showWait_upload() {
        Toast.makeText(context, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        // From here until removeWait_upload, a failure callback or cancelUpload, any new pick is
        // refused.
        uploadingFile = true;
        uploadProgress.setVisibility(View.VISIBLE);

    }

    @Override
    public void showWait_percent(int p) {
        // Passes the percentage from the presenter straight to the circle progress view.
        uploadProgress.setProgress(p);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refills name, family and gender from preferences on every resume, so values stored while
        // the fragment was paused appear on return; a trailing space is added to each name.
        nameText.setText(sharedPreference.getName() + " ");
        familyText.setText(sharedPreference.getFamily() + " ");
        if (sharedPreference.getgender() == 0) genderText.setText("مرد");
        else genderText.setText("زن");
    }

    @Override
    public void removeWait_upload() {
        uploadingFile = false;
        uploadProgress.setVisibility(View.GONE);
    }

    /**
     * Shows only the loading layout; removeWait_show does the reverse and shows only the main
     * layout.
     */
    @Override
    public void showWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_show() {
        noWifiLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    //region LogOut
    public void tv_logout() {
        showLogoutDialog();
    }


    private void showLogoutDialog() {
        // Pressing OK closes the dialog first and then asks the server to log out, sending uuid,
        // token, device id and MAC address.
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            act_profilePresenter.Logout(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        }, v -> Dialog_CustomeInst.dismiss());

        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String t) {
        // A failed logout, a server error and a normal logout response all end the same way: local
        // data is cleared, and Splash starts in a new task with the current back stack cleared, so
        // the user is signed out whatever the server replies.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {

        // The arguments are read before logoutUser clears the preferences, and the local logout
        // goes ahead without waiting for the server, then the host activity finishes.
        act_profilePresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();

    }
    //endregion

    //region Set Copy

    public void onClickNumberPay() {
        // Copies whatever text the referral code view shows at the moment.
        setClipboard(context, reagentCodeText.getText().toString() + "");
    }

    //endregion

    //region Set Edit

    public void tv_edit() {
        // Passes the displayed name and family and the stored gender to the edit screen; onResume
        // shows the stored values again when the user comes back.
        Intent intent = new Intent(context, Dialog_EditProfile.class);
        intent.putExtra("name", nameText.getText().toString());
        intent.putExtra("family", familyText.getText().toString());
        intent.putExtra("gender", sharedPreference.getgender());
        startActivity(intent);

    }

    //endregion

    //region Delete


    public void iv_delete_pic() {
        dialogCancelDelete();

    }

    private void dialogCancelDelete() {

        // Pressing OK closes the dialog and asks the presenter to delete the photo using the
        // stored token and uuid.
        Dialog_CustomeInst = new Dialog_Custom(context
                , v -> {
                    Dialog_CustomeInst.dismiss();
                    act_profilePresenter.Delete_Photo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
                }
                , v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به حذف تصویر هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف تصویر پروفایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();

    }

    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();

    }

    /**
     * Stops the upload through the presenter's onDestroy and clears the upload state. With type 0
     * it shows the placeholder and clears the stored photo. With type 1 it reloads the stored
     * avatar, or shows the placeholder when the stored path is null or empty.
     */
    private void cancelUpload() {
        uploadingFile = false;
        uploadProgress.setVisibility(View.GONE);
        act_profilePresenter.onDestroy();
        if (type == 0) {

            deletePicImage.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(null);
            Glide.with(this).load(R.drawable.ic_user_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .into(userImage);

        } else {

            if (sharedPreference.getPhotoProfile() == null || sharedPreference.getPhotoProfile().equals("")) {
                deletePicImage.setVisibility(View.GONE);
                sharedPreference.SetPhotoProfile("");
                userImage.setImageResource(R.drawable.ic_user_placeholder);

            } else {
                deletePicImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .circleCrop()
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .placeholder(R.drawable.ic_user_placeholder)
                        .into(userImage);
            }
        }
    }

    private void dialogCancelUpload() {

        // Pressing OK runs cancelUpload; the cancel button only closes the dialog and lets the
        // upload continue.
        Dialog_CustomeInst = new Dialog_Custom(context
                , v -> {
                    Dialog_CustomeInst.dismiss();
                    cancelUpload();
                }
                , v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();

    }

    @Override
    public void showWait_delete() {

    }

    @Override
    public void removeWait_delete() {

    }

    /**
     * Delete failures only show a toast; the image and icons stay as they were.
     */
    @Override
    public void onFailure_delete(String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver) + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_delete(Ser_Delete_Image data) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure) + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetProfile_delete(Ser_Delete_Image data) {

        // Only a true status changes the UI and clears both stored paths; a false status does
        // nothing at all.
        if (data.isStatus()) {

            Toast.makeText(context, "با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
            deletePicImage.setVisibility(View.GONE);
            insertPicImage.setVisibility(View.VISIBLE);
            sharedPreference.SetPhotoProfile(null);
            sharedPreference.SetPathFile(null);
            userImage.setImageResource(R.drawable.ic_user_placeholder);
        }
    }

    //endregion


}
