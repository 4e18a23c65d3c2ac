/*
 * Adds dp spacing only around the RecyclerView items that a pluggable rule picks. For each item,
 * getItemOffsets passes the rule the item's adapter position and the adapter's item count. On a
 * match, applyOffSet converts each positive side from dp to pixels and writes it into the offset
 * rectangle. Sides of zero or less keep the offset the superclass left there.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.utils.UnitConverterClass;

public class TargetDpOffSetsItemDecoration extends RecyclerView.ItemDecoration {

    protected int top;
    protected int left;
    protected int right;
    protected int bottom;
    /**
     * Decides which items get the offsets; it is asked again for every item at each layout pass.
     */
    protected TargetItemRule rule;

    public TargetDpOffSetsItemDecoration(TargetItemRule rule, int left, int top, int right, int bottom){
        this.rule = rule;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A view being removed can report NO_POSITION (-1), and the rule receives that value
        // unchanged.
        int position = parent.getChildAdapterPosition(view);

        // Reads the adapter directly, so an adapter must be attached before layout.
        int totalItems = parent.getAdapter().getItemCount();

        if(rule.isItemTarget(position,totalItems)){
            applyOffSet(outRect,view.getContext());
        }
    }

    /**
     * Example: left 16, top 0, right 0, bottom 8 sets only outRect.left and outRect.bottom, to the
     * pixel values of 16 dp and 8 dp.
     */
    protected void applyOffSet(Rect outRect, Context c){
        int conv;
        if(left > 0){
            conv = UnitConverterClass.convertDpToPx(left, c);
            outRect.left = conv;
        }

        if(top > 0){
            conv = UnitConverterClass.convertDpToPx(top, c);
            outRect.top = conv;
        }

        if(right > 0){
            conv = UnitConverterClass.convertDpToPx(right, c);
            outRect.right = conv;
        }

        if(bottom > 0){
            conv = UnitConverterClass.convertDpToPx(bottom, c);
            outRect.bottom = conv;
        }
    }


    /**
     * Example rule: returning itemPos == totalItems - 1 pads only the last item.
     */
    public interface TargetItemRule{
        boolean isItemTarget (int itemPos, int totalItems);
    }
}
