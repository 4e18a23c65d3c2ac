/*
 * Draws a divider drawable below each visible RecyclerView child, inset by a fixed margin on both
 * sides and painted over the item content.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private Context context;

    public DividerItemDecoration(Context context) {
        this.mDivider = context.getResources().getDrawable(R.drawable.shape_generic_list_divider);
        this.context = context;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The insets are re-read from resources on every draw pass, and the right edge is measured
        // back from the parent's width.
        int left = (int) context.getResources().getDimension(R.dimen.general_margin_20);
        int right = parent.getWidth() - (int) context.getResources().getDimension(R.dimen.general_margin_20);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's intrinsic height; a child ending at 200 px with no margin and a 1 px
            // drawable gets 200–201.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
