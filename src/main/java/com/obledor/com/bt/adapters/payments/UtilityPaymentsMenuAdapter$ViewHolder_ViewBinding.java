/*
 * Binds a UtilityPaymentsMenuAdapter.ViewHolder's label and clickable layout to views found by id
 * in the row view, and nulls them on unbind. Unbinding twice throws IllegalStateException.
 */
package com.obledor.com.bt.adapters.payments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class UtilityPaymentsMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UtilityPaymentsMenuAdapter.ViewHolder target;

  @UiThread
  public UtilityPaymentsMenuAdapter$ViewHolder_ViewBinding(UtilityPaymentsMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type, naming the field in the message.
    target.menuOptionTv = Utils.findRequiredViewAsType(source, R.id.menu_option_tv, "field 'menuOptionTv'", TextView.class);
    target.menuOptionCl = Utils.findRequiredViewAsType(source, R.id.menu_option_cl, "field 'menuOptionCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UtilityPaymentsMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuOptionTv = null;
    target.menuOptionCl = null;
  }
}
