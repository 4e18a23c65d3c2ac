/*
 * Finds the RecyclerView with id schedule_payment_rv in the inflated layout, assigns it to the
 * fragment's field, and sets that field to null again on unbind.
 */
package com.obledor.com.bt.btprivate.payments.schedulePayments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SchedulePaymentListFragment_ViewBinding implements Unbinder {
  private SchedulePaymentListFragment target;

  public SchedulePaymentListFragment_ViewBinding(SchedulePaymentListFragment target, View source) {
    this.target = target;

    // This throws if the layout has no view with that id.
    target.schedulePaymentRv = Utils.findRequiredViewAsType(source, R.id.schedule_payment_rv, "field 'schedulePaymentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchedulePaymentListFragment target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedulePaymentRv = null;
  }
}
