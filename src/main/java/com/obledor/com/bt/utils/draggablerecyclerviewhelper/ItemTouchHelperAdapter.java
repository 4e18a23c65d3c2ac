package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

/**
 * Receives the moves and dismissals made through a {@link SimpleItemTouchHelperCallback}.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called for every step of a drag; returns true when the item was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item was swiped away.
     */
    void onItemDismiss(int position);
}
