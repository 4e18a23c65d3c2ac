/*
 * Shows user profiles as list rows, each with the profile name and a tile that shows letters on a
 * color picked by row position, plus a Base64 image set on the tile when the profile has one. The
 * list is held by reference, and setUserProfilesList swaps it and redraws every row. A row click
 * reports the row's adapter position to the ListItemPositionInterface, which must read it against
 * the list this adapter currently holds.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.utils.ImageUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.uicomponents.interfaces.ListItemPositionInterface;

import java.util.List;

public class UserContractAdapter extends RecyclerView.Adapter<UserContractAdapter.ViewHolder> {
    private List<UserProfile> userProfiles;
    private ListItemPositionInterface itemPositionInterface;
    private TypedArray colors;
    private int numOfColors;

    /**
     * Constructor for RecyclerView adapter
     *
     * @param items                 - List of items
     * @param itemPositionInterface - Item position interface
     */
    public UserContractAdapter(List<UserProfile> items, ListItemPositionInterface itemPositionInterface) {
        // Stored by reference, not copied; edits the caller makes to this list show up only when
        // rows are next bound.
        userProfiles = items;
        this.itemPositionInterface = itemPositionInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one TypedArray is held, so the one from the previous view holder is recycled before
        // loading a fresh one from the top activity's resources.
        if (colors != null) {
            colors.recycle();
        }
        colors = MobileApplicationClass.getInstance().getTopActivity().getResources().obtainTypedArray(R.array.letter_tile_colors);
        // Must be above zero, since onBindViewHolder divides by it to pick a color.
        numOfColors = colors.length();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multi_profile_with_letter_or_img, parent, false);
        return new ViewHolder(view, itemPositionInterface);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemTextTv.setText(userProfiles.get(position).getName());
        String letters = userProfiles.get(position).getName();
        holder.letterOrImage.setTextToLetters(letters);
        // Example: with 8 colors, numOfColors is 8 and indexes run 0..7, so position 9 gets index
        // 1. The color follows the position in the shown list, so filtering can change a profile's
        // tile color.
        int colorIndex = position % (numOfColors);
        // colorAccent is the fallback when the array entry at colorIndex is not defined.
        holder.letterOrImage.setLettersBackgroundColor(colors.getColor(colorIndex, MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.colorAccent)));
        if (!TextUtils.isEmpty(userProfiles.get(position).getImage())) {
            // The image string is decoded on every bind, including when a row scrolls back into
            // view.
            Bitmap bitmap = ImageUtils.convertBase64ToBitmap(userProfiles.get(position).getImage());
            holder.letterOrImage.setBitmapImage(bitmap);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the list currently held, so it changes after each setUserProfilesList.
        return userProfiles.size();
    }

    /**
     * Custom ViewHolder for RecyclerView
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.letterOrImage)
        LetterOrImage letterOrImage;
        @BindView(R.id.item_text_tv)
        TextView itemTextTv;
        private ListItemPositionInterface itemPositionInterface;

        /**
         * View holder constructor
         *
         * @param itemView              - Item view
         * @param itemPositionInterface - Item position interface
         */
        public ViewHolder(View itemView, ListItemPositionInterface itemPositionInterface) {
            super(itemView);
            this.itemPositionInterface = itemPositionInterface;
            ButterKnife.bind(this, itemView);
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or the data set has changed and not yet been laid out, and that value is
            // passed on unchanged.
            itemView.setOnClickListener(view -> UserContractAdapter.ViewHolder.this.itemPositionInterface.onItemClicked(getAdapterPosition()));
        }
    }

    /**
     * notifyDataSetChanged redraws every row without diffing, so tile colors are reassigned by
     * each row's new position.
     */
    public void setUserProfilesList(List<UserProfile> items) {
        userProfiles = items;
        notifyDataSetChanged();
    }
}
