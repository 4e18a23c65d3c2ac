package com.obledor.com.bt.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Small view animations shared by several screens.
 */
public class AnimatorUtils {

    private static final long FADE_DURATION = 300;
    private static final long SLIDE_DURATION = 500;
    private static final long REVEAL_DURATION = 600;

    /**
     * Makes the view visible and fades it in from transparent.
     */
    public static void fadeInAnimation(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null);
    }

    /**
     * Fades the view out; it is GONE once the fade ends.
     */
    public static void fadeOutAnimation(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(FADE_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
    }

    /**
     * Slides the view in from below, starting after delay ms.
     */
    public static void slideInUpAnimation(View view, long delay) {
        YoYo.with(Techniques.SlideInUp).duration(SLIDE_DURATION).delay(delay).playOn(view);
    }

    /**
     * Reveals revealView with a circle growing from the centre of fromView until it covers
     * revealView. The listener gets the reveal's callbacks.
     */
    public static void startCircleRevealAnimation(View fromView, View revealView, Animator.AnimatorListener listener) {
        int[] fromLocation = new int[2];
        int[] revealLocation = new int[2];
        fromView.getLocationInWindow(fromLocation);
        revealView.getLocationInWindow(revealLocation);
        int centerX = fromLocation[0] - revealLocation[0] + fromView.getWidth() / 2;
        int centerY = fromLocation[1] - revealLocation[1] + fromView.getHeight() / 2;
        float endRadius = (float) Math.hypot(Math.max(centerX, revealView.getWidth() - centerX),
                Math.max(centerY, revealView.getHeight() - centerY));

        Animator reveal = ViewAnimationUtils.createCircularReveal(revealView, centerX, centerY, 0, endRadius);
        reveal.setDuration(REVEAL_DURATION);
        if (listener != null) {
            reveal.addListener(listener);
        }
        revealView.setVisibility(View.VISIBLE);
        reveal.start();
    }

    /**
     * Resizes a view from its current size to the given one. A null width keeps the current
     * width.
     */
    public static class ResizeAnimation extends Animation {
        private final View view;
        private final int startWidth;
        private final int startHeight;
        private final Integer targetWidth;
        private final int targetHeight;

        public ResizeAnimation(View view, Integer targetWidth, int targetHeight) {
            this.view = view;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            this.startWidth = view.getLayoutParams().width;
            this.startHeight = view.getLayoutParams().height;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (targetWidth != null) {
                params.width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
            }
            params.height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
            view.setLayoutParams(params);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Changes a view's height from its current one to a fraction of the screen height, e.g. 0.25
     * of 1920 px ends at 480 px.
     */
    public static class PercentChangeAnimation extends Animation {
        private final View view;
        private final int startHeight;
        private final int targetHeight;

        public PercentChangeAnimation(View view, float percent, int screenHeight) {
            this.view = view;
            this.startHeight = view.getLayoutParams().height;
            this.targetHeight = (int) (screenHeight * percent);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
            view.setLayoutParams(params);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
