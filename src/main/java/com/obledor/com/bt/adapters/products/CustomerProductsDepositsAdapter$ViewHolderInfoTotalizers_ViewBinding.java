/*
 * Binds the five view fields of a totalizer header holder by looking each one up by id in the
 * given source view, and sets them back to null on unbind. Each instance binds one holder once,
 * and unbind may run only once for it.
 */
package com.obledor.com.bt.adapters.products;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CustomerProductsDepositsAdapter$ViewHolderInfoTotalizers_ViewBinding implements Unbinder {
    private CustomerProductsDepositsAdapter.ViewHolderInfoTotalizers target;

    @UiThread
    public CustomerProductsDepositsAdapter$ViewHolderInfoTotalizers_ViewBinding(CustomerProductsDepositsAdapter.ViewHolderInfoTotalizers target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is absent from
        // the source view, so a layout missing any of these ids fails here rather than at first
        // use.
        target.depositsInfoLl = Utils.findRequiredViewAsType(source, R.id.deposits_info_ll, "field 'depositsInfoLl'", LinearLayout.class);
        target.depositsInfoMultiLl = Utils.findRequiredViewAsType(source, R.id.deposits_info_multi_ll, "field 'depositsInfoMultiLl'", LinearLayout.class);
        target.depositInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.depositInfoTitleTv, "field 'depositInfoTitleTv'", TextView.class);
        target.horizontalDividerView2 = Utils.findRequiredView(source, R.id.horizontal_divider_view2, "field 'horizontalDividerView2'");
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable for nulling its fields after the target field
        // is cleared below.
        CustomerProductsDepositsAdapter.ViewHolderInfoTotalizers target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depositsInfoLl = null;
        target.depositsInfoMultiLl = null;
        target.depositInfoTitleTv = null;
        target.horizontalDividerView2 = null;
        target.emptyView = null;
    }
}
