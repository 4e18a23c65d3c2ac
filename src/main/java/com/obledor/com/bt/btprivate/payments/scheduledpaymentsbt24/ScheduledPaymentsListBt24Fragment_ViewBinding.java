/*
 * Fills the fragment's recycler view and loading layout fields from the inflated view, and clears
 * them again on unbind.
 */
package com.obledor.com.bt.btprivate.payments.scheduledpaymentsbt24;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class ScheduledPaymentsListBt24Fragment_ViewBinding implements Unbinder {
    private ScheduledPaymentsListBt24Fragment target;

    public ScheduledPaymentsListBt24Fragment_ViewBinding(ScheduledPaymentsListBt24Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.schedulePaymentBt24Rv = Utils.findRequiredViewAsType(source, R.id.schedule_payment_bt24_rv, "field 'schedulePaymentBt24Rv'", RecyclerView.class);
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        ScheduledPaymentsListBt24Fragment target = this.target;
        // The binding can be used only once: clearing target first makes a second unbind throw
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schedulePaymentBt24Rv = null;
        target.loadingSrl = null;
    }
}
