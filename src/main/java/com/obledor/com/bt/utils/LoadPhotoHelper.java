/*
 * Launches gallery selection, camera capture and in-app cropping from either a hosting fragment or
 * an activity, and passes each result to a LoadPhotoListener. Capture writes to a timestamped file
 * in the app's external pictures folder, shared through a FileProvider uri kept in
 * selectedImageUri. A successful selection replaces that uri with the picked one. cropPicture
 * sends whichever uri was stored last to ImageCropperActivity, so it should follow a successful
 * capture or selection. The host must forward its onActivityResult calls here, where results are
 * matched against the request codes.
 */
package com.obledor.com.bt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.utils.imagecropper.ImageCropperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoadPhotoHelper {

    private static final int CAPTURE_PICTURE = 54;
    private static final int SELECT_PICTURE = 55;
    private static final int CROP_PICTURE = 56;
    public static final String CROP_RESULT_TAG = "cropResult";

    /**
     * Request codes start at the class constants and can be replaced through
     * setCustomRequestCodes, so they may differ from the host's own codes.
     */
    private int capturePictureRequestCode = CAPTURE_PICTURE;
    private int selectPictureRequestCode = SELECT_PICTURE;
    private int cropPictureRequestCode = CROP_PICTURE;

    /**
     * Shared by capture, selection and crop; it stays null until capturePicture builds a uri or a
     * selection result arrives.
     */
    private Uri selectedImageUri;
    private LoadPhotoListener loadPhotoListener;

    /**
     * These are computed once, when the class is initialised, from the session singleton's app
     * name, so that name must be available before this class is first used.
     */
    private static final String BANK_PREFIX = SessionInformation.getSingleton().getAppName() + "_";
    private static final String PICTURE_FILENAME = SessionInformation.getSingleton().getAppName() + "_" + "pic";
    private static final String BANK_FOLDER = SessionInformation.getSingleton().getAppName();

    private Context context;

    private BaseFragment fragment;
    /**
     * Each constructor sets only one of fragment and activity; this flag picks which of them
     * starts every intent.
     */
    private boolean useActivity = false;
    private AppCompatActivity activity;

    private int pendingOperation = -1;

    public LoadPhotoHelper(Context context, BaseFragment fragment, LoadPhotoListener loadPhotoListener) {
        this.context = context;
        this.fragment = fragment;
        this.loadPhotoListener = loadPhotoListener;
    }

    public LoadPhotoHelper(AppCompatActivity activity, LoadPhotoListener loadPhotoListener) {
        this.context = activity;
        this.activity = activity;
        this.loadPhotoListener = loadPhotoListener;
        useActivity = true;
    }

    /**
     * Writes the bitmap as PNG to a fixed name in internal storage, so each call overwrites the
     * previous file; PNG is lossless, so the quality of 100 has no effect. Any exception gives
     * null instead of a uri.
     */
    public static Uri saveBitmapAsFile(Context context, Bitmap bitmapImage) {

        try {
            File directory = context.getFilesDir();
            File imagePath = new File(directory, PICTURE_FILENAME);
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {

                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            return Uri.fromFile(imagePath);
        } catch (Exception e) {
            return null;
        }
    }

    public void selectPicture() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (useActivity)
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectPictureRequestCode);
        else
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectPictureRequestCode);
    }

    public void capturePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app can handle the capture intent, the method returns without starting anything or
        // notifying the listener.
        if (intent.resolveActivity(context.getPackageManager()) != null) {

            // A null file means the pictures folder could not be created; capture is then skipped
            // silently.
            File photoFile = createImageFile();
            if (photoFile == null) {
                return;
            }

            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for this app, or getUriForFile throws.
            selectedImageUri = FileProvider.getUriForFile(this.context, context.getApplicationContext().getPackageName() + ".provider", photoFile);

            List<ResolveInfo> resolvedIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            // Every camera app that may handle the intent needs access to the output uri
            for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                String packageName = resolvedIntentInfo.activityInfo.packageName;

                context.grantUriPermission(packageName, selectedImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // With EXTRA_OUTPUT the camera writes the image to this uri, which is why the capture
            // result reports the stored uri rather than reading the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);

            if (useActivity)
                activity.startActivityForResult(intent, capturePictureRequestCode);
            else
                fragment.startActivityForResult(intent, capturePictureRequestCode);
        }
    }

    private File createImageFile() {
        File sdRoot = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = new File(sdRoot, BANK_FOLDER);

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        // Names have one-second resolution, so two captures within the same second resolve to the
        // same file path.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        return new File(dir.getPath() + File.separator + BANK_PREFIX + imageName + ".jpg");
    }

    public void cropPicture(int outputX, int outputY, boolean cropAsCircle) {
        Intent cropIntent = new Intent(context, ImageCropperActivity.class);
        // If neither capture nor selection has completed, selectedImageUri is still null and the
        // cropper receives a null extra.
        cropIntent.putExtra("imagePath", selectedImageUri);
        cropIntent.putExtra("imageWidth", outputX);
        cropIntent.putExtra("imageHeight", outputY);
        cropIntent.putExtra("cropAsCircle", cropAsCircle);

        if (useActivity)
            activity.startActivityForResult(cropIntent, cropPictureRequestCode);
        else
            fragment.startActivityForResult(cropIntent, cropPictureRequestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, is ignored and no listener method is called.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == capturePictureRequestCode) {
                loadPhotoListener.onImageCaptured(selectedImageUri);
            } else if (requestCode == selectPictureRequestCode) {
                // The picked uri is stored, so a later cropPicture crops the selected image.
                selectedImageUri = data.getData();
                loadPhotoListener.onImageSelected(selectedImageUri);
            } else if (requestCode == cropPictureRequestCode) {

                try {
                    loadPhotoListener.onImageCropped(getCroppedBitmap(data));

                } catch (IOException e) {
                    // getCroppedBitmap returns null when data is null or the file can't be
                    // decoded, so onImageCropped may receive null on either path.
                    loadPhotoListener.onImageCropped(null);
                }
            }
        }
    }

    public Bitmap getCroppedBitmap(Intent data) throws IOException {
        if (data != null) {
            // decodeFile uses only the uri's path, so this works only when the cropper returns a
            // uri whose path is a readable file path.
            Uri croppedImage = data.getParcelableExtra(CROP_RESULT_TAG);
            return BitmapFactory.decodeFile(croppedImage.getPath());
        }
        return null;

    }

    public void setLoadPhotoListener(LoadPhotoListener loadPhotoListener) {
        this.loadPhotoListener = loadPhotoListener;
    }

    /**
     * Parameter order is select, capture, crop, which differs from the order of the fields above.
     */
    public void setCustomRequestCodes(int selectPictureRequestCode, int capturePictureRequestCode, int cropPictureRequestCode) {
        this.selectPictureRequestCode = selectPictureRequestCode;
        this.capturePictureRequestCode = capturePictureRequestCode;
        this.cropPictureRequestCode = cropPictureRequestCode;
    }


    public interface LoadPhotoListener {
        public void onImageCaptured(Uri imagePath);

        public void onImageSelected(Uri imagePath);

        public void onImageCropped(Bitmap image);
    }

}
