/*
 * Shows a row of dot images that follows a ViewPager's current page. setViewPager reads the
 * pager's adapter and runs updateLayout, which builds one dot per counted page, highlights
 * selectedPosition, and registers a page listener. That listener moves the highlight and forwards
 * each callback to the optional outside listener. With shouldShowFirst false, page 0 gets no dot
 * and hides the row, so page i maps to dot i - 1.
 */
package com.obledor.com.bt.btpublic.preLogin;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.UnitConverterClass;

public class WidgetsViewPagerIndicatorView extends LinearLayout {

    private Context context;
    private LinearLayout rootView;
    /**
     * Number of dots last built; updateDots walks this many children, so it must match what
     * updateLayout added.
     */
    private int count = 0;
    /**
     * Index in dot space, not pager space, whenever shouldShowFirst is false.
     */
    private int selectedPosition = 0;
    private int dotsPadding = 0;
    private boolean shouldShowFirst = true;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private ViewPager.OnPageChangeListener listener;


    public WidgetsViewPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public WidgetsViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetsViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so rootView is this layout and
        // removeAllViews in updateLayout also clears the inflated children.
        rootView = (LinearLayout) inflater.inflate(R.layout.item_widgets_pager_indicator, this, true);
        // Each dot gets 2.5 dp of padding on its left and on its right, converted once to pixels.
        dotsPadding = UnitConverterClass.convertDpToPx(Float.parseFloat("2.5"), this.context);
    }

    private void updateLayout()
    {
        // Until setViewPager runs, setSelectedPosition only stores the index.
        if (viewPager == null)
            return;

        final Resources res = context.getResources();

        if (shouldShowFirst) {
            count = (adapter != null) ? adapter.getCount() : 0;
        } else {
            // Example: an adapter with 4 pages yields 3 dots, and no adapter yields none. An empty
            // adapter yields -1, which the loop treats as zero dots.
            count = (adapter != null) ? adapter.getCount() - 1 : 0; //Reduce by one to handle invisible first item
        }

        rootView.removeAllViews();
        for (int i = 0; i < count; i++) {

            ImageView dotImageView = new ImageView(context);
            dotImageView.setPadding(dotsPadding, 0, dotsPadding, 0);

            // A selectedPosition outside 0..count-1 leaves every dot unselected.
            if (i == selectedPosition) {
                dotImageView.setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator_selected));
            } else {
                dotImageView.setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator));
            }

            rootView.addView(dotImageView, i);
        }

        // Hide the indicator on the first page when the first page is not to be shown in it.
        if (!shouldShowFirst && selectedPosition == 0) {
            rootView.setVisibility(View.INVISIBLE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }

        // Each updateLayout call adds another listener and none is removed here, so calling
        // setSelectedPosition after setViewPager adds one more listener that updates the dots and
        // forwards events.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                if (listener != null)
                    listener.onPageScrolled(i, v, i2);
            }

            @Override
            public void onPageSelected(int i) {
                if (listener != null)
                    listener.onPageSelected(i);

                if (shouldShowFirst) {
                    selectedPosition = i;
                    rootView.setVisibility(View.VISIBLE);
                    updateDots(res);
                } else {
                    // Example with shouldShowFirst false: page 0 hides the row and leaves the dots
                    // as they are, while page 3 highlights dot 2.
                    if (i < 1) {
                        selectedPosition = i;
                        rootView.setVisibility(View.INVISIBLE);
                    }
                    else {
                        selectedPosition = i - 1;
                        rootView.setVisibility(View.VISIBLE);
                        updateDots(res);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (listener != null)
                    listener.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * Recolours the existing dots in place rather than rebuilding them, and expects at least count
     * ImageView children, as updateLayout leaves them.
     */
    private void updateDots(Resources res) {
        for (int i = 0; i < count; i++) {
            if (i == selectedPosition) {
                ((ImageView) rootView.getChildAt(i)).setImageDrawable(
                        res.getDrawable(R.drawable.widget_pager_indicator_selected));
            } else {
                ((ImageView) rootView.getChildAt(i)).setImageDrawable(
                        res.getDrawable(R.drawable.widget_pager_indicator));
            }
        }
    }

    /**
     * The adapter is read once here, so it must be set on the pager first. Call setShouldShowFirst
     * before this, because that flag only takes effect on the next rebuild.
     */
    public void setViewPager(ViewPager viewPager)
    {
        this.viewPager = viewPager;
        this.adapter = viewPager.getAdapter();
        updateLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setShouldShowFirst(boolean shouldShowFirst) {
        this.shouldShowFirst = shouldShowFirst;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        updateLayout();
    }
}
