/*
 * Finds the remove icon, the IBAN field and the currency picker by id inside the holder's root
 * view and assigns them to the holder's fields. The lookup fails if a view is missing or has the
 * wrong type. Unbind nulls all three fields and refuses a second call.
 */
package com.obledor.com.bt.adapters.accounts;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class AddOtherBankAccountAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private AddOtherBankAccountAdapter.ViewHolderContent target;

  public AddOtherBankAccountAdapter$ViewHolderContent_ViewBinding(
      AddOtherBankAccountAdapter.ViewHolderContent target, View source) {
    this.target = target;

    target.remove_new_account_button = Utils.findRequiredViewAsType(source, R.id.remove_new_account_button, "field 'remove_new_account_button'", ImageView.class);
    target.ibanET = Utils.findRequiredViewAsType(source, R.id.ibanET, "field 'ibanET'", FloatLabelEditText.class);
    target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.currencySpinner, "field 'currencySpinner'", SearchablePiker.class);
  }

  @Override
  public void unbind() {
    AddOtherBankAccountAdapter.ViewHolderContent target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remove_new_account_button = null;
    target.ibanET = null;
    target.currencySpinner = null;
  }
}
