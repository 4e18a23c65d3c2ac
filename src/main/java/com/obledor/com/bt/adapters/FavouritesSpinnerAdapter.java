/*
 * Supplies rows for a searchable list, each showing a favourite's name with either a photo or a
 * coloured letter tile, or the string form of any other object. onCreateViewHolder lazily loads a
 * colour array that all holders share. bindItemAtPosition reads the filtered option, unwraps its
 * SpinnerDictionary and picks the display path from the payload's type.
 */
package com.obledor.com.bt.adapters;

import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.utils.UnitConverterClass;

public class FavouritesSpinnerAdapter extends SearchableListAdapter {

    /**
     * Shared by every holder of this adapter and null until the first onCreateViewHolder call, so
     * binding relies on a holder having been created first.
     */
    private TypedArray colors;
    /**
     * Length of colors, used as the modulus when picking a tile colour.
     */
    private int numOfColors;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The colour array is loaded once, when the first holder is created, from the top activity's
        // resources.
        if (colors == null) {
            colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
            numOfColors = colors.length();
        }
        return new FavouritesViewHolder(parent);
    }

    public class FavouritesViewHolder extends ViewHolder {

        @BindView(R.id.letterOrImage)
        LetterOrImage letterOrImage;
        @BindView(R.id.item_text_tv)
        TextView itemTextTv;
        @BindView(R.id.item_cl)
        ConstraintLayout itemCl;

        public FavouritesViewHolder(ViewGroup parent) {
            super(parent, R.layout.list_item_with_letter_or_img);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // Each filtered entry is a ListOption wrapping a SpinnerDictionary whose own payload
            // is the real item; the casts throw ClassCastException if that nesting differs.
            Object object = ((SpinnerDictionary) ((ListOption) optionsFiltered.get(position)).getObject()).getObject();
            if (object instanceof Favourite) {
                Favourite favourite = ((Favourite) ((SpinnerDictionary) ((ListOption) optionsFiltered.get(position)).getObject()).getObject());
                String favName = favourite.getName();

                itemTextTv.setText(favName);

                // A null or empty image string selects the letter tile; any other value is decoded
                // from base64 into a bitmap.
                if(TextUtils.isEmpty(favourite.getImage())){
                    letterOrImage.setTextToLetters(favName);

                    // Cycles through all numOfColors entries by position. With 8 colours,
                    // numOfColors is 8, so position 9 uses index 1.
                    int color = position % numOfColors;
                    // If the array entry at that index is not defined, getColor falls back to the
                    // accent colour.
                    letterOrImage.setLettersBackgroundColor(colors.getColor(color, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));
                }else{
                    Drawable userPhoto = new BitmapDrawable(itemView.getResources(), UnitConverterClass.base64toBitmap(favourite.getImage()));
                    letterOrImage.setBitmapImage(((BitmapDrawable) userPhoto).getBitmap());
                }

            } else {
                // Non-favourite payloads show only their toString text, and the letterOrImage view
                // is left unchanged.
                itemTextTv.setText(object.toString());
            }
        }
    }

}
