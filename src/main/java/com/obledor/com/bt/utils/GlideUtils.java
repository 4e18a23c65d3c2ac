/*
 * Loads remote images into ImageViews through Glide with a signature that changes each hour, so an
 * image is fetched again once the hour changes.
 */
package com.obledor.com.bt.utils;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.obledor.com.bt.MobileApplicationClass;

public abstract class GlideUtils {

    private static final String TAG = "GlideUtils";

    public static ObjectKey getGeneralCacheSignature() {

        try {
            // clear the cache every hour
            long clearCacheTime = 1000 * 60 * 60 * 1; // millis * secs * mins * hrs
            // This is the number of whole hours since the epoch, so the key is constant within one
            // UTC hour, and Glide treats a new key as a separate cache entry.
            return new ObjectKey(String.valueOf(System.currentTimeMillis() / clearCacheTime));

        } catch (Exception ignored) {
        }

        // The fallback key changes every millisecond, so no cached copy is reused.
        return new ObjectKey(System.currentTimeMillis() + "");
    }


    public static void loadImageIntoView(String imageUrlS3, ImageView imageView) {

        Log.d(TAG, "loading image: " + imageUrlS3);
        ((RequestBuilder) Glide.with(MobileApplicationClass.getInstance().getApplicationContext())
                .load(imageUrlS3)
                .signature(getGeneralCacheSignature()))
                .into(imageView);
    }
}
