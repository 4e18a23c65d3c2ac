/*
 * Connects a ManageOpenBankingPaymentConfirmationAdapter.ViewHolder to its row layout, assigning
 * the key and value TextViews and the row's LinearLayout to the holder's fields by id; each lookup
 * fails immediately on a missing view or a wrong type, and unbind clears all three fields.
 */
package com.obledor.com.bt.adapters.psd2.openbanking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingPaymentConfirmationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageOpenBankingPaymentConfirmationAdapter.ViewHolder target;

  @UiThread
  public ManageOpenBankingPaymentConfirmationAdapter$ViewHolder_ViewBinding(ManageOpenBankingPaymentConfirmationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headerKey = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'headerKey'", TextView.class);
    target.headerValue = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'headerValue'", TextView.class);
    // This container is the view whose background the adapter alternates by position.
    target.container = Utils.findRequiredViewAsType(source, R.id.key_value_adapter_main_layout_ll, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageOpenBankingPaymentConfirmationAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerKey = null;
    target.headerValue = null;
    target.container = null;
  }
}
