/*
 * Computes the rectangle inside the preview container where the barcode framing box sits. If a
 * framing-rect size is set, it insets the container vertically by dimension resources and trims
 * extra from the bottom. Otherwise it insets by a fraction of the smaller side and then squares a
 * tall result to its width.
 */
package com.obledor.com.bt.btpublic.barcode;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.obledor.com.bt.R;
import com.journeyapps.barcodescanner.BarcodeView;

public class CustomBarcodeView extends BarcodeView {
    public CustomBarcodeView(Context context) {
        super(context);
    }

    public CustomBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Rect calculateFramingRect(Rect container, Rect surface) {
        // Works on a copy so the container passed in is not changed by the insets.
        Rect squaredContainer = new Rect(container);

        if (getFramingRectSize() != null) {
            // Fixed vertical margins from resources, with an extra cut at the bottom.
            int top = getResources().getDimensionPixelSize(R.dimen.general_margin_80);
            squaredContainer.inset(0, top);
            int bottomCut = getResources().getDimensionPixelSize(R.dimen.general_margin_60);
            // Left and right stay at the container edges. For example, a height of 1000 with a top
            // inset of 100 and a cut of 60 leaves 1000 - 200 - 60 = 740.
            squaredContainer.bottom -= bottomCut;
        } else {
            // Example: a 1000x1600 container with a fraction of 0.1 gives margin min(100, 160) =
            // 100, leaving 800x1400. Because that is taller than wide, it is inset by (1400 - 800)
            // / 2 = 300 at top and bottom, giving 800x800. A wide result is left unsquared.
            int margin = (int) Math.min(squaredContainer.width() * getMarginFraction(), squaredContainer.height() * getMarginFraction());
            squaredContainer.inset(margin, margin);
            if (squaredContainer.height() > squaredContainer.width()) {
                // Square to width.
                squaredContainer.inset(0, (squaredContainer.height() - squaredContainer.width()) / 2);
            }
        }
        return squaredContainer;
    }
}
