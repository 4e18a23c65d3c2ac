package com.obledor.com.bt.utils.ExpandableHelper;

import android.graphics.drawable.Drawable;

public class DrawableUtils {
    private static final int[] EMPTY_STATE = new int[]{};

    /**
     * Resets a recycled row's background to its default state, so a pressed or dragged look from
     * a previous binding does not remain. A null drawable is ignored.
     */
    public static void clearState(Drawable drawable) {
        if (drawable != null) {
            drawable.setState(EMPTY_STATE);
        }
    }
}
