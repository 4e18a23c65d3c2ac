// Stand-in for the SimpleCropView image cropper (not served by any registry): an ImageView that
// shows a fixed, centred crop frame (the largest one of the set ratio, or a circle) and returns
// that part of the image. The frame cannot be dragged.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode {
        /** Frame of the ratio given to setCustomRatio. */
        RATIO_CUSTOM,
        /** Square frame; the cropped bitmap is transparent outside the inscribed circle. */
        CIRCLE
    }

    private CropMode cropMode = CropMode.RATIO_CUSTOM;
    private int ratioX = 1;
    private int ratioY = 1;
    private int minFrameSizeDp;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xAA000000);
        overlayPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode == null ? CropMode.RATIO_CUSTOM : mode;
        invalidate();
    }

    /** Sets the frame's width:height ratio and switches to RATIO_CUSTOM. */
    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        cropMode = CropMode.RATIO_CUSTOM;
        invalidate();
    }

    /** Kept for the caller; the fixed frame is always as large as the image allows. */
    public void setMinFrameSizeInDp(int minDp) {
        minFrameSizeDp = Math.max(0, minDp);
    }

    /**
     * Returns a new bitmap holding the framed part of the image (the caller may recycle it; the
     * shown image is untouched), or null when no bitmap is set.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap source = getSourceBitmap();
        if (source == null || source.isRecycled()) {
            return null;
        }
        Rect frame = frameIn(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Rect dst = new Rect(0, 0, frame.width(), frame.height());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawOval(new RectF(dst), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(source, frame, dst, paint);
        return out;
    }

    private Bitmap getSourceBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /** The largest centred frame of the mode's ratio inside a width x height image. */
    private Rect frameIn(int width, int height) {
        int rx = cropMode == CropMode.CIRCLE ? 1 : ratioX;
        int ry = cropMode == CropMode.CIRCLE ? 1 : ratioY;
        int w = width;
        int h = (int) ((long) width * ry / rx);
        if (h > height) {
            h = height;
            w = (int) ((long) height * rx / ry);
        }
        w = Math.max(1, w);
        h = Math.max(1, h);
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Map the frame from image pixels to view coordinates.
        Rect frame = frameIn(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());

        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        overlayPath.addRect(image, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            overlayPath.addOval(shown, Path.Direction.CW);
        } else {
            overlayPath.addRect(shown, Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, overlayPaint);
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawOval(shown, framePaint);
        } else {
            canvas.drawRect(shown, framePaint);
        }
    }
}
