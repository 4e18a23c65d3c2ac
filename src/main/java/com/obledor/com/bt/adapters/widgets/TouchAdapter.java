/*
 * Base for adapters whose rows can be dragged. It keeps the drag-start listener for subclasses and
 * offers an edit mode that stays off unless a subclass overrides both methods.
 */
package com.obledor.com.bt.adapters.widgets;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.utils.draggablerecyclerviewhelper.ItemTouchHelperAdapter;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.OnStartDragListener;

public abstract class TouchAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements ItemTouchHelperAdapter {
    protected OnStartDragListener dragStartListener;

    public void setDragStartListener(OnStartDragListener dragStartListener) {
        this.dragStartListener = dragStartListener;
    }

    public boolean getIsInEditMode() {
        return false;
    }

    public void setIsInEditMode(boolean b) {
    }
}
