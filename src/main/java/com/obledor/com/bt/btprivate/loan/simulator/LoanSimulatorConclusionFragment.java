/*
 * Runs a loan simulation form for one eligible credit offer: the user picks a currency, types an
 * amount and a period, chooses interest rate type, rate type and insurance, and optionally a fixed
 * period, then a LoanSimulatorRequest is sent through LoanSimulatorModel. The offer, the label
 * list and the salary value come from the fragment arguments or saved state, with salary and an
 * info text also read from page data. onViewCreated loads that state, bindView looks up the views,
 * and init wires the pickers, the field validators, the radio groups (via initRadioOption) and the
 * simulate button. Every input change calls hideDetails so earlier results disappear. The model
 * reports back through onSimulateLoanSuccess or onSimulateLoanFailed, which fill the result list
 * and PDF link or show an error.
 */
package com.obledor.com.bt.btprivate.loan.simulator;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.loans.LoanSimulatorSearchSpinnerAdapter;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.network.models.LoanSimulatorModel;
import com.obledor.com.bt.network.objects.request.LoanSimulatorRequest;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;
import com.obledor.com.bt.network.objects.responses.LoanCategoriesResponse;
import com.obledor.com.bt.network.objects.responses.LoanSimulatorResponse;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.PdfUtils;
import com.obledor.com.bt.utils.ResourcesUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.google.android.gms.common.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

/**
 * Implements the model listener so the LoanSimulatorModel created in onSimulateClick can deliver
 * its result callbacks to this fragment.
 */
public class LoanSimulatorConclusionFragment extends BaseFragment implements LoanSimulatorModel.LoanSimulatorListener {

    /**
     * Also used as the request id: onSimulateClick passes TAG.hashCode() to the model.
     */
    public final static String TAG = "LoanSimulatorConclusionFragment";
    /**
     * Bundle keys shared by newInstance, onSaveInstanceState and onViewCreated; INFO_TEXT is read
     * only from page data.
     */
    public static final String RESOURCES = "RESOURCES";
    public static final String CREDIT_ITEM = "CREDIT_ITEM";
    public static final String IS_SALARY_ACCOUNT = "IS_SALARY_ACCOUNT";
    public static final String INFO_TEXT = "INFO_TEXT";
    /**
     * Values stored in selectedRateTypeOption and sent in the request: 1 for the first payment
     * option button, 2 for any other checked one.
     */
    public static final int RATE_TYPE_EQUAL = 1;
    public static final int RATE_TYPE_DECREASING = 2;

    /**
     * Compared with the selected currency name to choose the Lei-specific amount bounds instead of
     * the general ones.
     */
    private static final String LEI = "LEI";
    /**
     * Label list; nearly every visible text and error message is looked up in it by key through
     * ResourcesUtils.
     */
    private List<GenericItem> resources;

    /**
     * Keys looked up in resources for button, hint, title and error labels.
     */
    private static String btnSimulate = "btnSimulate";
    private static String MinimumInfo = "MinimumInfo";
    private static String MaximumInfo = "MaximumInfo";
    private static String MonthsPeriodInfo = "MonthsPeriodInfo";
    private static String MonthPeriodInfo = "MonthPeriodInfo";
    private static String Interest_Fixa = "Interest_Fixa";
    public static final String InfoMessage = "InfoMessage";
    private static String SimulationResultPanelTitle = "SimulationResultPanelTitle";
    public static final String DetailsPanelTitle = "DetailsPanelTitle";
    private static String Interest_Variabila = "Interest_Variabila";
    private static String SelectInterest = "SelectInterest";
    private static String InterestRateMandatory = "InterestRateMandatory";
    private static String RateTypeMandatory = "RateTypeMandatory";
    private static String InsuranceMandatory = "InsuranceMandatory";

    public static final String SelectCurrency = "SelectCurrency";
    public static final String SelectFixedPeriod = "SelectFixedPeriod";
    public static final String FixedPeriodMandatory = "FixedPeriodMandatory";
    public static final String Amount = "Amount";
    public static final String AmountRangeErrorMsg = "AmountRangeErrorMsg";
    public static final String Period = "Period";
    public static final String PeriodRangeErrorMsg = "PeriodRangeErrorMsg";
    public static final String dllAmountErrorMsg = "dllAmountErrorMsg";
    public static final String ddlPeriodErrorMsg = "ddlPeriodErrorMsg";
    public static final String BTN_DOWNLOAD_SIMULATION = "btnDownloadSimulation";
    /**
     * Matched against InterestRate ids to enable the radio buttons, and sent as the selected
     * interest rate in the request.
     */
    public static final String INTEREST_RATE_FIXA = "Fixa";
    public static final String INTEREST_RATE_VARIABILA = "Variabila";


