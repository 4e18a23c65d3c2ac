/*
 * Wires the views of one loan request wizard step layout into fields of its fragment, and later
 * releases them. The constructor looks up each view under the given root by resource id, casts it
 * to the field's type and stores it straight into the fragment's fields, so those fields cannot be
 * private. unbind reverses this by nulling the same fields. It may run only once per binding, and
 * the fragment must not use these views between unbind and a new binding.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment target;

    /**
     * Every lookup is required: if an id is absent from source, or the view found is not of the
     * requested class, ButterKnife throws an IllegalStateException and construction fails, so the
     * layout and these ids must change together.
     */
    public RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment_ViewBinding(RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the error message and has no effect on which
        // view is found.
        target.wizardStepEducationInfoMessageTv = Utils.findRequiredViewAsType(source, R.id.wizard_step_education_info_message_tv, "field 'wizardStepEducationInfoMessageTv'", TextView.class);
        target.requestLoanStep01RadioCompanyOwnedFamilyMemberTv = Utils.findRequiredViewAsType(source, R.id.request_loan_step01_radio_company_owned_family_member_tv, "field 'requestLoanStep01RadioCompanyOwnedFamilyMemberTv'", TextView.class);
        target.wizardStepEducationAPositionOfItemsSp = Utils.findRequiredViewAsType(source, R.id.wizard_step_education_a_Position_of_Items_sp, "field 'wizardStepEducationAPositionOfItemsSp'", SearchablePiker.class);
        // Field and id names differ here: this group field is filled from the company_owned_family
        // radio group, and the error text below from the matching error view. Renaming either the
        // field or the id needs care to keep this pairing.
        target.requestLoanCompanyMemberRg = Utils.findRequiredViewAsType(source, R.id.request_loan_company_owned_family_rg, "field 'requestLoanCompanyMemberRg'", RadioGroupWithObjects.class);
        target.requestLoanCompanyMemberErrorMessage = Utils.findRequiredViewAsType(source, R.id.request_loan_company_owned_family_error_message, "field 'requestLoanCompanyMemberErrorMessage'", TextView.class);
        target.wizardStepEducationIWorkAsAItemsListSp = Utils.findRequiredViewAsType(source, R.id.wizard_step_education_Work_as_aItems_sp, "field 'wizardStepEducationIWorkAsAItemsListSp'", SearchablePiker.class);
        target.wizardStepEducationlastEducationalLevelGraduatedListSp = Utils.findRequiredViewAsType(source, R.id.wizard_step_education_last_educational_level_graduated_sp, "field 'wizardStepEducationlastEducationalLevelGraduatedListSp'", SearchablePiker.class);
        target.requestLoanCompanyOwnedFamilyYesRb = Utils.findRequiredViewAsType(source, R.id.request_loan_company_owned_family_yes_rb, "field 'requestLoanCompanyOwnedFamilyYesRb'", RadioButtonWithObject.class);
        // The hold-company group, its error text and its yes and no buttons form a second question
        // with the same shape as the company-owned-family one.
        target.requestLoanHoldCompanyRg = Utils.findRequiredViewAsType(source, R.id.request_loan_hold_company_rg, "field 'requestLoanHoldCompanyRg'", RadioGroupWithObjects.class);
        target.requestLoanHoldCompanyErrorMessage = Utils.findRequiredViewAsType(source, R.id.request_loan_hold_company_error_message, "field 'requestLoanHoldCompanyErrorMessage'", TextView.class);
        target.requestLoanCompanyOwnedFamilyNoRb = Utils.findRequiredViewAsType(source, R.id.request_loan_company_owned_family_no_rb, "field 'requestLoanCompanyOwnedFamilyNoRb'", RadioButtonWithObject.class);
        target.requestLoanHoldCompanyYesRb = Utils.findRequiredViewAsType(source, R.id.request_loan_hold_company_yes_rb, "field 'requestLoanHoldCompanyYesRb'", RadioButtonWithObject.class);
        target.requestLoanHoldCompanyNoRb = Utils.findRequiredViewAsType(source, R.id.request_loan_hold_company_no_rb, "field 'requestLoanHoldCompanyNoRb'", RadioButtonWithObject.class);
        target.wizardStepEducationDatePicker = Utils.findRequiredViewAsType(source, R.id.wizard_step_education_datePicker, "field 'wizardStepEducationDatePicker'", FloatLabelDatePiker.class);
        target.requestLoanHoldCompanyDescriptionTv = Utils.findRequiredViewAsType(source, R.id.request_loan_hold_company_description_tv, "field 'requestLoanHoldCompanyDescriptionTv'", BTTextView.class);
        // The no-offer container and its two buttons are read from ids with the
        // wizard_confirmation prefix, so this step's layout must contain those views too.
        target.wizardYourDataNoOffer = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_offer, "field 'wizardYourDataNoOffer'", ViewGroup.class);
        target.wizardYourDataNoOfferAgenciesButton = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_offer_agencies_button, "field 'wizardYourDataNoOfferAgenciesButton'", MyButton.class);
        target.wizardYourDataNoOfferDashboardButton = Utils.findRequiredViewAsType(source, R.id.wizard_confirmation_no_offer_dashboard_button, "field 'wizardYourDataNoOfferDashboardButton'", MyButton.class);
        target.wizardYourDataMainLayout = Utils.findRequiredViewAsType(source, R.id.wizard_your_data_main_layout, "field 'wizardYourDataMainLayout'", ViewGroup.class);
        // The general info step binds the same next_button id, which works because each binding
        // searches only under its own source view.
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before clearing so its fields can still be nulled after
        // this.target is reset.
        RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment target = this.target;
        // Calling unbind twice throws here, since the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, so it can be
        // released while the fragment lives on. This list must mirror the constructor, because a
        // field left out here keeps its view reachable.
        target.wizardStepEducationInfoMessageTv = null;
        target.requestLoanStep01RadioCompanyOwnedFamilyMemberTv = null;
        target.wizardStepEducationAPositionOfItemsSp = null;
        target.requestLoanCompanyMemberRg = null;
        target.requestLoanCompanyMemberErrorMessage = null;
        target.wizardStepEducationIWorkAsAItemsListSp = null;
        target.wizardStepEducationlastEducationalLevelGraduatedListSp = null;
        target.requestLoanCompanyOwnedFamilyYesRb = null;
        target.requestLoanHoldCompanyRg = null;
        target.requestLoanHoldCompanyErrorMessage = null;
        target.requestLoanCompanyOwnedFamilyNoRb = null;
        target.requestLoanHoldCompanyYesRb = null;
        target.requestLoanHoldCompanyNoRb = null;
        target.wizardStepEducationDatePicker = null;
        target.requestLoanHoldCompanyDescriptionTv = null;
        target.wizardYourDataNoOffer = null;
        target.wizardYourDataNoOfferAgenciesButton = null;
        target.wizardYourDataNoOfferDashboardButton = null;
        target.wizardYourDataMainLayout = null;
        target.nextButton = null;
    }
}
