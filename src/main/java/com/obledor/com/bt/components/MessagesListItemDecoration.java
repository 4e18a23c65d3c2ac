/*
 * Works in two passes that share one rule: getItemOffsets reserves the divider's height under
 * every row but the last, and onDraw paints the divider into that gap. The divider drawable is
 * loaded once from the list's context and reused.
 */
package com.obledor.com.bt.components;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;

/**
 * Draws the list divider under every message row except the last, across the full width.
 */
public class MessagesListItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private Drawable getDivider(RecyclerView parent) {
        // Loaded lazily because the decoration has no context until it is handed the RecyclerView.
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), R.drawable.shape_generic_list_divider);
        }
        return divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 does not; rows being removed
        // report NO_POSITION and get none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = getDivider(parent).getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable drawable = getDivider(parent);
        int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The margin and translation keep the divider under the row while the row is offset or
            // animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            drawable.setBounds(left, top, right, top + drawable.getIntrinsicHeight());
            drawable.draw(c);
        }
    }
}
