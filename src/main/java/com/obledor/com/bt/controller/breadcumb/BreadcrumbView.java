package com.obledor.com.bt.controller.breadcumb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obledor.com.bt.R;

/**
 * Progress through a multi-step flow: an optional title above a row of step dots. Visited steps
 * are filled; moving forward or back animates the dots in between. The row starts with as many
 * dots as android:max says (none by default) and grows when a flow goes further.
 */
public class BreadcrumbView extends LinearLayout {

    private static final int DOT_SIZE_DP = 10;
    private static final int DOT_MARGIN_DP = 4;

    private TextView titleTv;
    private LinearLayout stepsLl;
    private int currentStep = 0;

    public BreadcrumbView(Context context) {
        super(context);
        init(context, null);
    }

    public BreadcrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BreadcrumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        int numberOfSteps = 0;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
            numberOfSteps = ta.getInt(0, 0);
            ta.recycle();
        }

        titleTv = new TextView(context);
        titleTv.setVisibility(GONE);
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        stepsLl = new LinearLayout(context);
        stepsLl.setOrientation(HORIZONTAL);
        stepsLl.setGravity(Gravity.CENTER_VERTICAL);
        addView(stepsLl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < numberOfSteps; i++) {
            addStepElement();
        }
    }

    private void addStepElement() {
        StepDot dot = new StepDot(getContext(), false, BreadcrumbElement.DEFAULT_ANIMATION_DURATION);
        stepsLl.addView(dot);
        int margin = dp(DOT_MARGIN_DP);
        ((LinearLayout.LayoutParams) dot.getLayoutParams()).setMargins(margin, margin, margin, margin);
    }

    /**
     * The number of visited steps.
     */
    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Marks the next steps visited.
     */
    public void nextStep(int steps) {
        for (int i = 0; i < steps; i++) {
            if (currentStep >= stepsLl.getChildCount()) {
                addStepElement();
            }
            ((BreadcrumbElement) stepsLl.getChildAt(currentStep)).animateFromNextStepToVisitedStep(null);
            currentStep++;
        }
    }

    /**
     * Un-visits the last visited steps; it never goes below none.
     */
    public void prevStep(int steps) {
        for (int i = 0; i < steps && currentStep > 0; i++) {
            currentStep--;
            ((BreadcrumbElement) stepsLl.getChildAt(currentStep)).animateFromVisitedStepToNextStep(null);
        }
    }

    /**
     * Shown above the steps; null or empty hides it.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * A step dot: a ring for a step still to come, covered by a filled dot once visited.
     */
    private static class StepDot extends BreadcrumbElement {

        StepDot(Context context, boolean visited, int animationDuration) {
            super(context, visited, animationDuration);
            int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DOT_SIZE_DP, context.getResources().getDisplayMetrics()));
            int color = ContextCompat.getColor(context, R.color.main_blue);

            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setStroke(Math.max(1, size / 5), color);
            nextStep = new View(context);
            nextStep.setBackground(ring);
            nextStep.setLayoutParams(new LayoutParams(size, size));

            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            visitedStep = new View(context);
            visitedStep.setBackground(dot);
            visitedStep.setLayoutParams(new LayoutParams(size, size));

            initView();
        }
    }
}
