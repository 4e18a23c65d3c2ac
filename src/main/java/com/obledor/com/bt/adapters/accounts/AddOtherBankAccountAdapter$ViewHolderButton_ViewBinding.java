/*
 * Binds the button view holder's continueBtn to the continue_btn view when constructed and sets it
 * back to null on unbind. Unbind works only once, because a second call throws
 * IllegalStateException.
 */
package com.obledor.com.bt.adapters.accounts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class AddOtherBankAccountAdapter$ViewHolderButton_ViewBinding implements Unbinder {
  private AddOtherBankAccountAdapter.ViewHolderButton target;

  public AddOtherBankAccountAdapter$ViewHolderButton_ViewBinding(
      AddOtherBankAccountAdapter.ViewHolderButton target, View source) {
    this.target = target;

    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    AddOtherBankAccountAdapter.ViewHolderButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the field makes any later unbind call fail the
    // check above.
    this.target = null;

    target.continueBtn = null;
  }
}
