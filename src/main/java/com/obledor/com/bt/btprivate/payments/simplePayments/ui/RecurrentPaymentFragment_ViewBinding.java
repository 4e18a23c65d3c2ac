/*
 * Wires the view fields of RecurrentPaymentFragment to their views and releases them. The
 * constructor first lets the parent binding fill the notification views, then looks up the five
 * schedule inputs by id; unbind clears these five before handing off to the parent, so one call
 * covers both sets.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.CustomDisplayDataPiker;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class RecurrentPaymentFragment_ViewBinding extends ScheduleWithNotificationFragment_ViewBinding {
  private RecurrentPaymentFragment target;

  public RecurrentPaymentFragment_ViewBinding(RecurrentPaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another type, so
    // the layout must hold all five views.
    target.periodicitySpinner = Utils.findRequiredViewAsType(source, R.id.periodicityPicker, "field 'periodicitySpinner'", SearchablePiker.class);
    target.startDatePicker = Utils.findRequiredViewAsType(source, R.id.startDatePicker, "field 'startDatePicker'", CustomDisplayDataPiker.class);
    target.maturityPicker = Utils.findRequiredViewAsType(source, R.id.maturityPicker, "field 'maturityPicker'", SearchablePiker.class);
    target.numberOfTimesEditText = Utils.findRequiredViewAsType(source, R.id.numberOfTimesEditText, "field 'numberOfTimesEditText'", FloatLabelEditText.class);
    target.endDatePicker = Utils.findRequiredViewAsType(source, R.id.endDatePicker, "field 'endDatePicker'", CustomDisplayDataPiker.class);
  }

  @Override
  public void unbind() {
    RecurrentPaymentFragment target = this.target;
    // A second unbind fails instead of doing nothing; target is nulled first so every later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodicitySpinner = null;
    target.startDatePicker = null;
    target.maturityPicker = null;
    target.numberOfTimesEditText = null;
    target.endDatePicker = null;

    super.unbind();
  }
}
