package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start a manual drag, e.g. when a row's drag handle is touched.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