    private static String EqualRate = "EqualRate";
    private static String DecreasingRate = "DecreasingRate";
    private static String SelectRateType = "SelectRateType";
    private static String ReceiveSalaryCheckbox = "ReceiveSalaryCheckbox";
    private static String SelectInsurance = "SelectInsurance";
    private static String SelectYes = "SelectYes";
    private static String SelectNo = "SelectNo";

    private BTTextView creditTitleTextView;
    private CustomizablePiker currencyPicker;
    private FloatLabelEditText amountEditText;
    private BTTextView amountRangeTextView;
    private FloatLabelEditText periodEditText;
    private BTTextView periodRangeTextView;
    private BTTextView simulationDetailsTextView;
    private RecyclerView simulationRecyclerView;
    private MyButton simulateButton;
    private View emptyViewEmsTv;
    private TextView infoEmsTv;
    /**
     * Info text taken from page data; when non-empty it replaces the info text at the end of init
     * and makes the info views visible.
     */
    private String infoTextEMS;

    /**
     * Credit offer being simulated; if it is still null after onViewCreated reads its sources, the
     * view is left unbound.
     */
    private EligibleCreditResponse.ElegibleCredit item;
    /**
     * Set only by the currency picker callback; read by the amount range validator, the range
     * labels and the request.
     */
    private EligibleCreditResponse.Currency selectedCurrency;
    /**
     * Passed unchanged into the request; 0 unless page data, arguments, saved state or setSalary
     * provide a value.
     */
    private int salary = 0;

    /**
     * Created once per fragment instance and attached to the RecyclerView each time init runs.
     */
    private LoanSimulatorDetailsAdapter adapter = new LoanSimulatorDetailsAdapter();

    TextView simulationPdfTv;
    private TextView interestRateTypeTv;
    private TextView paymentOptionTv;
    private TextView insuranceOptionTv;
    private RadioGroupWithObjects interestRateTypeRg;
    private RadioButtonWithObject interestRateTypeFixedRb;
    private RadioButtonWithObject interestRateTypeVariableRb;
    private RadioGroupWithObjects paymentOptionRg;
    private RadioButtonWithObject paymentOption1Rb;
    private RadioButtonWithObject paymentOption2Rb;

    private RadioGroupWithObjects insuranceOptionRg;
    private RadioButtonWithObject insuranceOptionNoRb;
    private RadioButtonWithObject insuranceOptionYesRb;
    private SearchablePiker interestRatePeriodPicker;
    private TextView interestRatePeriodTv;
    private ViewGroup interestRatePeriodCl;
    private TextView insuranceOptionErrorMessage;
    private TextView paymentOptionErrorMessage;
    private TextView interestRateTypeErrorMessage;

    /**
     * Filled by the radio group listeners; they keep their defaults (null or 0) until a button is
     * checked, either by the user or automatically when the offer has a single option.
     */
    private String selectedInterestRate;
    private int selectedRateTypeOption;
    private int selectedInsuranceOption;

    /**
     * Compared with Insurance.getOption() to enable the matching buttons, and sent as the
     * insurance choice.
     */
    public static final int INSURANCE_OPTION_YES = 1;
    public static final int INSURANCE_OPTION_NO = 0;

    /**
     * Key of the chosen FixedPeriod; it only reaches the request while the fixed period container
     * is visible.
     */
    private Integer selectedFixedPeriod;

