/*
 * Connects a day row's card and two text views to the holder fields by id, casting each one.
 * Unbind clears them, and a missing id or wrong view type makes the constructor throw with the
 * field's name in the message.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class PeriodSelectorAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private PeriodSelectorAdapter.DayViewHolder target;

  public PeriodSelectorAdapter$DayViewHolder_ViewBinding(PeriodSelectorAdapter.DayViewHolder target,
      View source) {
    this.target = target;

    target.periodCardView = Utils.findRequiredViewAsType(source, R.id.periodCardView, "field 'periodCardView'", CardView.class);
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.dayTextView, "field 'dayTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PeriodSelectorAdapter.DayViewHolder target = this.target;
    // Unbind may run only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodCardView = null;
    target.dayTextView = null;
    target.priceTextView = null;
  }
}
