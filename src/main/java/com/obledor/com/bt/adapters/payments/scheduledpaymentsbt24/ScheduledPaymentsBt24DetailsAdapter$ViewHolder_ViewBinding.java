/*
 * Binds the three views of one key/value details row to its holder's fields by resource id, and
 * clears them again on unbind. The constructor must run before the holder's fields are used, and
 * unbind ends the binding.
 */
package com.obledor.com.bt.adapters.payments.scheduledpaymentsbt24;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ScheduledPaymentsBt24DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduledPaymentsBt24DetailsAdapter.ViewHolder target;

  public ScheduledPaymentsBt24DetailsAdapter$ViewHolder_ViewBinding(
      ScheduledPaymentsBt24DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the inflated row or the view has a
    // different type, so layout and field types must stay in step.
    target.headerKey = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'headerKey'", TextView.class);
    target.headerValue = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'headerValue'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.key_value_adapter_main_layout_ll, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduledPaymentsBt24DetailsAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerKey = null;
    target.headerValue = null;
    target.container = null;
  }
}
