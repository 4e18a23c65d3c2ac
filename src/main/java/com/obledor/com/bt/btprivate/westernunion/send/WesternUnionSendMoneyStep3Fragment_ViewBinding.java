/*
 * Attaches the twelve views of the step 3 amount form to a WesternUnionSendMoneyStep3Fragment.
 * They are the currency picker, received and sent amount fields, conversion-rate and informative
 * texts, promotion code and beneficiary message fields, the terms checkbox, the text bound to
 * umbraco_tv, the loading overlay and the continue button. The constructor fills the fragment's
 * fields from the inflated source view and unbind empties them, so the fragment must not use these
 * fields after unbind.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WesternUnionSendMoneyStep3Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private WesternUnionSendMoneyStep3Fragment target;

  public WesternUnionSendMoneyStep3Fragment_ViewBinding(WesternUnionSendMoneyStep3Fragment target,
      View source) {
    this.target = target;

    // These ids must match the step 3 layout exactly. When a view is missing or has another type,
    // the lookup throws an exception that names the field, for example "field 'rootView'".
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SuperRelativeLayout.class);
    target.currencyPicker_spinner = Utils.findRequiredViewAsType(source, R.id.currencyPicker_spinner, "field 'currencyPicker_spinner'", SearchablePiker.class);
    target.receivedAmountEditText = Utils.findRequiredViewAsType(source, R.id.receivedAmountEditText, "field 'receivedAmountEditText'", FloatLabelEditText.class);
    target.informativeMessageConversionRate = Utils.findRequiredViewAsType(source, R.id.informative_message_conversion_rate, "field 'informativeMessageConversionRate'", TextView.class);
    target.sentAmountEditText = Utils.findRequiredViewAsType(source, R.id.sentAmountEditText, "field 'sentAmountEditText'", FloatLabelEditText.class);
    target.promotionCodeEditText = Utils.findRequiredViewAsType(source, R.id.promotionCodeEditText, "field 'promotionCodeEditText'", FloatLabelEditText.class);
    target.messageForBeneficiaryEditText = Utils.findRequiredViewAsType(source, R.id.messageForBeneficiaryEditText, "field 'messageForBeneficiaryEditText'", FloatLabelEditText.class);
    target.informativeMessageTv = Utils.findRequiredViewAsType(source, R.id.informativeMessageTv, "field 'informativeMessageTv'", TextView.class);
    target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
    // This field is declared as BTTextView, unlike the plain TextView bound to umbraco_tv in step
    // 1, so the layout's view must be of that class.
    target.umbracoTv = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTv'", BTTextView.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    WesternUnionSendMoneyStep3Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.loadingView = null;
    target.currencyPicker_spinner = null;
    target.receivedAmountEditText = null;
    target.informativeMessageConversionRate = null;
    target.sentAmountEditText = null;
    target.promotionCodeEditText = null;
    target.messageForBeneficiaryEditText = null;
    target.informativeMessageTv = null;
    target.termsConditionsCb = null;
    target.umbracoTv = null;
    target.continueBtn = null;
  }
}
