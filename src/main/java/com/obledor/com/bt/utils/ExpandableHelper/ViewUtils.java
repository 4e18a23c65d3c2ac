package com.obledor.com.bt.utils.ExpandableHelper;

import android.view.View;

public class ViewUtils {

    /**
     * Whether the point (x, y), in the parent's coordinates, lies inside the view, taking its
     * translation into account.
     */
    public static boolean hitTest(View v, int x, int y) {
        final int tx = (int) (v.getTranslationX() + 0.5f);
        final int ty = (int) (v.getTranslationY() + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }
}
