/*
 * Binds TransactionDetailsFragment's listItemContainer to the list_item_container view of the
 * given layout. It fails if that view is missing or is not a LinearLayout, and clears the field
 * again on unbind.
 */
package com.obledor.com.bt.btprivate.history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class TransactionDetailsFragment_ViewBinding implements Unbinder {
    private TransactionDetailsFragment target;

    @UiThread
    public TransactionDetailsFragment_ViewBinding(TransactionDetailsFragment target, View source) {
        this.target = target;

        target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.list_item_container, "field 'listItemContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionDetailsFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItemContainer = null;
    }
}
