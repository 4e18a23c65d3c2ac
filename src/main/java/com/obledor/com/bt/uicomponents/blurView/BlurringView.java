/*
 * Draws a blurred image of another view at the spot where that view sits relative to this one. On
 * each draw it copies the target into a new ARGB bitmap, blurs the copy with BlurBuilder, and
 * works out the offset between the two views' window positions. It then draws the blurred bitmap
 * at that offset.
 */
package com.obledor.com.bt.uicomponents.blurView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.obledor.com.bt.utils.BlurBuilder;

/**
 * Draws a blurred copy of another view (the blurred view) over the area where the two overlap.
 * The copy is taken on each draw, so call invalidate after the blurred view changed.
 */
public class BlurringView extends View {

    private View blurredView;
    private final int[] blurredLocation = new int[2];
    private final int[] ownLocation = new int[2];

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing while either view has no size, for example before the first layout,
        // because createBitmap rejects a zero width or height.
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(blurredView.getWidth(), blurredView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas snapshotCanvas = new Canvas(snapshot);
        blurredView.draw(snapshotCanvas);
        Bitmap blurred = BlurBuilder.blur(getContext(), snapshot);

        blurredView.getLocationInWindow(blurredLocation);
        getLocationInWindow(ownLocation);
        // Example: the target at window x 40 and this view at x 10 give offsetX 30, so the blur
        // lands 30 px right of this view's left edge.
        int offsetX = blurredLocation[0] - ownLocation[0];
        int offsetY = blurredLocation[1] - ownLocation[1];
        Rect destination = new Rect(offsetX, offsetY, offsetX + blurredView.getWidth(), offsetY + blurredView.getHeight());
        canvas.drawBitmap(blurred, null, destination, null);
        snapshot.recycle();
    }
}
