/*
 * Binds the fragment's RecyclerView and loading layout from the inflated view into its fields, and
 * clears them again on unbind. The lookup fails if either id is missing or its view has the wrong
 * type.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class NewDepositListFragment_ViewBinding implements Unbinder {
    private NewDepositListFragment target;

    public NewDepositListFragment_ViewBinding(NewDepositListFragment target, View source) {
        this.target = target;

        target.newDepositList = Utils.findRequiredViewAsType(source, R.id.new_deposit_list, "field 'newDepositList'", RecyclerView.class);
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewDepositListFragment target = this.target;
        // The target is dropped before the fields are cleared, so the binding no longer holds the
        // fragment, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newDepositList = null;
        target.loadingSrl = null;
    }
}
