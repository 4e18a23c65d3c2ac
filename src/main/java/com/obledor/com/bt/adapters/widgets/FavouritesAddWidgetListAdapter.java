/*
 * Lists favourites, each with a letter tile or decoded image, a name, and a formatted amount with
 * its currency. Tapping a row's title highlights that row, and taps on a row's add icon are
 * reported through FavSelected. Two lists back the adapter: favouritesList is what is shown, and
 * completeFavouritesList is a copy of the full set made in the constructor. getFilter matches
 * names against a query, replaces favouritesList with the result and clears the selection. The
 * selection is a single position, selectedPos, set by the title listener and read on every bind.
 */
package com.obledor.com.bt.adapters.widgets;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.utils.UnitConverterClass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavouritesAddWidgetListAdapter extends RecyclerView.Adapter<FavouritesAddWidgetListAdapter.ViewHolder> implements Filterable {

    private final BaseActivity context;

    /**
     * Starts out as the caller's list itself; after the first filter run it is the result list the
     * filter built.
     */
    private ArrayList<Favourite> favouritesList;
    /**
     * A copy taken at construction; neither clear nor filtering changes it, so the filter can
     * always bring back every favourite.
     */
    private ArrayList<Favourite> completeFavouritesList;
    private int layoutId;
    /**
     * Position of the highlighted row in favouritesList, or NO_POSITION when no row is
     * highlighted.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    private TypedArray colors;
    private int numOfColors;
    private FavSelected favSelectedInterface;

    public FavouritesAddWidgetListAdapter(BaseActivity context, int layoutId, ArrayList<Favourite> favourites, View v) {
        this.context = context;
        this.layoutId = layoutId;
        this.favouritesList = favourites;
        completeFavouritesList = new ArrayList<>();
        completeFavouritesList.addAll(favouritesList);
        // Tile colors come from the top activity's resources, not from the context argument.
        colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
        // The color count: 6 colors gives numOfColors 6, so tile indices 0 to 5 are
        // used. An array with no color makes the modulo below divide by zero.
        numOfColors = colors.length();
    }

    /**
     * Same as the four-argument constructor plus a listener for the add icon; without a listener,
     * add taps do nothing.
     */
    public FavouritesAddWidgetListAdapter(BaseActivity context, int layoutId, ArrayList<Favourite> favourites, View v, FavSelected favSelectedInterface) {
        this(context, layoutId, favourites, v);
        this.favSelectedInterface = favSelectedInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Favourite favourite = favouritesList.get(position);
        // While no row is selected, rows keep the layout's own background (none). After a tap,
        // every bound row is set to either the selected color or white.
        if (selectedPos != RecyclerView.NO_POSITION) {
            if (selectedPos == position) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.selected_element));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.full_white));
            }
        } else {
            holder.itemView.setBackground(null);
        }
        // Uses the position captured at bind. A tap first redraws the old selection so it turns
        // white, then marks the tapped row and redraws it.
        View.OnClickListener favouriteOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPos != RecyclerView.NO_POSITION) {
                    notifyItemChanged(selectedPos);
                }
                selectedPos = position;
                notifyItemChanged(position);
            }
        };

        if(!TextUtils.isEmpty(favourite.getImage())){
            // A non-empty image is treated as Base64 data and shown as a bitmap instead of
            // letters.
            Bitmap decodedByte = UnitConverterClass.base64toBitmap(favourite.getImage());
            BitmapDrawable drawable = new BitmapDrawable(holder.itemView.getResources(), decodedByte);
            holder.letterImg.setBitmapImage(drawable.getBitmap());
        } else {
            holder.letterImg.setTextToLetters(favourite.getName());
            // With numOfColors 6, position 7 uses color index 1. colorAccent is the fallback when
            // the array entry is not a color.
            int colorIndex = position % numOfColors;
            holder.letterImg.setLettersBackgroundColor(colors.getColor(colorIndex,
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));
        }
        holder.favouriteTitle.setText(favourite.getName());
        // Only the title selects a row; no other view in the row changes selectedPos.
        holder.favouriteTitle.setOnClickListener(favouriteOnClickListener);
        // The formatted amount and the currency are joined by a single space.
        holder.favouriteAmountCurrency.setText(FormatterClass.formatNumberToDisplay(favourite.getAmount()) + " " + favourite.getCurrency());

        // The callback receives the position captured when this row was bound.
        holder.addIv.setOnClickListener(view -> {
            if (favSelectedInterface != null) {
                favSelectedInterface.onFavoriteSelectedToAdd(favourite, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    /** The favourite the row at that position shows (in the list as filtered). */
    public Favourite getItem(int position) {
        return favouritesList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercasing both the query and each name makes the match case-insensitive.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<Favourite> resultList;
                // An empty query returns a fresh copy of the full list, so a later clear empties
                // only that copy and not completeFavouritesList.
                if (charString.isEmpty()) {
                    resultList = new ArrayList<>(completeFavouritesList);
                } else {
                    ArrayList<Favourite> filteredList = new ArrayList<>();
                    for (Favourite f : completeFavouritesList) {
                        // Substring match: the query "an" keeps both "Anna" and "Dan".
                        if (f.getName().toLowerCase().contains(charString)) {
                            filteredList.add(f);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                favouritesList = (ArrayList<Favourite>) filterResults.values;
                // Positions now refer to the new list, so the old selection is dropped before the
                // full refresh.
                selectedPos = RecyclerView.NO_POSITION;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView favouriteTitle;
        CircleImageView favouriteThumbnail;
        TextView favouriteAmountCurrency;
        LetterOrImage letterImg;
        ImageView addIv;

        public ViewHolder(View itemView) {
            super(itemView);
            favouriteTitle = itemView.findViewById(R.id.favourite_list_item_title);
            favouriteThumbnail = itemView.findViewById(R.id.favourite_list_item_thumbnail);
            letterImg = itemView.findViewById(R.id.letter_img);
            favouriteAmountCurrency = itemView.findViewById(R.id.favourite_list_item_subtitle);
            addIv = itemView.findViewById(R.id.addFav);
        }
    }

    public void clear() {
        // The size is captured before clearing so the removal notice covers every row that was
        // shown. Before any filter run this empties the caller's list. completeFavouritesList is
        // untouched, so a later filter brings the favourites back.
        final int size = favouritesList.size();
        favouritesList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift whenever the filter changes the list.
        return position;
    }

    public interface FavSelected {
        void onFavoriteSelectedToAdd(Favourite favourite, int position);
    }
}
