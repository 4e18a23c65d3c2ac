package com.obledor.android.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class ImageUtils {

    /**
     * Decodes a Base64 encoded image; null when the bytes are not an image.
     */
    public static Bitmap convertBase64ToBitmap(String base64Image) {
        byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
