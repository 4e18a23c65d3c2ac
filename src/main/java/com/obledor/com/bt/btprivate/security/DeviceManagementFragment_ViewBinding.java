/*
 * Binds a DeviceManagementFragment to its inflated layout by finding the required RecyclerView
 * into deviceListRv; unbind releases that reference again.
 */
package com.obledor.com.bt.btprivate.security;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class DeviceManagementFragment_ViewBinding implements Unbinder {
  private DeviceManagementFragment target;

  public DeviceManagementFragment_ViewBinding(DeviceManagementFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks device_list_rv or that view is not a RecyclerView, so a layout
    // change shows up as soon as binding runs.
    target.deviceListRv = Utils.findRequiredViewAsType(source, R.id.device_list_rv, "field 'deviceListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceManagementFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRv = null;
  }
}
