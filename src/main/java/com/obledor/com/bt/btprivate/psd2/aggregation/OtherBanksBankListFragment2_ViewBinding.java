/*
 * Connects the fragment's four view fields to views in the inflated layout. The constructor looks
 * up each id and requires it to exist with the given type, and unbind nulls the fields again.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.MyButton;

public class OtherBanksBankListFragment2_ViewBinding implements Unbinder {
  private OtherBanksBankListFragment2 target;

  public OtherBanksBankListFragment2_ViewBinding(OtherBanksBankListFragment2 target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.selectedBankTv = Utils.findRequiredViewAsType(source, R.id.selectedBankTv, "field 'selectedBankTv'", TextView.class);
    target.umbracoTv = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTv'", TextView.class);
    target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    OtherBanksBankListFragment2 target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call throws.
    this.target = null;

    target.selectedBankTv = null;
    target.umbracoTv = null;
    target.termsConditionsCb = null;
    target.continueBtn = null;
  }
}
