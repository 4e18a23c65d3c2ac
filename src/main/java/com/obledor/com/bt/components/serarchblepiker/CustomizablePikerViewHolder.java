/*
 * Base for the view that shows a picker's choice: subclasses give a layout id and fill it in
 * bindUI or clear it in emptyView. build inflates the layout into the parent, binds ButterKnife
 * fields and picks one of the two by whether object is null.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class CustomizablePikerViewHolder<T> {

    protected View thisHolder;
    private int layout;

    public CustomizablePikerViewHolder(int layoutId) {
        this.layout = layoutId;
    }

    public void build(Context context, ViewGroup parent, Object object) {

        // With attachToRoot true, inflate returns the parent itself, so thisHolder and the
        // ButterKnife lookups span the whole parent.
        thisHolder = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, parent, true);
        ButterKnife.bind(this, thisHolder);
        rebuildUI(object);
    }

    @SuppressWarnings("unchecked")
    private void rebuildUI(Object object) {

        if (object != null) {
            bindUI((T) object);
        } else
            emptyView();
    }

    protected abstract void bindUI(T object);
    protected abstract void emptyView();
}
