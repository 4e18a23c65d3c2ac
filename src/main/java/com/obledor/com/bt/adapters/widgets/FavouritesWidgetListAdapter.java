/*
 * Shows favourites as draggable rows with a handle and passes clicks and moves to an
 * OnItemActionPerformedInterface. Dragging works only in edit mode. setIsInEditMode(true) copies
 * the current items into a new list and displays it, and a touch on the handle then starts a drag
 * through the inherited dragStartListener. onItemMove swaps rows in the displayed list, and
 * onItemDismiss removes a row and marks the data as changed. Edit mode and the changed flag are
 * static fields, shared by every instance of this class and its subclasses.
 */
package com.obledor.com.bt.adapters.widgets;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouritesWidgetListAdapter extends TouchAdapter<FavouritesWidgetListAdapter.ItemViewHolder> {

    /**
     * Every constructor call resets this to false, which also switches off edit mode for any other
     * live instance.
     */
    private static boolean isInEditMode;
    /**
     * Set true on drag start and on dismissal; construction leaves it as it was, so callers reset
     * it through setHasDataChanged.
     */
    private static boolean hasDataChanged = false;
    private List<Favourite> mItems = new ArrayList<>();
    /**
     * A copy of mItems that becomes the displayed list once edit mode is switched on.
     */
    private ArrayList<Favourite> mEditableData = new ArrayList<>();
    protected OnItemActionPerformedInterface onItemClickListener;

    public interface OnItemActionPerformedInterface {
        void onClick(View item, int position);

        void onItemMoved(int positionA, int positionB);
    }

    public FavouritesWidgetListAdapter(List<Favourite> items, OnItemActionPerformedInterface onItemClickListener) {
        mItems = items;
        this.onItemClickListener = onItemClickListener;
        isInEditMode = false;
        // Takes an initial copy, so mEditableData starts out as a separate list from the caller's.
        updateEditableItems();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_widget_favourite_item, parent, false);
        return new ItemViewHolder(v, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final Favourite favourite = mItems.get(position);

        // Resets the row's item layout to enabled and fully opaque on every bind, whatever the
        // position.
        disableBottomEmptyFields(holder, position);

        // Set position field to current position
        holder.position = position;

        holder.accountNameTv.setText(favourite.getName());
        holder.accountIdTv.setText(favourite.getiD());

        // Start a drag whenever the handle is touched
        holder.handleViewLl.setOnTouchListener((v, event) -> {
            // Only a finger going down while in edit mode starts a drag. The data is marked
            // changed at drag start, even if the row ends up where it began.
            if (isInEditMode &&
                    MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                dragStartListener.onStartDrag(holder);
                hasDataChanged = true;
            }
            // Returning false leaves the touch event unconsumed.
            return false;
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes from mItems directly, which in edit mode is the copy rather than the caller's
        // list.
        mItems.remove(position);
        hasDataChanged = true;
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A swap puts the dragged row at toPosition; for a one-step move such as 2 to 3, this is
        // the same as moving it.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        if (onItemClickListener != null) {
            onItemClickListener.onItemMoved(fromPosition, toPosition);
        }

        // Every move is accepted.
        return true;
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Simple example of a view holder that implements {@link ItemTouchHelperViewHolder} and has a
     * "handle" view that initiates a drag event when touched.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements
            ItemTouchHelperViewHolder, View.OnClickListener {
        private final TextView accountNameTv;
        private final TextView accountIdTv;
        private final LinearLayout handleViewLl;
        /**
         * Set on each bind; click handling uses getAdapterPosition instead.
         */
        public int position;
        private OnItemActionPerformedInterface onItemClickListener;
        private final LinearLayout item;

        protected ItemViewHolder(View v, OnItemActionPerformedInterface onItemClickListener) {
            super(v);
            // The whole row, the delete icon and the item layout share this handler, so the
            // listener tells them apart by the view it receives.
            v.setOnClickListener(this);
            this.onItemClickListener = onItemClickListener;

            accountNameTv = v.findViewById(R.id.product_name);
            accountIdTv = v.findViewById(R.id.product_id);
            ImageView settingsIv = v.findViewById(R.id.widget_settings_sort_button);
            handleViewLl = v.findViewById(R.id.widget_settings_sort_ll);
            ImageView deleteIv = v.findViewById(R.id.delete_iv);
            deleteIv.setOnClickListener(this);
            item = v.findViewById(R.id.widget_name_details_arrow_ll);
            item.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                try {
                    // getAdapterPosition can return NO_POSITION (-1) while a layout is pending.
                    // Any exception thrown by the listener is logged.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        Log.w("FavouritesWidgetList", "Click ignored: no adapter position");
                        return;
                    }
                    onItemClickListener.onClick(view, adapterPosition);
                } catch (Exception e) {
                    Log.e("FavouritesWidgetList", "Item click listener failed", e);
                }
            }
        }
    }

    public void setItems(List<Favourite> mItems) {
        // Displays the given list directly; drags and removals then change that list until
        // setIsInEditMode(true) makes a new copy.
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    public List<Favourite> getItems() {
        // Returns the live list, which is the reordered copy once edit mode has been switched on.
        return this.mItems;
    }

    @Override
    public void setIsInEditMode(boolean isInEditMode) {
        FavouritesWidgetListAdapter.isInEditMode = isInEditMode;
        if (isInEditMode) {
            // Makes a fresh copy each time edit mode is switched on, so later moves and removals
            // change the copy rather than the previous list.
            updateEditableItems();
            mItems = mEditableData;
        }
        // Switching edit mode off keeps the edited copy as the displayed list.
        notifyDataSetChanged();
    }

    @Override
    public boolean getIsInEditMode() {
        return isInEditMode;
    }

    public void updateEditableItems() {
        mEditableData = new ArrayList<>();
        mEditableData.addAll(mItems);
    }

    private void disableBottomEmptyFields(ItemViewHolder holder, int position) {
        holder.item.setEnabled(true);
        holder.item.setAlpha(1.0f);
    }

    public boolean hasDataChanged() {
        return hasDataChanged;
    }

    public void setHasDataChanged(boolean hasDataChanged) {
        FavouritesWidgetListAdapter.hasDataChanged = hasDataChanged;
    }
}
