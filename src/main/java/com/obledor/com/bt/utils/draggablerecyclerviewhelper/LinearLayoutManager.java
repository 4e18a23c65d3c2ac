/*
 * Subclasses the AndroidX LinearLayoutManager without changing its behaviour; both constructors
 * pass their arguments straight to it.
 */
package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

import android.content.Context;

/**
 * The layout manager used by the app's lists.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
