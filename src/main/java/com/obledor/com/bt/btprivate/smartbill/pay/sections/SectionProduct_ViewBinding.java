/*
 * Connects SectionProduct's six view fields to views found by id in a source view. unbind nulls
 * the fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.smartbill.pay.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;

public class SectionProduct_ViewBinding implements Unbinder {
  private SectionProduct target;

  public SectionProduct_ViewBinding(SectionProduct target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    // The number view must be an AutoResizeTextView in the layout; a plain TextView at that id
    // makes this lookup fail.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", AutoResizeTextView.class);
    // Field and id names differ here: amountTv reads the operationTv view and currencyTv reads the
    // typeTv view.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.operationTv, "field 'amountTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'currencyTv'", TextView.class);
    target.iconCurrencyIv = Utils.findRequiredViewAsType(source, R.id.iconCurrencyIv, "field 'iconCurrencyIv'", ImageView.class);
    target.mainAccountIcon = Utils.findRequiredViewAsType(source, R.id.main_account_icon, "field 'mainAccountIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SectionProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated call hit the check above.
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.amountTv = null;
    target.currencyTv = null;
    target.iconCurrencyIv = null;
    target.mainAccountIcon = null;
  }
}
