/*
 * Draws dividers the same way as SimpleDividerItemDecoration, but with a drawable the caller
 * chooses. Each divider spans from the RecyclerView's left padding to its full width.
 */
package com.obledor.com.bt.uicomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecorationCustomDrawable extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecorationCustomDrawable(Context context, int drawableResId) {
        mDivider = context.getResources().getDrawable(drawableResId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The right edge ignores right padding, so the divider reaches the view's edge.
        int right = parent.getWidth();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Only children currently attached are visited. Each divider sits below the child's
            // bottom margin and is as tall as the drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
