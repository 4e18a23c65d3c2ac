/*
 * Animates a view open or shut by changing its layout height over a fixed duration, then hides or
 * shows a companion empty view and reports the item position to the adapter's header-click
 * callback. expand measures the view's full height at its parent's width and grows from zero;
 * collapse shrinks from the last measured height and hides the view at the end. The callback's
 * expand or collapse runs from onAnimationEnd, so the adapter is told only after the visual change
 * finishes. The WithoutAnimation variants apply the same end states and callbacks at once.
 */
package com.obledor.com.bt.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.obledor.com.bt.adapters.products.CustomerProductsAdapter;

public class ExpandCollapseViewAnimation {

    /**
     * Duration in milliseconds, shared by both animations.
     */
    private static final Integer movementSpeed = 708;

    public static void expand(View view, View emptyView, CustomerProductsAdapter.CustomerProductsAdapterHeaderClick headerClick, int position) {
        // Measure the wrapped height before animating up from zero
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured with an exact width and unbounded height, so this is the full wrapped height,
        // for example 300 px.
        final int targtetHeight = view.getMeasuredHeight();

        // The height is zeroed before the view becomes visible so the first frame does not flash
        // the full content.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With a 300 px target, time 0.5 gives 150 px; at time 1 the height switches to
                // WRAP_CONTENT so later content changes can still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(movementSpeed);
        view.startAnimation(a);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The empty view disappears as soon as expansion begins rather than when it ends.
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                headerClick.expand(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public static void collapse(View view, View emptyView, CustomerProductsAdapter.CustomerProductsAdapterHeaderClick headerClick, int position) {
        // Uses the view's last measurement, so the view must already have been laid out; if it
        // never was, this is 0.
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the view is set GONE and its height parameter keeps the last shrunk
                // value; expand rewrites the height before showing it again. Example: 300 px at
                // time 0.25 gives 300 - 75 = 225 px.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(movementSpeed);
        view.startAnimation(a);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The empty view returns only after the collapse has finished.
                emptyView.setVisibility(View.VISIBLE);
                headerClick.collapse(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Same end state as expand, with no measuring and no delay before the callback.
     */
    public static void expandWithoutAnimation(View view, View emptyView, CustomerProductsAdapter.CustomerProductsAdapterHeaderClick headerClick, int position) {
        emptyView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        headerClick.expand(position);
    }

    public static void collapseWithoutAnimation(View view, View emptyView, CustomerProductsAdapter.CustomerProductsAdapterHeaderClick headerClick, int position) {
        view.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        headerClick.collapse(position);
    }
}
