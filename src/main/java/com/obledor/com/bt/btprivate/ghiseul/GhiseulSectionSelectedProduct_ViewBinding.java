/*
 * Looks up the six views of the selected-product section by id and assigns them to
 * GhiseulSectionSelectedProduct, then clears them again on unbind. Each lookup throws if the view
 * is missing or has the wrong type, and numberTv must be an AutoResizeTextView. unbind works once
 * and throws if the bindings were already cleared.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;

public class GhiseulSectionSelectedProduct_ViewBinding implements Unbinder {
  private GhiseulSectionSelectedProduct target;

  public GhiseulSectionSelectedProduct_ViewBinding(GhiseulSectionSelectedProduct target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AutoResizeTextView.class);
    // The field amountTv is bound to the view with id operationTv, and currencyTv on the next line
    // to typeTv.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.operationTv, "field 'amountTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'currencyTv'", TextView.class);
    target.iconCurrencyIv = Utils.findRequiredViewAsType(source, R.id.iconCurrencyIv, "field 'iconCurrencyIv'", ImageView.class);
    target.mainAccountIcon = Utils.findRequiredViewAsType(source, R.id.main_account_icon, "field 'mainAccountIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GhiseulSectionSelectedProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind fails at the null check instead of
    // clearing the fields twice.
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.amountTv = null;
    target.currencyTv = null;
    target.iconCurrencyIv = null;
    target.mainAccountIcon = null;
  }
}
