/*
 * Connects the value-date picker view to OneTimePaymentFragment on top of the bindings set up by
 * ScheduleWithNotificationFragment_ViewBinding, and clears it again when unbound.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.CustomDisplayDataPiker;

public class OneTimePaymentFragment_ViewBinding extends ScheduleWithNotificationFragment_ViewBinding {
  private OneTimePaymentFragment target;

  @UiThread
  public OneTimePaymentFragment_ViewBinding(OneTimePaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view has a different type.
    target.valueDateTextView = Utils.findRequiredViewAsType(source, R.id.valueDateTextView, "field 'valueDateTextView'", CustomDisplayDataPiker.class);
  }

  @Override
  public void unbind() {
    OneTimePaymentFragment target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueDateTextView = null;

    // Clears this class's own field before the superclass clears the inherited bindings.
    super.unbind();
  }
}
