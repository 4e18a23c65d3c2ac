/*
 * Binds the account list's recycler view on top of the IBAN and currency bindings, which the
 * parent binding sets up first.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class AccountInfoAggregationPanel_ViewBinding extends IbanCurrencyPanel_ViewBinding {
  private AccountInfoAggregationPanel target;

  public AccountInfoAggregationPanel_ViewBinding(AccountInfoAggregationPanel target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountInfoAggregationPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before super.unbind releases the inherited fields.
    target.recyclerView = null;

    super.unbind();
  }
}
