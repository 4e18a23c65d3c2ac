/*
 * Binds the IBAN row's views (the edit field, its container, the plus button and the currency
 * picker) to the panel's fields by id and type. The constructor fails if any id is missing from
 * source. unbind clears the fields once and throws on a second call.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class IbanCurrencyPanel_ViewBinding implements Unbinder {
  private IbanCurrencyPanel target;

  public IbanCurrencyPanel_ViewBinding(IbanCurrencyPanel target, View source) {
    this.target = target;

    target.newIbanET = Utils.findRequiredViewAsType(source, R.id.ibanET, "field 'newIbanET'", FloatLabelEditText.class);
    target.ibanCurrencyMasterCL = Utils.findRequiredViewAsType(source, R.id.add_account_other_bank_step3_iban_currency_master_cl, "field 'ibanCurrencyMasterCL'", ConstraintLayout.class);
    target.addNewAccountButton = Utils.findRequiredViewAsType(source, R.id.add_new_account_button, "field 'addNewAccountButton'", ImageView.class);
    target.newCurrencySpinner = Utils.findRequiredViewAsType(source, R.id.currencySpinner, "field 'newCurrencySpinner'", SearchablePiker.class);
  }

  @Override
  public void unbind() {
    IbanCurrencyPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the guard above. Subclass bindings call this after
    // clearing their own fields.
    this.target = null;

    target.newIbanET = null;
    target.ibanCurrencyMasterCL = null;
    target.addNewAccountButton = null;
    target.newCurrencySpinner = null;
  }
}
