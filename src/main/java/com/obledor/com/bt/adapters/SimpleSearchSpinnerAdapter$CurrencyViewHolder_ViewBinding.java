/*
 * Wires a CurrencyViewHolder's flag image and two text fields to the views found in its item
 * layout, and later clears them. The constructor looks up each required view by id and type.
 * Unbind may run only once, after which the holder's three fields are null.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SimpleSearchSpinnerAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
  private SimpleSearchSpinnerAdapter.CurrencyViewHolder target;

  public SimpleSearchSpinnerAdapter$CurrencyViewHolder_ViewBinding(SimpleSearchSpinnerAdapter.CurrencyViewHolder target,
      View source) {
    this.target = target;

    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flagIv, "field 'flagIv'", ImageView.class);
    target.currencyCode = Utils.findRequiredViewAsType(source, R.id.currencyCode, "field 'currencyCode'", TextView.class);
    target.currencyFullName = Utils.findRequiredViewAsType(source, R.id.currencyFullName, "field 'currencyFullName'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSearchSpinnerAdapter.CurrencyViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIv = null;
    target.currencyCode = null;
    target.currencyFullName = null;
  }
}
