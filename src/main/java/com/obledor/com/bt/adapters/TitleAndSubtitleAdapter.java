/*
 * Shows a swipeable list of title, subtitle and sub-subtitle rows, each with either a decoded
 * image or a lettered tile on a cycling background color. The adapter keeps the caller's list and
 * callback. Each row holder binds its views through ButterKnife and sends row taps and delete taps
 * to that callback by adapter position. The tile color array is loaded once in the constructor and
 * indexed by row position in onBindViewHolder.
 */
package com.obledor.com.bt.adapters;

import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.DeleteItemAction;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.TitleAndSubtitleDataToDisplay;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.uicomponents.superRecyclerView.swipe.BaseSwipeAdapter;
import com.obledor.com.bt.uicomponents.superRecyclerView.swipe.SwipeLayout;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.List;

public class TitleAndSubtitleAdapter extends
        BaseSwipeAdapter<TitleAndSubtitleAdapter.ViewHolder> {

    /**
     * Kept as given, not copied; a null list gives zero rows and onBindViewHolder does nothing.
     */
    private List<? extends TitleAndSubtitleDataToDisplay> list;

    /**
     * Receives both row clicks and delete requests, identified by adapter position.
     */
    private DeleteItemAction deleteItemAction;

    private TypedArray colors;

    private int numOfColors;

    /**
     * An inner (non-static) class, so its listeners reach the adapter's deleteItemAction and
     * swipe-closing methods.
     */
    public class ViewHolder extends BaseSwipeAdapter.BaseSwipeableViewHolder implements View.OnClickListener {


        @BindView(R.id.letterOrImage)
        LetterOrImage letterOrImage;
        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.subtitleTextView)
        TextView subtitleTextView;
        @BindView(R.id.subSubtitleTextView)
        TextView subSubtitleTextView;
        @BindView(R.id.swipeLayout)
        public SwipeLayout swipeLayout;
        @BindView(R.id.deleteLinearLayout)
        View deleteLinearLayout;


        public ViewHolder(View v) {
            // Passes the swipe layout id to the base holder, which uses it to manage the row's
            // swipe state.
            super(v, R.id.swipeLayout);

            // Must run before the listener setup below, because deleteLinearLayout is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
            // The delete action is reported first, and only then is the swiped row closed at the
            // same adapter position.
            deleteLinearLayout.setOnClickListener(clickedView -> {
                deleteItemAction.deleteItem(getAdapterPosition());
                closeItem(getAdapterPosition());
            });
        }

        @Override
        public void onClick(View v) {
            deleteItemAction.onItemClicked(getAdapterPosition());
        }

    }

    public TitleAndSubtitleAdapter(List<? extends TitleAndSubtitleDataToDisplay> list,
                                   DeleteItemAction deleteItemAction) {
        this.list = list;
        this.deleteItemAction = deleteItemAction;

        colors = MobileApplicationClass.getInstance()
                                       .getApplicationContext()
                                       .getResources()
                                       .obtainTypedArray(R.array.letter_tile_colors);
        // This is the array length. For a 6-colour array, rows cycle through indices
        // 0 to 5.
        numOfColors = colors.length();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_title_subtitle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {
        super.onBindViewHolder(holder, position);
        if (list != null) {
            TitleAndSubtitleDataToDisplay itemToBeInflated = list.get(position);

            holder.titleTextView.setText(itemToBeInflated.getTitleToDisplay());
            String subtitleText = itemToBeInflated.getSubtitleToDisplay();
            // Visibility is set in both branches because holders are recycled. A row with an empty
            // subtitle would otherwise keep it hidden when reused for a row that has one, and the
            // reverse.
            if (TextUtils.isEmpty(subtitleText))
                holder.subtitleTextView.setVisibility(View.GONE);
            else {
                holder.subtitleTextView.setVisibility(View.VISIBLE);
                holder.subtitleTextView.setText(subtitleText);
            }
            String subSubtitleText = itemToBeInflated.getSubSubtitleToDisplay();
            if (TextUtils.isEmpty(subSubtitleText))
                holder.subSubtitleTextView.setVisibility(View.GONE);
            else {
                holder.subSubtitleTextView.setVisibility(View.VISIBLE);
                holder.subSubtitleTextView.setText(subSubtitleText);
            }

            // Despite the getter name, the value is treated as a base64-encoded image; null or
            // empty selects the lettered placeholder instead.
            String base64StringImage = itemToBeInflated.getImageUrl();

            if (TextUtils.isEmpty(base64StringImage)) {
                holder.letterOrImage.setTextToLetters(itemToBeInflated.getTextForImagePlaceholder());
                // With numOfColors = 6, row 7 gets index 1 and row 10 gets index 4.
                final int colorPosition = position % numOfColors;
                // TypedArray.getColor returns the second argument, the accent color, when the
                // entry at that index is not a color.
                holder.letterOrImage.setLettersBackgroundColor(colors.getColor(colorPosition,
                                                                               MobileApplicationClass.getInstance()
                                                                                                     .getApplicationContext()
                                                                                                     .getResources()
                                                                                                     .getColor(R.color.colorAccent)));

            } else {
                // The decoded bitmap is wrapped in a BitmapDrawable and read straight back, so the
                // image view receives the bitmap itself.
                Drawable drawable = new BitmapDrawable(holder.letterOrImage.getResources(),
                                                       UnitConverterClass.base64toBitmap(
                                                               base64StringImage));
                holder.letterOrImage.setBitmapImage(((BitmapDrawable) drawable).getBitmap());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty rather than failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Returns the same list instance the adapter reads, so changes made through it show up on the
     * next bind.
     */
    public List<? extends TitleAndSubtitleDataToDisplay> getList() {
        return list;
    }
}
