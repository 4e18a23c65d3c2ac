package com.obledor.com.bt.uicomponents.tooltip;

import android.content.res.Resources;
import android.util.TypedValue;

public final class TooltipUtil {

    private TooltipUtil() {
    }

    /**
     * dp to pixels with the system display density.
     */
    public static float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
