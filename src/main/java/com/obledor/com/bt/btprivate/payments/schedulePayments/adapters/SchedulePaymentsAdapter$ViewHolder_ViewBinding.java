/*
 * Connects each field of a scheduled-payment row holder to the matching child view of the inflated
 * row, and later releases those references. The constructor looks up every id in the source view
 * with Utils.findRequiredViewAsType, which throws when a view is absent or has another type, so a
 * row layout missing any of these ids fails at holder creation rather than leaving a field null.
 * unbind drops the stored target before clearing the fields, so a second unbind call throws
 * instead of running twice.
 */
package com.obledor.com.bt.btprivate.payments.schedulePayments.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.CustomSwitchButton;
import com.obledor.com.bt.controller.BTTextView;

public class SchedulePaymentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * binding as already cleared.
   */
  private SchedulePaymentsAdapter.ViewHolder target;

  @UiThread
  public SchedulePaymentsAdapter$ViewHolder_ViewBinding(SchedulePaymentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup pairs a layout id with a holder field, and the quoted text names that field in
    // the failure message; some ids differ in spelling from their fields, so a rename must change
    // both sides.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.editBt = Utils.findRequiredViewAsType(source, R.id.editBt, "field 'editBt'", Button.class);
    target.deleteBt = Utils.findRequiredViewAsType(source, R.id.deleteBt, "field 'deleteBt'", Button.class);
    // The switch must be a CustomSwitchButton in the layout, because the lookup checks the view's
    // type against the class given here.
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notificationSwitch'", CustomSwitchButton.class);
    target.notificationSwitchLabelTv = Utils.findRequiredViewAsType(source, R.id.notification_switch_labelTv, "field 'notificationSwitchLabelTv'", TextView.class);
    target.detailsKeyValueRv = Utils.findRequiredViewAsType(source, R.id.details_key_value_rv, "field 'detailsKeyValueRv'", RecyclerView.class);
    target.detailsContainerLL = Utils.findRequiredViewAsType(source, R.id.details_container_ll, "field 'detailsContainerLL'", LinearLayout.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ViewGroup.class);
    target.notificationSwitchTooltipInfoIv = Utils.findRequiredViewAsType(source, R.id.notification_switch_tooltip_info_iv, "field 'notificationSwitchTooltipInfoIv'", ImageView.class);
    target.notificationSwitchArrowTooltip = Utils.findRequiredViewAsType(source, R.id.notification_switch_arrow_tooltip, "field 'notificationSwitchArrowTooltip'", ImageView.class);
    target.notificationSwitchTooltip = Utils.findRequiredViewAsType(source, R.id.notification_switch_tooltip, "field 'notificationSwitchTooltip'", BTTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulePaymentsAdapter.ViewHolder target = this.target;
    // Reading the target and clearing it before touching the fields means repeated unbind calls
    // fail at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder outlive its views without keeping the row's view
    // tree reachable.
    target.titleTv = null;
    target.subTitleTv = null;
    target.arrowIv = null;
    target.dateTv = null;
    target.numberTv = null;
    target.editBt = null;
    target.deleteBt = null;
    target.notificationSwitch = null;
    target.notificationSwitchLabelTv = null;
    target.detailsKeyValueRv = null;
    target.detailsContainerLL = null;
    target.clContainer = null;
    target.notificationSwitchTooltipInfoIv = null;
    target.notificationSwitchArrowTooltip = null;
    target.notificationSwitchTooltip = null;
  }
}
