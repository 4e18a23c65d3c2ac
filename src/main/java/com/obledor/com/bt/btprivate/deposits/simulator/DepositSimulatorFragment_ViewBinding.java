/*
 * A ButterKnife binding that finds the deposit RecyclerView by id in the inflated root and stores
 * it in the fragment. unbind clears that field and the binding's own target reference.
 */
package com.obledor.com.bt.btprivate.deposits.simulator;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class DepositSimulatorFragment_ViewBinding implements Unbinder {
    private DepositSimulatorFragment target;

    @UiThread
    public DepositSimulatorFragment_ViewBinding(DepositSimulatorFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.depositSimulatorRv = Utils.findRequiredViewAsType(source, R.id.deposit_simulator_rv, "field 'depositSimulatorRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositSimulatorFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depositSimulatorRv = null;
    }
}
