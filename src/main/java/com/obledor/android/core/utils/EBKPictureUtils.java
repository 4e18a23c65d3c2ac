/*
 * Reports whether a PictureTools created for the given context says its picture is cropped.
 */
package com.obledor.android.core.utils;

import android.content.Context;

import pictureToolslib.PictureTools;

public class EBKPictureUtils {

    private boolean isCropped(Context context) {

        return new PictureTools(context).isCropped();

    }

    public boolean isPictureCropped(Context context) {
        return isCropped(context);
    }
}
