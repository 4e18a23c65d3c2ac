package com.obledor.com.bt.uicomponents.superRecyclerView.swipe;

public abstract class BaseSwipeAdapter<VH extends BaseSwipeAdapter.BaseSwipeableViewHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
    public static class BaseSwipeableViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public BaseSwipeableViewHolder(android.view.View itemView) { super(itemView); }
    }
}
