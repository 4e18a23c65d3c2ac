/*
 * Connects the four notification view fields of ScheduleWithNotificationFragment to views found by
 * id in the source view and nulls them on unbind. The recurrent payment binding extends it, so
 * both sets of fields are bound and released together.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;

public class ScheduleWithNotificationFragment_ViewBinding implements Unbinder {
  private ScheduleWithNotificationFragment target;

  public ScheduleWithNotificationFragment_ViewBinding(ScheduleWithNotificationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so any layout used with this
    // fragment must include all four ids.
    target.scheduleOperationNotificationMessageTv = Utils.findRequiredViewAsType(source, R.id.schedule_operation_notification_message_tv, "field 'scheduleOperationNotificationMessageTv'", TextView.class);
    target.scheduleOperationNotificationMessageLl = Utils.findRequiredViewAsType(source, R.id.schedule_operation_notification_message_ll, "field 'scheduleOperationNotificationMessageLl'", ViewGroup.class);
    target.scheduleOperationNotificationCb = Utils.findRequiredViewAsType(source, R.id.schedule_operation_notification_cb, "field 'scheduleOperationNotificationCb'", CustomCheckBox.class);
    target.scheduleOperationNotificationLl = Utils.findRequiredViewAsType(source, R.id.schedule_operation_notification_ll, "field 'scheduleOperationNotificationLl'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ScheduleWithNotificationFragment target = this.target;
    // Guards against a second unbind; target is nulled before the fields so any later call fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleOperationNotificationMessageTv = null;
    target.scheduleOperationNotificationMessageLl = null;
    target.scheduleOperationNotificationCb = null;
    target.scheduleOperationNotificationLl = null;
  }
}
