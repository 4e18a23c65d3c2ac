/*
 * Binds and unbinds the view references of a UserAliasDevicesListAdapter row holder.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs its constructor,
 * which copies each view from the inflated device row into the matching holder field. unbind later
 * releases them.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class UserAliasDevicesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserAliasDevicesListAdapter.ViewHolder target;

  /**
   * Every lookup is required and type-checked. If the row layout lacks an id or the view has a
   * different class, ButterKnife throws an exception naming the field, so the layout and these
   * fields must be changed together.
   */
  public UserAliasDevicesListAdapter$ViewHolder_ViewBinding(
      UserAliasDevicesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceInfoLl = Utils.findRequiredViewAsType(source, R.id.device_info_ll, "field 'deviceInfoLl'", LinearLayout.class);
    target.deviceOsTv = Utils.findRequiredViewAsType(source, R.id.device_os_tv, "field 'deviceOsTv'", TextView.class);
    target.deviceApplicationTv = Utils.findRequiredViewAsType(source, R.id.device_application_tv, "field 'deviceApplicationTv'", TextView.class);
    target.deviceModelTv = Utils.findRequiredViewAsType(source, R.id.device_model_tv, "field 'deviceModelTv'", TextView.class);
    target.deviceRegistrationDateTv = Utils.findRequiredViewAsType(source, R.id.device_registration_date_tv, "field 'deviceRegistrationDateTv'", TextView.class);
    target.deviceStatusTv = Utils.findRequiredViewAsType(source, R.id.device_status_tv, "field 'deviceStatusTv'", TextView.class);
    // The field is deleteBtn, but its id is device_delete_btn; the string argument names the
    // field, so errors point at the Java member.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.device_delete_btn, "field 'deleteBtn'", Button.class);
  }

  @Override
  public void unbind() {
    UserAliasDevicesListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.arrowIv = null;
    target.deviceNameTv = null;
    target.deviceInfoLl = null;
    target.deviceOsTv = null;
    target.deviceApplicationTv = null;
    target.deviceModelTv = null;
    target.deviceRegistrationDateTv = null;
    target.deviceStatusTv = null;
    target.deleteBtn = null;
  }
}
