/*
 * Connects a period row's card and three text views to the holder fields: each id is looked up in
 * the inflated row and cast to the field's type. Unbind nulls all four fields. The required
 * lookups throw with the field's name when an id is missing or has another type, so the period
 * layout must define every id.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class PeriodSelectorAdapter$PeriodViewHolder_ViewBinding implements Unbinder {
  private PeriodSelectorAdapter.PeriodViewHolder target;

  public PeriodSelectorAdapter$PeriodViewHolder_ViewBinding(PeriodSelectorAdapter.PeriodViewHolder target,
      View source) {
    this.target = target;

    target.periodCardView = Utils.findRequiredViewAsType(source, R.id.periodCardView, "field 'periodCardView'", CardView.class);
    target.periodFormattedDaysNumberTextView = Utils.findRequiredViewAsType(source, R.id.periodFormattedDaysNumberTextView, "field 'periodFormattedDaysNumberTextView'", TextView.class);
    target.periodDaysNumberTextView = Utils.findRequiredViewAsType(source, R.id.periodDaysNumberTextView, "field 'periodDaysNumberTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PeriodSelectorAdapter.PeriodViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodCardView = null;
    target.periodFormattedDaysNumberTextView = null;
    target.periodDaysNumberTextView = null;
    target.priceTextView = null;
  }
}
