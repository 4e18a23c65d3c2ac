package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

public class SimpleItemTouchHelperCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
}
