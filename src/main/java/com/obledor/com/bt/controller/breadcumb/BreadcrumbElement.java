/*
 * Serves as the base view for one breadcrumb step, stacking a visited-step view over a next-step
 * view and showing or hiding the visited one by scaling it between 0 and 1. Subclasses must assign
 * nextStep and visitedStep before calling initView.
 */
package com.obledor.com.bt.controller.breadcumb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.com.bt.interfaces.GenericInterface;

public abstract class BreadcrumbElement extends RelativeLayout {
    public static final int DEFAULT_ANIMATION_DURATION = 500;

    protected boolean visited;
    protected int animationDuration;
    protected View nextStep;
    protected View visitedStep;

    public BreadcrumbElement(Context context, boolean visited, int animationDuration) {
        super(context);
        this.visited = visited;
        this.animationDuration = animationDuration;
    }

    public void initView() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // nextStep is added first, so visitedStep is drawn on top of it.
        addView(nextStep);
        if (!visited) {
            // An unvisited step starts with the visited view shrunk to nothing, ready to grow in.
            visitedStep.setScaleX(0);
            visitedStep.setScaleY(0);
        }
        addView(visitedStep);
    }

    void animateFromNextStepToVisitedStep(GenericInterface callback) {

        visitedStep.animate().scaleX(1).scaleY(1).setDuration(animationDuration);

        // The callback runs as soon as the animation starts, not when it ends.
        if (callback != null)
            callback.performCallback();
    }

    void animateFromVisitedStepToNextStep(GenericInterface callback) {

        visitedStep.animate().scaleX(0).scaleY(0).setDuration(animationDuration);

        if (callback != null)
            callback.performCallback();
    }
}
