/*
 * Looks up the views for DeliveryBranchViewHolder's titleTv and subTitleTv by id and casts them
 * through Utils.findRequiredViewAsType. unbind nulls both fields and works once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class BranchesAdapter$DeliveryBranchViewHolder_ViewBinding implements Unbinder {
  private BranchesAdapter.DeliveryBranchViewHolder target;

  public BranchesAdapter$DeliveryBranchViewHolder_ViewBinding(
      BranchesAdapter.DeliveryBranchViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchesAdapter.DeliveryBranchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
  }
}
