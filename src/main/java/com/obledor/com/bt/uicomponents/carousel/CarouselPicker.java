/*
 * A ViewPager that shows several pages at once. Its height is that of the tallest page, a negative
 * page margin pulls neighbouring pages into view, and CustomPageTransformer shrinks them by
 * distance from the centre. The visible count comes from the first CarouselPicker styleable
 * attribute and picks a divisor from a dimension resource. CarouselViewAdapter inflates one page
 * per CarouselItem, fills its image and text by item type, and reports taps by position to the
 * listener it was given.
 */
package com.obledor.com.bt.uicomponents.carousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.genericchooser.ListItemPositionInterface;

import java.util.ArrayList;
import java.util.List;

public class CarouselPicker extends ViewPager {

    /**
     * The measured width is divided by this to get the overlap between pages; it is set once in
     * initAttributes.
     */
    private float divisor;
    private int itemsVisible = 3;

    public CarouselPicker(Context context) {
        this(context, null);
    }

    public CarouselPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
        init();
    }


    private void initAttributes(Context context, AttributeSet attributeSet) {
        // A null attribute set (a picker made in code) reads the defaults, so the divisor is set
        // then too.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CarouselPicker);
        // Index 0 is the first attribute of the styleable; when it is absent the field's default
        // of 3 stays.
        itemsVisible = typedArray.getInteger(0, itemsVisible);

        TypedValue typedValue;
        switch (itemsVisible) {
            case CarouselFragment.THREE_ITEMS:
                typedValue = new TypedValue();
                getResources().getValue(R.dimen.three_items, typedValue, true);
                divisor = typedValue.getFloat();
                break;
            case CarouselFragment.FIVE_ITEMS:
                typedValue = new TypedValue();
                getResources().getValue(R.dimen.five_items, typedValue, true);
                divisor = typedValue.getFloat();
                break;
            case CarouselFragment.SEVEN_ITEMS:
                typedValue = new TypedValue();
                getResources().getValue(R.dimen.seven_items, typedValue, true);
                divisor = typedValue.getFloat();
                break;
            default:
                // Counts other than 3, 5 or 7 use a divisor of 3 directly instead of a resource.
                divisor = 3f;
        }
        typedArray.recycle();
    }

    private void init() {
        // Clipping is turned off so pages pulled in by the negative margin still draw where they
        // overlap.
        setPageTransformer(false, new CustomPageTransformer());
        setClipChildren(false);
        setFadingEdgeLength(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Use the tallest child as the pager height
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with no height limit to find its natural height. The pager
            // then uses exactly the tallest, or 0 when there are no children yet.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // After measuring, a width of 900 px and a divisor of 3 give a margin of -300 px, so each
        // page overlaps its neighbour by a third of the pager width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Negative margin lets neighbouring pages show beside the current one
        setPageMargin((int) (-getMeasuredWidth() / divisor));
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Every page stays instantiated, not just those next to the current one, so all pages can
        // be shown and scaled while scrolling.
        setOffscreenPageLimit(adapter.getCount());
    }

    public static class CarouselViewAdapter extends PagerAdapter {

        List<CarouselItem> items = new ArrayList<>();
        Context context;
        int drawable;
        ListItemPositionInterface listItemPositionInterface;

        public CarouselViewAdapter(@NonNull Context context, @NonNull List<CarouselItem> carouselItems, int drawable, ListItemPositionInterface listItemPositionInterface) {
            this.context = context;
            this.drawable = drawable;
            // A layout of 0 means none was given, so the stock carousel_page layout is used; any
            // layout given must contain content_ll, iv and tv.
            if (drawable == 0) {
                this.drawable = R.layout.carousel_page;
            }
            this.items = carouselItems;
            this.listItemPositionInterface = listItemPositionInterface;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // suffices.
            return view == o;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup collection, final int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(drawable, null);

            LinearLayout ll = layout.findViewById(R.id.content_ll);
            ImageView iv = layout.findViewById(R.id.iv);
            TextView tv = layout.findViewById(R.id.tv);

            CarouselItem carouselItem = items.get(position);

            // The captured position is what the listener receives, so the fragment can tell which
            // page was tapped.
            ll.setOnClickListener(v-> listItemPositionInterface.onItemClicked(position));

            // Without an image or text view the page is not built, and null is returned as its
            // key.
            if (iv == null || tv == null) {
                Log.e("error", "invalid layout");
                return null;
            }

            // Type 0 shows only the image, 1 only the text, and 2 both. Any other value leaves
            // both views as the layout defines them and fills neither.
            switch (carouselItem.getTypeItem()) {
                case 0:
                    // image only
                    iv.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.GONE);

                    setImageView(carouselItem, iv);
                    break;
                case 1:
                    // text only
                    iv.setVisibility(View.GONE);
                    tv.setVisibility(View.VISIBLE);

                    setTextView(carouselItem, tv);

                    break;
                case 2:
                    // image and text
                    iv.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);

                    setImageView(carouselItem, iv);
                    setTextView(carouselItem, tv);
                    break;
            }
            layout.setTag(position);
            collection.addView(layout);
            return layout;
        }

        private void setImageView(CarouselItem carouselItem, ImageView iv) {
            // Images are taken in this order: the bitmap first, then a non-zero resource id,
            // otherwise the user_photo placeholder.
            if (carouselItem.getImageBitmap() != null) {
                iv.setImageBitmap(carouselItem.getImageBitmap());
            } else if (carouselItem.getImageResource() != 0) {
                iv.setImageResource(carouselItem.getImageResource());
            } else {
                iv.setImageResource(R.drawable.user_photo);
            }
        }

        private void setTextView(CarouselItem carouselItem, TextView tv) {
            // Null text, size 0 or colour 0 each mean unset and keep the layout's value; the size
            // is in sp, as TextView.setTextSize(float) takes it.
            if (carouselItem.getText() != null) {
                tv.setText(carouselItem.getText());
            }
            if (carouselItem.getTextSize() != 0) {
                tv.setTextSize(carouselItem.getTextSize());
            }
            if (carouselItem.getTextColor() != 0) {
                tv.setTextColor(carouselItem.getTextColor());
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
