/*
 * Binds a LanguageViewHolder's flag image, two text views, divider and arrow to views from its
 * item layout, and clears all five on unbind. The ids are the same ones the currency rows use,
 * because this holder inflates list_item_currency as well. Unbind runs once and then throws.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SimpleSearchSpinnerAdapter$LanguageViewHolder_ViewBinding implements Unbinder {
  private SimpleSearchSpinnerAdapter.LanguageViewHolder target;

  public SimpleSearchSpinnerAdapter$LanguageViewHolder_ViewBinding(SimpleSearchSpinnerAdapter.LanguageViewHolder target,
      View source) {
    this.target = target;

    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flagIv, "field 'flagIv'", ImageView.class);
    target.currencyCode = Utils.findRequiredViewAsType(source, R.id.currencyCode, "field 'currencyCode'", TextView.class);
    target.currencyFullName = Utils.findRequiredViewAsType(source, R.id.currencyFullName, "field 'currencyFullName'", TextView.class);
    // The divider and the arrow are fetched as plain View, so any view type is accepted for these
    // two ids.
    target.horizontalDividerView = Utils.findRequiredView(source, R.id.horizontal_divider_view, "field 'horizontalDividerView'");
    target.arrow = Utils.findRequiredView(source, R.id.right_arrow, "field 'arrow'");
  }

  @Override
  public void unbind() {
    SimpleSearchSpinnerAdapter.LanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIv = null;
    target.currencyCode = null;
    target.currencyFullName = null;
    target.horizontalDividerView = null;
    target.arrow = null;
  }
}
