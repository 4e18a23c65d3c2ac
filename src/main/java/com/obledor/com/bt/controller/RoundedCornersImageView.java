/*
 * Image view that draws its bitmap resized to the view and clipped to rounded corners, in place of
 * ImageView's normal drawing. The static helper builds an opaque rounded-rectangle mask and can
 * square chosen corners. It then paints the input through the mask with SRC_IN, so only pixels
 * inside the mask keep the image.
 */
package com.obledor.com.bt.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundedCornersImageView extends ImageView {

    public RoundedCornersImageView(Context context) {
        super(context);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The drawable must be a BitmapDrawable; any other type fails this cast.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();

        if (drawable == null) {
            return;
        }

        // Skips drawing before layout, where a zero size would make the bitmap creation below
        // throw.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap b = drawable.getBitmap();
        int w = getMeasuredWidth(), h = getMeasuredHeight();

        Bitmap bitmap;

        // The bitmap is stretched to exactly the view size, ignoring aspect ratio; the source is
        // reused only when the sizes already match.
        if (w == b.getWidth() && h == b.getHeight()) {
            bitmap = b;
        } else {
            bitmap = Bitmap.createScaledBitmap(b, w, h, true);
        }

        // Radius of 5 density-independent units with all four corners rounded; a new output bitmap
        // is made on every draw.
        Bitmap roundBitmap = getRoundedCornerBitmap(getContext(), bitmap, 5, w, h, false, false, false, false);
        canvas.drawBitmap(roundBitmap, 0, 0, null);

    }

    public static Bitmap getRoundedCornerBitmap(Context context, Bitmap input, int pixels, int w, int h, boolean squareTL, boolean squareTR, boolean squareBL, boolean squareBR) {

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Converts the radius to pixels: at density 2.0, a value of 5 gives a radius of 10.
        final float densityMultiplier = context.getResources().getDisplayMetrics().density;

        // Only this color's opaque alpha matters, because SRC_IN keeps the source's own color
        // wherever the mask is drawn.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);

        //make sure that our rounded corner is scaled appropriately
        final float roundPx = pixels * densityMultiplier;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        // draw rounded rectangle to canvas
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        //draw rectangles over the corners we want to be square
        if (squareTL) {
            // Each flag fills one quadrant and hides that corner's rounding; with w of 101 the
            // split falls at 50 by integer division.
            canvas.drawRect(0, 0, w / 2, h / 2, paint);
        }
        if (squareTR) {
            canvas.drawRect(w / 2, 0, w, h / 2, paint);
        }
        if (squareBL) {
            canvas.drawRect(0, h / 2, w / 2, h, paint);
        }
        if (squareBR) {
            canvas.drawRect(w / 2, h / 2, w, h, paint);
        }

        //set canvas for painting
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The input is drawn at its own size from the top-left, so it has to be w by h already, as
        // onDraw makes it.
        canvas.drawBitmap(input, 0, 0, paint);

        return output;
    }
}
