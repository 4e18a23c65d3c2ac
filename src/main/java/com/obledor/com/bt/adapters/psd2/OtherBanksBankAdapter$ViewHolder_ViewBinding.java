/*
 * Wires the bank row's image and name fields to their views and clears them again on unbind. Each
 * lookup fails if the id is missing or the view has the wrong type.
 */
package com.obledor.com.bt.adapters.psd2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class OtherBanksBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherBanksBankAdapter.ViewHolder target;

  public OtherBanksBankAdapter$ViewHolder_ViewBinding(OtherBanksBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bankImage'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherBanksBankAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankImage = null;
    target.bankName = null;
  }
}
