package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

/**
 * Lets a view holder show that it is being dragged or swiped.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * The item started being dragged or swiped.
     */
    void onItemSelected();

    /**
     * The drag or swipe ended.
     */
    void onItemClear();
}