    /**
     * Packs the offer, the labels and the salary into the arguments that onViewCreated reads when
     * there is no saved state.
     */
    public static LoanSimulatorConclusionFragment newInstance(EligibleCreditResponse.ElegibleCredit item, ArrayList<GenericItem> resources, int salary ) {
        LoanSimulatorConclusionFragment fragment = new LoanSimulatorConclusionFragment();
        Bundle args = new Bundle();
        args.putSerializable(RESOURCES, resources);
        args.putParcelable(CREDIT_ITEM, item);
        args.putInt(IS_SALARY_ACCOUNT, salary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_loan_simulator_conclusion, container, false);
        // Inside Login3Activity no back arrow is added; elsewhere back goes through the activity
        // and then, if the second to last fragment is a LoanSimulatorFragment, that fragment gets
        // its private toolbar back.
        if (!(getActivity() instanceof Login3Activity)) {
            showToolbarBackArrow(() -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                    if (getFragmentManager().getFragments().size() > 1 && getFragmentManager().getFragments().get(getFragmentManager().getFragments().size() - 2) instanceof LoanSimulatorFragment) {
                        ((LoanSimulatorFragment) getFragmentManager().getFragments().get(getFragmentManager().getFragments().size() - 2)).showPrivateToolbar();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Salary and info text from page data are read together and only when the
        // IS_SALARY_ACCOUNT key is present.
        if (getPageData() != null && getPageData().getOtherData() != null) {
            if (getPageData().getOtherData().containsKey(IS_SALARY_ACCOUNT)) {
                salary = (Integer) getPageData().getOtherData().get(IS_SALARY_ACCOUNT);
                infoTextEMS = (String) getPageData().getOtherData().get(INFO_TEXT);
            }
        }
        // Falling back to the arguments lets first creation and recreation share one read path; a
        // salary found in that bundle overrides the page data value.
        if (savedInstanceState == null && getArguments() != null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            item = savedInstanceState.getParcelable(CREDIT_ITEM);
            if (savedInstanceState.containsKey(IS_SALARY_ACCOUNT)) {
                salary = savedInstanceState.getInt(IS_SALARY_ACCOUNT, 0);
            }
            resources = (ArrayList<GenericItem>) savedInstanceState.getSerializable(RESOURCES);
        }

        // Without an offer nothing is bound, so the view fields stay null and no listeners are
        // installed.
        if (item == null) {
            return;
        }

        // bindView must run first because init and initRadioOption use every field it assigns.
        bindView(view);
        init(((ViewGroup) view));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores exactly the keys onViewCreated reads back, so a recreated fragment rebuilds the
        // same form.
        super.onSaveInstanceState(outState);
        // The credit item, salary and resources are stored here and read back in onViewCreated
        // when the Bundle holds their keys.
        outState.putParcelable(CREDIT_ITEM, item);
        outState.putInt(IS_SALARY_ACCOUNT, salary);
        outState.putSerializable(RESOURCES, (ArrayList<GenericItem>) resources);
    }

    /**
     * Sets the label text on each call, so the message follows the current resources whenever it
     * is shown.
     */
    private void showInterestRateErrorMessage(boolean shouldShow) {
        interestRateTypeErrorMessage.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, InterestRateMandatory));
        interestRateTypeErrorMessage.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void showPaymentOptionErrorMessage(boolean shouldShow) {
        paymentOptionErrorMessage.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, RateTypeMandatory));
        paymentOptionErrorMessage.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void showInsuranceOptionErrorMessage(boolean shouldShow) {
        insuranceOptionErrorMessage.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, InsuranceMandatory));
        insuranceOptionErrorMessage.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks all three radio groups and the fixed period without stopping at the first gap, so
     * every missing choice is flagged at once; returns true only when each group has a checked
     * button and, if the period container is visible, a period is picked.
     */
    private boolean userSelectedRadioOptions() {

        boolean filled = true;
        /*
        * Interest rate type validation
        *  - if nothing is selected for interest rate type then display validation message and set error state
        * */
        int selectedInterestRateTypeId = interestRateTypeRg.getCheckedRadioButtonId();

        // A checked id of -1 is treated as no selection; the error is then shown and both buttons
        // get the error state.
        if (selectedInterestRateTypeId != -1) {
            showInterestRateErrorMessage(false);
            interestRateTypeVariableRb.setErrorState(false);
            interestRateTypeFixedRb.setErrorState(false);
        } else {
            showInterestRateErrorMessage(true);
            interestRateTypeVariableRb.setErrorState(true);
            interestRateTypeFixedRb.setErrorState(true);
            filled = false;
        }

        /*
         * Payment option validation
         *  - if nothing is selected for payment option then display validation message and set error state
         * */
        int selectedPaymentOptionId = paymentOptionRg.getCheckedRadioButtonId();

        if (selectedPaymentOptionId != -1) {
            showPaymentOptionErrorMessage(false);
            paymentOption1Rb.setErrorState(false);
            paymentOption2Rb.setErrorState(false);
        } else {
            showPaymentOptionErrorMessage(true);
            paymentOption1Rb.setErrorState(true);
            paymentOption2Rb.setErrorState(true);
            filled = false;
        }

        /*
         * Insurance option validation
         *  - if nothing is selected for insurance option then display validation message and set error state
         * */
        int selectedInsuranceOptionId = insuranceOptionRg.getCheckedRadioButtonId();

        if (selectedInsuranceOptionId != -1) {
            showInsuranceOptionErrorMessage(false);
            insuranceOptionYesRb.setErrorState(false);
            insuranceOptionNoRb.setErrorState(false);

        } else {
            showInsuranceOptionErrorMessage(true);
            insuranceOptionYesRb.setErrorState(true);
            insuranceOptionNoRb.setErrorState(true);
            filled = false;
        }

        /*
        *  Fixed period validation
        *  - if field is visible and no value is selected, then display validation error
        */

        if (interestRatePeriodCl.getVisibility() == View.VISIBLE && interestRatePeriodPicker.getSelectedObject() == null) {
            interestRatePeriodPicker.setError(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, FixedPeriodMandatory));
            filled = false;
        }

