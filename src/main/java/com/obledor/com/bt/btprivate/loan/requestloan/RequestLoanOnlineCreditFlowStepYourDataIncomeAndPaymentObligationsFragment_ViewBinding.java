/*
 * Binds the views of the income and payment obligations step fragment to its fields, and clears
 * them again. The constructor looks up each view by resource id inside the given root view and
 * assigns it to the matching field of the target fragment. unbind releases them by setting every
 * bound field and the stored target to null. A binding can be cleared only once, so the fragment
 * must not use these fields after unbind has run.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are bound; it is null once unbind has run, which is how a
   * second unbind is detected.
   */
  private RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment target;

  public RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment_ViewBinding(
      RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same fragment and null its
    // fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    target.wizardStepYourDataPayObliInfoMessageMaritalStatusTv = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_info_message_marital_status_tv, "field 'wizardStepYourDataPayObliInfoMessageMaritalStatusTv'", BTTextView.class);
    target.wizardStepYourDataPayObliHeader1 = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_header1, "field 'wizardStepYourDataPayObliHeader1'", BTTextView.class);
    target.wizardStepYourDataPayObliHeader2 = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_header2, "field 'wizardStepYourDataPayObliHeader2'", BTTextView.class);
    target.wizardStepYourDataPayObliMessage1Tv = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_message_1_tv, "field 'wizardStepYourDataPayObliMessage1Tv'", BTTextView.class);
    target.wizardStepYourDataPayObliMonthlySalaryEt = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_monthly_salary_et, "field 'wizardStepYourDataPayObliMonthlySalaryEt'", FloatLabelEditText.class);
    target.wizardStepYourDataPayObliValueChildSupportEt = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_value_child_support_et, "field 'wizardStepYourDataPayObliValueChildSupportEt'", FloatLabelEditText.class);
    target.wizardStepYourDataPayObliFinancialEt = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_financial_et, "field 'wizardStepYourDataPayObliFinancialEt'", FloatLabelEditText.class);
    // This is the only picker among the bound views; the others are text views, edit texts or the
    // button.
    target.wizardStepYourDataDayObliSp = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_sp, "field 'wizardStepYourDataDayObliSp'", SearchablePiker.class);
    target.wizardStepYourDataPayObliInfoMessagePayTv = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_info_message_pay_tv, "field 'wizardStepYourDataPayObliInfoMessagePayTv'", BTTextView.class);
    target.wizardStepYourDataPayObliInfoMessagePayValTv = Utils.findRequiredViewAsType(source, R.id.wizard_step_your_data_pay_obli_info_message_pay_val_tv, "field 'wizardStepYourDataPayObliInfoMessagePayValTv'", BTTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be nulled through it after this.target has
    // been cleared.
    RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment target = this.target;
    // A repeated call fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a layout that is being torn
    // down.
    target.nextButton = null;
    target.wizardStepYourDataPayObliInfoMessageMaritalStatusTv = null;
    target.wizardStepYourDataPayObliHeader1 = null;
    target.wizardStepYourDataPayObliHeader2 = null;
    target.wizardStepYourDataPayObliMessage1Tv = null;
    target.wizardStepYourDataPayObliMonthlySalaryEt = null;
    target.wizardStepYourDataPayObliValueChildSupportEt = null;
    target.wizardStepYourDataPayObliFinancialEt = null;
    target.wizardStepYourDataDayObliSp = null;
    target.wizardStepYourDataPayObliInfoMessagePayTv = null;
    target.wizardStepYourDataPayObliInfoMessagePayValTv = null;
  }
}
