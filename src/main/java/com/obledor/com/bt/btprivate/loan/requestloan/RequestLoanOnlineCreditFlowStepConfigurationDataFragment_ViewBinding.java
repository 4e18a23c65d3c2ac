/*
 * Connects the loan configuration step's layout to its fragment, and later disconnects it. The
 * constructor looks up each view by id inside the given source view and casts it to the field's
 * type. It then assigns the result directly to the fragment's fields, so those fields must be
 * reachable from this package. One tooltip image also gets a click listener that calls the
 * fragment's onClickRadioButtonsInfo. That image is kept in view7f120454 so that unbind can remove
 * the listener after it has set every bound field back to null.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.google.android.material.slider.Slider;

public class RequestLoanOnlineCreditFlowStepConfigurationDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. The constructor sets it, and unbind sets it back to
   * null; a null value therefore means the binding has already been released.
   */
  private RequestLoanOnlineCreditFlowStepConfigurationDataFragment target;

  /**
   * Keeps the tooltip image view that has the click listener, so unbind can still reach it after
   * the fragment's own field for that image has been set to null.
   */
  private View view7f120454;

  /**
   * Binds all views in one pass, so source must be the inflated root that contains every id used
   * below. Each lookup is required: a missing id, or a view that is not of the requested class,
   * throws IllegalStateException with the quoted field description in its message. Any fields
   * assigned before the failing lookup stay set on target.
   */
  public RequestLoanOnlineCreditFlowStepConfigurationDataFragment_ViewBinding(final RequestLoanOnlineCreditFlowStepConfigurationDataFragment target,
      View source) {
    this.target = target;

    // Temporary variable for the only view here that needs both a field assignment and a listener.
    View view;
    // Each lookup casts to the field's declared type. For example, an ordinary TextView found
    // under info_message_top_tv would fail here, because the field expects a BTTextView.
    target.infoMessageTopTv = Utils.findRequiredViewAsType(source, R.id.info_message_top_tv, "field 'infoMessageTopTv'", BTTextView.class);
    target.requestLoanStep01RadioSalaryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_radio_salary_description_tv, "field 'requestLoanStep01RadioSalaryDescriptionTv'", TextView.class);
    target.requestLoanStep01RadioInsuranceDescriptionTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_radio_insurance_tooltip_tv, "field 'requestLoanStep01RadioInsuranceDescriptionTv'", TextView.class);
    target.amountSlider = Utils.findRequiredViewAsType(source, R.id.amount_slider, "field 'amountSlider'", Slider.class);
    target.periodSlider = Utils.findRequiredViewAsType(source, R.id.period_slider, "field 'periodSlider'", Slider.class);
    target.headerSliderAmount = Utils.findRequiredViewAsType(source, R.id.header_slider_amount, "field 'headerSliderAmount'", TextView.class);
    target.headerSliderPeriod = Utils.findRequiredViewAsType(source, R.id.header_slider_period, "field 'headerSliderPeriod'", TextView.class);
    target.sliderMinPeriod = Utils.findRequiredViewAsType(source, R.id.slider_min_period, "field 'sliderMinPeriod'", TextView.class);
    target.sliderMaxPeriod = Utils.findRequiredViewAsType(source, R.id.slider_max_period, "field 'sliderMaxPeriod'", TextView.class);
    target.sliderMinAmount = Utils.findRequiredViewAsType(source, R.id.slider_min_amount, "field 'sliderMinAmount'", TextView.class);
    target.sliderMaxAmount = Utils.findRequiredViewAsType(source, R.id.slider_max_amount, "field 'sliderMaxAmount'", TextView.class);
    target.requestLoanAmountEt = Utils.findRequiredViewAsType(source, R.id.request_loan_amount_et, "field 'requestLoanAmountEt'", FloatLabelEditText.class);
    target.requestLoanPeriodEt = Utils.findRequiredViewAsType(source, R.id.request_loan_period_et, "field 'requestLoanPeriodEt'", FloatLabelEditText.class);
    target.requestLoanStep01DetailsLl = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_details_ll, "field 'requestLoanStep01DetailsLl'", LinearLayout.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    target.requestLoanStep01DetailsCv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_details_cv, "field 'requestLoanStep01DetailsCv'", CardView.class);
    target.requestLoanStep01MonthlySalaryNoRb = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_monthly_salary_no_rb, "field 'requestLoanStep01MonthlySalaryNoRb'", RadioButtonWithObject.class);
    target.requestLoanStep01MonthlySalaryYesRb = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_monthly_salary_yes_rb, "field 'requestLoanStep01MonthlySalaryYesRb'", RadioButtonWithObject.class);
    target.requestLoanStep01RadioVariableInterestDescriptionTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_radio_variable_interest_description_tv, "field 'requestLoanStep01RadioVariableInterestDescriptionTv'", TextView.class);
    target.requestLoanStep01InterestRg = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_interest_rg, "field 'requestLoanStep01InterestRg'", RadioGroupWithObjects.class);
    target.requestLoanStep01VariableInterestNoRb = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_variable_interest_no_rb, "field 'requestLoanStep01VariableInterestNoRb'", RadioButtonWithObject.class);
    target.requestLoanStep01VariableInterestYesRb = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_variable_interest_yes_rb, "field 'requestLoanStep01VariableInterestYesRb'", RadioButtonWithObject.class);
    target.requestLoanStep01VariableInterestYesInfoTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_variable_interest_yes_info_tv, "field 'requestLoanStep01VariableInterestYesInfoTv'", TextView.class);
    target.requestLoanStep01FixedInterestInfoTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_fixed_interest_info_tv, "field 'requestLoanStep01FixedInterestInfoTv'", TextView.class);
    target.requestLoanStep01VariableInterestErrorMessage = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_variable_interest_error_message, "field 'requestLoanStep01VariableInterestErrorMessage'", TextView.class);
    target.requestLoanStep01HaveInsuranceNoRb = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_have_insurance_no_rb, "field 'requestLoanStep01HaveInsuranceNoRb'", RadioButtonWithObject.class);
    target.requestLoanStep01HaveInsuranceYesRb = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_have_insurance_yes_rb, "field 'requestLoanStep01HaveInsuranceYesRb'", RadioButtonWithObject.class);
    target.requestLoanStep01HaveInsuranceYesSpacerLl = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_have_insurance_yes_spacer_ll, "field 'requestLoanStep01HaveInsuranceYesSpacerLl'", LinearLayoutCompat.class);
    target.requestLoanStep01HaveInsuranceNoSpacerLl = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_have_insurance_no_spacer_ll, "field 'requestLoanStep01HaveInsuranceNoSpacerLl'", LinearLayoutCompat.class);
    target.requestLoanStep01MonthlySalaryRg = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_monthly_salary_rg, "field 'requestLoanStep01MonthlySalaryRg'", RadioGroupWithObjects.class);
    target.requestLoanStep01MonthlySalaryYesInfo = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_monthly_salary_yes_info_tv, "field 'requestLoanStep01MonthlySalaryYesInfo'", TextView.class);
    target.requestLoanStep01MonthlySalaryErrorMessage = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_monthly_salary_error_message, "field 'requestLoanStep01MonthlySalaryErrorMessage'", TextView.class);
    target.requestLoanStep01HaveInsuranceRg = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_have_insurance_rg, "field 'requestLoanStep01HaveInsuranceRg'", RadioGroupWithObjects.class);
    target.requestLoanStep01InfoMessageTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_info_message_tv, "field 'requestLoanStep01InfoMessageTv'", BTTextView.class);
    target.requestLoanStep01InfoMessage2Tv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_info_message_2_tv, "field 'requestLoanStep01InfoMessage2Tv'", BTTextView.class);
    target.requestLoanStep01MessageBottomTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_message_bottom_tv, "field 'requestLoanStep01MessageBottomTv'", BTTextView.class);
    // This container is bound only as a ViewGroup, so any layout class works under this id, and
    // the fragment can use only ViewGroup methods on it.
    target.requestLoanStep01InfoBottomCl = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_info_bottom_cl, "field 'requestLoanStep01InfoBottomCl'", ViewGroup.class);
    // The view is first fetched without a type so the same object can be both cast for the field
    // and given the listener. The description names both the field and the method, so an error for
    // a missing id shows both uses.
    view = Utils.findRequiredView(source, R.id.request_loan_step01_radio_insurance_tooltip_iv, "field 'requestLoanStep01RadioInsuranceTooltipIv' and method 'onClickRadioButtonsInfo'");
    // castView throws IllegalStateException if the view found under this id is not an ImageView.
    target.requestLoanStep01RadioInsuranceTooltipIv = Utils.castView(view, R.id.request_loan_step01_radio_insurance_tooltip_iv, "field 'requestLoanStep01RadioInsuranceTooltipIv'", ImageView.class);
    // Saved here because unbind sets the fragment's field to null before it removes this listener.
    view7f120454 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been handled, so a quick double tap calls the fragment's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the constructor's final parameter, not this.target, so the handler still reaches
        // the fragment after unbind unless the listener is removed; unbind does remove it.
        target.onClickRadioButtonsInfo(clickedView);
      }
    });
    // These two tooltip views are bound only here and get no listener of their own; clicks are
    // handled only through the image bound above.
    target.crequestLoanStep01RadioInsuranceArrowTooltip = Utils.findRequiredViewAsType(source, R.id.crequest_loan_step01_radio_insurance_arrow_tooltip, "field 'crequestLoanStep01RadioInsuranceArrowTooltip'", ImageView.class);
    target.crequestLoanStep01RadioInsuranceInfoTooltipTv = Utils.findRequiredViewAsType(source, R.id.crequest_loan_step01_radio_insurance_info_tooltip_tv, "field 'crequestLoanStep01RadioInsuranceInfoTooltipTv'", BTTextView.class);
    target.requestLoanStep01SimulationTitle = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_simulation_title, "field 'requestLoanStep01SimulationTitle'", BTTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local variable before clearing the field. The binding is then marked as
    // released, and the assignments below can still reach the fragment.
    RequestLoanOnlineCreditFlowStepConfigurationDataFragment target = this.target;
    // Unbinding a second time fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each field that the constructor assigned back to null, in the same order, so the
    // fragment keeps no reference to views that are no longer in use.
    target.infoMessageTopTv = null;
    target.requestLoanStep01RadioSalaryDescriptionTv = null;
    target.requestLoanStep01RadioInsuranceDescriptionTv = null;
    target.amountSlider = null;
    target.periodSlider = null;
    target.headerSliderAmount = null;
    target.headerSliderPeriod = null;
    target.sliderMinPeriod = null;
    target.sliderMaxPeriod = null;
    target.sliderMinAmount = null;
    target.sliderMaxAmount = null;
    target.requestLoanAmountEt = null;
    target.requestLoanPeriodEt = null;
    target.requestLoanStep01DetailsLl = null;
    target.nextButton = null;
    target.requestLoanStep01DetailsCv = null;
    target.requestLoanStep01MonthlySalaryNoRb = null;
    target.requestLoanStep01MonthlySalaryYesRb = null;
    target.requestLoanStep01RadioVariableInterestDescriptionTv = null;
    target.requestLoanStep01InterestRg = null;
    target.requestLoanStep01VariableInterestNoRb = null;
    target.requestLoanStep01VariableInterestYesRb = null;
    target.requestLoanStep01VariableInterestYesInfoTv = null;
    target.requestLoanStep01FixedInterestInfoTv = null;
    target.requestLoanStep01VariableInterestErrorMessage = null;
    target.requestLoanStep01HaveInsuranceNoRb = null;
    target.requestLoanStep01HaveInsuranceYesRb = null;
    target.requestLoanStep01HaveInsuranceYesSpacerLl = null;
    target.requestLoanStep01HaveInsuranceNoSpacerLl = null;
    target.requestLoanStep01MonthlySalaryRg = null;
    target.requestLoanStep01MonthlySalaryYesInfo = null;
    target.requestLoanStep01MonthlySalaryErrorMessage = null;
    target.requestLoanStep01HaveInsuranceRg = null;
    target.requestLoanStep01InfoMessageTv = null;
    target.requestLoanStep01InfoMessage2Tv = null;
    target.requestLoanStep01MessageBottomTv = null;
    target.requestLoanStep01InfoBottomCl = null;
    target.requestLoanStep01RadioInsuranceTooltipIv = null;
    target.crequestLoanStep01RadioInsuranceArrowTooltip = null;
    target.crequestLoanStep01RadioInsuranceInfoTooltipTv = null;
    target.requestLoanStep01SimulationTitle = null;

    // Removes the debounced listener through the saved view, because the fragment's field for this
    // image was set to null above, and then drops the saved reference as well.
    view7f120454.setOnClickListener(null);
    view7f120454 = null;
  }
}
