/*
 * Assigns the fee fragment's radio group and its three radio buttons from the inflated view, and
 * nulls them again on unbind. Every lookup is required, so the layout must contain all four ids
 * with matching view types.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class BasePaymentFeesFragment_ViewBinding implements Unbinder {
  private BasePaymentFeesFragment target;

  public BasePaymentFeesFragment_ViewBinding(BasePaymentFeesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.feeRadioGroup = Utils.findRequiredViewAsType(source, R.id.feeRadioGroup, "field 'feeRadioGroup'", RadioGroup.class);
    target.beneficiaryFeeRadioButton = Utils.findRequiredViewAsType(source, R.id.BENFeeRadioButton, "field 'beneficiaryFeeRadioButton'", RadioButton.class);
    target.sharedFeeRadioButton = Utils.findRequiredViewAsType(source, R.id.SHAFeeRadioButton, "field 'sharedFeeRadioButton'", RadioButton.class);
    target.ourFeeRadioButton = Utils.findRequiredViewAsType(source, R.id.OURFeeRadioButton, "field 'ourFeeRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BasePaymentFeesFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeRadioGroup = null;
    target.beneficiaryFeeRadioButton = null;
    target.sharedFeeRadioButton = null;
    target.ourFeeRadioButton = null;
  }
}
