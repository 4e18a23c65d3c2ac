/*
 * Assigns the fund row's name and amount text views from the inflated view and nulls them again on
 * unbind. amountTv is bound to the operationTv id, matching the holder's annotation.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class InvestmentFundsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvestmentFundsAdapter.ViewHolder target;

  public InvestmentFundsAdapter$ViewHolder_ViewBinding(InvestmentFundsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.operationTv, "field 'amountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestmentFundsAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
  }
}
