/*
 * Builds a padded, rounded text bubble and shows it in a PopupWindow beside an anchor view as soon
 * as Builder.show constructs the Tooltip. The constructor styles the text and background from the
 * builder's settings and wraps the view in a non-focusable popup. It then measures the view so
 * showNextTo can place it against the anchor's on-screen position. After that the instance only
 * reports or ends the popup's visibility.
 */
package com.obledor.com.bt.uicomponents.tooltip;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.obledor.com.bt.R;

/**
 * A text bubble shown next to an anchor view, on the side given by the gravity (TOP, BOTTOM,
 * START or END). A cancelable tooltip closes on a tap anywhere; the other kind stays until
 * dismiss. Build it with {@link Builder}.
 */
public class Tooltip {

    /**
     * The one popup made in the constructor; isShowing and dismiss both delegate to it.
     */
    private final PopupWindow popupWindow;

    private Tooltip(Builder builder) {
        Context context = builder.anchor.getContext();
        TextView textView = new TextView(context);
        if (builder.styleRes != 0) {
            TextViewCompat.setTextAppearance(textView, builder.styleRes);
        }
        textView.setText(builder.text);
        if (builder.typeface != null) {
            textView.setTypeface(builder.typeface);
        }
        if (builder.maxWidth > 0) {
            textView.setMaxWidth(builder.maxWidth);
        }
        // 8 dp on every side at system density, e.g. 16 px at density 2.0.
        int padding = Math.round(TooltipUtil.dpToPx(8));
        textView.setPadding(padding, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        // A null colour means none was set, so the main_blue resource is used instead.
        background.setColor(builder.backgroundColor != null ? builder.backgroundColor : ContextCompat.getColor(context, R.color.main_blue));
        background.setCornerRadius(builder.cornerRadius);
        textView.setBackground(background);

        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Fully transparent, so only the text view's rounded GradientDrawable is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // With cancelable set, a touch outside closes the popup; the click listener below closes
        // it on a tap inside, so any tap dismisses it.
        popupWindow.setOutsideTouchable(builder.cancelable);
        popupWindow.setTouchable(true);
        if (builder.cancelable) {
            textView.setOnClickListener(v -> dismiss());
        }

        // Shown at once; this constructor is reached only through Builder.show.
        showNextTo(builder, textView);
    }

    private void showNextTo(Builder builder, TextView content) {
        View anchor = builder.anchor;
        // The popup wraps its content, so the bubble is measured first to get the size used for
        // positioning. Width is capped at maxWidth, or at the root view's width when none was set;
        // height is unbounded.
        content.measure(View.MeasureSpec.makeMeasureSpec(builder.maxWidth > 0 ? builder.maxWidth : anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorCenterX = location[0] + anchor.getWidth() / 2;
        int anchorCenterY = location[1] + anchor.getHeight() / 2;

        // START and END become LEFT or RIGHT by the anchor's layout direction, e.g. END under
        // right-to-left turns into LEFT.
        int gravity = Gravity.getAbsoluteGravity(builder.gravity, ViewCompat.getLayoutDirection(anchor));
        int x;
        int y;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                // Left of the anchor and centred on it vertically, e.g. anchor at x 300, bubble
                // width 200, margin 10 gives x 90.
                x = location[0] - width - builder.margin;
                y = anchorCenterY - height / 2;
                break;
            case Gravity.RIGHT:
                x = location[0] + anchor.getWidth() + builder.margin;
                y = anchorCenterY - height / 2;
                break;
            default:
                // Any gravity without a horizontal side, including the default BOTTOM, centres the
                // bubble horizontally, e.g. anchor centre 400 and width 200 give x 300; only TOP
                // places it above.
                x = anchorCenterX - width / 2;
                y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                        ? location[1] - height - builder.margin
                        : location[1] + anchor.getHeight() + builder.margin;
                break;
        }
        // Only negative coordinates are raised to 0, keeping the bubble's left and top edges on
        // screen.
        popupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final View anchor;
        private final int styleRes;
        private CharSequence text;
        private boolean cancelable = true;
        private int gravity = Gravity.BOTTOM;
        /**
         * Zero by default, which gives square corners.
         */
        private float cornerRadius;
        private int margin;
        private Integer backgroundColor;
        private Typeface typeface;
        /**
         * Zero means no cap other than the root view's width.
         */
        private int maxWidth;

        /**
         * styleRes is a text appearance for the tooltip's text.
         */
        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * A dimension resource.
         */
        public Builder setCornerRadius(int dimenRes) {
            // Resolved in pixels when the setter is called, keeping fractions.
            this.cornerRadius = anchor.getResources().getDimension(dimenRes);
            return this;
        }

        /**
         * A dimension resource: the gap between anchor and bubble.
         */
        public Builder setMargin(int dimenRes) {
            // Resolved in whole pixels when the setter is called; zero by default, so the bubble
            // touches the anchor.
            this.margin = anchor.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * A resolved colour, not a resource id.
         */
        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * In pixels.
         */
        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * Each call builds and shows a new, separate tooltip.
         */
        public Tooltip show() {
            return new Tooltip(this);
        }
    }
}
