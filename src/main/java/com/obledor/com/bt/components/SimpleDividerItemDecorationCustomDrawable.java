/*
 * Draws a drawable divider just below each visible RecyclerView child, painted over the item
 * views. The drawable is loaded once in the constructor, and the same instance is reused for every
 * child by moving its bounds before each draw.
 */
package com.obledor.com.bt.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecorationCustomDrawable extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecorationCustomDrawable(Context context, @DrawableRes int drawableID) {
        mDivider = context.getResources().getDrawable(drawableID);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider runs from the left padding to the full parent width, so right padding is not
        // taken off.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child with bottom 120 and bottomMargin 8, and a drawable with intrinsic
            // height 2, gets a divider from y 128 to y 130.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
