/*
 * Binds CarouselItem entries to rows inflated from a layout id chosen by the caller. Each row
 * shows a circular thumbnail and a name, and a tap reports the row's adapter position through
 * ListItemPositionInterface. The layout must contain profile_list_item_thumbnail and
 * profile_list_item_name. The constructor keeps the caller's list reference, and a null list gives
 * zero rows.
 */
package com.obledor.com.bt.uicomponents.searchableList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.uicomponents.carousel.CarouselItem;
import com.obledor.com.bt.uicomponents.interfaces.ListItemPositionInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProfilesListViewAdapter extends RecyclerView.Adapter<ProfilesListViewAdapter.ViewHolder> {

    private ListItemPositionInterface listItemPositionInterface;
    private List<CarouselItem> carouselItems;
    private int layoutId;


    /**
     * Declared as an inner class, not a static one, so onClick can reach the adapter's
     * listItemPositionInterface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView profileListItemName;
        CircleImageView profileListItemThumbnail;

        public ViewHolder(View view) {
            super(view);
            profileListItemThumbnail = view.findViewById(R.id.profile_list_item_thumbnail);
            profileListItemName = view.findViewById(R.id.profile_list_item_name);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Callback.onClick_enter(v);
            try {
                // The position refers to the list this adapter was given. For
                // SearchableListFragment that may be the filtered list, which the fragment maps
                // back itself.
                listItemPositionInterface.onItemClicked(getAdapterPosition());
            } finally {
                Callback.onClick_exit();
            }
        }
    }

    public ProfilesListViewAdapter(Context context, int layoutId, List<CarouselItem> carouselItems, ListItemPositionInterface listItemPositionInterface) {
        this.layoutId = layoutId;
        this.carouselItems = carouselItems;
        this.listItemPositionInterface = listItemPositionInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CarouselItem carouselItem = carouselItems.get(position);
        // The image comes from the bitmap first, then a non-zero resource id, then user_photo.
        // Every branch sets an image, so a recycled row never keeps the previous item's picture.
        if (carouselItem.getImageBitmap() != null) {
            holder.profileListItemThumbnail.setImageBitmap(carouselItem.getImageBitmap());
        } else if (carouselItem.getImageResource() != 0) {
            holder.profileListItemThumbnail.setImageResource(carouselItem.getImageResource());
        } else {
            holder.profileListItemThumbnail.setImageResource(R.drawable.user_photo);
        }

        holder.profileListItemName.setText(carouselItem.getText());
        // Zero means unset for both size and color, so the row keeps the layout's values.
        // setTextSize reads the number as sp.
        if (carouselItem.getTextSize() != 0) {
            holder.profileListItemName.setTextSize(carouselItem.getTextSize());
        }
        // Because 0 means unset, a fully transparent color value of 0 can never be applied.
        if (carouselItem.getTextColor() != 0) {
            holder.profileListItemName.setTextColor(carouselItem.getTextColor());
        }
    }

    @Override
    public int getItemCount() {
        return carouselItems == null ? 0 : carouselItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list, not a particular item.
        return position;
    }
}
