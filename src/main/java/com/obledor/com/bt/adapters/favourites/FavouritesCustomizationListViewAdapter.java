/*
 * Binds a list of favourites to rows built from a layout chosen by the caller. Each row shows a
 * thumbnail: the decoded base64 image when there is one, otherwise letters taken from the name on
 * a tile colour picked by position. The row also shows a type name, the favourite's name, and
 * either the formatted amount with its currency or the destination text. The adapter keeps the
 * list it was given, not a copy, so clear() empties the caller's list as well.
 */
package com.obledor.com.bt.adapters.favourites;

import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.utils.FavouriteOperationsHelper;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.ArrayList;

public class FavouritesCustomizationListViewAdapter extends RecyclerView.Adapter<FavouritesCustomizationListViewAdapter.ViewHolder> {


    /**
     * Used only to resolve the type name shown in each row's title.
     */
    private final BaseActivity context;
    /**
     * This is the caller's own list object, so changes made here and changes made by the caller
     * affect each other.
     */
    private ArrayList<Favourite> groupedFavouritesList;
    private TypedArray colors;
    private int numOfColors;
    private int layoutId;

    public FavouritesCustomizationListViewAdapter(BaseActivity context, int layoutId, ArrayList<Favourite> itemsList, View root) {
        this.context = context;
        this.layoutId = layoutId;
        this.groupedFavouritesList = itemsList;
        // Colours are read from the current top activity's resources, not from the context passed
        // in.
        colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
        // Bind positions cycle through indices 0 to length-1 of the colour array. For example, 8
        // colours give 8, so position 9 uses index 1.
        numOfColors = colors.length();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactFavouritesLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(contactFavouritesLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Favourite favourite = groupedFavouritesList.get(position);
        // A null or empty image string falls through to letter mode.
        if (!TextUtils.isEmpty(favourite.getImage())) {
            BitmapDrawable bitmap = new BitmapDrawable(MobileApplicationClass.getInstance().getTopActivity().getResources(), UnitConverterClass.base64toBitmap(favourite.getImage()));
            holder.favouriteThumbnail.setBitmapImage(bitmap.getBitmap());
        } else {
            holder.favouriteThumbnail.setTextToLetters(favourite.getName());
        }

        // The colour array must not be empty: with zero colours this modulo throws
        // ArithmeticException.
        int pos = position % numOfColors;
        // The colorAccent fallback is used when the array entry at that index does not resolve to
        // a colour.
        holder.favouriteThumbnail.setLettersBackgroundColor(colors.getColor(pos, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));

        holder.favouriteTitle.setText(FavouriteOperationsHelper.getTransactionIdTypeName(context, favourite.getType()));
        holder.favouriteDescription.setText(favourite.getName());


        // The value view is made visible again first because a recycled holder may have been
        // hidden by the destination branch below.
        holder.favouriteValue.setVisibility(View.VISIBLE);
        // For example, an empty destination shows the amount and currency, while a destination
        // such as an account label hides the amount and puts the label in the currency view.
        if (TextUtils.isEmpty(favourite.getDestin())) {
            MobileCurrencyUtils.formatBalanceTextColor(holder.favouriteValue, favourite.getAmount(), null, favourite.getCurrency());
            holder.favouriteCurrency.setText(favourite.getCurrency());
        } else {
            holder.favouriteValue.setVisibility(View.GONE);
            holder.favouriteCurrency.setText(favourite.getDestin());
        }

    }


    @Override
    public int getItemCount() {
        return groupedFavouritesList.size();
    }

    public void clear() {
        // The size is read before clearing because afterwards it would be 0 and the removal notice
        // would cover no rows.
        int size = groupedFavouritesList.size();
        groupedFavouritesList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Ids equal adapter positions, so an item's id changes whenever it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Looks up the row's child views once per inflated row so that binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView favouriteTitle, favouriteDescription, favouriteValue, favouriteCurrency;
        LetterOrImage favouriteThumbnail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            favouriteTitle = itemView.findViewById(R.id.favourite_list_item_title);
            favouriteDescription = itemView.findViewById(R.id.favourite_list_item_description);
            favouriteValue = itemView.findViewById(R.id.favourite_list_item_value);
            favouriteThumbnail = itemView.findViewById(R.id.favourite_list_item_thumbnail);
            favouriteCurrency = itemView.findViewById(R.id.favourite_list_item_currency);
        }
    }
}
