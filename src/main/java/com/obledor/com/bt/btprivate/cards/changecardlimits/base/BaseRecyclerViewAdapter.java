package com.obledor.com.bt.btprivate.cards.changecardlimits.base;

public abstract class BaseRecyclerViewAdapter<T, VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
}
