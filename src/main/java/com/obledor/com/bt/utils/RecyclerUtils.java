/*
 * Turns raw touches on a RecyclerView into row clicks. Each touch over a row is offered to a
 * GestureDetector, which confirms only a single tap, and the row under the touch point is then
 * resolved to its adapter position. The listener never consumes events, so scrolling and the rows'
 * own views keep receiving them.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtils {

    /**
     * Reports single taps on a RecyclerView's rows with the row's adapter position. Add it with
     * addOnItemTouchListener.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        private final OnItemClickListener listener;
        /**
         * Not final: it is created later when the constructor got no context.
         */
        private GestureDetector gestureDetector;

        /**
         * The context may be null (a field initialised before the fragment is attached); the
         * gesture detector is then created from the RecyclerView on its first touch.
         */
        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            this.listener = listener;
            if (context != null) {
                gestureDetector = createGestureDetector(context);
            }
        }

        private static GestureDetector createGestureDetector(Context context) {
            return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes onTouchEvent report the up event of a single tap, which
                    // is what triggers the click.
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
            if (gestureDetector == null) {
                gestureDetector = createGestureDetector(view.getContext());
            }
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            // Events pass through the detector only when a row is under the touch point; it
            // returns true just for the up event of a single tap.
            if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
                int position = view.getChildAdapterPosition(childView);
                // NO_POSITION means the row is being removed or its adapter data awaits a layout,
                // so no click is reported.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(childView, position);
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
