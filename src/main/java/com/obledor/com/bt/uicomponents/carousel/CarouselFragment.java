/*
 * Hosts a CarouselPicker in one of three layouts, chosen by how many items should be visible, and
 * wires up its adapter, optional previous and next arrows, and RTL arrow flipping. newInstance
 * stores its inputs in fields rather than the arguments bundle, and the fragment retains itself so
 * they survive recreation. Taps on pages come back to onItemClicked, which centres a side page
 * first and forwards only taps on the centred page to the outer listener.
 */
package com.obledor.com.bt.uicomponents.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.genericchooser.ListItemPositionInterface;

import java.util.List;

public class CarouselFragment extends Fragment implements ListItemPositionInterface {

    public static final int THREE_ITEMS = 3;
    public static final int FIVE_ITEMS = 5;
    public static final int SEVEN_ITEMS = 7;

    private RelativeLayout rootView;
    private List<CarouselItem> carouselItems;
    private CarouselPicker carouselPicker;
    /**
     * A value of 0, or any count other than 3, 5 or 7, falls back to the three-item layout in
     * onCreateView.
     */
    private int itemsVisible = 0;
    private int customPageDrawable = 0;
    private boolean hasArrows = true;
    private ListItemPositionInterface listItemPositionInterface;

    public CarouselFragment() {
        // Required empty public constructor
    }

    public static CarouselFragment newInstance() {
        return new CarouselFragment();
    }

    public static CarouselFragment newInstance(List<CarouselItem> carouselItem, int itemsVisible, int customPageDrawable, boolean hasArrows, ListItemPositionInterface listItemPositionInterface) {

        CarouselFragment fragment = new CarouselFragment();
        fragment.carouselItems = carouselItem;
        fragment.itemsVisible = itemsVisible;
        fragment.customPageDrawable = customPageDrawable;
        fragment.hasArrows = hasArrows;
        fragment.listItemPositionInterface = listItemPositionInterface;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention is needed because the newInstance values live only in fields; without it a
        // rotated fragment would rebuild with no items and default settings.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        switch (itemsVisible) {
            case THREE_ITEMS:
                rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_carousel_three_items, container, false);
                break;
            case FIVE_ITEMS:
                rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_carousel_five_items, container, false);
                break;
            case SEVEN_ITEMS:
                rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_carousel_seven_items, container, false);
                break;
            default:
                rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_carousel_three_items, container, false);
        }

        initializeElementsFromUI();

        return rootView;
    }


    private void initializeElementsFromUI() {
        carouselPicker = rootView.findViewById(R.id.carouselLayout);
        // The fragment passes itself as the adapter's listener so page taps reach onItemClicked
        // here, not the outer listener directly.
        CarouselPicker.CarouselViewAdapter adapter = new CarouselPicker.CarouselViewAdapter(getActivity(), carouselItems, customPageDrawable, this);
        carouselPicker.setAdapter(adapter);

        ImageView prevArrow = rootView.findViewById(R.id.prev_arrow_iv);
        // ViewPager clamps the index, so pressing previous on the first page or next on the last
        // does nothing.
        prevArrow.setOnClickListener(v -> carouselPicker.setCurrentItem(carouselPicker.getCurrentItem() - 1));

        ImageView nextArrow = rootView.findViewById(R.id.next_arrow_iv);
        nextArrow.setOnClickListener(v -> carouselPicker.setCurrentItem(carouselPicker.getCurrentItem() + 1));

        if (!hasArrows) {
            prevArrow.setVisibility(View.GONE);
            nextArrow.setVisibility(View.GONE);
        }

        // In right-to-left layouts the arrow images are turned 180 degrees; their click actions
        // stay the same.
        int layoutDirection = getResources().getConfiguration().getLayoutDirection();
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            prevArrow.setRotation(180);
            nextArrow.setRotation(180);
        }

        // Starting on index 1 leaves a page on each side of the centre, e.g. with three items the
        // second is centred. With one item the pager stays on 0.
        if (adapter.getCount() > 1) {
            carouselPicker.setCurrentItem(1);
        }
    }

    /**
     * Returns null until onCreateView has built the picker.
     */
    public Integer getCurrentItem() {
        if (carouselPicker != null)
            return carouselPicker.getCurrentItem();
        return null;
    }

    @Override
    public void onItemClicked(int position) {
        if (carouselPicker != null) {
            // A tap on a side page only scrolls it to the centre; a second tap, now on the centred
            // page, is forwarded with its position.
            if(carouselPicker.getCurrentItem() == position) {
                listItemPositionInterface.onItemClicked(position);
            } else {
                carouselPicker.setCurrentItem(position);
            }
        }
    }

    @Override
    public void onItemClickedValue(String value) {

    }
}
