/*
 * Drags the surface child sideways with a ViewDragHelper and settles it open or closed. Touches
 * reach the helper only while swipe is enabled and a bottom child exists. The callback limits the
 * surface to the span between the closed and open positions. open and close either move the
 * surface at once or start a settle animation that computeScroll keeps stepping, and they record
 * the state that onLayout reapplies and that listeners are told about.
 */
package com.obledor.com.bt.uicomponents.superRecyclerView.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that can be swiped open: its last child (the surface) slides towards the start and
 * uncovers its first child (the actions behind it) for the actions' width. A swipe past half way
 * opens it, otherwise it springs back closed.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Told when the row has settled open or closed.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    /**
     * Set as soon as open or close is called, even while the settle animation still runs, so
     * isOpen reports the target state.
     */
    private boolean open = false;
    private SwipeListener swipeListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    private View getSurfaceView() {
        // A FrameLayout draws its last child on top, so that child is the one dragged.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        // With a single child there is no bottom view, the drag distance is 0, and the touch
        // handlers leave swiping off.
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom != null ? bottom.getWidth() : 0;
    }

    private boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    private int openLeft() {
        // In left-to-right layouts the surface slides left by the drag distance, and in
        // right-to-left layouts it slides right. Example: a left padding of 8 and actions 120 wide
        // give 8 - 120 = -112 in LTR, and 128 in RTL.
        return isRtl() ? getPaddingLeft() + getDragDistance() : getPaddingLeft() - getDragDistance();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled) {
            close(false);
        }
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isOpen() {
        return open;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void open(boolean animate) {
        moveSurface(openLeft(), animate);
        setOpen(true);
    }

    public void close(boolean animate) {
        moveSurface(getPaddingLeft(), animate);
        setOpen(false);
    }

    private void moveSurface(int left, boolean animate) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (animate) {
            if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
        }
    }

    private void setOpen(boolean open) {
        // Listeners fire only when the state changes, so closing a row that is already closed
        // calls nothing.
        if (this.open != open) {
            this.open = open;
            if (swipeListener != null) {
                if (open) {
                    swipeListener.onOpen(this);
                } else {
                    swipeListener.onClose(this);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass puts the children back at their laid-out positions, so an open row is
        // shifted to the open position again to stay open.
        if (open) {
            View surface = getSurfaceView();
            if (surface != null) {
                surface.offsetLeftAndRight(openLeft() - surface.getLeft());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returns true once the helper sees a drag start, which takes the gesture away from the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture flowing to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return swipeEnabled && child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int closed = getPaddingLeft();
            int opened = openLeft();
            // Keeps left between the smaller and the larger bound, which works on either side.
            // Example: bounds 8 and -112 clamp 50 to 8 and -200 to -112.
            return Math.max(Math.min(closed, opened), Math.min(Math.max(closed, opened), left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Returning the current top allows no vertical movement.
            return child.getTop();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int travelled = Math.abs(releasedChild.getLeft() - getPaddingLeft());
            // Velocity is ignored. Example: with a drag distance of 120, moving 61 px opens the
            // row and moving 60 px closes it, since 120 / 2 is 60.
            if (travelled > getDragDistance() / 2) {
                open(true);
            } else {
                close(true);
            }
        }
    }
}
