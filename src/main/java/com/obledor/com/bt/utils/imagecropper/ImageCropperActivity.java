/*
 * Hosts the image-cropping screen. It sets up the toolbar with a title and a back arrow, reads the
 * image URI, target width, target height and circle flag from the launching Intent, and hands them
 * to a new ImageCropperFragment placed in the content frame.
 */
package com.obledor.com.bt.utils.imagecropper;

import android.net.Uri;
import android.os.Bundle;

import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;

public class ImageCropperActivity extends SessionActivity {

    private static final String TAG = ImageCropperActivity.class.getSimpleName();

    /**
     * These extra keys are shared with ImageCropperFragment, which reuses them as its own argument
     * keys.
     */
    public static final String IMAGE_PATH_TAG = "imagePath";
    public static final String IMAGE_WIDTH_TAG = "imageWidth";
    public static final String IMAGE_HEIGHT_TAG = "imageHeight";
    public static final String CROP_AS_CIRCLE_TAG = "cropAsCircle";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic);

        setActionBarTitle(getString(R.string.personalization_image_croper_title));
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        formatToolbarIcons();

        Uri imageUri = getIntent().getParcelableExtra(IMAGE_PATH_TAG);
        // Width and height fall back to -1 when the caller leaves them out.
        int desiredWidth = getIntent().getIntExtra(IMAGE_WIDTH_TAG, -1);
        int desiredHeight = getIntent().getIntExtra(IMAGE_HEIGHT_TAG, -1);
        boolean cropAsCircle = getIntent().getBooleanExtra(CROP_AS_CIRCLE_TAG, false);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it would discard its state.
        if (savedInstanceState == null) {

            ImageCropperFragment fragment = ImageCropperFragment.newInstance(imageUri, desiredWidth, desiredHeight, cropAsCircle);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
        }
    }
}
