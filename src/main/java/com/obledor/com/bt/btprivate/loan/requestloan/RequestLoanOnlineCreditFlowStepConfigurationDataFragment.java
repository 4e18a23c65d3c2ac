/*
 * Drives the first step of an online credit request: the user sets an amount and a period through
 * text fields paired with sliders, and answers three radio questions (salary, insurance, interest
 * type). Saved metadata from the multi-step parent supplies limits, defaults and earlier answers.
 * Amount, period, salary and interest changes can queue a simulation call on a Handler after 800
 * ms, and the next edit cancels the queued call. A successful simulation fills a two-column table,
 * with-insurance values against without-insurance ones, and enables the continue button. That
 * button calls the configure service, going first through an insurance dialog when No insurance
 * was chosen, and a configure result without a coded message is handed to the parent as the next
 * step.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.network.objects.responses.requestloan.InfoTable;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanLimits;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;
import com.obledor.com.bt.network.objects.responses.requestloan.ResoucesOptionPopUp;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditConfigurePresenter;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditSimulatePresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditConfigureView;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditSimulateView;
import com.obledor.com.bt.objects.KeyAnd2ValuesObject;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.StringUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.google.android.material.slider.Slider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditFlowStepConfigurationDataFragment extends RequestLoanOnlineStepFragment implements RequestLoanOnlineCreditConfigureView, RequestLoanOnlineCreditSimulateView {

    /**
     * Keys under which the loading manager tracks the two calls; each waitFor is matched by a
     * stopWaitingFor with the same key in that call's success and fail callbacks.
     */
    private static final String SERVICE_CONFIGURE = "SERVICE_CONFIGURE";
    private static final String SERVICE_SIMULATE = "SERVICE_SIMULATE";
    /**
     * Key looked up in the metadata's loan limits map; the limits stored under it drive both field
     * validations and both slider ranges.
     */
    private static final String INSURANCE_GLOBAL_LIMIT = "20";
    /**
     * Tags put on the interest row's tooltip message and icon when the simulation table is built,
     * so the radio listeners can find those views later with findViewWithTag on the root view.
     */
    private static final String tooltip_variable_interest_message_tag = "tooltip_variable_interest_message_tag";
    private static final String tooltip_variable_interest_icon_tag = "tooltip_variable_interest_icon_tag";
    /**
     * Suffix the amount slider appends to its rounded value, stripped again before the text
     * becomes a BigDecimal; for example 12345.6 on the slider shows as "12346.00" and is sent as
     * 12346.
     */
    private static final String ZERO_DECIMALS = ".00";

    /**
     * Interest type codes; requests send the literal "1" when the variable option is checked and
     * "2" otherwise, matching these values, and a saved code equal to VARIABLE_INTEREST_RATE
     * restores the variable option.
     */
    public static final int FIXED_INTEREST_RATE = 2;
    public static final int VARIABLE_INTEREST_RATE = 1;

    /**
     * Prefix for the label keys below, read through the data model's getLabelsByKey; CONFIGURATION
     * holds the same text, so both constants name the same content entry in initUI.
     */
    public static final String Configuration = "Configuration";
    public static final String CONFIGURATION = "Configuration";
    public static final String Configuration_Title = Configuration + "_Title";
    public static final String Configuration_InfoMsg1 = Configuration + "_InfoMsg1";
    public static final String Configuration_InfoMsg2 = Configuration + "_InfoMsg2";
    public static final String Configuration_InfoMsg3 = Configuration + "_InfoMsg3";
    public static final String Configuration_TitleInputAmount = Configuration + "_TitleInputAmount";
    public static final String Configuration_TitleInputPeriod = Configuration + "_TitleInputPeriod";
    public static final String Configuration_SimlulationTitle = Configuration + "_SimlulationTitle";
    public static final String Configuration_SalaryAtBT = Configuration + "_SalaryAtBT";
    public static final String Configuration_SalaryAtYes_Info = Configuration + "_SalaryAtBTYes_Info";
    public static final String Configuration_IntRateTaxe_Title = Configuration + "_IntRateTaxe_Title";
    public static final String Configuration_IntRateTaxe_Variable = Configuration + "_IntRateTaxe_Variable";
    public static final String Configuration_InfoTaxeVariable = Configuration + "_InfoTaxeVariable";
    public static final String Configuration_InfoTaxeVariable_TextReplace = Configuration + "_InfoTaxeVariable_TextReplace";
    public static final String Configuration_InfoTaxeVariable_URL = Configuration + "_InfoTaxeVariable_URL";
    public static final String Configuration_IntRateTaxe_Fixed = Configuration + "_IntRateTaxe_Fixed";
    public static final String Configuration_InfoTaxeFixed = Configuration + "_InfoTaxeFixed";
    public static final String Configuration_InfoTaxeFixed_TextReplace = Configuration + "_InfoTaxeFixed_TextReplace";
    public static final String Configuration_InfoTaxeFixed_URL = Configuration + "_InfoTaxeFixed_URL";
    public static final String Configuration_Insurance = Configuration + "_Insurance";
    public static final String Configuration_Amount = Configuration + "_Amount";
    public static final String Configuration_AmountMinMax = Configuration + "_AmountMinMax";
    public static final String Configuration_PeriodMinMax = Configuration + "_PeriodMinMax";
    public static final String Configuration_Period = Configuration + "_Period";
    public static final String Configuration_Simlulation_ErrorMinAmount = Configuration + "_Simlulation_ErrorMinAmount";
    public static final String Configuration_Simlulation_ErrorMaxAmount = Configuration + "_Simlulation_ErrorMaxAmount";
    public static final String Configuration_Simlulation_ErrorMinPeriod = Configuration + "_Simlulation_ErrorMinPeriod";
    public static final String Configuration_Simlulation_ErrorMaxPeriod = Configuration + "_Simlulation_ErrorMaxPeriod";
    public static final String Configuration_MonthlyPayment = Configuration + "_MonthlyPayment";
    public static final String Configuration_FixedInterest = Configuration + "_FixedInterest";
    public static final String Configuration_APR = Configuration + "_APR";
    public static final String Configuration_AnalysisCommission = Configuration + "_AnalysisCommission";
    public static final String Configuration_InsurancePremium = Configuration + "_InsurancePremium";
    public static final String Configuration_DAE = Configuration + "_DAE";
    public static final String Configuration_RNPMrate = Configuration + "_RNPMrate";
    public static final String Configuration_TotalPayment = Configuration + "_TotalPayment";
    public static final String Configuration_SimlulationTitle_Fixed = Configuration + "_SimlulationTitle_Fixed";
    public static final String Configuration_SimlulationTitle_Variable = Configuration + "_SimlulationTitle_Variable";
    public static final String Configuration_Submit = Configuration + "_Submit";
    public static final String Configuration_WantInsurance = Configuration + "_WantInsurance";
    public static final String Configuration_PopUp_SubTitle = Configuration + "_PopUp_SubTitle";
    public static final String Configuration_PopUp_Title = Configuration + "_PopUp_Title";
    public static final String Configuration_PopUp_Yes = Configuration + "_PopUp_Yes";
    public static final String Configuration_PopUp_No = Configuration + "_PopUp_No";
    public static final String Configuration_NotValue = Configuration + "_NotValue";
    /**
     * Debounce time in milliseconds between the last change and the simulation call.
     */
    private static final long DELAY = 800;
    /**
     * Hash of this class, passed as the first argument of every configure and simulate presenter
     * call made here.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepConfigurationDataFragment.class.hashCode();
    /**
     * Both presenters are created and assigned by the Moxy binder for this fragment, which writes
     * these fields directly, so they must not be private.
     */
    @InjectPresenter
    RequestLoanOnlineCreditConfigurePresenter requestLoanOnlineCreditConfigurePresenter;
    @InjectPresenter
    RequestLoanOnlineCreditSimulatePresenter loanOnlineCreditSimulatePresenter;
    @BindView(R.id.info_message_top_tv)
    BTTextView infoMessageTopTv;
    @BindView(R.id.crequest_loan_step01_radio_insurance_info_tooltip_tv)
    BTTextView crequestLoanStep01RadioInsuranceInfoTooltipTv;
    @BindView(R.id.crequest_loan_step01_radio_insurance_arrow_tooltip)
    ImageView crequestLoanStep01RadioInsuranceArrowTooltip;
    @BindView(R.id.request_loan_amount_et)
    FloatLabelEditText requestLoanAmountEt;
    @BindView(R.id.request_loan_period_et)
    FloatLabelEditText requestLoanPeriodEt;
    @BindView(R.id.amount_slider)
    Slider amountSlider;
    @BindView(R.id.period_slider)
    Slider periodSlider;
    @BindView(R.id.request_loan_step01_simulation_title)
    BTTextView requestLoanStep01SimulationTitle;
    @BindView(R.id.request_loan_step01_info_message_tv)
    BTTextView requestLoanStep01InfoMessageTv;
    @BindView(R.id.request_loan_step01_info_message_2_tv)
    BTTextView requestLoanStep01InfoMessage2Tv;
    @BindView(R.id.request_loan_step01_monthly_salary_rg)
    RadioGroupWithObjects requestLoanStep01MonthlySalaryRg;
    @BindView(R.id.request_loan_step01_monthly_salary_error_message)
    TextView requestLoanStep01MonthlySalaryErrorMessage;
    @BindView(R.id.request_loan_step01_variable_interest_error_message)
    TextView requestLoanStep01VariableInterestErrorMessage;
    @BindView(R.id.request_loan_step01_monthly_salary_no_rb)
    RadioButtonWithObject requestLoanStep01MonthlySalaryNoRb;
    @BindView(R.id.request_loan_step01_monthly_salary_yes_rb)
    RadioButtonWithObject requestLoanStep01MonthlySalaryYesRb;
    @BindView(R.id.request_loan_step01_monthly_salary_yes_info_tv)
    TextView requestLoanStep01MonthlySalaryYesInfo;
    @BindView(R.id.request_loan_step01_radio_salary_description_tv)
    TextView requestLoanStep01RadioSalaryDescriptionTv;
    @BindView(R.id.request_loan_step01_variable_interest_yes_rb)
    RadioButtonWithObject requestLoanStep01VariableInterestYesRb;
    @BindView(R.id.request_loan_step01_variable_interest_no_rb)
    RadioButtonWithObject requestLoanStep01VariableInterestNoRb;
    @BindView(R.id.request_loan_step01_variable_interest_yes_info_tv)
    TextView requestLoanStep01VariableInterestYesInfoTv;
    @BindView(R.id.request_loan_step01_fixed_interest_info_tv)
    TextView requestLoanStep01FixedInterestInfoTv;
    @BindView(R.id.request_loan_step01_radio_variable_interest_description_tv)
    TextView requestLoanStep01RadioVariableInterestDescriptionTv;
    @BindView(R.id.request_loan_step01_interest_rg)
    RadioGroupWithObjects requestLoanStep01InterestRg;
    @BindView(R.id.request_loan_step01_radio_insurance_tooltip_tv)
    TextView requestLoanStep01RadioInsuranceDescriptionTv;
    @BindView(R.id.request_loan_step01_radio_insurance_tooltip_iv)
    ImageView requestLoanStep01RadioInsuranceTooltipIv;
    @BindView(R.id.request_loan_step01_message_bottom_tv)
    BTTextView requestLoanStep01MessageBottomTv;
    @BindView(R.id.request_loan_step01_details_ll)
    LinearLayout requestLoanStep01DetailsLl;
    @BindView(R.id.request_loan_step01_details_cv)
    CardView requestLoanStep01DetailsCv;
    @BindView(R.id.request_loan_step01_info_bottom_cl)
    ViewGroup requestLoanStep01InfoBottomCl;
    @BindView(R.id.next_button)
    MyButton nextButton;
    @BindView(R.id.header_slider_amount)
    TextView headerSliderAmount;
    @BindView(R.id.header_slider_period)
    TextView headerSliderPeriod;
    @BindView(R.id.slider_min_amount)
    TextView sliderMinAmount;
    @BindView(R.id.slider_max_amount)
    TextView sliderMaxAmount;
    @BindView(R.id.slider_min_period)
    TextView sliderMinPeriod;
    @BindView(R.id.slider_max_period)
    TextView sliderMaxPeriod;
    @BindView(R.id.request_loan_step01_have_insurance_rg)
    RadioGroupWithObjects requestLoanStep01HaveInsuranceRg;
    @BindView(R.id.request_loan_step01_have_insurance_yes_rb)
    RadioButtonWithObject requestLoanStep01HaveInsuranceYesRb;
    @BindView(R.id.request_loan_step01_have_insurance_no_rb)
    RadioButtonWithObject requestLoanStep01HaveInsuranceNoRb;
    @BindView(R.id.request_loan_step01_have_insurance_no_spacer_ll)
    LinearLayoutCompat requestLoanStep01HaveInsuranceNoSpacerLl;
    @BindView(R.id.request_loan_step01_have_insurance_yes_spacer_ll)
    LinearLayoutCompat requestLoanStep01HaveInsuranceYesSpacerLl;
    /**
     * Metadata of the saved request, set in updateUiWithSaveData; until then it is null and limit
     * loading returns without effect. The simulate success callback keeps its popup options
     * current, while its limits and currency stay those first loaded.
     */
    private Metadata loanRequestMetadata;
    /**
     * True once No insurance is chosen; callConfigurationService then shows the insurance dialog
     * instead of calling the service, and showPopup clears it again.
     */
    private boolean needToShowInsurancePopup;
    private boolean userClosedTooltip;
    private ViewGroup rootView;
    private String tooltipMessageInterestRateWithInsurance;
    private String tooltipMessageInterestRateWithoutInsurance;
    /**
     * Which table column to highlight: true highlights the with-insurance values, false the
     * without-insurance ones.
     */
    private boolean haveInsuranceSelected;
    /**
     * Guard read by callSimulation: while true, a queued simulation returns at once. It is set
     * while a call is in flight, while a slider is held, and after the missing-choice error. It is
     * cleared by all three radio listeners, by a slider release and by both simulate callbacks.
     */
    private boolean isSimulationExecuting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view must be bound before initUI, which reads the bound fields; rootView is kept for
        // the tag lookups of the tooltip views.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_request_loan_online_flow_step1_configuration, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initUI(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any simulation still queued; nothing new is queued here, so the next simulation
        // runs only after the next change.
        callOrCancelSimulationWithDelay(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A simulation queued by the last choice must not run once the next step has replaced this screen.
        callOrCancelSimulationWithDelay(true);
    }

    @Override
    protected String getToolbarTitle() {
        // The title is a string resource id taken from the parent's transaction value.
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    public void saveToDataModel() {

    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return 0;
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    protected void updateUiWithSaveData() {
        // Runs only when the parent's data model holds a result with metadata; otherwise the
        // screen keeps its start state with the continue button disabled.
        if (getMultiStepParent().getDataModel().getResult() != null && getMultiStepParent().getDataModel().getResult().getMetadata() != null) {
            loanRequestMetadata = getMultiStepParent().getDataModel().getResult().getMetadata();
            getMultiStepParent().setCanGoBack(loanRequestMetadata.getPossibleActions().getCanGoBack());
            // Limits go before the saved values so the sliders and field validations already carry
            // the metadata's range when fillScreenWithMetadata restores amount, period and radio
            // choices. A saved table is drawn last because its rows depend on the restored
            // interest choice and its highlight on the restored insurance flag.
            loadValidationsLimitsFromMetadata(loanRequestMetadata);
            fillScreenWithMetadata(getMultiStepParent().getDataModel().getResult());
            loadSimulationFromMetadataIfNeeded(loanRequestMetadata);
        }
    }

    //region interface implementation

    @Override
    public void onConfigureSuccess(LoanRequestHolder loanRequestModel) {
        loadingManager.stopWaitingFor(SERVICE_CONFIGURE);
        // A coded message in the response means the step is not done: it is shown with its level,
        // and the simulation table is cleared with the continue button disabled until a new
        // simulation. Without a coded message the result goes to the parent's replaceWithStep.
        if (loanRequestModel.getResult().getMetadata().getConfiguration() != null && loanRequestModel.getResult().getMetadata().getConfiguration().getCodedMessage() != null) {
            getMultiStepParent().showDialogTopMessage(loanRequestModel.getResult().getMetadata().getConfiguration().getCodedMessage().getMessage(), loanRequestModel.getResult().getMetadata().getConfiguration().getCodedMessage().getLevel());
            updateSimulationButtonState(true);
        } else {
            getMultiStepParent().replaceWithStep(loanRequestModel.getResult());
        }
    }

    @Override
    public void onConfigureFail(String errorMessage) {
        // The table is cleared and the button disabled here too, so the user must trigger a fresh
        // simulation before continuing.
        loadingManager.stopWaitingFor(SERVICE_CONFIGURE);
        showDialogTopErrorMessage(errorMessage);
        updateSimulationButtonState(true);
    }

    @Override
    public void onSimulateSuccess(LoanRequestHolder loanRequestModel) {
        // A coded message is shown as an error and clears the table, but the rest still runs, so
        // the table below is rebuilt from this same response when it holds at least two info rows.
        if (loanRequestModel.getResult().getMetadata().getConfiguration() != null && loanRequestModel.getResult().getMetadata().getConfiguration().getCodedMessage() != null) {
            showDialogTopErrorMessage(loanRequestModel.getResult().getMetadata().getConfiguration().getCodedMessage().getMessage());
            updateSimulationButtonState(true);
        }

        if (loanRequestModel.getResult().getMetadata().getConfiguration() != null && loanRequestModel.getResult().getMetadata().getConfiguration().getResoucesOptionPopUp() != null
        ) {
            // Options are copied into the stored metadata's own list, cleared first, because
            // callConfigurationService builds the insurance dialog from loanRequestMetadata, not
            // from this response.
            loanRequestMetadata.getConfiguration().getResoucesOptionPopUp().clear();
            loanRequestMetadata.getConfiguration().getResoucesOptionPopUp().addAll(loanRequestModel.getResult().getMetadata().getConfiguration().getResoucesOptionPopUp());
        }
        getMultiStepParent().setCanGoBack(loanRequestModel.getResult().getMetadata().getPossibleActions().getCanGoBack());
        initSimulationKeyValueList(loanRequestModel.getResult().getMetadata());
        loadingManager.stopWaitingFor(SERVICE_SIMULATE);
        isSimulationExecuting = false;
    }

    @Override
    public void onSimulateFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_SIMULATE);
        // Clearing the guard lets the next change run a simulation again; a failure leaves the
        // table and the continue button as they were.
        isSimulationExecuting = false;
        showDialogTopErrorMessage(errorMessage);
    }

    //endregion
    private final Runnable simulationFinishChecker = this::callSimulation;
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so queued
     * simulations run on that thread.
     */
    private Handler simulationHandler = new Handler();

    private void callConfigurationService() {
        // Called by the continue button and by the insurance dialog's Yes and No buttons. Unlike
        // callSimulation it requires the insurance choice, and it does not rerun the amount and
        // period field validations.
        if (!needToShowInsurancePopup) {
            if (userSelectedRadioOptions(true, false)) {
                loadingManager.waitFor(SERVICE_CONFIGURE);
                // The amount text loses its ".00" suffix before it becomes a BigDecimal, e.g.
                // "5000.00" is sent as 5000; the period text is parsed as an int.
                requestLoanOnlineCreditConfigurePresenter.callConfigure(COMPONENT_TAG,
                        requestLoanStep01HaveInsuranceYesRb.isChecked(),
                        requestLoanStep01MonthlySalaryYesRb.isChecked(),
                        Integer.parseInt(requestLoanPeriodEt.getText()),
                        loanRequestMetadata.getCurrency(),
                        new BigDecimal(requestLoanAmountEt.getText().replace(ZERO_DECIMALS, "")),
                        requestLoanStep01VariableInterestYesRb.isChecked() ? "1" : "2"
                );
            } else {
                showDialogTopErrorMessage(getString(R.string.transactions_requires_aditional_information));
            }
        } else {
            // The option labels come from the stored metadata, sorted by their order value; the
            // dialog's buttons set the insurance radio and call back into this method.
            showPopup(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_PopUp_Title),
                    getMultiStepParent().getDataModel().getLabelsByKey(Configuration_PopUp_SubTitle),
                    getSortedPopPupStringArraylist(loanRequestMetadata.getConfiguration().getResoucesOptionPopUp()),
                    getMultiStepParent().getDataModel().getLabelsByKey(Configuration_PopUp_Yes),
                    getMultiStepParent().getDataModel().getLabelsByKey(Configuration_PopUp_No));
        }
    }

    private void initUI(ViewGroup rootView) {
        initLoadingManagement(rootView);
        // The button stays disabled until initSimulationKeyValueList builds a table.
        nextButton.setEnabled(false);
        // A salary change invalidates the current simulation: limits are reapplied, the guard is
        // cleared and the continue button is disabled at the end.
        requestLoanStep01MonthlySalaryRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.request_loan_step01_monthly_salary_no_rb:
                    requestLoanStep01MonthlySalaryYesInfo.setVisibility(View.GONE);
                    break;
                case R.id.request_loan_step01_monthly_salary_yes_rb:
                    requestLoanStep01MonthlySalaryYesInfo.setVisibility(View.VISIBLE);
                    break;
            }
            // With showErrors false this only clears the error marks of groups that now have a
            // choice; it never sets a mark.
            userSelectedRadioOptions(false, false);
            loadValidationsLimitsFromMetadata(loanRequestMetadata);
            isSimulationExecuting = false;
            // A simulation is queued only once the interest type is chosen as well; the insurance
            // choice is not needed, since the table shows both columns.
            if (requestLoanStep01InterestRg.getCheckedRadioButtonId() != -1) {
                callOrCancelSimulationWithDelay(false);
            }
            updateSimulationButtonState(false);
        });
        // The insurance choice moves the highlight between the two table columns and sets the
        // popup flag; it neither queues a simulation nor disables the continue button.
        requestLoanStep01HaveInsuranceRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.request_loan_step01_have_insurance_yes_rb:
                    needToShowInsurancePopup = false;
                    haveInsuranceSelected = true;
                    setSelectedSimulationBackgroundColor(getContext(), requestLoanStep01DetailsLl, haveInsuranceSelected);
                    break;
                case R.id.request_loan_step01_have_insurance_no_rb:
                    needToShowInsurancePopup = true;
                    haveInsuranceSelected = false;
                    setSelectedSimulationBackgroundColor(getContext(), requestLoanStep01DetailsLl, haveInsuranceSelected);
                    break;
            }
            // The interest row's tooltip icon shows only for a variable rate, and its text
            // switches to the message for the chosen insurance. When the rate is fixed, or either
            // tagged view is absent, the icon is hidden if it exists.
            if (requestLoanStep01VariableInterestYesRb.isChecked() && rootView.findViewWithTag(tooltip_variable_interest_message_tag) != null && rootView.findViewWithTag(tooltip_variable_interest_icon_tag) != null) {
                rootView.findViewWithTag(tooltip_variable_interest_icon_tag).setVisibility(View.VISIBLE);
                if (requestLoanStep01HaveInsuranceYesRb.isChecked()) {
                    ((BTTextView) rootView.findViewWithTag(tooltip_variable_interest_message_tag)).setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(tooltipMessageInterestRateWithInsurance));
                } else {
                    ((BTTextView) rootView.findViewWithTag(tooltip_variable_interest_message_tag)).setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(tooltipMessageInterestRateWithoutInsurance));
                }
            } else {
                if (rootView.findViewWithTag(tooltip_variable_interest_icon_tag) != null) {
                    rootView.findViewWithTag(tooltip_variable_interest_icon_tag).setVisibility(View.GONE);
                }
            }
            userSelectedRadioOptions(false, false);
            isSimulationExecuting = false;
            loadValidationsLimitsFromMetadata(loanRequestMetadata);
        });
        // Amount field: onTextChanged cancels the queued simulation and afterTextChanged queues a
        // new one, so the call runs 800 ms after the last keystroke; an emptied field queues
        // nothing.
        requestLoanAmountEt.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callOrCancelSimulationWithDelay(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!TextUtils.isEmpty(requestLoanAmountEt.getText())) {
                        try {
                            // Only in-range values move the slider, and a changed slider value
                            // fires its change listener, which rewrites the field with the rounded
                            // amount and ".00". Out-of-range text stays in the field for the
                            // validations to reject.
                            if (Float.parseFloat(requestLoanAmountEt.getText()) >= amountSlider.getValueFrom() && Float.parseFloat(requestLoanAmountEt.getText()) <= amountSlider.getValueTo()) {
                                amountSlider.setValue(Float.parseFloat(requestLoanAmountEt.getText()));
                            }
                        } catch (NumberFormatException e) {
                            // Partial input such as "." is no number: like out-of-range input, it
                            // is left to the field validations.
                        }
                    }
                    callOrCancelSimulationWithDelay(false);
                }
            }
        });
        // Every value change, from a drag or from setValue, writes the rounded value with ".00"
        // into the field, moves the cursor to the end and disables the continue button; the
        // field's own watcher then queues the simulation.
        amountSlider.addOnChangeListener((slider, value, fromUser) -> {
            requestLoanAmountEt.setText(String.valueOf(Math.round(value)) + ZERO_DECIMALS);
            requestLoanAmountEt.getEditText().setSelection(requestLoanAmountEt.getEditText().getText().length());
            updateSimulationButtonState(false);
        });
        // Pressing cancels the queued call and sets the guard, so the simulations that the field
        // watcher queues on each drag step return at once. Releasing clears the guard and queues
        // one call for the final value. Returning false leaves the touch to the slider itself.
        amountSlider.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                isSimulationExecuting = false;
                callOrCancelSimulationWithDelay(false);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                callOrCancelSimulationWithDelay(true);
                isSimulationExecuting = true;
            }
            return false;
        });
        // Same press and release handling as the amount slider.
        periodSlider.setOnTouchListener((v, event) -> {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                isSimulationExecuting = false;
                callOrCancelSimulationWithDelay(false);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                callOrCancelSimulationWithDelay(true);
                isSimulationExecuting = true;
            }
            return false;
        });
        // The period field shows the months string in the place where the amount field shows its
        // currency.
        requestLoanPeriodEt.setCurrency(getString(R.string.current_needs_months));
        requestLoanPeriodEt.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callOrCancelSimulationWithDelay(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same debounce as the amount field; an in-range period moves the slider, whose
                // listener writes the rounded whole number back.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        if (Float.parseFloat(requestLoanPeriodEt.getText()) >= periodSlider.getValueFrom() && Float.parseFloat(requestLoanPeriodEt.getText()) <= periodSlider.getValueTo()) {
                            periodSlider.setValue(Float.parseFloat(requestLoanPeriodEt.getText()));
                        }
                    } catch (NumberFormatException e) {
                        // As for the amount, input that is no number is left to the validations.
                    }
                    callOrCancelSimulationWithDelay(false);
                }
            }
        });
        periodSlider.addOnChangeListener((slider, value, fromUser) -> {
            requestLoanPeriodEt.setText("" + Math.round(value));
            requestLoanPeriodEt.getEditText().setSelection(requestLoanPeriodEt.getEditText().getText().length());
            updateSimulationButtonState(false);
        });
        // When the content entry has a description, the whole text becomes one link to the entry's
        // content URL, drawn white and without underline.
        if (getMultiStepParent().getDataModel().getContentsByKey(CONFIGURATION) != null && !TextUtils.isEmpty((getMultiStepParent().getDataModel().getContentsByKey(CONFIGURATION)).getDescription())) {
            TextAppearanceUtils.setClickableSpannable(getContext(), crequestLoanStep01RadioInsuranceInfoTooltipTv,
                    getMultiStepParent().getDataModel().getContentsByKey(CONFIGURATION).getDescription(),
                    getMultiStepParent().getDataModel().getContentsByKey(CONFIGURATION).getDescription(),
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            IntentUtils.openUrl(getContext(), ((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getContentsByKey(CONFIGURATION).getContentUrl());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, ContextCompat.getColor(getContext(), R.color.white));
        }
        // Hints, titles and messages come from the data model's labels by key.
        requestLoanAmountEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_TitleInputAmount));
        requestLoanPeriodEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_TitleInputPeriod));
        requestLoanStep01InfoMessageTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_InfoMsg2));
        requestLoanStep01InfoMessage2Tv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_InfoMsg3));
        requestLoanStep01SimulationTitle.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_SimlulationTitle));
        infoMessageTopTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_InfoMsg1));
        requestLoanStep01RadioSalaryDescriptionTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_SalaryAtBT));
        requestLoanStep01VariableInterestYesRb.setLabel(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_IntRateTaxe_Variable));
        requestLoanStep01VariableInterestNoRb.setLabel(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_IntRateTaxe_Fixed));
        requestLoanStep01RadioVariableInterestDescriptionTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_IntRateTaxe_Title));
        // Interest changes switch the simulation title and info text between fixed and variable
        // and show the tooltip icon only for variable. Then, like the salary listener, this
        // listener reapplies limits, clears the guard, queues a simulation when the salary
        // question is answered too, and disables the continue button.
        requestLoanStep01InterestRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.request_loan_step01_variable_interest_no_rb:
                    requestLoanStep01SimulationTitle.setText(((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getLabelsByKey(Configuration_SimlulationTitle_Fixed));
                    requestLoanStep01VariableInterestYesInfoTv.setVisibility(View.GONE);
                    requestLoanStep01FixedInterestInfoTv.setVisibility(View.VISIBLE);
                    if (rootView.findViewWithTag(tooltip_variable_interest_icon_tag) != null) {
                        rootView.findViewWithTag(tooltip_variable_interest_icon_tag).setVisibility(View.GONE);
                    }
                    break;
                case R.id.request_loan_step01_variable_interest_yes_rb:
                    requestLoanStep01SimulationTitle.setText(((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getLabelsByKey(Configuration_SimlulationTitle_Variable));
                    requestLoanStep01VariableInterestYesInfoTv.setVisibility(View.VISIBLE);
                    requestLoanStep01FixedInterestInfoTv.setVisibility(View.GONE);
                    if (rootView.findViewWithTag(tooltip_variable_interest_icon_tag) != null) {
                        rootView.findViewWithTag(tooltip_variable_interest_icon_tag).setVisibility(View.VISIBLE);
                    }
                    break;
            }
            userSelectedRadioOptions(false, false);
            loadValidationsLimitsFromMetadata(loanRequestMetadata);
            isSimulationExecuting = false;
            if (requestLoanStep01MonthlySalaryRg.getCheckedRadioButtonId() != -1) {
                callOrCancelSimulationWithDelay(false);
            }
            updateSimulationButtonState(false);
        });
        // Each rate info text gets its replace label as a link that opens the URL label for that
        // rate type.
        TextAppearanceUtils.setClickableSpannable(getContext(), requestLoanStep01VariableInterestYesInfoTv,
                getMultiStepParent().getDataModel().getStringReplaceLink(Configuration_InfoTaxeVariable, Configuration_InfoTaxeVariable_TextReplace),
                getMultiStepParent().getDataModel().getLabelsByKey(Configuration_InfoTaxeVariable_TextReplace),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        IntentUtils.openUrl(getContext(), ((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getLabelsByKey(Configuration_InfoTaxeVariable_URL));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });
        TextAppearanceUtils.setClickableSpannable(getContext(), requestLoanStep01FixedInterestInfoTv,
                getMultiStepParent().getDataModel().getStringReplaceLink(Configuration_InfoTaxeFixed, Configuration_InfoTaxeFixed_TextReplace),
                getMultiStepParent().getDataModel().getLabelsByKey(Configuration_InfoTaxeFixed_TextReplace),
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        IntentUtils.openUrl(getContext(), ((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getLabelsByKey(Configuration_InfoTaxeFixed_URL));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                });
        requestLoanStep01MonthlySalaryYesInfo.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_SalaryAtYes_Info));
        requestLoanStep01RadioInsuranceDescriptionTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Insurance));
        headerSliderAmount.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Amount));
        headerSliderPeriod.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Period));
        // The bottom message is the content entry's HTML, trimmed, set only when that HTML is not
        // empty.
        if (getMultiStepParent().getDataModel().getContentsByKey(Configuration) != null && !TextUtils.isEmpty((getMultiStepParent().getDataModel().getContentsByKey(Configuration)).getHtml())) {
            requestLoanStep01MessageBottomTv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsByKey(Configuration).getHtml())));
        }
    }

    /**
     * true cancels every queued run of simulationFinishChecker; false queues one more after DELAY
     * without cancelling, so a caller that must debounce cancels first, as the text watchers do.
     */
    private void callOrCancelSimulationWithDelay(boolean isValueChanging) {
        if (isValueChanging) {
            simulationHandler.removeCallbacks(simulationFinishChecker);
        } else {
            simulationHandler.postDelayed(simulationFinishChecker, DELAY);
        }
    }

    /**
     * Runs from the handler, and returns at once while the guard is set. With the salary and
     * interest choices made and both fields valid, it marks a call in flight and sends the
     * simulation; insurance is not required. If a radio choice is missing, it shows one error and
     * sets the guard, so later queued runs stay silent until a radio listener or slider release
     * clears it. Failed field validations alone send nothing and leave the guard clear.
     */
    private void callSimulation() {
        if (isSimulationExecuting) {
            return;
        }
        if ((userSelectedRadioOptions(true, true) && requestLoanAmountEt.executeValidations() && requestLoanPeriodEt.executeValidations())
        ) {
            loadingManager.waitFor(SERVICE_SIMULATE);
            isSimulationExecuting = true;
            loanOnlineCreditSimulatePresenter.callSimulate(COMPONENT_TAG,
                    requestLoanStep01HaveInsuranceYesRb.isChecked(),
                    requestLoanStep01MonthlySalaryYesRb.isChecked(),
                    Integer.parseInt(requestLoanPeriodEt.getText()),
                    loanRequestMetadata.getCurrency(),
                    new BigDecimal(requestLoanAmountEt.getText().replace(ZERO_DECIMALS, "")),
                    requestLoanStep01VariableInterestYesRb.isChecked() ? "1" : "2");
        } else if (!userSelectedRadioOptions(true, true)) {
            isSimulationExecuting = true;
            showDialogTopErrorMessage(getString(R.string.transactions_requires_aditional_information));
        }
    }

    /**
     * Checks the salary, insurance and interest groups in that order and returns true only when
     * every group that counts has a choice; ignoreInsuranceError drops the insurance group from
     * the check. A group with a choice has its error marks cleared whatever the flags, while marks
     * are set only when showErrors is true. Example: salary and interest chosen, insurance not,
     * gives true for (true, true) but false for (true, false), marking both insurance buttons.
     */
    private boolean userSelectedRadioOptions(boolean showErrors, boolean ignoreInsuranceError) {
        boolean isValidInput = true;
        if (requestLoanStep01MonthlySalaryRg.getCheckedRadioButtonId() != -1) {
            showMonthlySalaryErrorMessage(false);
            requestLoanStep01MonthlySalaryNoRb.setErrorState(false);
            requestLoanStep01MonthlySalaryYesRb.setErrorState(false);
        } else {
            if (showErrors) {
                showMonthlySalaryErrorMessage(true);
                requestLoanStep01MonthlySalaryNoRb.setErrorState(true);
                requestLoanStep01MonthlySalaryYesRb.setErrorState(true);
            }
            isValidInput = false;
        }
        if (requestLoanStep01HaveInsuranceRg.getCheckedRadioButtonId() != -1) {
            requestLoanStep01HaveInsuranceNoRb.setErrorState(false);
            requestLoanStep01HaveInsuranceYesRb.setErrorState(false);
        } else if (!ignoreInsuranceError) {
            if (showErrors) {
                requestLoanStep01HaveInsuranceNoRb.setErrorState(true);
                requestLoanStep01HaveInsuranceYesRb.setErrorState(true);
            }
            isValidInput = false;
        }
        if (requestLoanStep01InterestRg.getCheckedRadioButtonId() != -1) {
            showVariableInterestErrorMessage(false);
            requestLoanStep01VariableInterestNoRb.setErrorState(false);
            requestLoanStep01VariableInterestYesRb.setErrorState(false);
        } else {
            if (showErrors) {
                showVariableInterestErrorMessage(true);
                requestLoanStep01VariableInterestNoRb.setErrorState(true);
                requestLoanStep01VariableInterestYesRb.setErrorState(true);
            }
            isValidInput = false;
        }
        return isValidInput;
    }

    /**
     * Restores the saved request's answers into the controls. Setting the sliders fires their
     * change listeners, which write the amount and period fields.
     */
    private void fillScreenWithMetadata(LoanRequestHolder.Result result) {
        if (result.getRequest() != null && result.getRequest().getConfiguration() != null) {
            Request.ConfigurationRequest requestConfiguration = result.getRequest().getConfiguration();
            // An amount or period that is null, zero or negative keeps the slider's current value;
            // the amount is truncated to its int value first, e.g. 2500.75 sets 2500.
            if (requestConfiguration.getAmount() != null && requestConfiguration.getAmount().intValue() > 0) {
                amountSlider.setValue(requestConfiguration.getAmount().intValue());
            }
            if (requestConfiguration.getPeriod() != null && requestConfiguration.getPeriod().intValue() > 0) {
                periodSlider.setValue(requestConfiguration.getPeriod().intValue());
            }
            if (requestConfiguration.getSalaryReceivedByBT() != null) {
                if (requestConfiguration.getSalaryReceivedByBT()) {
                    requestLoanStep01MonthlySalaryYesRb.setChecked(true);
                } else {
                    requestLoanStep01MonthlySalaryNoRb.setChecked(true);
                }
            }
            if (requestConfiguration.getWantLiveUnemploymentInsurance() != null) {
                if (requestConfiguration.getWantLiveUnemploymentInsurance()) {
                    requestLoanStep01HaveInsuranceYesRb.setChecked(true);
                    // The highlight flag is set here as well, so a table drawn right after the
                    // restore highlights the matching column.
                    haveInsuranceSelected = true;
                } else {
                    requestLoanStep01HaveInsuranceNoRb.setChecked(true);
                    haveInsuranceSelected = false;
                }
            }
            // A missing interest code selects the fixed option, as does any code other than
            // VARIABLE_INTEREST_RATE; e.g. 2 or 3 both restore fixed.
            if (requestConfiguration.getInterestRateTaxe() != null) {
                if (requestConfiguration.getInterestRateTaxe().intValue() == VARIABLE_INTEREST_RATE) {
                    requestLoanStep01VariableInterestYesRb.setChecked(true);
                } else {
                    requestLoanStep01VariableInterestNoRb.setChecked(true);
                }
            } else {
                requestLoanStep01VariableInterestNoRb.setChecked(true);
            }
        }
        // The amount field shows the metadata's top-level currency, the same one sent in requests;
        // the table and limit labels format with the configuration's currency instead.
        if (loanRequestMetadata != null) {
            requestLoanAmountEt.setCurrency(loanRequestMetadata.getCurrency());
        }
    }

    /**
     * Builds the simulation table from the metadata's info table and, when it draws one, shows it
     * and arms the continue button. A missing configuration or info table gives the generic server
     * error.
     */
    private void initSimulationKeyValueList(Metadata metadata) {
        if (metadata.getConfiguration() != null && metadata.getConfiguration().getInfoTable() != null) {
            InfoTable simulationWithInsurance = null;
            InfoTable simulationWithoutInsurance = null;
            // Only the first two entries count, and the first one's insurance flag decides which
            // entry is the with-insurance column. With fewer than two entries nothing is drawn and
            // no error is shown.
            if (metadata.getConfiguration().getInfoTable().size() >= 2) {
                if ((metadata.getConfiguration().getInfoTable().get(0)).getInsurance()) {
                    simulationWithInsurance = (metadata.getConfiguration().getInfoTable().get(0));
                    simulationWithoutInsurance = (metadata.getConfiguration().getInfoTable().get(1));
                } else {
                    simulationWithInsurance = (metadata.getConfiguration().getInfoTable().get(1));
                    simulationWithoutInsurance = (metadata.getConfiguration().getInfoTable().get(0));
                }
            }
            if (simulationWithInsurance != null && simulationWithoutInsurance != null) {
                requestLoanStep01DetailsLl.removeAllViews();
                List<KeyAnd2ValuesObject> simulationList = new ArrayList<>();
                // Monthly payment, interest, DAE and total payment rows appear only when the
                // variable option is checked. Each row also needs both values, so one null value
                // drops the whole row.
                if (requestLoanStep01VariableInterestYesRb.isChecked() && simulationWithInsurance.getMonthlyPayment() != null && simulationWithoutInsurance.getMonthlyPayment() != null) {
                    simulationList.add(new KeyAnd2ValuesObject(
                            getMultiStepParent().getDataModel().getLabelsByKey(Configuration_MonthlyPayment),
                            FormatterClass.formatAmount(String.valueOf(simulationWithInsurance.getMonthlyPayment()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency(),
                            FormatterClass.formatAmount(String.valueOf(simulationWithoutInsurance.getMonthlyPayment()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency()));
                }
                // Index of the interest row in simulationList, which equals its position among the
                // inflated rows; -1 means no row gets the tooltip. E.g. with the monthly payment
                // row first, the interest row has index 1.
                int simulationWithAnnualPopup = -1;
                if (requestLoanStep01VariableInterestYesRb.isChecked() && simulationWithInsurance.getInterest() != null && simulationWithoutInsurance.getInterest() != null) {
                    simulationList.add(new KeyAnd2ValuesObject(
                            getMultiStepParent().getDataModel().getLabelsByKey(Configuration_FixedInterest),
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(simulationWithInsurance.getInterest()), 2) + " %",
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(simulationWithoutInsurance.getInterest()), 2) + " %"));
                    simulationWithAnnualPopup = simulationList.size() - 1;
                    // Empty or null tooltip texts become empty strings; they are refreshed only
                    // when the interest row is built, so a fixed-rate table keeps the previous
                    // texts.
                    tooltipMessageInterestRateWithInsurance = TextUtils.isEmpty(simulationWithInsurance.getPopUpInterestRateInfo()) ? "" : simulationWithInsurance.getPopUpInterestRateInfo();
                    tooltipMessageInterestRateWithoutInsurance = TextUtils.isEmpty(simulationWithoutInsurance.getPopUpInterestRateInfo()) ? "" : simulationWithoutInsurance.getPopUpInterestRateInfo();
                }
                if (simulationWithInsurance.getAnalysisCommission() != null && simulationWithoutInsurance.getAnalysisCommission() != null) {
                    simulationList.add(new KeyAnd2ValuesObject(
                            getMultiStepParent().getDataModel().getLabelsByKey(Configuration_AnalysisCommission),
                            FormatterClass.formatAmount(String.valueOf(simulationWithInsurance.getAnalysisCommission()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency(),
                            FormatterClass.formatAmount(String.valueOf(simulationWithoutInsurance.getAnalysisCommission()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency()));
                }
                // The premium row needs only the with-insurance value; a null without-insurance
                // premium shows the NotValue label in the second column.
                if (simulationWithInsurance.getInsurancePremium() != null) {
                    simulationList.add(new KeyAnd2ValuesObject(
                            getMultiStepParent().getDataModel().getLabelsByKey(Configuration_InsurancePremium),
                            FormatterClass.formatAmount(String.valueOf(simulationWithInsurance.getInsurancePremium()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency(),
                            simulationWithoutInsurance.getInsurancePremium() != null ?
                                    FormatterClass.formatAmount(String.valueOf(simulationWithoutInsurance.getInsurancePremium()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency()
                                    : getMultiStepParent().getDataModel().getLabelsByKey(Configuration_NotValue)));
                }
                if (requestLoanStep01VariableInterestYesRb.isChecked() && simulationWithInsurance.getDae() != null && simulationWithoutInsurance.getDae() != null) {
                    simulationList.add(new KeyAnd2ValuesObject(
                            getMultiStepParent().getDataModel().getLabelsByKey(Configuration_DAE),
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(simulationWithInsurance.getDae()), 2) + " %",
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(simulationWithoutInsurance.getDae()), 2) + " %"));
                }
                if (simulationWithInsurance.getRateRNPM() != null && simulationWithoutInsurance.getRateRNPM() != null) {
                    simulationList.add(new KeyAnd2ValuesObject(
                            getMultiStepParent().getDataModel().getLabelsByKey(Configuration_RNPMrate),
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(simulationWithInsurance.getRateRNPM()), 2) + " %",
                            FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(simulationWithoutInsurance.getRateRNPM()), 2) + " %"
                    ));
                }
                if (requestLoanStep01VariableInterestYesRb.isChecked() && simulationWithInsurance.getTotalPayment() != null && simulationWithoutInsurance.getTotalPayment() != null) {
                    simulationList.add(new KeyAnd2ValuesObject(
                            getMultiStepParent().getDataModel().getLabelsByKey(Configuration_TotalPayment),
                            FormatterClass.formatAmount(String.valueOf(simulationWithInsurance.getTotalPayment()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency(),
                            FormatterClass.formatAmount(String.valueOf(simulationWithoutInsurance.getTotalPayment()), metadata.getConfiguration().getCurrency()) + " " + metadata.getConfiguration().getCurrency()));
                }
                // Rows are inflated in list order, and their value cells are tagged with the row
                // index so setSelectedSimulationBackgroundColor can find them; e.g. the third
                // row's cells get "first_value_cl_2" and "second_value_cl_2".
                int index = 0;
                for (KeyAnd2ValuesObject keyValueObj : simulationList) {
                    ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.adapter_key_value_list_two_values, null);
                    ((TextView) view.findViewById(R.id.key_tv)).setText(keyValueObj.getKey());
                    ((TextView) view.findViewById(R.id.first_value_tv)).setText(keyValueObj.getFirstValue());
                    view.findViewById(R.id.first_value_cl).setTag("first_value_cl" + "_" + index);
                    ((TextView) view.findViewById(R.id.second_value_tv)).setText(keyValueObj.getSecondValue());
                    view.findViewById(R.id.second_value_cl).setTag("second_value_cl" + "_" + index);
                    if (index == simulationWithAnnualPopup) {
                        initInfoPopupSimulationDetailRow(view);
                    }
                    requestLoanStep01DetailsLl.addView(view);
                    index++;
                }
                // The highlight is applied only after the rows exist, since it looks the cells up
                // by their tags.
                setSelectedSimulationBackgroundColor(getActivity(), requestLoanStep01DetailsLl, haveInsuranceSelected);
                requestLoanStep01DetailsCv.setVisibility(View.VISIBLE);
                requestLoanStep01InfoBottomCl.setVisibility(View.VISIBLE);
                requestLoanStep01SimulationTitle.setVisibility(View.VISIBLE);
                // A drawn table is what enables the button; its click runs
                // callConfigurationService through the parent's initContinueButton.
                nextButton.setEnabled(true);
                nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Submit));
                getMultiStepParent().initContinueButton(rootView, nextButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callConfigurationService();
                    }
                }, null);
            }
        } else {
            // Reached only when the configuration or its info table is missing; any table drawn
            // earlier stays on screen.
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
        }
    }

    /**
     * Prepares the interest row's tooltip only if the row layout has an icon. It tags both views
     * for the radio listeners, shows the icon only with an insurance choice and a variable rate,
     * and toggles the tooltip on tap.
     */
    private void initInfoPopupSimulationDetailRow(ViewGroup view) {
        View tooltipIconImageView = view.findViewById(R.id.tooltip_iv);
        if (tooltipIconImageView != null) {
            tooltipIconImageView.setTag(tooltip_variable_interest_icon_tag);
            BTTextView annualInterestTooltipTextView = view.findViewById(R.id.info_tooltip_tv);
            annualInterestTooltipTextView.setTag(tooltip_variable_interest_message_tag);
            if (requestLoanStep01HaveInsuranceRg.getCheckedRadioButtonId() != -1 && requestLoanStep01VariableInterestYesRb.isChecked()) {
                tooltipIconImageView.setVisibility(View.VISIBLE);
            } else {
                tooltipIconImageView.setVisibility(View.GONE);
            }
            tooltipIconImageView.setOnClickListener(view1 -> {
                View arrowTooltip = view.findViewById(R.id.arrow_tooltip);
                BTTextView tooltip = view.findViewById(R.id.info_tooltip_tv);
                // Without an insurance choice the tooltip text is left as it was.
                if (requestLoanStep01HaveInsuranceRg.getCheckedRadioButtonId() != -1) {
                    if (requestLoanStep01HaveInsuranceYesRb.isChecked()) {
                        tooltip.setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(tooltipMessageInterestRateWithInsurance));
                    } else {
                        tooltip.setText(StringUtils.htmlFromHtmlRemoveExtraLinesAtEnd(tooltipMessageInterestRateWithoutInsurance));
                    }
                }
                // The arrow's current visibility decides the direction: hidden fades both views
                // in, anything else fades them out.
                int visibility = arrowTooltip.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
                if (visibility == View.VISIBLE) {
                    AnimatorUtils.fadeInAnimation(arrowTooltip);
                    AnimatorUtils.fadeInAnimation(tooltip);
                } else {
                    AnimatorUtils.fadeOutAnimation(arrowTooltip);
                    AnimatorUtils.fadeOutAnimation(tooltip);
                }
            });
        }
    }

    /**
     * Highlights the side of the chosen insurance option: the Yes radio, its spacer and the first
     * value cells, or the No radio, its spacer and the second value cells, while the other side
     * goes transparent. A null context, as getContext gives once the fragment is detached, or a
     * null layout does nothing.
     */
    public void setSelectedSimulationBackgroundColor(Context context, ViewGroup requestLoanStep01DetailsLl, boolean haveInsuranceSelected) {
        if (context != null && requestLoanStep01DetailsLl != null) {
            int colorWithInsurance, colorWithoutInsurance;
            if (haveInsuranceSelected) {
                colorWithInsurance = ContextCompat.getColor(context, R.color.loan_insurance_selected_color);
                colorWithoutInsurance = ContextCompat.getColor(context, R.color.transparent);
                requestLoanStep01HaveInsuranceYesSpacerLl.setBackgroundColor(colorWithInsurance);
                requestLoanStep01HaveInsuranceYesRb.setBackgroundColor(colorWithInsurance);
                requestLoanStep01HaveInsuranceNoRb.setBackgroundColor(colorWithoutInsurance);
                requestLoanStep01HaveInsuranceNoSpacerLl.setBackgroundColor(colorWithoutInsurance);
            } else {
                colorWithInsurance = ContextCompat.getColor(context, R.color.transparent);
                colorWithoutInsurance = ContextCompat.getColor(context, R.color.loan_insurance_selected_color);
                requestLoanStep01HaveInsuranceNoSpacerLl.setBackgroundColor(colorWithoutInsurance);
                requestLoanStep01HaveInsuranceNoRb.setBackgroundColor(colorWithoutInsurance);
                requestLoanStep01HaveInsuranceYesRb.setBackgroundColor(colorWithInsurance);
                requestLoanStep01HaveInsuranceYesSpacerLl.setBackgroundColor(colorWithInsurance);
            }
            // Indexes 0 to childCount-1 match the tags given when the rows were built; a tag that
            // is not found is skipped.
            int totalChildCount = requestLoanStep01DetailsLl.getChildCount();
            for (int i = 0; i < totalChildCount; i++) {
                View firstValueView = requestLoanStep01DetailsLl.findViewWithTag("first_value_cl" + "_" + i);
                if (firstValueView != null) {
                    if (haveInsuranceSelected) {
                        firstValueView.setBackgroundColor(ContextCompat.getColor(context, R.color.loan_insurance_selected_color));
                    } else {
                        firstValueView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    }
                }
                View secondValueView = requestLoanStep01DetailsLl.findViewWithTag("second_value_cl" + "_" + i);
                if (secondValueView != null) {
                    if (haveInsuranceSelected) {
                        secondValueView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    } else {
                        secondValueView.setBackgroundColor(ContextCompat.getColor(context, R.color.loan_insurance_selected_color));
                    }
                }
            }
        }
    }

    private void initValidations(Metadata metadata) {
        amountValidation(getConfigMetaDataLimits(metadata));
        periodValidation(getConfigMetaDataLimits(metadata));
    }

    /**
     * A map lookup keyed by INSURANCE_GLOBAL_LIMIT; with no entry it returns null, and both
     * validation methods then change nothing.
     */
    private LoanLimits getConfigMetaDataLimits(Metadata metadata) {
        return metadata.getConfiguration().getLoanLimits().get(INSURANCE_GLOBAL_LIMIT);
    }

    /**
     * Resets the amount field's checks to empty, number format, minimum and maximum, labels the
     * slider ends with the formatted limits, and fits the slider to them. It needs stored metadata
     * with a configuration and non-null limits; otherwise nothing changes.
     */
    private void amountValidation(LoanLimits loanLimits) {
        if (loanRequestMetadata != null && loanRequestMetadata.getConfiguration() != null && loanLimits != null) {
            String currency = loanRequestMetadata.getConfiguration().getCurrency();
            // Clearing first keeps repeated calls, one for each radio change, from stacking
            // duplicate validations.
            requestLoanAmountEt.clearExtraValidations();
            requestLoanAmountEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));
            // The min and max checks let text that is no number (such as ".") pass, and it is
            // parsed as one when sent.
            requestLoanAmountEt.addExtraValidation(ValidationClass.regexValidation("\\d+(\\.\\d*)?|\\.\\d+", getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));
            requestLoanAmountEt.addExtraValidation(ValidationClass.minAmountValidation(loanLimits.getMinAmount(), getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Simlulation_ErrorMinAmount)));
            requestLoanAmountEt.addExtraValidation(ValidationClass.maxAmountValidation(loanLimits.getMaxAmount(), getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Simlulation_ErrorMaxAmount)));
            sliderMinAmount.setText(String.format(getString(R.string.request_loan_online_wizard_step01_amount_range_android), FormatterClass.formatAmount(loanLimits.getMinAmount().toString(), currency)));
            sliderMaxAmount.setText(String.format(getString(R.string.request_loan_online_wizard_step01_amount_range_android), FormatterClass.formatAmount(loanLimits.getMaxAmount().toString(), currency)));

            // An out-of-range value is moved to the configuration's default amount before the
            // range changes. E.g. with limits 1000 to 50000 and the slider at 60000, the slider
            // jumps to the default and then takes the new range.
            if (amountSlider.getValue() < loanLimits.getMinAmount().floatValue() || amountSlider.getValue() > loanLimits.getMaxAmount().floatValue()) {
                amountSlider.setValue(loanRequestMetadata.getConfiguration().getAmountDefault().intValue());
            }
            amountSlider.setValueFrom(loanLimits.getMinAmount().floatValue());
            amountSlider.setValueTo(loanLimits.getMaxAmount().floatValue());

        }
    }

    /**
     * Same scheme for the period, plus a length filter of as many characters as the maximum period
     * has digits, e.g. 3 for a maximum of 120.
     */
    private void periodValidation(LoanLimits loanLimits) {
        if (loanLimits != null) {
            requestLoanPeriodEt.clearExtraValidations();
            requestLoanPeriodEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(loanLimits.getMaxPeriod()).length())});
            requestLoanPeriodEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));
            // Whole months only, as the period is parsed as an int when sent.
            requestLoanPeriodEt.addExtraValidation(ValidationClass.regexValidation("\\d+", getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));
            // Period limits are truncated to ints before they become BigDecimal bounds.
            requestLoanPeriodEt.addExtraValidation(ValidationClass.minAmountValidation(new BigDecimal(loanLimits.getMinPeriod().intValue()), getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Simlulation_ErrorMinPeriod)));
            requestLoanPeriodEt.addExtraValidation(ValidationClass.maxAmountValidation(new BigDecimal(loanLimits.getMaxPeriod().intValue()), getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Simlulation_ErrorMaxPeriod)));
            sliderMinPeriod.setText(String.valueOf(loanLimits.getMinPeriod()));
            sliderMaxPeriod.setText(String.valueOf(loanLimits.getMaxPeriod()));

            // Same clamp as for the amount: the default period replaces an out-of-range value
            // before the range is set.
            if (periodSlider.getValue() < loanLimits.getMinPeriod().floatValue() || periodSlider.getValue() > loanLimits.getMaxPeriod().floatValue()) {
                periodSlider.setValue(loanRequestMetadata.getConfiguration().getPeriodDefault().intValue());
            }
            periodSlider.setValueFrom(loanLimits.getMinPeriod().floatValue());
            periodSlider.setValueTo(loanLimits.getMaxPeriod().floatValue());
        }
    }

    /**
     * Every change that affects the simulation disables the continue button until
     * initSimulationKeyValueList enables it again; true also removes the drawn table.
     */
    private void updateSimulationButtonState(boolean clearOldSimulationData) {
        if (clearOldSimulationData) {
            clearSimulationData();
        }
        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(Configuration_Submit));
        nextButton.setEnabled(false);
    }

    /**
     * Draws a saved table only when the metadata carries an info table, so a first visit without
     * one shows no server error.
     */
    private void loadSimulationFromMetadataIfNeeded(Metadata metadata) {
        if (metadata != null && metadata.getConfiguration() != null && metadata.getConfiguration().getInfoTable() != null) {
            initSimulationKeyValueList(metadata);
        }
    }

    /**
     * Removing the rows also removes the tagged tooltip views, so later tag lookups find nothing
     * until a new table is built.
     */
    private void clearSimulationData() {
        requestLoanStep01DetailsLl.removeAllViews();
        requestLoanStep01DetailsCv.setVisibility(View.GONE);
        requestLoanStep01InfoBottomCl.setVisibility(View.GONE);
        requestLoanStep01SimulationTitle.setVisibility(View.GONE);
    }

    /**
     * Null metadata or configuration is ignored, so the radio listeners can call this before any
     * metadata is stored.
     */
    private void loadValidationsLimitsFromMetadata(Metadata metadata) {
        if (metadata != null && metadata.getConfiguration() != null) {
            initValidations(metadata);
        }
    }

    /**
     * The mandatory-field label is set on each call, then the message is shown or hidden.
     */
    private void showMonthlySalaryErrorMessage(boolean isVisible) {
        requestLoanStep01MonthlySalaryErrorMessage.setText(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        requestLoanStep01MonthlySalaryErrorMessage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showVariableInterestErrorMessage(boolean isVisible) {
        requestLoanStep01VariableInterestErrorMessage.setText(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        requestLoanStep01VariableInterestErrorMessage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sorts the given list in place by order, so the stored metadata list keeps the new order, and
     * returns the labels in that order; a null or empty list gives an empty result.
     */
    private ArrayList<String> getSortedPopPupStringArraylist(ArrayList<ResoucesOptionPopUp> resoucesOptionPopUps) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (resoucesOptionPopUps != null && !resoucesOptionPopUps.isEmpty()) {
            Collections.sort(resoucesOptionPopUps, Comparator.comparing(ResoucesOptionPopUp::getOrder));
            for (ResoucesOptionPopUp resoucesOptionPopUp :
                    resoucesOptionPopUps) {
                stringArrayList.add(resoucesOptionPopUp.getLabel());
            }
        }
        return stringArrayList;
    }

    private void showPopup(String title, String subTitle, ArrayList<String> optionList, String leftButtonText, String rightButtonText) {
        // The flag is cleared before the dialog opens, so the Yes and No callbacks, which call
        // callConfigurationService again, go on to the radio check and the service while it stays
        // clear. Yes checks the insurance Yes radio and No the insurance No radio.
        needToShowInsurancePopup = false;
        LoanInsuranceDialog loanInsuranceDialog = LoanInsuranceDialog.newInstance(title, subTitle, optionList, leftButtonText, rightButtonText);
        loanInsuranceDialog.setActionDialogInterface(new LoanInsuranceDialog.ActionDialogInterface() {
            @Override
            public void onRightBtnClicked() {
                loanInsuranceDialog.dismiss();
                requestLoanStep01HaveInsuranceNoRb.setChecked(true);
                callConfigurationService();
            }

            @Override
            public void onLeftBtnClicked() {
                loanInsuranceDialog.dismiss();
                requestLoanStep01HaveInsuranceYesRb.setChecked(true);
                callConfigurationService();
            }

            @Override
            public void onCloseBtnClicked() {
                // Closing restores the flag, so the next continue tap opens the dialog again.
                loanInsuranceDialog.dismiss();
                needToShowInsurancePopup = true;
            }
        });
        // The dialog is shown on the top activity's fragment manager, tagged with the confirmation
        // fragment's class name.
        loanInsuranceDialog.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), RequestLoanOnlineCreditFlowStepConfirmationFragment.class.getName());
    }

    @OnClick(R.id.request_loan_step01_radio_insurance_tooltip_iv)
    public void onClickRadioButtonsInfo(View v) {
        // Toggles the insurance info tooltip: a hidden arrow means fade in, anything else fades
        // out. The switch covers only the insurance icon's id; any other id keeps visibility GONE
        // and fades the tooltip out.
        ImageView arrowTooltip = crequestLoanStep01RadioInsuranceArrowTooltip;
        BTTextView infoText = crequestLoanStep01RadioInsuranceInfoTooltipTv;
        int visibility = View.GONE;
        switch (v.getId()) {
            case R.id.request_loan_step01_radio_insurance_tooltip_iv:
                visibility = crequestLoanStep01RadioInsuranceArrowTooltip.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
                arrowTooltip = crequestLoanStep01RadioInsuranceArrowTooltip;
                infoText = crequestLoanStep01RadioInsuranceInfoTooltipTv;
                break;
            default:
                break;
        }
        if (visibility == View.VISIBLE) {
            AnimatorUtils.fadeInAnimation(arrowTooltip);
            AnimatorUtils.fadeInAnimation(infoText);
        } else {
            userClosedTooltip = true;
            AnimatorUtils.fadeOutAnimation(arrowTooltip);
            AnimatorUtils.fadeOutAnimation(infoText);
        }
    }
}
