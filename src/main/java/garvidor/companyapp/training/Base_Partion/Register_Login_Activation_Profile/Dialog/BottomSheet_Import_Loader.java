/*
 * Offers two sources for a profile photo: the gallery opens at once, and the camera opens only
 * when the camera permission is already held. EasyImage reports the pick through onActivityResult
 * and the three Callbacks methods. A picked file goes to every Frg_Profile in the same fragment
 * manager for upload, and each outcome (picked, error or cancelled) closes the sheet.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.R;

/**
 * The sheet that picks the profile photo from the gallery or the camera and hands the picked file
 * to the profile fragment beside it for upload.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment implements EasyImage.Callbacks {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_import_loader, container, false);
        // Started from this fragment, so the result comes back to its onActivityResult.
        view.findViewById(R.id.tv_gallery).setOnClickListener(v -> EasyImage.openGallery(this));
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> openCamera());
        return view;
    }

    /**
     * Nothing here reopens the camera after a grant; the user taps it again.
     */
    private void openCamera() {
        // When the permission is already granted, the camera opens straight away.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            EasyImage.openCamera(this);
        else
            // Asked of the activity with Frg_Profile's code, so the host hands the answer to Frg_Profile.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, Frg_Profile.PERMISSION_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage reads the result and calls onImagePicked, onImagePickerError or onCanceled on
        // this object.
        EasyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), this);
    }

    @Override
    public void onImagePicked(File imageFile) {
        // The profile fragment that opened this sheet shares its fragment manager.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            // Each Frg_Profile found gets the file and the activity for its upload.
            if (fragment instanceof Frg_Profile) ((Frg_Profile) fragment).UploadImage(imageFile, requireActivity());
        }
        // Closes only after the hand-off, so the fragments get the file first.
        dismiss();
    }

    @Override
    public void onImagePickerError(Exception e) {
        // Shows a short error message, then closes the sheet.
        Toast.makeText(requireContext(), "تصویر انتخاب شده خوانده نشد", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onCanceled() {
        // The user backed out of the picker, so the sheet just closes.
        dismiss();
    }
}
