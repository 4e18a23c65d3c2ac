/*
 * Connects InvoiceViewHolder's five TextView fields to the row's views by id, and can undo that.
 * The constructor looks up each view as a required TextView, and unbind sets them all to null.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class InvoiceViewHolder_ViewBinding implements Unbinder {
  private InvoiceViewHolder target;

  @UiThread
  public InvoiceViewHolder_ViewBinding(InvoiceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, so the
    // layout and the fields must agree.
    target.beneficiaryTv = Utils.findRequiredViewAsType(source, R.id.beneficiaryTv, "field 'beneficiaryTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneficiaryTv = null;
    target.numberTv = null;
    target.dateTv = null;
    target.amountTv = null;
    target.currencyTv = null;
  }
}
