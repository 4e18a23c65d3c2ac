/*
 * Looks up the single currencyCode text view of a currency list row, stores it on the holder, and
 * sets it back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.obledor.com.bt.adapters.loans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class LoanSimulatorSearchSpinnerAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
  private LoanSimulatorSearchSpinnerAdapter.CurrencyViewHolder target;

  public LoanSimulatorSearchSpinnerAdapter$CurrencyViewHolder_ViewBinding(LoanSimulatorSearchSpinnerAdapter.CurrencyViewHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException if the row layout has no currencyCode view or it is not a
    // TextView.
    target.currencyCode = Utils.findRequiredViewAsType(source, R.id.currencyCode, "field 'currencyCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoanSimulatorSearchSpinnerAdapter.CurrencyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyCode = null;
  }
}
