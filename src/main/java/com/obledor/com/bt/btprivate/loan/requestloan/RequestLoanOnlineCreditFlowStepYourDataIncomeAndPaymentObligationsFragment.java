/*
 * Collects the loan applicant's net monthly salary, monthly fiscal obligations, child support
 * allowance and pay day, then submits them as a customer data request. onCreateView binds the
 * views and sets labels from the parent's data model. Once saved data is available,
 * updateUiWithSaveData stores the loan metadata, configures the amount fields, prefills them and
 * builds the pay-day picker from the metadata's pay-day date range. On continue, the pay day must
 * be picked before callCustomerDataService merges the screen values into the saved request and
 * passes it to the presenter. The presenter answers through onCustomerSuccess or onCustomerFail.
 * loanRequestMetadata and selectedPayDay are the state shared between these steps.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditCustomerRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCustomerPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCustomerView;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment extends RequestLoanOnlineStepFragment implements RequestLoanOnlineCreditCustomerView {

    /**
     * Keys for labels and content looked up in the parent's data model;
     * YourDataIncomeAndPaymentObligations serves as the key for both the plain description and the
     * HTML info text.
     */
    public static final String YourDataIncomeAndPaymentObligations = "YourData/IncomeAndPaymentObligations";
    public static final String YourData_Income = "YourData_Income";
    public static final String YourData_PaymentObligations = "YourData_PaymentObligations";

    public static final String YourData_PayDay = "YourData_PayDay";
    public static final String YourData_PayDay1stDateMsg = "YourData_PayDay1stDateMsg";
    public static final String YourData_MonthlyFiscalObligations = "YourData_MonthlyFiscalObligations";
    public static final String YourData_NetMonthlySalary = "YourData_NetMonthlySalary";
    public static final String YourData_ChildSupportAllowance = "YourData_ChildSupportAllowance";

    public static final String YourData_Submit = "YourData_Submit";
    public static final String MANDATORY_FIELD = "MANDATORY_FIELD";

    /**
     * Key passed to loadingManager so the waiting state started in callCustomerDataService can be
     * stopped in onCustomerFail.
     */
    private static final String SERVICE_CUSTOMER_DATA = "SERVICE_CUSTOMER_DATA";
    /**
     * Sent with each presenter call; it comes from the class's hashCode, so every instance of this
     * fragment in one run uses the same value.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment.class.hashCode();

    public static final int ONE_MONTH = 1;

    public static final int FIVE_DAYS = 5;
    @InjectPresenter
    RequestLoanOnlineCreditCustomerPresenter requestLoanOnlineCreditCustomerPresenter;

    /**
     * Assigned in updateUiWithSaveData. getValidDaysToPay and getDateStringFromSelectedDay read it
     * without a null check, so they must only run after that assignment.
     */
    private Metadata loanRequestMetadata;

    /**
     * Stays null until a saved pay day is restored or the user picks one; it is copied into the
     * request's payDay.
     */
    private Integer selectedPayDay;

    @BindView(R.id.wizard_step_your_data_pay_obli_header1)
    BTTextView wizardStepYourDataPayObliHeader1;

    @BindView(R.id.wizard_step_your_data_pay_obli_header2)
    BTTextView wizardStepYourDataPayObliHeader2;

    @BindView(R.id.wizard_step_your_data_pay_obli_message_1_tv)
    BTTextView wizardStepYourDataPayObliMessage1Tv;

    @BindView(R.id.wizard_step_your_data_pay_obli_info_message_marital_status_tv)
    BTTextView wizardStepYourDataPayObliInfoMessageMaritalStatusTv;

    @BindView(R.id.wizard_step_your_data_pay_obli_info_message_pay_tv)
    BTTextView wizardStepYourDataPayObliInfoMessagePayTv;

    @BindView(R.id.wizard_step_your_data_pay_obli_info_message_pay_val_tv)
    BTTextView wizardStepYourDataPayObliInfoMessagePayValTv;

    @BindView(R.id.wizard_step_your_data_pay_obli_financial_et)
    FloatLabelEditText wizardStepYourDataPayObliFinancialEt;

    @BindView(R.id.wizard_step_your_data_pay_obli_monthly_salary_et)
    FloatLabelEditText wizardStepYourDataPayObliMonthlySalaryEt;

    @BindView(R.id.wizard_step_your_data_pay_obli_value_child_support_et)
    FloatLabelEditText wizardStepYourDataPayObliValueChildSupportEt;

    @BindView(R.id.wizard_step_your_data_pay_obli_sp)
    SearchablePiker wizardStepYourDataDayObliSp;

    @BindView(R.id.next_button)
    MyButton nextButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class runs first; its unbinder and loadingManager fields are used below.
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_request_loan_online_flow_step_your_data_income_and_payment_obligations_fragment, container, false);
        // Views must be bound before initUI, which writes to them.
        unbinder = ButterKnife.bind(this, view);
        initUI(view);
        return view;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    protected void updateUiWithSaveData() {
        if (getMultiStepParent().getDataModel().getResult() != null && getMultiStepParent().getDataModel().getResult().getMetadata() != null) {
            loanRequestMetadata = getMultiStepParent().getDataModel().getResult().getMetadata();
            // Going back is allowed only when possibleActions exists and reports canGoBack as
            // true; otherwise it is disabled.
            getMultiStepParent().setCanGoBack(loanRequestMetadata.getPossibleActions() != null &&
                    loanRequestMetadata.getPossibleActions().getCanGoBack());
            // Order matters: hints, filters and currency are set before the values are prefilled,
            // and the picker is built after loanRequestMetadata is assigned, because it reads that
            // field.
            initValidations();
            fillScreenWithMetadata(getMultiStepParent().getDataModel().getResult());
            initPayDaySpinner(getMultiStepParent().getDataModel().getResult());
        }
    }

    @Override
    public void onCustomerSuccess(LoanRequestHolder loanCustomerHolder) {
        // A coded message on customer data takes precedence over one on declarations, so at most
        // one top dialog is shown.
        if (loanCustomerHolder.getResult().getMetadata().getCustomerData() != null &&
                loanCustomerHolder.getResult().getMetadata().getCustomerData().getCodedMessage() != null) {
            getMultiStepParent().showDialogTopMessage(
                    loanCustomerHolder.getResult().getMetadata().getCustomerData().getCodedMessage().getMessage(),
                    loanCustomerHolder.getResult().getMetadata().getCustomerData().getCodedMessage().getLevel());
        } else if (loanCustomerHolder.getResult().getMetadata().getDeclarations() != null &&
                loanCustomerHolder.getResult().getMetadata().getDeclarations().getCodedMessage() != null) {
            getMultiStepParent().showDialogTopMessage(
                    loanCustomerHolder.getResult().getMetadata().getDeclarations().getCodedMessage().getMessage(),
                    loanCustomerHolder.getResult().getMetadata().getDeclarations().getCodedMessage().getLevel());
        }
        // The wizard moves to the returned step whether or not a message was shown.
        getMultiStepParent().replaceWithStep(loanCustomerHolder.getResult());
    }

    @Override
    public void onCustomerFail(String errorMessage) {
        // The loading state is cleared before the error is shown so the screen is not left
        // waiting.
        loadingManager.stopWaitingFor(SERVICE_CUSTOMER_DATA);
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void saveToDataModel() {

    }

    private void callCustomerDataService() {
        loadingManager.waitFor(SERVICE_CUSTOMER_DATA);
        // Starts from the customer data already saved in the request, then overwrites the fields
        // edited on this screen.
        RequestLoanOnlineCreditCustomerRequest customerRequest = RequestLoanOnlineUtils.fillCustomerRequestFromDataRequest(
                getMultiStepParent().getDataModel().getResult().getRequest().getCustomerDataRequest());
        // Unlike the two amounts below, salary has no zero fallback; it is the only amount field
        // given the empty-field validation in initValidations.
        customerRequest.setMonthlySalary(new BigDecimal(wizardStepYourDataPayObliMonthlySalaryEt.getText()));

        // An empty optional amount is sent as zero, so a blank child support field goes out as
        // BigDecimal.ZERO.
        if (!TextUtils.isEmpty(wizardStepYourDataPayObliValueChildSupportEt.getText())) {
            customerRequest.setChildSupportAllowance(new BigDecimal(wizardStepYourDataPayObliValueChildSupportEt.getText()));
        } else {
            customerRequest.setChildSupportAllowance(BigDecimal.ZERO);
        }

        if (!TextUtils.isEmpty(wizardStepYourDataPayObliFinancialEt.getText())) {
            customerRequest.setMonthlyFiscalObligations(new BigDecimal(wizardStepYourDataPayObliFinancialEt.getText()));
        } else {
            customerRequest.setMonthlyFiscalObligations(BigDecimal.ZERO);
        }

        customerRequest.setPayDay(selectedPayDay);

        // The answer comes back through onCustomerSuccess or onCustomerFail.
        requestLoanOnlineCreditCustomerPresenter.callCustomer(COMPONENT_TAG, customerRequest);
    }

    private void initUI(ViewGroup view) {
        initLoadingManagement(view);

        wizardStepYourDataPayObliHeader1.setText(getMultiStepParent().getDataModel().getLabelsByKey(YourData_Income));
        wizardStepYourDataPayObliHeader2.setText(getMultiStepParent().getDataModel().getLabelsByKey(YourData_PaymentObligations));
        wizardStepYourDataPayObliMessage1Tv.setText(getMultiStepParent().getDataModel().getContentsDescriptionByKey(YourDataIncomeAndPaymentObligations));
        wizardStepYourDataPayObliInfoMessagePayTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(YourData_PayDay1stDateMsg));
        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(YourData_Submit));

        // Callback.onClick_exit sits in a finally block, so it runs even if validateAllFields
        // throws.
        getMultiStepParent().initContinueButton(view, nextButton, v -> {
            Callback.onClick_enter(v);
            try {
                validateAllFields(v);
            } finally {
                Callback.onClick_exit();
            }
        }, new MyButton.AutoValidateButton() {
            // Reports whether the required pay day has been picked.
            @Override
            public boolean beforeValidation() {
                return
                        validateSpinner(wizardStepYourDataDayObliSp);
            }

            @Override
            public void afterValidation() {

            }
        });
    }

    private boolean validateSpinner(SearchablePiker searchablePiker) {
        // A picker with no selection fails only while it is visible; a hidden picker always
        // passes.
        if (userSelectNoneOption((Integer) searchablePiker.getSelectedObject()) && searchablePiker.getVisibility() == View.VISIBLE) {
            searchablePiker.setError(getMultiStepParent().getDataModel().getLabelsByKey(MANDATORY_FIELD));
            return false;
        }
        return true;
    }

    private void initPayDaySpinner(LoanRequestHolder.Result data) {
        List<Integer> dataToSpinner = new ArrayList<>();
        dataToSpinner.addAll(getValidDaysToPay());

        wizardStepYourDataDayObliSp.setDefaultText(getString(R.string.request_loan_online_wizard_step03_select_option));
        wizardStepYourDataDayObliSp.setPageTitle(getMultiStepParent().getDataModel().getLabelsByKey(YourData_PayDay));
        wizardStepYourDataDayObliSp.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_PayDay));
        // When the saved request holds a pay day, the picker opens on that day's position in the
        // list, and the date hint is shown right away.
        if (data.getRequest() != null && data.getRequest().getCustomerDataRequest() != null && data.getRequest().getCustomerDataRequest().getPayDay() != null) {
            wizardStepYourDataDayObliSp.setItems(dataToSpinner, new int[]{dataToSpinner.indexOf(data.getRequest().getCustomerDataRequest().getPayDay())}, getParentFragmentManager());
            // Restored here so the next request still carries the day if the user does not pick
            // again.
            selectedPayDay = data.getRequest().getCustomerDataRequest().getPayDay();
            wizardStepYourDataPayObliInfoMessagePayValTv.setText(getDateStringFromSelectedDay(selectedPayDay));
            wizardStepYourDataPayObliInfoMessagePayValTv.setVisibility(View.VISIBLE);
            wizardStepYourDataPayObliInfoMessagePayTv.setVisibility(View.VISIBLE);
        }
        else {
            wizardStepYourDataDayObliSp.setItems(dataToSpinner, getParentFragmentManager());
        }
        wizardStepYourDataDayObliSp.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object selectedItem) {
                // Each new pick replaces the stored day and refreshes the calendar date shown
                // below the picker.
                selectedPayDay = (Integer) selectedItem;
                wizardStepYourDataPayObliInfoMessagePayValTv.setText(getDateStringFromSelectedDay(selectedPayDay));
                wizardStepYourDataPayObliInfoMessagePayValTv.setVisibility(View.VISIBLE);
                wizardStepYourDataPayObliInfoMessagePayTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNoItemSelected() {

            }
        });
    }

    /**
     * Lists the day-of-month numbers from payDayBegin to payDayEnd, both included, in ascending
     * order. A range from the 28th of a 31-day month to the 3rd of the next month yields 28, 29,
     * 30, 31, 1, 2, 3, which sorts to 1, 2, 3, 28, 29, 30, 31.
     */
    private List<Integer> getValidDaysToPay() {
        List<Integer> days = new ArrayList<>();

        // If either bound is missing or fails to parse, the list is empty and the picker offers
        // nothing.
        if (loanRequestMetadata.getCustomerData() != null && loanRequestMetadata.getCustomerData().getPayDayBegin() != null &&
                loanRequestMetadata.getCustomerData() != null && loanRequestMetadata.getCustomerData().getPayDayEnd() != null) {

            Date startDate = DateUtils.getDateFromString(loanRequestMetadata.getCustomerData().getPayDayBegin());
            Date endDate = DateUtils.getDateFromString(loanRequestMetadata.getCustomerData().getPayDayEnd());
            if (startDate != null && endDate != null) {
                Calendar dateTo = Calendar.getInstance();
                dateTo.setTime(startDate);
                // The start day is added before the loop because the loop moves forward a day
                // before adding one; it stops after adding the day that reaches endDate.
                days.add(dateTo.get(Calendar.DAY_OF_MONTH));
                while (dateTo.getTime().before(endDate)) {
                    dateTo.add(Calendar.DAY_OF_MONTH, 1);
                    int day = dateTo.get(Calendar.DAY_OF_MONTH);
                    days.add(day);
                }
            }
        }
        Collections.sort(days);
        return days;
    }

    private void initValidations() {
        wizardStepYourDataPayObliFinancialEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_MonthlyFiscalObligations));
        // Each amount field is limited to 9 characters and shows RON as its currency.
        wizardStepYourDataPayObliFinancialEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter((9))});
        wizardStepYourDataPayObliFinancialEt.setCurrency("RON");

        wizardStepYourDataPayObliMonthlySalaryEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_NetMonthlySalary));
        wizardStepYourDataPayObliMonthlySalaryEt.setCurrency("RON");
        wizardStepYourDataPayObliMonthlySalaryEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter((9))});
        // Only salary gets the mandatory-field check; fiscal obligations and child support may
        // stay empty and are sent as zero.
        wizardStepYourDataPayObliMonthlySalaryEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey(MANDATORY_FIELD)));

        wizardStepYourDataPayObliValueChildSupportEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_ChildSupportAllowance));
        wizardStepYourDataPayObliValueChildSupportEt.setCurrency("RON");
        wizardStepYourDataPayObliValueChildSupportEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter((9))});

        // The HTML info text is set only when the content exists; the movement method is always
        // set so any links in it respond to taps.
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsHTMLByKey(YourDataIncomeAndPaymentObligations))) {
            wizardStepYourDataPayObliInfoMessageMaritalStatusTv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsHTMLByKey(YourDataIncomeAndPaymentObligations))));
        }
        wizardStepYourDataPayObliInfoMessageMaritalStatusTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void validateAllFields(View v) {
        // The pay-day check has already run in beforeValidation, so this goes straight to the
        // service call.
        callCustomerDataService();
    }

    private void fillScreenWithMetadata(LoanRequestHolder.Result data) {

        // Prefills from the saved request; a null child support or fiscal obligation shows as "0",
        // while a null salary leaves the field empty for the user to fill.
        if (data.getRequest() != null && data.getRequest().getCustomerDataRequest() != null) {

            Request.CustomerDataRequest customerDataRequest = data.getRequest().getCustomerDataRequest();

            if (customerDataRequest != null) {

                if (customerDataRequest.getChildSupportAllowance() != null) {
                    wizardStepYourDataPayObliValueChildSupportEt.setText(String.valueOf(customerDataRequest.getChildSupportAllowance()));
                } else {
                    wizardStepYourDataPayObliValueChildSupportEt.setText("0");
                }

                if (customerDataRequest.getMonthlySalary() != null) {
                    wizardStepYourDataPayObliMonthlySalaryEt.setText(String.valueOf(customerDataRequest.getMonthlySalary()));
                }

                if (customerDataRequest.getMonthlyFiscalObligations() != null) {
                    wizardStepYourDataPayObliFinancialEt.setText(String.valueOf(customerDataRequest.getMonthlyFiscalObligations()));
                } else {
                    wizardStepYourDataPayObliFinancialEt.setText("0");
                }
            }
        }
    }

    /**
     * Returns the current date and time with only the day of month replaced, so 15 gives the 15th
     * of this month. The default lenient Calendar rolls a day past the month's end into the next
     * month.
     */
    private Date convertPayDayToDate(int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return cal.getTime();
    }

    /**
     * Inverse of convertPayDayToDate: keeps only the day of month of the given date.
     */
    private int convertDateToPayDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Finds the first date from payDayBegin through payDayEnd whose day of month equals the chosen
     * day and returns it formatted by DateUtils; it returns an empty string if no date matches or
     * the bounds are missing. With a range from the 28th to the 3rd of the next month, day 2 gives
     * the date of the 2nd of that next month.
     */
    private String getDateStringFromSelectedDay(Integer day) {
        String selectedDate = "";
        if (loanRequestMetadata.getCustomerData() != null && loanRequestMetadata.getCustomerData().getPayDayBegin() != null &&
                loanRequestMetadata.getCustomerData() != null && loanRequestMetadata.getCustomerData().getPayDayEnd() != null) {

            Date startDate = DateUtils.getDateFromString(loanRequestMetadata.getCustomerData().getPayDayBegin());
            Date endDate = DateUtils.getDateFromString(loanRequestMetadata.getCustomerData().getPayDayEnd());
            if (startDate != null && endDate != null) {
                Calendar dateTo = Calendar.getInstance();
                dateTo.setTime(startDate);
                // The start date is checked before the loop because the loop advances a day before
                // it compares.
                if (dateTo.get(Calendar.DAY_OF_MONTH) == day) {
                    return DateUtils.getFormattedDate(dateTo.getTime());
                }
                while (dateTo.getTime().before(endDate)) {
                    dateTo.add(Calendar.DAY_OF_MONTH, 1);
                    int calendarDay = dateTo.get(Calendar.DAY_OF_MONTH);
                    if (calendarDay == day) {
                        return DateUtils.getFormattedDate(dateTo.getTime());
                    }
                }
            }
        }

        return selectedDate;
    }

    private boolean userSelectNoneOption(Integer item) {
        // A null selection is treated as no option chosen.
        return item == null ? true : false;
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        // This step's position in the breadcrumb indicator.
        return 4;
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        // The favourites icon is hidden in the toolbar for this step.
        return false;
    }
}
