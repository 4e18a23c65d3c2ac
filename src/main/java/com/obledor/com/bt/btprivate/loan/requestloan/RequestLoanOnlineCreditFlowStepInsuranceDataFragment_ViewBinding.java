/*
 * Connects a fragment's view fields to the widgets of an inflated layout and later releases them.
 * The constructor takes the fragment and the layout's root view, looks up twenty widgets by
 * resource id and assigns each one to the matching fragment field. unbind reverses this by setting
 * every one of those fields to null. The only state is the reference to the fragment, held from
 * construction until the first unbind call. So construction must happen after the layout exists,
 * and unbind may run only once per binding.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and release all of its
 * views through one call.
 */
public class RequestLoanOnlineCreditFlowStepInsuranceDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private RequestLoanOnlineCreditFlowStepInsuranceDataFragment target;

  /**
   * source must be the root of a layout that contains every id below. Each lookup throws when a
   * view is missing or is not of the requested class, so layout ids and fragment fields must stay
   * in step or construction fails.
   */
  public RequestLoanOnlineCreditFlowStepInsuranceDataFragment_ViewBinding(RequestLoanOnlineCreditFlowStepInsuranceDataFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the lookup's error message, which lets a missing id be
    // traced to its field.
    target.wizardStep2InfoMessage1Tv = Utils.findRequiredViewAsType(source, R.id.wizard_step2_info_message1_tv, "field 'wizardStep2InfoMessage1Tv'", TextView.class);
    target.wizardStep2InfoMessage2Tv = Utils.findRequiredViewAsType(source, R.id.wizard_step2_info_message2_tv, "field 'wizardStep2InfoMessage2Tv'", TextView.class);
    target.wizardStep2InfoMessage3Tv = Utils.findRequiredViewAsType(source, R.id.wizard_step2_info_message3_tv, "field 'wizardStep2InfoMessage3Tv'", TextView.class);
    target.wizardStep2RadioArea1DescriptionTv = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area1_description_tv, "field 'wizardStep2RadioArea1DescriptionTv'", TextView.class);
    target.wizardStep2RadioArea2DescriptionTv = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area2_description_tv, "field 'wizardStep2RadioArea2DescriptionTv'", TextView.class);
    target.wizardStep2RadioArea3DescriptionTv = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area3_description_tv, "field 'wizardStep2RadioArea3DescriptionTv'", TextView.class);
    // The terms check box and the next button are requested as their own custom classes, so a
    // layout that uses plain widgets for these ids fails the type check.
    target.wizardStep2GeneralConditionsCb = Utils.findRequiredViewAsType(source, R.id.wizard_step2_general_conditions_cb, "field 'wizardStep2GeneralConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    // Each of the three radio areas binds its group and error text here and its yes and no buttons
    // further down. Every lookup is independent, so their order does not matter.
    target.wizardStep2RadioArea1Rg = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area1_rg, "field 'wizardStep2RadioArea1Rg'", RadioGroupWithObjects.class);
    target.wizardStep2RadioArea1ErrorMessage = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area1_error_message, "field 'wizardStep2RadioArea1ErrorMessage'", TextView.class);
    target.wizardStep2RadioArea2Rg = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area2_rg, "field 'wizardStep2RadioArea2Rg'", RadioGroupWithObjects.class);
    target.wizardStep2RadioArea2ErrorMessage = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area2_error_message, "field 'wizardStep2RadioArea2ErrorMessage'", TextView.class);
    target.wizardStep2RadioArea3Rg = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area3_rg, "field 'wizardStep2RadioArea3Rg'", RadioGroupWithObjects.class);
    target.wizardStep2RadioArea3ErrorMessage = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area3_error_message, "field 'wizardStep2RadioArea3ErrorMessage'", TextView.class);
    target.wizardStep2RadioArea1YesRb = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area1_yes_rb, "field 'wizardStep2RadioArea1YesRb'", RadioButtonWithObject.class);
    target.wizardStep2RadioArea1NoRb = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area1_no_rb, "field 'wizardStep2RadioArea1NoRb'", RadioButtonWithObject.class);
    target.wizardStep2RadioArea2YesRb = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area2_yes_rb, "field 'wizardStep2RadioArea2YesRb'", RadioButtonWithObject.class);
    target.wizardStep2RadioArea2NoRb = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area2_no_rb, "field 'wizardStep2RadioArea2NoRb'", RadioButtonWithObject.class);
    target.wizardStep2RadioArea3YesRb = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area3_yes_rb, "field 'wizardStep2RadioArea3YesRb'", RadioButtonWithObject.class);
    target.wizardStep2RadioArea3NoRb = Utils.findRequiredViewAsType(source, R.id.wizard_step2_radio_area3_no_rb, "field 'wizardStep2RadioArea3NoRb'", RadioButtonWithObject.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after the member is nulled.
    RequestLoanOnlineCreditFlowStepInsuranceDataFragment target = this.target;
    // A second call throws instead of doing nothing, which makes a double release of the same
    // binding visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the member before clearing the fields makes any later unbind call hit the check
    // above.
    this.target = null;

    // Dropping every widget reference lets the view hierarchy be released while the fragment
    // object stays alive. Fragment code that reads these fields after this point gets null.
    target.wizardStep2InfoMessage1Tv = null;
    target.wizardStep2InfoMessage2Tv = null;
    target.wizardStep2InfoMessage3Tv = null;
    target.wizardStep2RadioArea1DescriptionTv = null;
    target.wizardStep2RadioArea2DescriptionTv = null;
    target.wizardStep2RadioArea3DescriptionTv = null;
    target.wizardStep2GeneralConditionsCb = null;
    target.nextButton = null;
    target.wizardStep2RadioArea1Rg = null;
    target.wizardStep2RadioArea1ErrorMessage = null;
    target.wizardStep2RadioArea2Rg = null;
    target.wizardStep2RadioArea2ErrorMessage = null;
    target.wizardStep2RadioArea3Rg = null;
    target.wizardStep2RadioArea3ErrorMessage = null;
    target.wizardStep2RadioArea1YesRb = null;
    target.wizardStep2RadioArea1NoRb = null;
    target.wizardStep2RadioArea2YesRb = null;
    target.wizardStep2RadioArea2NoRb = null;
    target.wizardStep2RadioArea3YesRb = null;
    target.wizardStep2RadioArea3NoRb = null;
  }
}
