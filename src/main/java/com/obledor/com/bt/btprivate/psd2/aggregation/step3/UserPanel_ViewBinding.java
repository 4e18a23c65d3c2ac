/*
 * Binds the username group and its edit field to the user panel by id and type, throwing if either
 * is missing from source. unbind clears both fields once.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation.step3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class UserPanel_ViewBinding implements Unbinder {
  private UserPanel target;

  public UserPanel_ViewBinding(UserPanel target, View source) {
    this.target = target;

    target.usernameMasterCL = Utils.findRequiredViewAsType(source, R.id.add_account_other_bank_step3_username_master_cl, "field 'usernameMasterCL'", ConstraintLayout.class);
    target.usernameET = Utils.findRequiredViewAsType(source, R.id.add_account_other_bank_step3_username_et, "field 'usernameET'", FloatLabelEditText.class);
  }

  @Override
  public void unbind() {
    UserPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any second unbind call throws at the guard above.
    this.target = null;

    target.usernameMasterCL = null;
    target.usernameET = null;
  }
}
