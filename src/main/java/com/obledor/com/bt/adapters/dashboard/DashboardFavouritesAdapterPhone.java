/*
 * Shows a list of favourites as rows, each with an image from FavouriteOperationsHelper and the
 * favourite's name as its label. The constructor keeps the caller's list reference, so the rows
 * follow that list's current contents when the adapter is redrawn. A tap on a row passes the
 * favourite at that row's current position to FavouritesInterface.onFavouriteSelect.
 */
package com.obledor.com.bt.adapters.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.FavouritesInterface;
import com.obledor.com.bt.utils.FavouriteOperationsHelper;

import java.util.List;

public class DashboardFavouritesAdapterPhone extends RecyclerView.Adapter<DashboardFavouritesAdapterPhone.ViewHolder> {

    private BaseActivity baseActivity;
    private List<Favourite> favouritesList;
    private final FavouritesInterface onFavoriteUpdateInterface;

    public DashboardFavouritesAdapterPhone(BaseActivity baseActivity, List<Favourite> favouritesList, FavouritesInterface onFavoriteUpdateInterface) {
        this.baseActivity = baseActivity;
        this.favouritesList = favouritesList;
        this.onFavoriteUpdateInterface = onFavoriteUpdateInterface;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dashboard_favourites, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        LinearLayout favouriteRow = view.findViewById(R.id.favourite_row_ll);
        // The listener is set once per holder, when the holder is created. It reads the position
        // only when the row is tapped, so a recycled holder reports the item it currently shows,
        // not the one it was built for.
        favouriteRow.setOnClickListener(clickedView -> {
            int position = viewHolder.getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or its position is still
            // pending after a data change; such taps are ignored instead of indexing the list with
            // -1.
            if (position != RecyclerView.NO_POSITION) {
                onFavoriteUpdateInterface.onFavouriteSelect(favouritesList.get(position));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Favourite favourite = favouritesList.get(position);
        // The two false flags are passed through to the helper unchanged; their meaning lives in
        // FavouriteOperationsHelper.
        FavouriteOperationsHelper.setFavouriteImage(holder.favouriteThumbnailIv, baseActivity, favourite, false, false);
        holder.favouriteDescriptionTv.setText(favourite.getName());

    }

    @Override
    public int getItemCount() {
        return favouritesList.size();
    }

    /**
     * The id is simply the row index, so an item's id shifts whenever entries before it are
     * inserted or removed. For example, the favourite at index 3 becomes id 2 after index 0 is
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView favouriteDescriptionTv;
        ImageView favouriteThumbnailIv;

        public ViewHolder(View itemView) {
            super(itemView);
            favouriteDescriptionTv = itemView.findViewById(R.id.favourite_description_tv);
            favouriteThumbnailIv = itemView.findViewById(R.id.favourite_thumbnail_iv);
        }
    }
}
