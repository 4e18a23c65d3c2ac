package com.obledor.com.bt.btprivate.cards.changecardlimits.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter holding its items in a list of its own; subclasses create and bind the holders.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    public BaseRecyclerViewAdapter() {
    }

    /**
     * The items are copied; a null list gives an empty adapter.
     */
    public BaseRecyclerViewAdapter(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Inflates an item layout into the list without attaching it; the RecyclerView does that.
     */
    protected View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the items; with notify the list is redrawn.
     */
    public void setItems(List<T> newItems, boolean notify) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
