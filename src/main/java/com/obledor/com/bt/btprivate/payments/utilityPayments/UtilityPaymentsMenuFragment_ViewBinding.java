/*
 * Binds the menu fragment's RecyclerView to utility_payments_menu_rv in the constructor and clears
 * it in unbind, which throws if it is called again.
 */
package com.obledor.com.bt.btprivate.payments.utilityPayments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class UtilityPaymentsMenuFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind to mark the binding as released.
     */
    private UtilityPaymentsMenuFragment target;

    public UtilityPaymentsMenuFragment_ViewBinding(UtilityPaymentsMenuFragment target, View source) {
        this.target = target;

        target.menuRv = Utils.findRequiredViewAsType(source, R.id.utility_payments_menu_rv, "field 'menuRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UtilityPaymentsMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuRv = null;
    }
}
