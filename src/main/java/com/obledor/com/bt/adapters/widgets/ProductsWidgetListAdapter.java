/*
 * Shows a reorderable list of widgets in a RecyclerView, with drag handles and an edit mode,
 * capped at a set maximum of rows. Entering edit mode snapshots the current items into initialData
 * and points items at a fresh copy, so drags and dismissals change that copy and undoChanges can
 * restore the snapshot. Drags start from a handle touch through the dragStartListener inherited
 * from TouchAdapter, and every click in a row goes to one OnItemActionPerformedInterface listener.
 * The edit-mode and data-changed flags are static, so every instance of this adapter and of its
 * subclass reads and writes the same two values.
 */
package com.obledor.com.bt.adapters.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.settings.widgets.ManageFavouriteAddWidgetFragment;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductsWidgetListAdapter extends TouchAdapter<ProductsWidgetListAdapter.ItemViewHolder> {
    /**
     * Held by reference, not copied: the list passed in, or given later to updateData or setItems,
     * is the one that moves and dismissals change until edit mode swaps in a copy.
     */
    private List<PreLoginWidgets> items = new ArrayList<>();
    /**
     * Snapshot that undoChanges restores. It is taken at construction and again on each switch
     * into edit mode, and updateData and setItems leave it as it is.
     */
    private ArrayList<PreLoginWidgets> initialData = new ArrayList<>();
    private ArrayList<PreLoginWidgets> editableData = new ArrayList<>();
    protected OnItemActionPerformedInterface onItemClickListener;
    private Context context;

    /**
     * Static, so one value is shared by all instances, and the constructor resets it to false for
     * all of them.
     */
    private static boolean isInEditMode;
    /**
     * Set by a dismissal or by the start of a drag, even a drag that ends without a move. Only
     * setHasDataChanged clears it.
     */
    private static boolean hasDataChanged;


    public ProductsWidgetListAdapter(List<PreLoginWidgets> items, OnItemActionPerformedInterface listener) {
        this.items = items;
        this.initialData = new ArrayList<>(items);
        this.onItemClickListener = listener;
        isInEditMode = false;
        updateEditableItems();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_widget_account_item, parent, false);

        return new ItemViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        PreLoginWidgets item = items.get(position);

        disableBottomEmptyFields(holder, position);

        holder.position = position;
        holder.accountNameTv.setText(item.getName());
        holder.accountIdTv.setText(item.getId().toString());
        // The handle starts a drag only in edit mode and only on the first finger down. Returning
        // false leaves the event unconsumed. setDragStartListener must be called before this can
        // fire.
        holder.handleViewLl.setOnTouchListener((v, event) -> {
            if (isInEditMode && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragStartListener.onStartDrag(holder);
                hasDataChanged = true;
            }

            return false;
        });


    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        hasDataChanged = true;
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in items, tells the view, then reports the same pair of positions
        // to the listener.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        if (onItemClickListener != null)
            onItemClickListener.onItemMoved(fromPosition, toPosition);
        return true;
    }

    public void undoChanges() {
        // Replaces items with a new copy of the snapshot, so later edits leave initialData
        // unchanged and undo can be applied again.
        this.items = new ArrayList<>(initialData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Shows at most the phone limit from ManageFavouriteAddWidgetFragment. With 8 items and a
        // limit of 5 the count is 5, so items past the limit stay in the list but get no row.
        return items.size() <= ManageFavouriteAddWidgetFragment.max_number_favourrite_widgets_phone ? items.size() : ManageFavouriteAddWidgetFragment.max_number_favourrite_widgets_phone;
    }

    public List<PreLoginWidgets> getItems() {
        return items;
    }

    @Override
    public void setIsInEditMode(boolean isInEditMode) {
        // Switching on snapshots the current list and points items at a fresh copy. Switching off
        // keeps whatever items holds, edits included.
        this.isInEditMode = isInEditMode;
        if (this.isInEditMode) {
            this.initialData = new ArrayList<>(this.items);
            updateEditableItems();
            this.items = this.editableData;
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean getIsInEditMode() {
        return isInEditMode;
    }

    public void updateData(List<PreLoginWidgets> lst) {
        items = lst;
        notifyDataSetChanged();
    }

    public void updateEditableItems() {
        this.editableData = new ArrayList<>();
        this.editableData.addAll(items);
    }

    /**
     * Resets the row to enabled and fully opaque on each bind, so a reused view never keeps an
     * earlier state.
     */
    private void disableBottomEmptyFields(ItemViewHolder holder, int position) {
        holder.item.setEnabled(true);
        holder.item.setAlpha(1f);
    }

    public interface OnItemActionPerformedInterface {
        void onClick(View view, int position);

        void onItemMoved(int fromPosition, int toPosition);
    }

    public boolean hasDataChanged() {
        return hasDataChanged;
    }

    public void setHasDataChanged(boolean hasDataChanged) {
        this.hasDataChanged = hasDataChanged;
    }

    public void setItems(ArrayList<PreLoginWidgets> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItems(List<PreLoginWidgets> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Row holder. The row itself, the delete icon and the name layout all send clicks to onClick,
     * so the listener tells them apart by the view it receives.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {
        public final TextView accountNameTv;
        public final TextView accountIdTv;
        public final ImageView handleView;
        public final LinearLayout handleViewLl;
        public final ImageView deleteIv;
        public final LinearLayout item;

        public int position;
        private OnItemActionPerformedInterface onItemClickListener;

        public ItemViewHolder(View itemView, OnItemActionPerformedInterface listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            onItemClickListener = listener;
            accountNameTv = itemView.findViewById(R.id.product_name);
            accountIdTv = itemView.findViewById(R.id.product_id);
            handleView = itemView.findViewById(R.id.widget_settings_sort_button);
            handleViewLl = itemView.findViewById(R.id.widget_settings_sort_ll);
            deleteIv = itemView.findViewById(R.id.delete_iv);
            deleteIv.setOnClickListener(this);
            item = itemView.findViewById(R.id.widget_name_details_arrow_ll);
            item.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                try {
                    // getAdapterPosition reads the row's current place in the adapter rather than
                    // the position field set at bind time.
                    onItemClickListener.onClick(v, getAdapterPosition());
                } catch (Exception ex) {

                }
            }
        }
    }
}
