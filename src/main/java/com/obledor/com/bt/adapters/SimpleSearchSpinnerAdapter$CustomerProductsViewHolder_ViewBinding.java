/*
 * Binds a CustomerProductsViewHolder's letter tile and four text views to views in its layout,
 * then releases them on unbind. All lookups happen in the constructor and must succeed. Unbind
 * drops the holder reference before nulling its fields, so a repeat call throws.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;

public class SimpleSearchSpinnerAdapter$CustomerProductsViewHolder_ViewBinding implements Unbinder {
  private SimpleSearchSpinnerAdapter.CustomerProductsViewHolder target;

  public SimpleSearchSpinnerAdapter$CustomerProductsViewHolder_ViewBinding(SimpleSearchSpinnerAdapter.CustomerProductsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type;
    // the quoted field name goes into that message.
    target.letterOrImage = Utils.findRequiredViewAsType(source, R.id.letterOrImage, "field 'letterOrImage'", LetterOrImage.class);
    target.itemTextTv = Utils.findRequiredViewAsType(source, R.id.item_text_tv, "field 'itemTextTv'", TextView.class);
    target.itemSubtextTv = Utils.findRequiredViewAsType(source, R.id.item_subtext_tv, "field 'itemSubtextTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currency_tv, "field 'currencyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSearchSpinnerAdapter.CustomerProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterOrImage = null;
    target.itemTextTv = null;
    target.itemSubtextTv = null;
    target.amountTv = null;
    target.currencyTv = null;
  }
}
