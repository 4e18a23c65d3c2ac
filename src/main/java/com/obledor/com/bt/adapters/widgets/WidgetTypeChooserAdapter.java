/*
 * Binds the rows of a searchable list used to choose a widget type, where each option wraps a
 * plain String. A row shows the string as its title and as letters in a tile whose background
 * cycles through the letter_tile_colors palette by row position. The palette and its size are
 * loaded when a holder is created and kept in adapter fields that every holder reads at bind time.
 */
package com.obledor.com.bt.adapters.widgets;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.controller.LetterOrImage;

public class WidgetTypeChooserAdapter extends SearchableListAdapter {
    private TypedArray colors;
    private int numOfColors;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reloads the palette from the top activity for each new holder, recycling the previous
        // TypedArray first so it is released before its replacement is obtained.
        Activity activity = MobileApplicationClass.getInstance().getTopActivity();
        if (colors != null) {
            colors.recycle();
        }
        colors = activity.getResources().obtainTypedArray(R.array.letter_tile_colors);
        // The array length, so the modulo yields indices 0 to length−1. With 8
        // colours the indices are 0 to 7. The array needs at least one entry, or the modulo
        // divides by zero.
        numOfColors = colors.length();

        return new WidgetTypeChooserViewHolder(parent);
    }

    public class WidgetTypeChooserViewHolder extends ViewHolder {

        @BindView(R.id.item_text_tv)
        TextView title;

        @BindView(R.id.letterOrImage)
        LetterOrImage letterOrImage;

        @BindView(R.id.item_subtext_tv)
        TextView subTitle;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.currency_tv)
        TextView curTv;

        public WidgetTypeChooserViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_customer_products_with_letter_or_img);

            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            ListOption listOption = (ListOption) optionsFiltered.get(position);
            String widgetType = (String) listOption.getObject();

            // The layout also has amount, currency and subtitle fields, and a type row hides all
            // three on every bind.
            amountTv.setVisibility(View.GONE);
            curTv.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);

            title.setText(widgetType);

            letterOrImage.setTextToLetters(widgetType);
            // Cycles the colours by position: with 5 colours, row 12 takes index 2. If the entry
            // is not a colour, colorAccent is used instead.
            final int inUseColor = position % numOfColors;
            letterOrImage.setLettersBackgroundColor(colors.getColor(inUseColor, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));
        }
    }
}
