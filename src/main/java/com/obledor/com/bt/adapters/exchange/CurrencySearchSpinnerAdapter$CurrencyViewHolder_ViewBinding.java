/*
 * Links a currency view holder to its row views. The constructor finds the flag image and the code
 * and name text views in the given root view by id, checks that each has the right type, and
 * stores them in the holder's fields. unbind nulls those fields and forgets the holder.
 */
package com.obledor.com.bt.adapters.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CurrencySearchSpinnerAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
  private CurrencySearchSpinnerAdapter.CurrencyViewHolder target;

  public CurrencySearchSpinnerAdapter$CurrencyViewHolder_ViewBinding(
      CurrencySearchSpinnerAdapter.CurrencyViewHolder target, View source) {
    this.target = target;

    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flagIv, "field 'flagIv'", ImageView.class);
    target.currencyCode = Utils.findRequiredViewAsType(source, R.id.currencyCode, "field 'currencyCode'", TextView.class);
    target.currencyFullName = Utils.findRequiredViewAsType(source, R.id.currencyFullName, "field 'currencyFullName'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrencySearchSpinnerAdapter.CurrencyViewHolder target = this.target;
    // Guards against a second unbind: target is nulled just below on the first call, so a repeat
    // call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIv = null;
    target.currencyCode = null;
    target.currencyFullName = null;
  }
}
