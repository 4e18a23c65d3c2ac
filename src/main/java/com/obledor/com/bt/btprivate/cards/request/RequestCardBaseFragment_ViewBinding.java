/*
 * Looks up the fragment's two pickers, its terms checkbox and its confirm button by id and stores
 * them in its fields, then clears those fields again on unbind.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.controller.MyButton;

public class RequestCardBaseFragment_ViewBinding implements Unbinder {
  private RequestCardBaseFragment target;

  public RequestCardBaseFragment_ViewBinding(RequestCardBaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view tree or the view has
    // another type, naming the field in its message.
    target.countyCp = Utils.findRequiredViewAsType(source, R.id.countyCp, "field 'countyCp'", CustomizablePiker.class);
    target.branchCp = Utils.findRequiredViewAsType(source, R.id.branchCp, "field 'branchCp'", CustomizablePiker.class);
    target.iagreeCondRG = Utils.findRequiredViewAsType(source, R.id.iagreeCondRG, "field 'iagreeCondRG'", AgreeTermsAndConditionsCheckBox.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    RequestCardBaseFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once, as onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countyCp = null;
    target.branchCp = null;
    target.iagreeCondRG = null;
    target.confirmBtn = null;
  }
}
