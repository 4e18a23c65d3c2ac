/*
 * Binds the bank-manage row's logo, name and on/off switch fields to their views, and clears them
 * on unbind. A missing view, or one of the wrong class, makes construction throw with the field
 * named in the message. Unbinding twice throws, since the stored target is set to null on the
 * first call.
 */
package com.obledor.com.bt.adapters.psd2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.CustomSwitchButton;

public class OtherBanksBankManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherBanksBankManagerAdapter.ViewHolder target;

  public OtherBanksBankManagerAdapter$ViewHolder_ViewBinding(OtherBanksBankManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bankImage'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch2_on_off, "field 'aSwitch'", CustomSwitchButton.class);
  }

  @Override
  public void unbind() {
    OtherBanksBankManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankImage = null;
    target.bankName = null;
    target.aSwitch = null;
  }
}
