/*
 * Shows a picked image in a crop view and returns the cropped result to the hosting activity.
 * newInstance packs the image URI, target size and circle flag into arguments, onCreate reads them
 * back, and onCreateView configures the crop frame, loads the image with Glide and wires the
 * buttons. The confirm button crops on the UI thread and passes the bitmap to
 * OnImageCroppedAsyncTask. That task writes the bitmap to a file in the background, sets RESULT_OK
 * with the file URI under "cropResult", and finishes the activity. Cancel sets RESULT_CANCELED and
 * goes back, while a failed load shows an alert instead.
 */
package com.obledor.com.bt.utils.imagecropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.LoadPhotoHelper;
import com.isseiaoki.simplecropview.CropImageView;

/**
 * Fragment to make crop of images
 */
public class ImageCropperFragment extends BaseFragment {

    private static final String TAG = "ImageCropperFragment";

    /**
     * These fields are set from the arguments in onCreate and read by onCreateView, so they must
     * be filled before the view is built.
     */
    private Uri imageToCropUri;
    private int desiredWidth;
    private int desiredHeight;

    private SuperRelativeLayout rootView;
    private CropImageView cropImageView;

    private Button confirmBtn;
    private boolean cropAsCircle;


    /**
     * @param imagePath the uri for the image to load
     * @param desiredWidth the desired width of the resulting image
     * @param desiredHeight the desired height of the resulting image
     * @param cropAsCircle whether the image is cropped as a circle
     * @return a new instance of ImageCropperFragment
     */
    public static ImageCropperFragment newInstance(Uri imagePath, int desiredWidth, int desiredHeight, boolean cropAsCircle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ImageCropperActivity.IMAGE_PATH_TAG, imagePath);
        bundle.putInt(ImageCropperActivity.IMAGE_WIDTH_TAG, desiredWidth);
        bundle.putInt(ImageCropperActivity.IMAGE_HEIGHT_TAG, desiredHeight);
        bundle.putBoolean(ImageCropperActivity.CROP_AS_CIRCLE_TAG, cropAsCircle);
        ImageCropperFragment instance = new ImageCropperFragment();
        instance.setArguments(bundle);
        return instance;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null) {
            imageToCropUri = bundle.getParcelable(ImageCropperActivity.IMAGE_PATH_TAG);
            // getInt yields 0 for a missing key, not the -1 that the activity uses.
            desiredWidth = bundle.getInt(ImageCropperActivity.IMAGE_WIDTH_TAG);
            desiredHeight = bundle.getInt(ImageCropperActivity.IMAGE_HEIGHT_TAG);
            cropAsCircle = bundle.getBoolean(ImageCropperActivity.CROP_AS_CIRCLE_TAG, false);
        }

        // Keeps this instance and its fields across configuration changes instead of recreating
        // it.
        setRetainInstance(true);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout)inflater.inflate(R.layout.fragment_image_cropper, container, false);
        cropImageView = rootView.findViewById(R.id.crop_image_view);
        // The minimum frame side is the rounded square root of width plus height. For 400 x 300
        // that is sqrt(700) ≈ 26.46, so 26 dp.
        cropImageView.setMinFrameSizeInDp((int)Math.round(Math.sqrt(desiredWidth + desiredHeight)));

        if (cropAsCircle) { // Just crop an image as circle with defaults
            cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        } else {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_CUSTOM);
            // Custom mode needs the reduced width:height ratio, which is computed below.
            calculateAndSetCustomRatio();
        }

        // The loading view is shown while Glide fetches the bitmap, and both the success and
        // failure callbacks hide it again.
        Glide.with(this).asBitmap().load(imageToCropUri.toString())
                .signature(GlideUtils.getGeneralCacheSignature())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        rootView.showLoadingView();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.d(TAG, " onResourceReady, loading bitmap...");
                        cropImageView.setImageBitmap(resource);
                        rootView.hideLoadingView();
                        // Glide can deliver a memory-cached bitmap synchronously inside into(),
                        // before confirmBtn is looked up further down, so the field may still be
                        // null here.
                        if (confirmBtn == null) {
                            confirmBtn = rootView.findViewById(R.id.confirm_btn);
                        }
                        confirmBtn.setEnabled(true);// only enable when the image was loaded
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        rootView.hideLoadingView();

                        //inform the user that an error has occured, and that they can't proceed
                        AlertButtonClickInterface confirm = () -> {};
                        // Navigates to the dashboard page through the app workflow, while the OK
                        // button only dismisses the alert.
                        AlertButtonClickInterface goToHome = () -> {
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
                        };

                        showAlertWithTwoButtons(null,
                                getResources().getString(R.string.error_image_cropper),
                                new AlertButtonObject(getResources().getString(R.string.general_ok), confirm),
                                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goToHome), 1, true);
                    }
                });

        confirmBtn = rootView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(view -> {
            // The crop itself is taken here on the UI thread from the view, and only saving the
            // file runs on the thread pool.
            new OnImageCroppedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cropImageView.getCroppedBitmap());
        });

        Button cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(view -> {
            // Reports cancellation to the caller, then leaves through the normal back handling.
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().onBackPressed();
        });

        return rootView;
    }


    /**
     * Calculate the ratio for the image to crop (used for the guidelines)
     */
    private void calculateAndSetCustomRatio() {
        int gcd;
        // The larger value is passed first, although Euclid's method also works the other way
        // round, since the first step just swaps the values. For 400 x 300 the gcd is 100, so the
        // ratio becomes 4:3.
        if (desiredWidth > desiredHeight) {
            gcd = gcd(desiredWidth, desiredHeight);
        } else {
            gcd = gcd(desiredHeight, desiredWidth);
        }

        cropImageView.setCustomRatio(desiredWidth / gcd, desiredHeight / gcd);
    }

    /**
     * Recursively method to compute the Greatest Common Divisor of two numbers
     * @param num1 first number
     * @param num2 second number
     * @return result
     */
    private int gcd(int num1, int num2) {
        // Euclid's algorithm: gcd(400, 300) -> gcd(300, 100) -> gcd(100, 0) = 100.
        if (num2 == 0) {
            return num1;
        } else {
            return gcd(num2, num1 % num2);
        }
    }

    /**
     * Saves the cropped bitmap off the main thread and delivers its URI as the activity result. As
     * an inner class it reaches the fragment's rootView and activity.
     */
    class OnImageCroppedAsyncTask extends AsyncTask<Bitmap, Void, Intent> {

        @Override
        protected void onPreExecute() {
            rootView.showLoadingView();
        }

        @Override
        protected Intent doInBackground(Bitmap... params) {
            Intent resultIntent = new Intent();

            // save bitmap to a file
            Uri croppedImageUri = LoadPhotoHelper.saveBitmapAsFile(getActivity(), params[0]);
            // The bitmap is recycled once it is written, since nothing else holds it after saving.
            params[0].recycle();

            // put the uri in the resultIntent
            resultIntent.putExtra("cropResult", croppedImageUri);
            return resultIntent;
        }

        @Override
        protected void onPostExecute(Intent result) {
            rootView.hideLoadingView();
            Activity activity = getActivity();
            // The fragment may have been detached while saving ran, in which case there is no
            // activity to report to.
            if (activity == null) {
                return;
            }
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
