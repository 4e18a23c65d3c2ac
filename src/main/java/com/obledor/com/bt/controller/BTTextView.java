/*
 * A TextView that reads four compound drawables and an optional tint from its XML attributes. When
 * the start drawable is flagged as top-left, it is wrapped in TopLeftGravityDrawable, which shifts
 * its drawing upward, and the other three drawables are not shown. All three constructors chain to
 * the three-argument one, which calls initAttrs after the parent has applied its own attributes.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obledor.com.bt.R;

public class BTTextView extends AppCompatTextView {
    public BTTextView(Context context) {
        this(context, null);
    }

    public BTTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BTTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }


    /**
     * Does nothing when attrs is null, as when the view is built in code, so no drawables or tint
     * are set then.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BTTextView);
            Drawable drawableStart = ta.getDrawable(R.styleable.BTTextView_drawableStartBT);
            Drawable drawableEnd = ta.getDrawable(R.styleable.BTTextView_drawableEndBT);
            Drawable drawableBottom = ta.getDrawable(R.styleable.BTTextView_drawableBottomBT);
            Drawable drawableTop = ta.getDrawable(R.styleable.BTTextView_drawableTopBT);
            // The top-left flag defaults to false. When it is set, only the wrapped start drawable
            // is installed, and any top, end or bottom drawable read above is dropped.
            if (drawableStart != null && ta.getBoolean(R.styleable.BTTextView_drawableIsTopLeft, false)) {
                TopLeftGravityDrawable topleftDrawable = new TopLeftGravityDrawable(drawableStart);
                // Both bounds start 6 pixels down and use the inner drawable's intrinsic size.
                // Only the wrapper is handed to the TextView, so the inner drawable keeps the
                // bounds set here.
                drawableStart.setBounds(0, 6, drawableStart.getIntrinsicWidth(), drawableStart.getIntrinsicHeight());
                topleftDrawable.setBounds(0, 6, drawableStart.getIntrinsicWidth(), drawableStart.getIntrinsicHeight());
                setCompoundDrawablesWithIntrinsicBounds(topleftDrawable, null, null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);
            }
            // The tint runs after the drawables are set, so it reaches the wrapped start drawable too. mutate()
            // keeps it off other users of the same drawable resource.
            if (ta.hasValue(R.styleable.BTTextView_drawableTintBT)) {
                int tint = ta.getColor(R.styleable.BTTextView_drawableTintBT, 0);
                Drawable[] drawables = getCompoundDrawables();
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        // A wrapper only forwards drawing to its inner drawable, so the tint is
                        // applied to that inner drawable instead of the wrapper.
                        Drawable target = drawable instanceof TopLeftGravityDrawable
                                ? ((TopLeftGravityDrawable) drawable).mDrawable : drawable;
                        DrawableCompat.setTint(DrawableCompat.wrap(target).mutate(), tint);
                    }
                }
            }
            // Recycled only after every attribute, including the tint, has been read.
            ta.recycle();
        }
    }

    /**
     * An inner BitmapDrawable subclass given no bitmap. It reports the wrapped drawable's size,
     * and draw paints only the wrapped drawable.
     */
    public class TopLeftGravityDrawable extends BitmapDrawable {

        private final Drawable mDrawable;

        public TopLeftGravityDrawable(Drawable drawable) {
            this.mDrawable = drawable;
        }

        @Override
        public int getIntrinsicWidth() {
            return mDrawable.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return mDrawable.getIntrinsicHeight();
        }

        @Override
        public void draw(Canvas canvas) {
            // Moves the drawing up by half the canvas height minus half the drawable height, using
            // integer division. For example, a canvas height of 100 and a drawable height of 24
            // give a translation of -50 + 12 = -38.
            int halfHeight = canvas.getHeight() / 2;
            int drawableHeight = mDrawable.getIntrinsicHeight() / 2;
            // save and restore keep the translation from affecting anything drawn on this canvas
            // afterward.
            canvas.save();
            canvas.translate(0, -halfHeight + drawableHeight);
            mDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
