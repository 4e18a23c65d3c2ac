/*
 * Shows the insurance step of an online credit loan request: three yes/no questions and a consent
 * checkbox, with texts taken from labels in the parent's data model. onCreateView binds the views
 * and wires listeners in initUI, and updateUiWithSaveData restores earlier answers from the saved
 * result. Pressing next runs validateAllFields, which needs every question answered and the box
 * ticked. It then runs callInsuranceService, which also refuses any "No" answer before starting
 * the loader and calling the presenter. The presenter reports back through onInsuranceSuccess,
 * which hands the new result to the parent, or through onInsuranceFail.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditInsurancePresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditInsuranceView;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditFlowStepInsuranceDataFragment
        extends RequestLoanOnlineStepFragment implements RequestLoanOnlineCreditInsuranceView
{
    /**
     * Hash of the Class object, so it stays fixed within one process run but not across runs;
     * passed as the first argument of every callInsurance request.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepInsuranceDataFragment.class.hashCode();
    /**
     * Loader key: waitFor is called with it before the insurance request, and onInsuranceFail
     * calls stopWaitingFor with the same key.
     */
    private static final String SERVICE_INSURANCE = "SERVICE_INSURANCE";

    /**
     * Filled in by the presenter binder when Moxy attaches this view; used only from
     * callInsuranceService.
     */
    @InjectPresenter
    RequestLoanOnlineCreditInsurancePresenter requestLoanOnlineCreditInsurancePresenter;
    @BindView(R.id.next_button)
    MyButton nextButton;
    /**
     * Area 1 holds Question1, is restored from getNeedExtraBudgetIfNotWorking and is sent as the
     * last callInsurance argument.
     */
    @BindView(R.id.wizard_step2_radio_area1_rg)
    RadioGroupWithObjects wizardStep2RadioArea1Rg;
    @BindView(R.id.wizard_step2_radio_area1_yes_rb)
    RadioButtonWithObject wizardStep2RadioArea1YesRb;
    @BindView(R.id.wizard_step2_radio_area1_no_rb)
    RadioButtonWithObject wizardStep2RadioArea1NoRb;
    @BindView(R.id.wizard_step2_radio_area1_error_message)
    TextView wizardStep2RadioArea1ErrorMessage;
    /**
     * initUI fills this view with the Insurance_InfoMsg1 label, info message 3 with
     * Insurance_InfoMsg2, and info message 1 with the clickable conditions text.
     */
    @BindView(R.id.wizard_step2_info_message2_tv)
    TextView wizardStep2InfoMessage2Tv;
    /**
     * Area 3 holds Question3, is restored from getNeedExtraBudgetIfDeath and is sent as the second
     * callInsurance argument.
     */
    @BindView(R.id.wizard_step2_radio_area3_rg)
    RadioGroupWithObjects wizardStep2RadioArea3Rg;
    @BindView(R.id.wizard_step2_radio_area3_yes_rb)
    RadioButtonWithObject wizardStep2RadioArea3YesRb;
    @BindView(R.id.wizard_step2_radio_area3_no_rb)
    RadioButtonWithObject wizardStep2RadioArea3NoRb;
    @BindView(R.id.wizard_step2_info_message1_tv)
    TextView wizardStep2InfoMessage1Tv;
    @BindView(R.id.wizard_step2_radio_area3_error_message)
    TextView wizardStep2RadioArea3ErrorMessage;
    @BindView(R.id.wizard_step2_general_conditions_cb)
    AgreeTermsAndConditionsCheckBox wizardStep2GeneralConditionsCb;
    /**
     * Area 2 holds Question2, is restored from getCanSupportCostDuringInsurancePeriod and is sent
     * as the third callInsurance argument.
     */
    @BindView(R.id.wizard_step2_radio_area2_rg)
    RadioGroupWithObjects wizardStep2RadioArea2Rg;
    @BindView(R.id.wizard_step2_radio_area2_yes_rb)
    RadioButtonWithObject wizardStep2RadioArea2YesRb;
    @BindView(R.id.wizard_step2_radio_area2_no_rb)
    RadioButtonWithObject wizardStep2RadioArea2NoRb;
    @BindView(R.id.wizard_step2_radio_area2_error_message)
    TextView wizardStep2RadioArea2ErrorMessage;
    @BindView(R.id.wizard_step2_radio_area1_description_tv)
    TextView wizardStep2RadioArea1DescriptionTv;
    @BindView(R.id.wizard_step2_radio_area2_description_tv)
    TextView wizardStep2RadioArea2DescriptionTv;
    @BindView(R.id.wizard_step2_radio_area3_description_tv)
    TextView wizardStep2RadioArea3DescriptionTv;
    @BindView(R.id.wizard_step2_info_message3_tv)
    TextView wizardStep2InfoMessage3Tv;

    /**
     * Each group's listener sets its flag when the No button is checked and clears it on any other
     * choice; validateIfUserChooseYes blocks submission while any flag is true.
     */
    private boolean radioOptionArea1NoSelected = false;
    private boolean radioOptionArea2NoSelected = false;
    private boolean radioOptionArea3NoSelected = false;

    /**
     * Label keys passed to getLabelsByKey or getStringReplaceLink on the parent's data model to
     * fill texts, link targets and the submit caption.
     */
    public static final String Insurance = "Insurance";
    public static final String Insurance_Title = "Insurance_Title";
    public static final String Insurance_Conditions = "Insurance_Conditions";
    public static final String Insurance_Conditions_LinkText = "Insurance_Conditions_LinkText";
    public static final String Insurance_Conditions_LinkUrl = "Insurance_Conditions_LinkUrl";
    public static final String Insurance_ConditionsConsent = "Insurance_ConditionsConsent";
    public static final String Insurance_ConditionsConsent_LinkText = "Insurance_ConditionsConsent_LinkText";
    public static final String Insurance_ConditionsConsent_LinkUrl = "Insurance_ConditionsConsent_LinkUrl";
    public static final String Insurance_InfoMsg1 = "Insurance_InfoMsg1";
    public static final String Insurance_Question1 = "Insurance_Question1";
    public static final String Insurance_InfoMsg2 = "Insurance_InfoMsg2";
    public static final String Insurance_Question2 = "Insurance_Question2";
    public static final String Insurance_Question3 = "Insurance_Question3";
    public static final String Insurance_Submit = "Insurance_Submit";

    @Override
    public int getBreadCrumbStepIndicator()
    {
        return 1;
    }

    @Override
    public void saveToDataModel()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base result is ignored; this fragment inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_request_loan_online_flow_step2_insurance, container, false);
        // Views must be bound before initUI, which sets listeners and texts on them; the unbinder
        // field belongs to the base class.
        unbinder = ButterKnife.bind(this, mainView);
        initUI(mainView);
        return mainView;
    }

    @Override
    protected String getToolbarTitle()
    {
        // getTrxName gives a string resource id that is resolved here, so the title follows the
        // parent's transaction.
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    protected void updateUiWithSaveData()
    {
        // Result and metadata are both checked first; if either is missing, the answers stay empty
        // and the back setting is left untouched.
        if (getMultiStepParent().getDataModel().getResult() != null && getMultiStepParent().getDataModel().getResult().getMetadata() != null)
        {
            Metadata metadata = getMultiStepParent().getDataModel().getResult().getMetadata();

            // Without possibleActions, the parent is told the user cannot go back.
            getMultiStepParent().setCanGoBack(metadata.getPossibleActions() != null ? metadata.getPossibleActions().getCanGoBack() : false);

            fillScreenWithMetadata(getMultiStepParent().getDataModel().getResult());
        }
    }

    @Override
    protected boolean showFavouritesIconToolbar()
    {
        return false;
    }

    @Override
    public void onInsuranceSuccess(LoanRequestHolder loanRequestHolder)
    {
        // Only one top message is shown: the customer data coded message wins, and the insurance
        // one is used only when the first is absent. getResult and getMetadata are read without
        // checks, so the response is expected to carry both.
        if (loanRequestHolder.getResult().getMetadata().getCustomerData() != null && loanRequestHolder.getResult().getMetadata().getCustomerData().getCodedMessage() != null)
        {
            getMultiStepParent().showDialogTopMessage(loanRequestHolder.getResult().getMetadata().getCustomerData().getCodedMessage().getMessage(), loanRequestHolder.getResult().getMetadata().getCustomerData().getCodedMessage().getLevel());
        }
        else if (loanRequestHolder.getResult().getMetadata().getInsurance() != null && loanRequestHolder.getResult().getMetadata().getInsurance().getCodedMessage() != null)
        {
            getMultiStepParent().showDialogTopMessage(loanRequestHolder.getResult().getMetadata().getInsurance().getCodedMessage().getMessage(), loanRequestHolder.getResult().getMetadata().getInsurance().getCodedMessage().getLevel());
        }

        // Runs whether or not a message was shown, handing the new result to the parent to switch
        // steps.
        getMultiStepParent().replaceWithStep(loanRequestHolder.getResult());
    }

    @Override
    public void onInsuranceFail(String errorMessage)
    {
        // Ends the wait that callInsuranceService started under the same key, then shows the
        // error.
        loadingManager.stopWaitingFor(SERVICE_INSURANCE);
        showDialogTopErrorMessage(errorMessage);
    }

    private void callInsuranceService()
    {
        // Reached only after all answers and the checkbox are set; any No answer stops here with a
        // top message, and no loader or request is started.
        if (!validateIfUserChooseYes())
        {
            return;
        }

        loadingManager.waitFor(SERVICE_INSURANCE);

        // Arguments go in the order checkbox, area 3, area 2, area 1, and each radio value is true
        // only when its Yes button is checked. Example: Yes on all three with the box ticked sends
        // true four times.
        requestLoanOnlineCreditInsurancePresenter.callInsurance(COMPONENT_TAG, wizardStep2GeneralConditionsCb.isChecked(), wizardStep2RadioArea3YesRb.isChecked(),
                wizardStep2RadioArea2YesRb.isChecked(), wizardStep2RadioArea1YesRb.isChecked());
    }

    /**
     * Returns true only if all three groups have a checked button and the checkbox is ticked. No
     * early return is used, so every group's error display is updated in one pass. With showErros
     * false, answered groups still have their errors cleared but unanswered ones are left as they
     * were, which lets a radio listener clear its own error without flagging the others.
     */
    private boolean userSelectedRadioOptions(boolean showErros)
    {
        boolean isValid = true;

        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        if (wizardStep2RadioArea1Rg.getCheckedRadioButtonId() != -1)
        {
            showRadioArea1ErrorMessage(false);
            wizardStep2RadioArea1NoRb.setErrorState(false);
            wizardStep2RadioArea1YesRb.setErrorState(false);
        }
        else
        {
            if (showErros)
            {
                showRadioArea1ErrorMessage(true);
                wizardStep2RadioArea1NoRb.setErrorState(true);
                wizardStep2RadioArea1YesRb.setErrorState(true);
            }
            
            isValid = false;
        }

        if (wizardStep2RadioArea2Rg.getCheckedRadioButtonId() != -1)
        {
            showRadioArea2ErrorMessage(false);
            wizardStep2RadioArea2NoRb.setErrorState(false);
            wizardStep2RadioArea2YesRb.setErrorState(false);
        }
        else
        {
            if (showErros)
            {
                showRadioArea2ErrorMessage(true);
                wizardStep2RadioArea2NoRb.setErrorState(true);
                wizardStep2RadioArea2YesRb.setErrorState(true);
            }

            isValid = false;
        }

        if (wizardStep2RadioArea3Rg.getCheckedRadioButtonId() != -1)
        {
            showRadioArea3ErrorMessage(false);
            wizardStep2RadioArea3NoRb.setErrorState(false);
            wizardStep2RadioArea3YesRb.setErrorState(false);
        }
        else
        {
            if (showErros)
            {
                showRadioArea3ErrorMessage(true);
                wizardStep2RadioArea3NoRb.setErrorState(true);
                wizardStep2RadioArea3YesRb.setErrorState(true);
            }

            isValid = false;
        }

        // The checkbox only affects the result here and shows no error from this method; its
        // message is given to the checkbox in initTermsAndConditions.
        if (!wizardStep2GeneralConditionsCb.isChecked())
        {
            isValid = false;
        }

        return isValid;
    }

    private void showRadioArea1ErrorMessage(boolean show)
    {
        // The text is set from the MANDATORY_FIELD label on every call, whether showing or hiding;
        // GONE also frees the space the message takes up.
        wizardStep2RadioArea1ErrorMessage.setText(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        wizardStep2RadioArea1ErrorMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showRadioArea2ErrorMessage(boolean show)
    {
        wizardStep2RadioArea2ErrorMessage.setText(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        wizardStep2RadioArea2ErrorMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showRadioArea3ErrorMessage(boolean show)
    {
        wizardStep2RadioArea3ErrorMessage.setText(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        wizardStep2RadioArea3ErrorMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initUI(ViewGroup mainView)
    {
        initLoadingManagement(mainView);

        initTermsAndConditions();

        // Each group listener shows a warning as soon as No is picked, records the choice, then
        // revalidates quietly so that group's mandatory-field error is cleared.
        wizardStep2RadioArea1Rg.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.wizard_step2_radio_area1_no_rb)
            {
                showDialogTopErrorMessage(getString(R.string.request_loan_online_wizard_step02_error_user_select_no_additional_budget));

                radioOptionArea1NoSelected = true;
            }
            else
            {
                radioOptionArea1NoSelected = false;
            }

            userSelectedRadioOptions(false);
        });

        wizardStep2RadioArea2Rg.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.wizard_step2_radio_area2_no_rb)
            {
                showDialogTopErrorMessage(getString(R.string.request_loan_online_wizard_step02_error_user_select_no_can_support_insurance_cost));

                radioOptionArea2NoSelected = true;
            }
            else
            {
                radioOptionArea2NoSelected = false;
            }

            userSelectedRadioOptions(false);
        });

        wizardStep2RadioArea3Rg.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.wizard_step2_radio_area3_no_rb)
            {
                showDialogTopErrorMessage(getString(R.string.request_loan_online_wizard_step02_error_user_select_no_case_of_death_support_loan));

                radioOptionArea3NoSelected = true;
            }
            else
            {
                radioOptionArea3NoSelected = false;
            }

            userSelectedRadioOptions(false);
        });

        // Question and info texts are read from the parent's data model labels once, when the view
        // is created.
        wizardStep2InfoMessage2Tv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Insurance_InfoMsg1));
        wizardStep2InfoMessage3Tv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Insurance_InfoMsg2));
        wizardStep2RadioArea1DescriptionTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Insurance_Question1));
        wizardStep2RadioArea2DescriptionTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Insurance_Question2));
        wizardStep2RadioArea3DescriptionTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Insurance_Question3));
        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(Insurance_Submit));

        // The click handler runs the full validation. The beforeValidation hook handed to the
        // button reports the same check with errors shown, and afterValidation does nothing.
        getMultiStepParent().initContinueButton(mainView, nextButton, v -> {
            validateAllFields(v);
        }, new MyButton.AutoValidateButton()
        {
            @Override
            public boolean beforeValidation()
            {
                return userSelectedRadioOptions(true);
            }

            @Override
            public void afterValidation()
            {
            }
        });
    }

    private void initTermsAndConditions()
    {
        // The conditions text contains the link text, and only that part is clickable; it opens
        // the Insurance_Conditions_LinkUrl label. The cast needs the parent to be a
        // RequestLoanOnlineCreditMultiStepFragment, or the click throws ClassCastException.
        TextAppearanceUtils.setClickableSpannable(getContext(), wizardStep2InfoMessage1Tv, getMultiStepParent().getDataModel().getStringReplaceLink(Insurance_Conditions, Insurance_Conditions_LinkText), getMultiStepParent().getDataModel().getLabelsByKey(Insurance_Conditions_LinkText), new ClickableSpan()
        {
            @Override
            public void onClick(View view)
            {
                IntentUtils.openUrl(getContext(), ((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getLabelsByKey(Insurance_Conditions_LinkUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                // Turns off the default underline of a clickable span.
                ds.setUnderlineText(false);
            }
        });

        // The consent checkbox's link opens the Insurance_ConditionsConsent_LinkUrl label and
        // relies on the same parent cast as above.
        wizardStep2GeneralConditionsCb.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), ((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getLabelsByKey(Insurance_ConditionsConsent_LinkUrl)));
        wizardStep2GeneralConditionsCb.setCustomTextText(getMultiStepParent().getDataModel().getStringReplaceLink(Insurance_ConditionsConsent, Insurance_ConditionsConsent_LinkText));
        wizardStep2GeneralConditionsCb.setCustomTermsAndCondText(getMultiStepParent().getDataModel().getLabelsByKey(Insurance_ConditionsConsent_LinkText));
        wizardStep2GeneralConditionsCb.setErrorMessage(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        wizardStep2GeneralConditionsCb.refreshTexts();

        // Toggling the box revalidates with errors shown, so any unanswered question is flagged at
        // that moment too.
        wizardStep2GeneralConditionsCb.setOnCheckChangeListener(isChecked -> userSelectedRadioOptions(true));
    }

    private void validateAllFields(View v)
    {
        // Missing answers or an unticked box give a generic top message; this same call has
        // already shown the per-group errors.
        if (userSelectedRadioOptions(true))
        {
            callInsuranceService();
        }
        else
        {
            showDialogTopErrorMessage(getString(R.string.transactions_requires_aditional_information));
        }
    }

    private boolean validateIfUserChooseYes()
    {
        // Areas are checked in the order 1, 2, 3, and only the first No found is reported.
        // Example: No on areas 2 and 3 shows only the insurance cost message.
        if (radioOptionArea1NoSelected)
        {
            showDialogTopErrorMessage(getString(R.string.request_loan_online_wizard_step02_error_user_select_no_additional_budget));
            return false;
        }
        else if (radioOptionArea2NoSelected)
        {
            showDialogTopErrorMessage(getString(R.string.request_loan_online_wizard_step02_error_user_select_no_can_support_insurance_cost));
            return false;
        }
        else if (radioOptionArea3NoSelected)
        {
            showDialogTopErrorMessage(getString(R.string.request_loan_online_wizard_step02_error_user_select_no_case_of_death_support_loan));
            return false;
        }

        return true;
    }

    private void fillScreenWithMetadata(LoanRequestHolder.Result result)
    {
        // Nothing is restored unless the saved request carries insurance data.
        if (result.getRequest() != null && result.getRequest().getInsurance() != null)
        {
            Request.InsuranceDataRequest insuranceDataRequest = result.getRequest().getInsurance();
            // A null Boolean means the question was never answered, so both buttons stay
            // unchecked; the null check also keeps the unboxing below from throwing.
            if (insuranceDataRequest.getNeedExtraBudgetIfNotWorking() != null)
            {
                if (insuranceDataRequest.getNeedExtraBudgetIfNotWorking())
                {
                    wizardStep2RadioArea1YesRb.setChecked(true);
                }
                else
                {
                    wizardStep2RadioArea1NoRb.setChecked(true);
                }
            }

            if (insuranceDataRequest.getCanSupportCostDuringInsurancePeriod() != null)
            {
                if (insuranceDataRequest.getCanSupportCostDuringInsurancePeriod())
                {
                    wizardStep2RadioArea2YesRb.setChecked(true);
                }
                else
                {
                    wizardStep2RadioArea2NoRb.setChecked(true);
                }
            }

            if (insuranceDataRequest.getNeedExtraBudgetIfDeath() != null)
            {
                if (insuranceDataRequest.getNeedExtraBudgetIfDeath())
                {
                    wizardStep2RadioArea3YesRb.setChecked(true);
                }
                else
                {
                    wizardStep2RadioArea3NoRb.setChecked(true);
                }
            }

            // Unlike the radios, the saved value is applied directly, so false unticks the box.
            if (insuranceDataRequest.getAgreeTermsAndConditions() != null)
            {
                wizardStep2GeneralConditionsCb.setChecked(insuranceDataRequest.getAgreeTermsAndConditions());
            }
        }
    }

}
