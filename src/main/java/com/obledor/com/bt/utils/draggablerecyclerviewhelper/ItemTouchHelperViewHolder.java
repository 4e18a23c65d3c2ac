package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

public interface ItemTouchHelperViewHolder {
}
