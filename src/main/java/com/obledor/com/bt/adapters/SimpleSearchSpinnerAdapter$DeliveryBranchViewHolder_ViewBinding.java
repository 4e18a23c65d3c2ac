/*
 * Binds a DeliveryBranchViewHolder's title and subtitle views from its item layout and clears them
 * on unbind. Binding happens once, in the constructor, and unbind is single-use.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SimpleSearchSpinnerAdapter$DeliveryBranchViewHolder_ViewBinding implements Unbinder {
  private SimpleSearchSpinnerAdapter.DeliveryBranchViewHolder target;

  public SimpleSearchSpinnerAdapter$DeliveryBranchViewHolder_ViewBinding(SimpleSearchSpinnerAdapter.DeliveryBranchViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; a missing id stops construction with an exception.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSearchSpinnerAdapter.DeliveryBranchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes any later unbind call throw.
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
  }
}
