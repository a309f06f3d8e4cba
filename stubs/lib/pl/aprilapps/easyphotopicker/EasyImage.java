// STAND-IN for EasyImage (pl.aprilapps:easyimage), the image picking library, which no registry
// here serves. Only the members the app calls: it opens the system picker (ACTION_GET_CONTENT,
// image/*) or the camera (ACTION_IMAGE_CAPTURE) from a fragment, and on the result copies the
// picked picture to a file in the app's cache folder and hands that file back.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class EasyImage {

    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 7458;
    private static final int REQ_TAKE_PICTURE = 7459;

    private EasyImage() {
    }

    /** What the picker reports back. */
    public interface Callbacks {
        void onImagePicked(File imageFile);

        void onImagePickerError(Exception e);

        void onCanceled();
    }

    /** Where picked pictures are kept: the folder "EasyImage" in the app's cache folder. */
    public static final class Configuration {
        private final Context context;

        private Configuration(Context context) {
            this.context = context.getApplicationContext();
        }

        private File folder() throws IOException {
            File folder = new File(context.getCacheDir(), "EasyImage");
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
            return folder;
        }
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    public static void openGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    /** The camera hands back its small picture (no output file is given to it). */
    public static void openCamera(Fragment fragment) {
        // EasyImage itself gives the camera an output file in its images folder and hands back
        // that full-size photo. Here the camera gets no file, so only the small bitmap in the
        // result's "data" extra is saved, as a JPEG at quality 90.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_TAKE_PICTURE);
    }

    /** Handles the picker's or the camera's result; other results are left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY && requestCode != REQ_TAKE_PICTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled();
            return;
        }
        try {
            File folder = configuration(activity).folder();
            File picked = requestCode == REQ_PICK_PICTURE_FROM_GALLERY
                    ? copyContent(activity.getContentResolver(), data.getData(), folder)
                    : saveThumbnail((Bitmap) data.getExtras().get("data"), folder);
            callbacks.onImagePicked(picked);
        } catch (Exception e) {
            callbacks.onImagePickerError(e);
        }
    }

    private static File copyContent(ContentResolver resolver, Uri uri, File folder) throws IOException {
        String type = resolver.getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null || extension.isEmpty()) extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        File file = new File(folder, UUID.randomUUID() + (extension.isEmpty() ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private static File saveThumbnail(Bitmap bitmap, File folder) throws IOException {
        if (bitmap == null) throw new IOException("the camera returned no picture");
        File file = new File(folder, UUID.randomUUID() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
