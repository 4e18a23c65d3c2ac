/*
 * ItemTouchHelper asks this callback, row by row, which gestures are allowed, then reports drags
 * to onMove and swipes to onSwiped, which forward adapter positions to the adapter. Edit mode is
 * read on each query, so switching it on the adapter takes effect on the next touch without
 * rebuilding the helper. The selection and clearing hooks let view holders that implement
 * ItemTouchHelperViewHolder change their look.
 */
package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.adapters.widgets.TouchAdapter;

/**
 * Vertical drag-to-reorder and horizontal swipe-to-dismiss for a {@link TouchAdapter}, active only
 * while the adapter is in edit mode. Drags start from the rows' handles (startDrag), not from a
 * long press.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final TouchAdapter adapter;

    public SimpleItemTouchHelperCallback(TouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return adapter.getIsInEditMode();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!adapter.getIsInEditMode()) {
            // No drag and no swipe directions, so rows outside edit mode cannot move even if
            // startDrag is called for them.
            return makeMovementFlags(0, 0);
        }
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // The result tells ItemTouchHelper whether the move happened; true lets it call onMoved
        // and continue the drag from the new position.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state arrives with a null holder, so only the start of a drag or swipe reaches
        // onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
