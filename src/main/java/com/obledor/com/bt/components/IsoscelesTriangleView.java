package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obledor.com.bt.R;

/**
 * A filled isosceles triangle with its apex at the middle of the left edge and its base along
 * the right edge, like the pointer of a speech bubble. Rotate the view (e.g. by 180 for
 * right-to-left layouts) to point it another way.
 */
public class IsoscelesTriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public IsoscelesTriangleView(Context context) {
        super(context);
        init(context);
    }

    public IsoscelesTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IsoscelesTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.windowBackground));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        path.reset();
        path.moveTo(0, height / 2f);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
