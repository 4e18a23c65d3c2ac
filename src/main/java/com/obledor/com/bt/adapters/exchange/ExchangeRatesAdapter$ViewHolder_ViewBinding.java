/*
 * Links an exchange-rate row holder to its views. The constructor finds the currency, buy, sell
 * and bnrRate text views by id in the root view, checks that each exists with the right type, and
 * stores them in the holder. unbind clears all four fields and the stored holder, and throws
 * IllegalStateException if it is called again.
 */
package com.obledor.com.bt.adapters.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ExchangeRatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeRatesAdapter.ViewHolder target;

  public ExchangeRatesAdapter$ViewHolder_ViewBinding(ExchangeRatesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.currency = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currency'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buyTv, "field 'buyTv'", TextView.class);
    target.sellTv = Utils.findRequiredViewAsType(source, R.id.sellTv, "field 'sellTv'", TextView.class);
    target.bnrRateTv = Utils.findRequiredViewAsType(source, R.id.bnrRateTv, "field 'bnrRateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeRatesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currency = null;
    target.buyTv = null;
    target.sellTv = null;
    target.bnrRateTv = null;
  }
}
