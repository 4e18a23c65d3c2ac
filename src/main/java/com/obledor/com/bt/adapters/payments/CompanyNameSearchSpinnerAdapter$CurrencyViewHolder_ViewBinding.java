/*
 * Binds a CurrencyViewHolder's letter tile and text view to views found by id in the given row
 * view, and nulls both on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.obledor.com.bt.adapters.payments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;

public class CompanyNameSearchSpinnerAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
  private CompanyNameSearchSpinnerAdapter.CurrencyViewHolder target;

  @UiThread
  public CompanyNameSearchSpinnerAdapter$CurrencyViewHolder_ViewBinding(CompanyNameSearchSpinnerAdapter.CurrencyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field in
    // the message.
    target.letterOrImage = Utils.findRequiredViewAsType(source, R.id.letterOrImage, "field 'letterOrImage'", LetterOrImage.class);
    target.itemTextTv = Utils.findRequiredViewAsType(source, R.id.item_text_tv, "field 'itemTextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyNameSearchSpinnerAdapter.CurrencyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterOrImage = null;
    target.itemTextTv = null;
  }
}
