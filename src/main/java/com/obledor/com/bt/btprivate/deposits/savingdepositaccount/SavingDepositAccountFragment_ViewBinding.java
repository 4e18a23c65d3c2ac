/*
 * Fills the fragment's view fields from a source view by id, each one required and cast to its
 * declared type. unbind clears the target reference and sets every bound field back to null. The
 * target reference acts as the bound state, so unbind is meant to run once.
 */
package com.obledor.com.bt.btprivate.deposits.savingdepositaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class SavingDepositAccountFragment_ViewBinding implements Unbinder {
  private SavingDepositAccountFragment target;

  public SavingDepositAccountFragment_ViewBinding(SavingDepositAccountFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails with an error naming the field when
    // the id is missing or the view has a different type.
    target.emptyCardIv = Utils.findRequiredViewAsType(source, R.id.empty_card_iv, "field 'emptyCardIv'", ImageView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", FloatLabelEditText.class);
    target.minLabelTv = Utils.findRequiredViewAsType(source, R.id.min_label_tv, "field 'minLabelTv'", TextView.class);
    target.interestRateEt = Utils.findRequiredViewAsType(source, R.id.interest_rate_et, "field 'interestRateEt'", FloatLabelEditText.class);
    target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
  }

  @Override
  public void unbind() {
    SavingDepositAccountFragment target = this.target;
    // A second call finds the target already cleared and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to the
    // views.
    target.emptyCardIv = null;
    target.descriptionTv = null;
    target.amountEt = null;
    target.minLabelTv = null;
    target.interestRateEt = null;
    target.termsConditionsCb = null;
    target.continueBtn = null;
    target.loadingSrl = null;
  }
}
