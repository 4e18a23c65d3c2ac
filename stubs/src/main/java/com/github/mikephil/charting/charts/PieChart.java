// Stand-in for MPAndroidChart's PieChart (not served by any registry): a plain View that draws
// its data set's slices as proportional wedges in the data set's colours, with a centre hole.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieChart extends View {

    private static final float START_ANGLE = 270f; // the first slice starts at 12 o'clock

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private final Legend legend = new Legend();
    private Description description = new Description();
    private PieData data;
    private CharSequence centerText = "";
    /**
     * Kept only: no entry labels are drawn, unlike MPAndroidChart, which writes each entry's label
     * on its slice when this is on.
     */
    private boolean drawEntryLabels = true;
    private boolean drawSliceText = true;
    /**
     * The rotation and touch flags are kept only. This view handles no touch, unlike
     * MPAndroidChart, where the pie can be turned by dragging.
     */
    private boolean rotationEnabled = true;
    private boolean touchEnabled = true;
    private float holeRadiusPercent = 50f;
    private float phaseX = 1f; // share of the full sweep drawn
    private float phaseY = 1f; // share of the full radius drawn
    private ValueAnimator animator;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description == null ? new Description() : description;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Radius of the centre hole as a percentage of the chart radius; 0 draws a full pie. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = Math.max(0f, Math.min(100f, percent));
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** The stand-in draws no highlighted slices, so there is nothing to set or clear. */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    /** Grows the slices' sweep over durationX ms and their radius over durationY ms. */
    public void animateXY(int durationX, int durationY) {
        if (animator != null) {
            animator.cancel();
        }
        final int total = Math.max(durationX, durationY);
        if (total <= 0) {
            phaseX = 1f;
            phaseY = 1f;
            invalidate();
            return;
        }
        final float shareX = Math.max(durationX, 0) / (float) total;
        final float shareY = Math.max(durationY, 0) / (float) total;
        phaseX = 0f;
        phaseY = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(total);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                phaseX = shareX == 0f ? 1f : Math.min(1f, t / shareX);
                phaseY = shareY == 0f ? 1f : Math.min(1f, t / shareY);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            phaseX = 1f;
            phaseY = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float radius = Math.min(width, height) / 2f * phaseY;
        float holeRadius = radius * holeRadiusPercent / 100f;

        PieDataSet set = data == null ? null : data.getDataSet();
        float sum = 0f;
        int visible = 0;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getValue();
                if (v > 0f) {
                    sum += v;
                    visible++;
                }
            }
        }

        if (sum > 0f && radius > 0f) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The data set's slice space is taken off each wedge in degrees here, while
            // MPAndroidChart treats it as a gap in dp.
            float space = visible > 1 ? set.getSliceSpace() : 0f;
            float angle = START_ANGLE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getValue();
                if (v <= 0f) {
                    continue;
                }
                float sweep = 360f * v / sum * phaseX;
                float drawn = sweep - space;
                if (drawn > 0f) {
                    slicePaint.setColor(set.getColor(i));
                    canvas.drawArc(oval, angle + space / 2f, drawn, true, slicePaint);
                }
                angle += sweep;
            }
        }

        // Only the hole is drawn. MPAndroidChart also draws a translucent ring around the hole by
        // default.
        if (holeRadius > 0f) {
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
        }

        if (sum > 0f && set.isDrawValuesEnabled() && data.getValueTextSize() > 0f) {
            drawValues(canvas, set, sum, cx, cy, (radius + holeRadius) / 2f);
        }

        float density = getResources().getDisplayMetrics().density;
        if (centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(12f * density);
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        String descriptionText = description.getText();
        if (descriptionText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(8f * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(descriptionText, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float sum, float cx, float cy, float labelRadius) {
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
        PercentFormatter formatter = data.getValueFormatter();
        float angle = START_ANGLE;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float v = set.getEntryForIndex(i).getValue();
            if (v <= 0f) {
                continue;
            }
            float sweep = 360f * v / sum * phaseX;
            double middle = Math.toRadians(angle + sweep / 2f);
            // The formatter always gets the slice's share in percent here, while MPAndroidChart
            // passes the raw value unless percent values are switched on.
            String text = formatter != null ? formatter.getFormattedValue(v / sum * 100f) : String.valueOf(v);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle)) - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(text, x, y, textPaint);
            angle += sweep;
        }
    }
}
