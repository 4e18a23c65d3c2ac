/*
 * Links cardLimitOne and cardLimitTwo to the views with those ids, and each lookup fails if the
 * view is absent or is not a CardView. unbind nulls both fields and its own target, so the
 * fragment drops its view references and a repeated call throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CardLimitsFragmentList_ViewBinding implements Unbinder {
  private CardLimitsFragmentList target;

  @UiThread
  public CardLimitsFragmentList_ViewBinding(CardLimitsFragmentList target, View source) {
    this.target = target;

    target.cardLimitOne = Utils.findRequiredViewAsType(source, R.id.cardLimitOne, "field 'cardLimitOne'", CardView.class);
    target.cardLimitTwo = Utils.findRequiredViewAsType(source, R.id.cardLimitTwo, "field 'cardLimitTwo'", CardView.class);
  }

  @Override
  public void unbind() {
    CardLimitsFragmentList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLimitOne = null;
    target.cardLimitTwo = null;
  }
}
