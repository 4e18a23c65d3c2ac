/*
 * Binds and releases the fragment's detailsKeyValueLv. The constructor looks the RecyclerView up
 * by id in the inflated view and assigns it. unbind sets the field back to null and drops the
 * fragment reference, so a second unbind throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.accounts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ProductTransactionsDetailsFragment_ViewBinding implements Unbinder {
    private ProductTransactionsDetailsFragment target;

    public ProductTransactionsDetailsFragment_ViewBinding(ProductTransactionsDetailsFragment target, View source) {
        this.target = target;

        target.detailsKeyValueLv = Utils.findRequiredViewAsType(source, R.id.details_key_value_lv, "field 'detailsKeyValueLv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductTransactionsDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsKeyValueLv = null;
    }
}
