/*
 * Shows one arrow image centred in a frame and turns it by rotation, so a single drawable serves
 * both states. Each constructor ends in init, which builds that arrow before any state is set.
 */
package com.obledor.com.bt.utils.ExpandableHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obledor.com.bt.R;

/**
 * The arrow at the end of a group row: down while collapsed, up while expanded. The change can
 * be animated as a half turn.
 */
public class ExpandableItemIndicator extends FrameLayout {

    /**
     * Length of the animated half turn, in milliseconds.
     */
    private static final long ROTATION_DURATION = 200;

    private ImageView arrowView;

    public ExpandableItemIndicator(Context context) {
        super(context);
        init(context);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        arrowView = new ImageView(context);
        // The arrow starts pointing down, which matches rotation 0, the collapsed state.
        arrowView.setImageResource(R.drawable.arrow_down);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void setExpandedState(boolean isExpanded, boolean animate) {
        float rotation = isExpanded ? 180f : 0f;
        // Cancelling first stops an unfinished animation from overriding the new state, e.g. when
        // a group is toggled twice quickly or the row is set again without animation.
        arrowView.animate().cancel();
        if (animate) {
            arrowView.animate().rotation(rotation).setDuration(ROTATION_DURATION);
        } else {
            arrowView.setRotation(rotation);
        }
    }
}
