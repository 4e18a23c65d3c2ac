/*
 * ButterKnife binding for CoreAndOtherBanksListFragment. The constructor finds the RecyclerView
 * and loading layout by id in the given view and assigns them to the fragment's fields, and unbind
 * sets them back to null.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class CoreAndOtherBanksListFragment_ViewBinding implements Unbinder {
    private CoreAndOtherBanksListFragment target;

    public CoreAndOtherBanksListFragment_ViewBinding(CoreAndOtherBanksListFragment target, View source) {
        this.target = target;

        target.customerProductsRv = Utils.findRequiredViewAsType(source, R.id.testRv, "field 'customerProductsRv'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loading'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        CoreAndOtherBanksListFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.customerProductsRv = null;
        target.loading = null;
    }
}
