/*
 * Connects the key text, value text and container of a key-value detail row to its holder, and
 * releases those references in unbind. Each lookup throws when an id is missing from the layout or
 * has another type. Clearing the target first makes a second unbind call throw
 * IllegalStateException.
 */
package com.obledor.com.bt.btprivate.payments.schedulePayments.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SchedulePaymentsDetailsKeyValueAdapter$SchedulePaymentsDetailsKeyValueViewHolder_ViewBinding implements Unbinder {
  private SchedulePaymentsDetailsKeyValueAdapter.SchedulePaymentsDetailsKeyValueViewHolder target;

  @UiThread
  public SchedulePaymentsDetailsKeyValueAdapter$SchedulePaymentsDetailsKeyValueViewHolder_ViewBinding(
      SchedulePaymentsDetailsKeyValueAdapter.SchedulePaymentsDetailsKeyValueViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from their ids, so a rename must update both the id and the name
    // quoted for the error message.
    target.headerKey = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'headerKey'", TextView.class);
    target.headerValue = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'headerValue'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.key_value_adapter_main_layout_ll, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulePaymentsDetailsKeyValueAdapter.SchedulePaymentsDetailsKeyValueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks the binding as used up, even though the field
    // references are cleared afterwards.
    this.target = null;

    target.headerKey = null;
    target.headerValue = null;
    target.container = null;
  }
}
