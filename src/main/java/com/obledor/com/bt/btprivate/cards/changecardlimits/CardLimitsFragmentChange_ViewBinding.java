/*
 * Connects the fragment's cardMaximumDailyValue field to the view with id card_maximum_daily_value
 * and fails if that view is missing or is not a TextView. unbind clears the field and its own
 * target, so a second call throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CardLimitsFragmentChange_ViewBinding implements Unbinder {
  private CardLimitsFragmentChange target;

  @UiThread
  public CardLimitsFragmentChange_ViewBinding(CardLimitsFragmentChange target, View source) {
    this.target = target;

    target.cardMaximumDailyValue = Utils.findRequiredViewAsType(source, R.id.card_maximum_daily_value, "field 'cardMaximumDailyValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CardLimitsFragmentChange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardMaximumDailyValue = null;
  }
}
