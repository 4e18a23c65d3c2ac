/*
 * Scales each carousel page by its distance from the centre position.
 */
package com.obledor.com.bt.uicomponents.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CustomPageTransformer implements ViewPager.PageTransformer {

    private ViewPager viewPager;

    public CustomPageTransformer() {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }

        // Shrink pages as they move away from the centre
        page.setScaleY(1.0f - Math.abs(position));
        // For example, position 0 draws full size, 0.5 half size, and a page one full width away
        // shrinks to nothing.
        page.setScaleX(1.0f - Math.abs(position));
    }
}