        return filled;
    }

    /**
     * Disables both buttons, then enables only those whose id is in the offer's list; ids other
     * than the two constants are ignored, and a list with one entry pre-checks that button, for
     * example [Fixa] leaves fixed enabled and checked and variable disabled.
     */
    private void handleInterestRateAvailableOptions() {
        interestRateTypeFixedRb.setEnabled(false);
        interestRateTypeVariableRb.setEnabled(false);

        if (!CollectionUtils.isEmpty(item.getInterestRates())) {
            for (EligibleCreditResponse.InterestRate interestRate : item.getInterestRates()) {

                if (INTEREST_RATE_FIXA.equals(interestRate.getId())) {
                    interestRateTypeFixedRb.setEnabled(true);
                    if (item.getInterestRates().size() == 1) {
                        // Checking here fires the group listener installed just before, which sets
                        // selectedInterestRate and the period visibility.
                        interestRateTypeFixedRb.setChecked(true);
                    }
                } else if (INTEREST_RATE_VARIABILA.equals(interestRate.getId())) {
                    interestRateTypeVariableRb.setEnabled(true);
                    if (item.getInterestRates().size() == 1) {
                        interestRateTypeVariableRb.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Same pattern as the interest rate buttons: option 1 enables Yes, option 0 enables No, and a
     * single listed option is checked automatically, firing the listener.
     */
    private void handleInsuranceAvailableOptions() {
        insuranceOptionNoRb.setEnabled(false);
        insuranceOptionYesRb.setEnabled(false);

        if (!CollectionUtils.isEmpty(item.getInsurance())) {
            for (EligibleCreditResponse.Insurance insurance : item.getInsurance()) {

                if (INSURANCE_OPTION_YES == insurance.getOption()) {
                    insuranceOptionYesRb.setEnabled(true);
                    if (item.getInsurance().size() == 1) {
                        insuranceOptionYesRb.setChecked(true);
                    }
                }else if (insurance.getOption() == INSURANCE_OPTION_NO){
                    insuranceOptionNoRb.setEnabled(true);
                    if (item.getInsurance().size() == 1) {
                        insuranceOptionNoRb.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Shows the period container only when asked and when the picker has items; with a fixed rate
     * but no fixed periods it stays hidden, so validation and the request skip the period.
     */
    private void setInterestRatePeriodPickerVisibility(boolean visible) {
        interestRatePeriodCl.setVisibility(visible && !CollectionUtils.isEmpty(interestRatePeriodPicker.getObjects()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each listener is installed before its handle call, so an automatic check triggered by a
     * single available option goes through the listener and sets the selected value.
     */
    private void initRadioOption() {

        /*
         * Interest rate type setup
         * */
        interestRateTypeTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SelectInterest));
        interestRateTypeFixedRb.setLabel(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, Interest_Fixa));
        interestRateTypeVariableRb.setLabel(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, Interest_Variabila));

        // Any checked id other than the variable button is treated as fixed; variable hides the
        // fixed period picker, fixed shows it, and either way the offer's rate-specific info text
        // is shown, errors are cleared and old results hidden.
        interestRateTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is the RadioButton selected
            if (checkedId == R.id.interest_rate_type_variable_rb) {
                selectedInterestRate = INTEREST_RATE_VARIABILA;
                setInterestRatePeriodPickerVisibility(false);
                infoEmsTv.setText(item.getInfoVariableRate());
            } else {
                infoEmsTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, InfoMessage));
                selectedInterestRate = INTEREST_RATE_FIXA;
                setInterestRatePeriodPickerVisibility(true);
                infoEmsTv.setText(item.getInfoFixedRate());
            }

            showInterestRateErrorMessage(false);
            interestRateTypeVariableRb.setErrorState(false);
            interestRateTypeFixedRb.setErrorState(false);
            hideDetails();
        });

        handleInterestRateAvailableOptions();

        /*
         * Payment option setup
         * */
        paymentOptionTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SelectRateType));
        paymentOption1Rb.setLabel(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, EqualRate));
        paymentOption2Rb.setLabel(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, DecreasingRate));

        paymentOptionRg.setOnCheckedChangeListener((group, checkedId) -> {

            // Maps the first payment button to RATE_TYPE_EQUAL (1) and any other checked button to
            // RATE_TYPE_DECREASING (2).
            if (checkedId == R.id.payment_option_1_rb) {
                selectedRateTypeOption = RATE_TYPE_EQUAL;
            } else {
                selectedRateTypeOption = RATE_TYPE_DECREASING;
            }
            showPaymentOptionErrorMessage(false);
            paymentOption1Rb.setErrorState(false);
            paymentOption2Rb.setErrorState(false);
            hideDetails();
        });

        /*
         * Insurance option setup
         * */
        insuranceOptionTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SelectInsurance));
        insuranceOptionYesRb.setLabel(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SelectYes));
        insuranceOptionNoRb.setLabel(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SelectNo));

        insuranceOptionRg.setOnCheckedChangeListener((group, checkedId) -> {

            // Maps the Yes button to 1 and any other checked button to 0, the same values the
            // offer uses for its insurance options.
            if (checkedId == R.id.insurance_option_yes_rb) {
                selectedInsuranceOption = INSURANCE_OPTION_YES;
            } else {
                selectedInsuranceOption = INSURANCE_OPTION_NO;
            }

            showInsuranceOptionErrorMessage(false);
            insuranceOptionYesRb.setErrorState(false);
            insuranceOptionNoRb.setErrorState(false);
            hideDetails();
        });

        handleInsuranceAvailableOptions();

        // Setup default info text
        infoEmsTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, InfoMessage));
    }

    /**
     * Configures the title, pickers, validators, radio groups, result list, simulate button and
     * text watchers; it relies on bindView having run and on item being set.
     */
    private void init(ViewGroup container) {

        simulationPdfTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, BTN_DOWNLOAD_SIMULATION));
        String title = ResourcesUtils.getLabelFomGenericItemKeyValue(resources, DetailsPanelTitle);
        // The title is set only when its label exists, with the {{LOANTYPE}} placeholder replaced
        // by the offer's loan type.
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("{{LOANTYPE}}", item.getLoanType());
            creditTitleTextView.setText(title);
        }
        List<EligibleCreditResponse.Currency> currencyList = item.getCurrencies();
        List<EligibleCreditResponse.FixedPeriod> fixedPeriodList = item.getFixedPeriod();

        if (item == null) {
            AlertButtonObject button = new AlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), () -> {
                if (getActivity() instanceof Login3Activity) {
                    getActivity().onBackPressed();
                } else {
                    MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
                }

            });
            String errorMessage = getString(R.string.error_generic_server_error_message);
            showAlertWithOneButton(null, errorMessage, button, 1, false);
        }
        // The currency filter lowercases the currency name and tests whether it contains the
        // search constraint as given.
        currencyPicker.setClassAdapter(LoanSimulatorSearchSpinnerAdapter.class.getName());
        currencyPicker.setViewHolder(new ElementsHolder(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SelectCurrency), getResources().getString(R.string.loan_calculator_please_select)));
        currencyPicker.setFilterCondition((t, constraint) -> ((EligibleCreditResponse.Currency) t).getName().toLowerCase().contains(constraint));
        currencyPicker.setTextInterface(object -> ((EligibleCreditResponse.Currency) object).getName());

        // Setup interest rate period picker
        interestRatePeriodPicker.setClassAdapter(LoanSimulatorSearchSpinnerAdapter.class.getName());
        interestRatePeriodPicker.setPageTitle(getString(R.string.general_select));
        interestRatePeriodPicker.setHint(getString(R.string.general_select));
        // Picking a period clears the hint, stores the period key (or null), clears the amount
        // error and hides old results.
        interestRatePeriodPicker.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                interestRatePeriodPicker.setHint("");
                if (item != null) {
                    EligibleCreditResponse.FixedPeriod fixedPeriod = (EligibleCreditResponse.FixedPeriod) item;
                    selectedFixedPeriod = fixedPeriod.getKey();
                } else {
                    selectedFixedPeriod = null;
                }

                amountEditText.clearError();
                hideDetails();
            }

            @Override
            public void onNoItemSelected() {

            }
        });

        interestRatePeriodPicker.setFilterCondition((t, constraint) -> ((EligibleCreditResponse.FixedPeriod) t).getValue().toLowerCase().contains(constraint));
        interestRatePeriodPicker.setTextInterface(object -> ((EligibleCreditResponse.FixedPeriod) object).getValue());

        interestRatePeriodTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SelectFixedPeriod));


        // Number input class without the decimal flag, so the keyboard offers digits only.
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        amountEditText.setHint(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, Amount));

        if (item != null) {
            amountEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, dllAmountErrorMsg)));
            // Accepts the amount only if it parses and lies inside inclusive bounds that depend on
            // the currency: LEI uses the Lei limits, any other name the general ones; with bounds
            // 1000 to 50000, 50000 passes and 50001 or text that does not parse fails.
            amountEditText.addExtraValidation(new ValidationObject(
                            view -> {
                                String amountString = amountEditText.getText();
                                BigDecimal minAmount = LEI.equals(selectedCurrency.getName()) ? item.getMinLeiAmount() : item.getMinAmount();
                                BigDecimal maxAmount = LEI.equals(selectedCurrency.getName()) ? item.getMaxLeiAmount() : item.getMaxAmount();
                                BigDecimal amount;
                                try {
                                    amount = new BigDecimal(amountString);
                                } catch (Exception e) {
                                    return false;
                                }
                                return amount.compareTo(minAmount) >= 0 && amount.compareTo(maxAmount) <= 0;
                            },
                            ResourcesUtils.getLabelFomGenericItemKeyValue(resources, AmountRangeErrorMsg))
            );

            periodEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            periodEditText.setHint(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, Period));
            periodEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, ddlPeriodErrorMsg)));
            // Inclusive period range check; with limits 6 and 60, 60 passes while 61 or a
            // non-numeric text fails.
            periodEditText.addExtraValidation(new ValidationObject(
                            view -> {
                                String periodString = periodEditText.getText();

                                int number;
                                try {
                                    number = Integer.parseInt(periodString);
                                } catch (NumberFormatException nfe) {
                                    return false;
                                }
                                return number >= item.getMinPeriod() && number <= item.getMaxPeriod();
                            },
                            ResourcesUtils.getLabelFomGenericItemKeyValue(resources, PeriodRangeErrorMsg))
            );


            // The callback parameter shadows the field item, so inside it item is the picked
            // currency; a new currency changes the amount bounds, so the range labels are rebuilt,
            // the amount error cleared and results hidden.
            currencyPicker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
                @Override
                public void onItemSelected(Object item) {
                    selectedCurrency = ((EligibleCreditResponse.Currency) item);
                    updateMinMaxTextFields(selectedCurrency);
                    amountEditText.clearError();
                    hideDetails();
                }

                @Override
                public void onNoItemSelected() {

                }
            });

            initRadioOption();
        }


        // The currency picker receives items only when the offer lists at least one currency.
        if (currencyList != null && !currencyList.isEmpty()) {
            currencyPicker.setItems(currencyList, 0, getChildFragmentManager());
        }

        if (!CollectionUtils.isEmpty(fixedPeriodList)) {
            interestRatePeriodPicker.setItems(fixedPeriodList, getParentFragmentManager());
            // The earlier visibility call in the radio listener ran while the picker was still
            // empty, so if fixed is already checked (for example auto-checked as the only rate)
            // the container is shown now that items exist.
            if (interestRateTypeRg.getCheckedRadioButtonId() == R.id.interest_rate_type_fixed_rb) {
                setInterestRatePeriodPickerVisibility(true);
            }
        }

        // Nested scrolling is turned off so the result list scrolls with the surrounding page
        // rather than on its own.
        simulationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        simulationRecyclerView.setNestedScrollingEnabled(false);
        simulationRecyclerView.setAdapter(adapter);

        // The radio and period checks are given to the button's validation through
        // beforeValidation, alongside the container it targets.
        simulateButton.setTargetGroup(container);
        simulateButton.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, btnSimulate));

        // A click runs onSimulateClick, which repeats the radio and period checks before building
        // the request.
        simulateButton.setOnClickListener((v) -> onSimulateClick());

        simulateButton.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                return userSelectedRadioOptions();
            }


            @Override
            public void afterValidation() {

            }
        });

        // Any edit of amount or period hides the shown results, so old results disappear as soon
        // as the input changes.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideDetails();
            }
        };

        amountEditText.getEditText().addTextChangedListener(watcher);
        periodEditText.getEditText().addTextChangedListener(watcher);


        // A non-empty page data info text takes precedence over the texts set during setup and
        // makes both info views visible.
        if (!TextUtils.isEmpty(infoTextEMS)) {
            emptyViewEmsTv.setVisibility(View.VISIBLE);
            infoEmsTv.setVisibility(View.VISIBLE);
            infoEmsTv.setText(infoTextEMS);
        }
    }

    /**
     * Shows the result title, list and PDF link, drops labels with a null or empty value, and
     * wires the PDF link to the file returned with this response.
     */
    @Override
    public void onSimulateLoanSuccess(Response<LoanSimulatorResponse> response) {
        hideLoadingView();

        simulationDetailsTextView.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, SimulationResultPanelTitle));
        simulationDetailsTextView.setVisibility(View.VISIBLE);
        simulationRecyclerView.setVisibility(View.VISIBLE);
        simulationPdfTv.setVisibility(View.VISIBLE);
        List<LoanSimulatorResponse.LabelsSimulate> items = response.body().getResult().getLabelsSimulate();

        // Drop labels without a value
        Iterator<LoanSimulatorResponse.LabelsSimulate> iterator = items.iterator();
        while (iterator.hasNext()) {
            LoanSimulatorResponse.LabelsSimulate item = iterator.next();
            if (item.getValue() == null || item.getValue().isEmpty())
                iterator.remove();
        }

        adapter.setItems(items, true);
        simulationPdfTv.setOnClickListener((o) -> {
            // A PDF is generated only when both the file content and its name are non-empty; a
            // generation failure shows a top error dialog.
            if (!TextUtils.isEmpty(response.body().getResult().getFile()) && !TextUtils.isEmpty(response.body().getResult().getFileName())) {
                PdfUtils.getInstance(getContext(), message -> showDialogTopErrorMessage(getResources().getString(R.string.error_generating_pdf)))
                        .CreatePdf(response.body().getResult().getFile(), response.body().getResult().getFileName(), false);
            }
        });
    }

    /**
     * Hides the title and PDF link, empties the list and shows the server message; the
     * RecyclerView keeps its visibility but has no items.
     */
    @Override
    public void onSimulateLoanFailed(String message, ErrorObj errorObj) {
        hideLoadingView();
        simulationDetailsTextView.setVisibility(View.GONE);
        simulationPdfTv.setVisibility(View.GONE);
        adapter.clearItems();
        showDialogTopErrorMessage(message);
    }

    /**
     * Collects the validity flag from the radio checks and the amount parse, and builds and sends
     * a request only when both pass.
     */
    private void onSimulateClick() {

        boolean filled = userSelectedRadioOptions();

        ((EligibleCreditResponse.Currency) currencyPicker.getSelectedObject()).getName();

        // Validate amount
        // -> convert to big decimal, if not possible show an error and skip the request
        BigDecimal amount = null;
        // An amount that cannot be parsed shows an error dialog and blocks the request, while the
        // other checks still run and show their errors.
        try {
            amount = new BigDecimal(amountEditText.getText());
        } catch (Exception e) {
            showDialogTopErrorMessage(getString(R.string.error_invalid_amount));
            filled = false;
        }

        // A new model is made on each click with this fragment as its listener.
        LoanSimulatorModel model = new LoanSimulatorModel(this);
        if (filled) {
            // The advance value is the euro one when the currency name is EUR and the Lei one for
            // any other name; the fixed period is sent only while its container is visible, so a
            // variable rate sends null.
            LoanSimulatorRequest request = new LoanSimulatorRequest(
                    item.getId(),
                    amount,
                    selectedCurrency.getName().equals("EUR") ? item.getAvansEuro().getValueDecimal() : item.getAvansLei().getValueDecimal(),
                    Integer.parseInt(periodEditText.getText()),
                    selectedCurrency.getName(),
                    selectedInterestRate,
                    salary,
                    selectedInsuranceOption,
                    selectedRateTypeOption,
                    interestRatePeriodCl.getVisibility() == View.VISIBLE ? selectedFixedPeriod : null
            );

            // The loading view is shown before the request; if the call throws, it is hidden here,
            // otherwise the success or failure callback hides it.
            try {
                showLoadingView();
                model.requestData(TAG.hashCode(), request);
            } catch (Exception e) {
                e.printStackTrace();
                hideLoadingView();
            }
        }
    }

    /**
     * Builds the two min/max labels from the app format string; the amount bounds follow the same
     * LEI rule as the validator, and the month label is plural only above 1, so a range of 1 to 60
     * reads with MonthPeriodInfo for the minimum and MonthsPeriodInfo for the maximum.
     */
    void updateMinMaxTextFields(EligibleCreditResponse.Currency selectedCurrency) {
        if (selectedCurrency != null) {

            BigDecimal minAmount = LEI.equals(selectedCurrency.getName()) ? item.getMinLeiAmount() : item.getMinAmount();
            BigDecimal maxAmount = LEI.equals(selectedCurrency.getName()) ? item.getMaxLeiAmount() : item.getMaxAmount();

            // Amounts are formatted with the currency name of the selectedCurrency field and
            // suffixed with the parameter's description; both are the same object when called from
            // the currency picker.
            String amountMinMax = String.format(getString(R.string.loan_calculator_min_max),
                    ResourcesUtils.getLabelFomGenericItemKeyValue(resources, MinimumInfo),
                    String.format("%s %s", FormatterClass.formatAmount(minAmount, this.selectedCurrency.getName()), selectedCurrency.getDescription()),
                    ResourcesUtils.getLabelFomGenericItemKeyValue(resources, MaximumInfo),
                    String.format("%s %s", FormatterClass.formatAmount(maxAmount, this.selectedCurrency.getName()), selectedCurrency.getDescription()));

            String periodMinMax = String.format(getString(R.string.loan_calculator_min_max),
                    ResourcesUtils.getLabelFomGenericItemKeyValue(resources, MinimumInfo),
                    String.format("%s %s", item.getMinPeriod(), ResourcesUtils.getLabelFomGenericItemKeyValue(resources, item.getMinPeriod() > 1 ? MonthsPeriodInfo : MonthPeriodInfo)),
                    ResourcesUtils.getLabelFomGenericItemKeyValue(resources, MaximumInfo),
                    String.format("%s %s", item.getMaxPeriod(), ResourcesUtils.getLabelFomGenericItemKeyValue(resources, item.getMaxPeriod() > 1 ? MonthsPeriodInfo : MonthPeriodInfo)));

            // Html.fromHtml renders any markup in the label strings and the format string.
            amountRangeTextView.setText(Html.fromHtml(amountMinMax));
            periodRangeTextView.setText(Html.fromHtml(periodMinMax));
        }
    }

    /**
     * Changes the salary value sent by the next simulation and stored by onSaveInstanceState.
     */
    public void setSalary(int salary) {
        this.salary = salary;
    }

    /**
     * Hides the result title, list and PDF link; the PDF link is hidden only when the list was
     * visible.
     */
    void hideDetails() {
        if (simulationDetailsTextView.getVisibility() == View.VISIBLE) {
            simulationDetailsTextView.setVisibility(View.GONE);
        }
        if (simulationRecyclerView.getVisibility() == View.VISIBLE) {
            simulationRecyclerView.setVisibility(View.GONE);
            simulationPdfTv.setVisibility(View.GONE);
        }
    }

    /**
     * Row view for the currency picker: emptyView shows the picker title and the please-select
     * text, bindUI shows a description or value depending on the element type.
     */
    private static class ElementsHolder extends CustomizablePikerViewHolder {
        private final String defaultText;
        private final String selectText;

        private ElementsHolder(String defaultText, String selectText) {
            super(R.layout.item_piker_currency_loan_simulator_layout);
            this.defaultText = defaultText;
            this.selectText = selectText;
        }

        @Override
        protected void emptyView() {
            TextView nameTitle = thisHolder.findViewById(R.id.nameTitleTv);
            nameTitle.setText(defaultText);
            TextView selectedName = thisHolder.findViewById(R.id.selectedElementTv);
            selectedName.setText(selectText);
        }

        /**
         * Elements of any other type leave the selected text unchanged.
         */
        @Override
        protected void bindUI(Object thisElement) {
            TextView selectedName = thisHolder.findViewById(R.id.selectedElementTv);
            if (thisElement instanceof EligibleCreditResponse.Currency) {
                selectedName.setText(((EligibleCreditResponse.Currency) thisElement).getDescription());
            } else if (thisElement instanceof EligibleCreditResponse.InterestRate) {
                selectedName.setText(((EligibleCreditResponse.InterestRate) thisElement).getDescription());
            } else if (thisElement instanceof EligibleCreditResponse.FixedPeriod) {
                selectedName.setText(((EligibleCreditResponse.FixedPeriod) thisElement).getValue());
            } else if (thisElement instanceof String) {
                selectedName.setText((String) thisElement);
            }
        }
    }

    /**
     * Assigns every view field from the inflated layout; init, initRadioOption and the validation
     * helpers depend on these lookups.
     */
    private void bindView(View view) {
        creditTitleTextView = view.findViewById(R.id.creditTitleTextView);
        currencyPicker = view.findViewById(R.id.currencyPicker);
        interestRatePeriodPicker = view.findViewById(R.id.interestRatePeriodPicker);
        interestRatePeriodTv = view.findViewById(R.id.interest_rate_period_tv);
        interestRatePeriodCl = view.findViewById(R.id.interest_rate_period_cl);
        amountEditText = view.findViewById(R.id.amountEditText);
        amountRangeTextView = view.findViewById(R.id.amountRangeTextView);
        periodEditText = view.findViewById(R.id.periodEditText);
        periodRangeTextView = view.findViewById(R.id.periodRangeTextView);
        emptyViewEmsTv = view.findViewById(R.id.empty_view_ems_tv);
        infoEmsTv = view.findViewById(R.id.info_ems_tv);
        simulationDetailsTextView = view.findViewById(R.id.simulationDetailsTextView);
        simulationRecyclerView = view.findViewById(R.id.simulationRecyclerView);
        simulateButton = view.findViewById(R.id.simulateButton);

        interestRateTypeTv = view.findViewById(R.id.interest_rate_type_tv);
        paymentOptionTv = view.findViewById(R.id.payment_option_tv);
        insuranceOptionTv = view.findViewById(R.id.insurance_option_tv);
        interestRateTypeRg = view.findViewById(R.id.interest_rate_type_rg);
        interestRateTypeFixedRb = view.findViewById(R.id.interest_rate_type_fixed_rb);
        interestRateTypeVariableRb = view.findViewById(R.id.interest_rate_type_variable_rb);
        paymentOptionRg = view.findViewById(R.id.payment_option_rg);
        paymentOption1Rb = view.findViewById(R.id.payment_option_1_rb);
        paymentOption2Rb = view.findViewById(R.id.payment_option_2_rb);

        insuranceOptionRg = view.findViewById(R.id.insurance_option_rg);
        insuranceOptionNoRb = view.findViewById(R.id.insurance_option_no_rb);
        insuranceOptionYesRb = view.findViewById(R.id.insurance_option_yes_rb);

        insuranceOptionErrorMessage = view.findViewById(R.id.insurance_option_error_message);
        paymentOptionErrorMessage = view.findViewById(R.id.payment_option_error_message);
        interestRateTypeErrorMessage = view.findViewById(R.id.interest_rate_type_error_message);
        simulationPdfTv = view.findViewById(R.id.simulationPdfTv);
    }

}
