/*
 * Shows the third wizard step of an online credit request, where the customer gives their last
 * education level, kind of work, position, current employment start date and two yes/no answers
 * about company ownership, then sends them to the server. onCreateView binds the views and calls
 * initUI, which wires listeners, labels and the continue button. updateUiWithSaveData then fills
 * the three searchable pickers and the date picker from the parent's LoanRequestHolder result and
 * restores earlier answers. The pickers' callbacks keep the chosen display strings in fields, and
 * callCustomerDataService maps them back to server keys before calling the presenter. On success
 * the parent replaces this step with the one the response describes; if the customer says they
 * hold a company, a no-offer panel replaces the form and nothing is sent.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditCustomerRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.CustomerData;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCustomerPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCustomerView;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * getMultiStepParent, loadingManager and unbinder are used unqualified and come from the step base
 * class; the view interface supplies the presenter callbacks onCustomerSuccess and onCustomerFail.
 */
public class RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment extends
        RequestLoanOnlineStepFragment implements RequestLoanOnlineCreditCustomerView {

    /**
     * A single content key serves both the HTML info text above the form and the agencies URL that
     * the no-offer panel opens.
     */
    public static final String YourDataEducationProfession = "YourData/EducationProfession";
    /**
     * Label keys for the hold-company description: the full text, the part of it that becomes a
     * link, and the URL that the link opens.
     */
    public static final String YourData_OthersInGroup = "YourData_OthersInGroup";
    public static final String YourData_OthersInGroup_LinkText = "YourData_OthersInGroup_LinkText";
    public static final String YourData_OthersInGroup_LinkUrl = "YourData_OthersInGroup_LinkUrl";


    /**
     * Label keys resolved through getLabelsByKey on the parent data model, used for captions,
     * picker titles, the date hint and the submit button text.
     */
    public static final String YourData_FamilyCompany = "YourData_FamilyCompany";
    public static final String YourData_InAPositionOf = "YourData_InAPositionOf";
    public static final String YourData_CurrentEmploymentDate = "YourData_CurrentEmploymentDate";
    public static final String YourData_IWorkAsA = "YourData_IWorkAsA";
    public static final String YourData_LastEducationalLevelGraduated = "YourData_LastEducationalLevelGraduated";
    public static final String YourData_Submit = "YourData_Submit";
    /**
     * Tag passed to the presenter with each call. It is the identity hash of the Class object, so
     * it stays the same for one process run but is not guaranteed to match across runs.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment.class.hashCode();
    /**
     * Key that loadingManager uses to track the pending customer call; waitFor and stopWaitingFor
     * must use the same string.
     */
    private static final String SERVICE_CUSTOMER_DATA = "SERVICE_CUSTOMER_DATA";

    /**
     * Holds the whole form; showAgenciesError hides it and shows the no-offer panel declared next.
     */
    @BindView(R.id.wizard_your_data_main_layout)
    ViewGroup wizardYourDataMainLayout;

    @BindView(R.id.wizard_confirmation_no_offer)
    ViewGroup wizardYourDataNoOffer;
    @BindView(R.id.wizard_confirmation_no_offer_dashboard_button)
    MyButton wizardYourDataNoOfferDashboardButton;

    @BindView(R.id.wizard_confirmation_no_offer_agencies_button)
    MyButton wizardYourDataNoOfferAgenciesButton;

    /**
     * Yes/no group asking whether the customer holds a company. The Yes state is sent as
     * companyAdministrator, and a Yes answer leads to the no-offer panel.
     */
    @BindView(R.id.request_loan_hold_company_rg)
    RadioGroupWithObjects requestLoanHoldCompanyRg;
    @BindView(R.id.request_loan_hold_company_yes_rb)
    RadioButtonWithObject requestLoanHoldCompanyYesRb;
    @BindView(R.id.request_loan_hold_company_no_rb)
    RadioButtonWithObject requestLoanHoldCompanyNoRb;
    @BindView(R.id.request_loan_hold_company_description_tv)
    BTTextView requestLoanHoldCompanyDescriptionTv;
    @BindView(R.id.request_loan_hold_company_error_message)
    TextView requestLoanHoldCompanyErrorMessage;

    /**
     * Yes/no group asking whether the employer is a company owned by a family member; its Yes
     * state is sent as workCompanyFromFamilyMember.
     */
    @BindView(R.id.request_loan_company_owned_family_rg)
    RadioGroupWithObjects requestLoanCompanyMemberRg;
    @BindView(R.id.request_loan_company_owned_family_yes_rb)
    RadioButtonWithObject requestLoanCompanyOwnedFamilyYesRb;
    @BindView(R.id.request_loan_company_owned_family_no_rb)
    RadioButtonWithObject requestLoanCompanyOwnedFamilyNoRb;
    @BindView(R.id.request_loan_step01_radio_company_owned_family_member_tv)
    TextView requestLoanStep01RadioCompanyOwnedFamilyMemberTv;
    @BindView(R.id.request_loan_company_owned_family_error_message)
    TextView requestLoanCompanyMemberErrorMessage;
    @BindView(R.id.wizard_step_education_a_Position_of_Items_sp)
    SearchablePiker wizardStepEducationAPositionOfItemsSp;
    /**
     * Employment start date. Its value is sent formatted as yyyy-MM-dd'T'HH:mm:ss and is checked
     * against the metadata's accepted job date range on submit.
     */
    @BindView(R.id.wizard_step_education_datePicker)
    FloatLabelDatePiker wizardStepEducationDatePicker;
    @BindView(R.id.wizard_step_education_Work_as_aItems_sp)
    SearchablePiker wizardStepEducationIWorkAsAItemsListSp;
    @BindView(R.id.wizard_step_education_last_educational_level_graduated_sp)
    SearchablePiker wizardStepEducationlastEducationalLevelGraduatedListSp;
    @BindView(R.id.wizard_step_education_info_message_tv)
    TextView wizardStepEducationInfoMessageTv;
    @BindView(R.id.next_button)
    MyButton nextButton;
    /**
     * Set by the presenters binder, which finds this field by name, so renaming it breaks the
     * injection.
     */
    @InjectPresenter
    RequestLoanOnlineCreditCustomerPresenter requestLoanOnlineCreditCustomerPresenter;
    /**
     * Display strings chosen in the three pickers, not server keys. They stay null until a choice
     * is made or restored, and callCustomerDataService turns them back into keys.
     */
    private String selectedEducationalLevelGraduated;
    private String selectedInPosition;
    private String selectedIWorkAs;
    /**
     * Sorted display values for each picker. A non-null list means that picker has already been
     * set up, so later calls to its init method return early.
     */
    private List<String> lastEducationalLevelGraduatedItemsList;
    private List<String> iWorkAsAItemsList;
    private List<String> inAPositionOfItemsList;
    /**
     * Cached by updateUiWithSaveData. callCustomerDataService reads its customer data to map the
     * selections back to keys, so it must be set before a submit.
     */
    private Metadata loanRequestMetadata;

    @Override
    public int getBreadCrumbStepIndicator() {
        // Index of this step in the wizard breadcrumb.
        return 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation runs first, but its returned view is not used; the layout
        // inflated here becomes the fragment's view.
        super.onCreateView(inflater,container, savedInstanceState);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_request_loan_online_flow_step3_personal_data_education_profession, container, false);

        // Binding must come before initUI, which touches every bound view. The result is kept in
        // the inherited unbinder field.
        unbinder = ButterKnife.bind(this, root);

        initUI(root);

        return root;
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        // The title is the string resource of the transaction name held by the parent.
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    protected void updateUiWithSaveData() {
        // Without a result or metadata nothing is filled, and the pickers stay empty.
        if (getMultiStepParent().getDataModel().getResult() != null && getMultiStepParent().getDataModel().getResult().getMetadata() != null) {
            loanRequestMetadata = getMultiStepParent().getDataModel().getResult().getMetadata();
            // Going back is allowed only when the server's possible actions say so; missing
            // actions count as no.
            getMultiStepParent().setCanGoBack(loanRequestMetadata.getPossibleActions() != null && loanRequestMetadata.getPossibleActions().getCanGoBack());
            // Each picker restores its own earlier choice, and then fillScreenWithMetadata
            // restores the radio answers and the date.
            initLastEducationalLevelGraduatedSpinner(getMultiStepParent().getDataModel().getResult());
            initIWorkAsAItemsListSpinner(getMultiStepParent().getDataModel().getResult());
            initInAPositionOfItemsSpinner(getMultiStepParent().getDataModel().getResult());
            initEducationDatePicker(getMultiStepParent().getDataModel().getResult());
            fillScreenWithMetadata(getMultiStepParent().getDataModel().getResult());
        }
    }

    /**
     * Left empty because this step's answers go to the server through callCustomerDataService, not
     * into the local data model.
     */
    @Override
    public void saveToDataModel() {

    }

    @Override
    public void onCustomerSuccess(LoanRequestHolder loanRequestHolder) {
        // An optional coded message in the response's customer data is shown as a top banner, at
        // its own level, before the step changes.
        if(loanRequestHolder.getResult().getMetadata().getCustomerData() != null && loanRequestHolder.getResult().getMetadata().getCustomerData().getCodedMessage() != null){
            getMultiStepParent().showDialogTopMessage(loanRequestHolder.getResult().getMetadata().getCustomerData().getCodedMessage().getMessage(), loanRequestHolder.getResult().getMetadata().getCustomerData().getCodedMessage().getLevel());
        }
        // The parent chooses and shows the next step from the returned result.
        getMultiStepParent().replaceWithStep(loanRequestHolder.getResult());
    }

    @Override
    public void onCustomerFail(String errorMessage) {
        // Ends the loading state that callCustomerDataService started, using the same key.
        loadingManager.stopWaitingFor(SERVICE_CUSTOMER_DATA);
        showDialogTopErrorMessage(errorMessage);
    }

    private void callCustomerDataService() {

        // When both yes/no questions are answered and No is not checked for holding a company,
        // meaning Yes is, the no-offer panel replaces the form and no request is sent. For
        // example, Yes on the company question with any answer on the family question leads here.
        if (userSelectedRadioOptions(false) && !requestLoanHoldCompanyNoRb.isChecked()) {
            showAgenciesError();
            return;
        }

        // Without a stored request there is nothing to copy the other customer fields from, so the
        // call is skipped with no message.
        if (getMultiStepParent().getDataModel().getResult() == null ||
                getMultiStepParent().getDataModel().getResult().getRequest() == null) {
            return;
        }

        // Loading starts only after both guards pass, so an early return leaves no loading state
        // behind.
        loadingManager.waitFor(SERVICE_CUSTOMER_DATA);
        // Starts from the customer data already held in the request, then overwrites only the
        // fields that this step owns.
        RequestLoanOnlineCreditCustomerRequest requestLoanOnlineCreditCustomerRequest = RequestLoanOnlineUtils.fillCustomerRequestFromDataRequest(getMultiStepParent().getDataModel().getResult().getRequest().getCustomerDataRequest());

        // Picker values are display strings; getKeyFromValue looks each one up in its metadata map
        // so that the matching key is sent.
        requestLoanOnlineCreditCustomerRequest.setLastEducationalLevelGraduated(RequestLoanOnlineUtils.getKeyFromValue(loanRequestMetadata.getCustomerData().getLastEducationalLevelGraduatedItems(), selectedEducationalLevelGraduated));
        requestLoanOnlineCreditCustomerRequest.setInAPositionOf(RequestLoanOnlineUtils.getKeyFromValue(loanRequestMetadata.getCustomerData().getInAPositionOfItems(), selectedInPosition));
        requestLoanOnlineCreditCustomerRequest.setIWorkAsA(RequestLoanOnlineUtils.getKeyFromValue(loanRequestMetadata.getCustomerData().getiWorkAsAItems(), selectedIWorkAs));
        // Each Yes button's checked state becomes the boolean, so a checked No is sent as false.
        requestLoanOnlineCreditCustomerRequest.setWorkCompanyFromFamilyMember(requestLoanCompanyOwnedFamilyYesRb.isChecked());
        requestLoanOnlineCreditCustomerRequest.setCompanyAdministrator(requestLoanHoldCompanyYesRb.isChecked());
        // The time part is whatever the picker's Date holds; a date of 15 March 2020 at midnight
        // becomes 2020-03-15T00:00:00.
        requestLoanOnlineCreditCustomerRequest.setCurrentEmploymentDate(DateUtils.getFormattedDate(wizardStepEducationDatePicker.getSelectedDate(), "yyyy-MM-dd'T'HH:mm:ss"));

        // The answer comes back through onCustomerSuccess or onCustomerFail.
        requestLoanOnlineCreditCustomerPresenter.callCustomer(COMPONENT_TAG, requestLoanOnlineCreditCustomerRequest);
    }

    /**
     * Restores earlier answers from the stored request. Each value is applied only when it is
     * non-null, so questions never answered stay unchecked and the date stays blank.
     */
    private void fillScreenWithMetadata(LoanRequestHolder.Result result) {
        if (result.getRequest() != null && result.getRequest().getCustomerDataRequest() != null) {
            Request.CustomerDataRequest customerData = result.getRequest().getCustomerDataRequest();

            if (customerData.getCompanyAdministrator() != null) {
                if (customerData.getCompanyAdministrator()) {
                    requestLoanHoldCompanyYesRb.setChecked(true);
                } else
                    requestLoanHoldCompanyNoRb.setChecked(true);
            }
            if (customerData.getWorkCompanyFromFamilyMember() != null) {
                if (customerData.getWorkCompanyFromFamilyMember())
                    requestLoanCompanyOwnedFamilyYesRb.setChecked(true);
                else
                    requestLoanCompanyOwnedFamilyNoRb.setChecked(true);
            }

            // An empty or null stored date leaves the picker untouched.
            if(!TextUtils.isEmpty(customerData.getCurrentEmploymentDate())){
                wizardStepEducationDatePicker.setSelectedDate(DateUtils.getDateFromString(customerData.getCurrentEmploymentDate()));
            }
        }
    }

    /**
     * Builds the position picker from the metadata's value map, preselects an earlier answer and
     * records new choices in selectedInPosition.
     */
    private void initInAPositionOfItemsSpinner(LoanRequestHolder.Result result) {

        CustomerData customerData = result.getMetadata().getCustomerData();
        // Returns if the list already exists, so repeated updateUiWithSaveData calls neither
        // rebuild the picker nor reset the user's choice. It also returns when the metadata has no
        // position items.
        if (inAPositionOfItemsList != null || customerData == null || customerData.getInAPositionOfItems() == null) {
            return;
        }

        inAPositionOfItemsList = new ArrayList<>();
        // Only the map's values are shown, sorted; the keys are recovered from the values at
        // submit time.
        inAPositionOfItemsList.addAll(getOptionsList(customerData.getInAPositionOfItems()));

        wizardStepEducationAPositionOfItemsSp.setDefaultText(getString(R.string.request_loan_online_wizard_step03_select_option));
        wizardStepEducationAPositionOfItemsSp.setPageTitle(getMultiStepParent().getDataModel().getLabelsByKey(YourData_InAPositionOf));
        wizardStepEducationAPositionOfItemsSp.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_InAPositionOf));

        if (result.getRequest() != null && result.getRequest().getCustomerDataRequest() != null && result.getRequest().getCustomerDataRequest().getInAPositionOf() != null) {
            // The stored answer is a key. It is mapped to its display value and then to an index
            // in the sorted list: if stored key K maps to Manager and the list is [Director,
            // Manager], the index is 1. A value that is not found gives index 0.
            int selectedPosition = getSelectedPosition(inAPositionOfItemsList, customerData.getInAPositionOfItems().get(result.getRequest().getCustomerDataRequest().getInAPositionOf()));

            wizardStepEducationAPositionOfItemsSp.setItems(inAPositionOfItemsList, new int[]{selectedPosition}, getParentFragmentManager());
            // The preselected value is copied into the field so that a submit without touching the
            // picker still sends the stored answer.
            selectedInPosition = customerData.getInAPositionOfItems().get(result.getRequest().getCustomerDataRequest().getInAPositionOf());
        } else {
            wizardStepEducationAPositionOfItemsSp.setItems(inAPositionOfItemsList, getParentFragmentManager());
        }

        wizardStepEducationAPositionOfItemsSp.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                selectedInPosition = (String) item;
                // Refreshes the radio error states without raising new errors, because required is
                // false.
                userSelectedRadioOptions(false);
            }

            @Override
            public void onNoItemSelected() {

            }
        });
        // Items are lowercased before matching but the query is used as typed, so only a lowercase
        // query matches; Man does not find manager, while man does.
        wizardStepEducationAPositionOfItemsSp.setFilterCondition((item, query) -> item.toString().toLowerCase().contains(query));
    }

    /**
     * Sets the date hint and narrows the picker to the metadata's accepted job date range.
     */
    private void initEducationDatePicker(LoanRequestHolder.Result result) {

        wizardStepEducationDatePicker.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_CurrentEmploymentDate));

        CustomerData customerData = result.getMetadata().getCustomerData();

        if (customerData != null) {
            // The most recent accepted job date is the upper bound and the least recent one is the
            // lower bound. A null parse result leaves that bound as it was, so the today limit set
            // in initUI can stay in force.
            Date maxDate = DateUtils.getDateFromString(customerData.getMostRecentAcceptedJobDate());
            Date minDate = DateUtils.getDateFromString(customerData.getLessRecentAcceptedJobDate());

            if (minDate != null) {
                Calendar min = Calendar.getInstance();
                min.setTime(minDate);
                wizardStepEducationDatePicker.setMinDate(min);
            }

            if (maxDate != null) {
                Calendar max = Calendar.getInstance();
                max.setTime(maxDate);
                wizardStepEducationDatePicker.setMaxDate(max);
            }
        }

        // Adds an empty-date rule whose message comes from a string resource; initUI has already
        // added one that uses the MANDATORY_FIELD label.
        wizardStepEducationDatePicker.addExtraValidation(ValidationClass.dateFieldEmptyValidation(getString(R.string.request_loan_online_wizard_step03_error_missing_field)));

    }

    /**
     * Works like the position picker but for the kind of work, storing choices in selectedIWorkAs.
     */
    private void initIWorkAsAItemsListSpinner(LoanRequestHolder.Result result) {

        CustomerData customerData = result.getMetadata().getCustomerData();
        // The same one-time guard applies: an existing list or missing items return at once.
        if (iWorkAsAItemsList != null || customerData == null || customerData.getiWorkAsAItems() == null) {
            return;
        }

        iWorkAsAItemsList = new ArrayList<>();
        iWorkAsAItemsList.addAll(getOptionsList(customerData.getiWorkAsAItems()));

        wizardStepEducationIWorkAsAItemsListSp.setDefaultText(getString(R.string.request_loan_online_wizard_step03_select_option));
        wizardStepEducationIWorkAsAItemsListSp.setPageTitle(getMultiStepParent().getDataModel().getLabelsByKey(YourData_IWorkAsA));
        wizardStepEducationIWorkAsAItemsListSp.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_IWorkAsA));

        if (result.getRequest() != null && result.getRequest().getCustomerDataRequest() != null && result.getRequest().getCustomerDataRequest().getIWorkAsA() != null) {
            // Maps the stored key to its display value and then to its index in the sorted list;
            // no match falls back to 0.
            int selectedPosition = getSelectedPosition(iWorkAsAItemsList, customerData.getiWorkAsAItems().get(result.getRequest().getCustomerDataRequest().getIWorkAsA()));

            wizardStepEducationIWorkAsAItemsListSp.setItems(iWorkAsAItemsList, new int[]{selectedPosition}, getParentFragmentManager());
            selectedIWorkAs = customerData.getiWorkAsAItems().get(result.getRequest().getCustomerDataRequest().getIWorkAsA());
        } else {
            wizardStepEducationIWorkAsAItemsListSp.setItems(iWorkAsAItemsList, getParentFragmentManager());
        }

        wizardStepEducationIWorkAsAItemsListSp.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                selectedIWorkAs = (String) item;
                userSelectedRadioOptions(false);
            }

            @Override
            public void onNoItemSelected() {

            }
        });
        wizardStepEducationIWorkAsAItemsListSp.setFilterCondition((item, query) -> item.toString().toLowerCase().contains(query));
    }

    /**
     * Works like the position picker but for the last education level graduated, storing choices
     * in selectedEducationalLevelGraduated.
     */
    private void initLastEducationalLevelGraduatedSpinner(LoanRequestHolder.Result result) {
        CustomerData customerData = result.getMetadata().getCustomerData();
        if (lastEducationalLevelGraduatedItemsList != null || customerData == null || customerData.getLastEducationalLevelGraduatedItems() == null) {
            return;
        }

        lastEducationalLevelGraduatedItemsList = new ArrayList<>();

        lastEducationalLevelGraduatedItemsList.addAll(getOptionsList(customerData.getLastEducationalLevelGraduatedItems()));

        wizardStepEducationlastEducationalLevelGraduatedListSp.setDefaultText(getString(R.string.request_loan_online_wizard_step03_select_option));
        wizardStepEducationlastEducationalLevelGraduatedListSp.setPageTitle(getMultiStepParent().getDataModel().getLabelsByKey(YourData_LastEducationalLevelGraduated));
        wizardStepEducationlastEducationalLevelGraduatedListSp.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_LastEducationalLevelGraduated));
        if (result.getRequest() != null && result.getRequest().getCustomerDataRequest() != null && result.getRequest().getCustomerDataRequest().getLastEducationalLevelGraduated() != null) {
            // Maps the stored key to its display value and then to its sorted index; no match
            // falls back to index 0.
            int selectedPosition = getSelectedPosition(lastEducationalLevelGraduatedItemsList, customerData.getLastEducationalLevelGraduatedItems().get(result.getRequest().getCustomerDataRequest().getLastEducationalLevelGraduated()));

            wizardStepEducationlastEducationalLevelGraduatedListSp.setItems(lastEducationalLevelGraduatedItemsList, new int[]{selectedPosition}, getParentFragmentManager());
            selectedEducationalLevelGraduated = customerData.getLastEducationalLevelGraduatedItems().get(result.getRequest().getCustomerDataRequest().getLastEducationalLevelGraduated());
        } else {
            wizardStepEducationlastEducationalLevelGraduatedListSp.setItems(lastEducationalLevelGraduatedItemsList, getParentFragmentManager());
        }

        wizardStepEducationlastEducationalLevelGraduatedListSp.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                selectedEducationalLevelGraduated = (String) item;
                userSelectedRadioOptions(false);
            }

            @Override
            public void onNoItemSelected() {

            }
        });
        wizardStepEducationlastEducationalLevelGraduatedListSp.setFilterCondition((item, query) -> item.toString().toLowerCase().contains(query));
    }

    /**
     * An empty value or the placeholder prompt text both count as no choice, so a picker still
     * showing its default text is unselected.
     */
    private boolean userSelectNoneOption(String value) {
        return TextUtils.isEmpty(value) || getString(R.string.request_loan_online_wizard_step03_select_option).equals(value);
    }

    /**
     * Fails only for a visible picker without a real choice; a hidden picker always passes. With
     * required false it reports the result without showing an error.
     */
    private boolean validateSpinner(SearchablePiker spinner, boolean required) {
        if (userSelectNoneOption((String) spinner.getSelectedObject()) && spinner.getVisibility() == View.VISIBLE) {
            if (required) {
                spinner.setError(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
            }
            return false;
        }
        return true;
    }

    /**
     * All three checks run, with no early exit, so each empty picker gets its own error in a
     * single pass.
     */
    private boolean validateSpinners(boolean required) {

        boolean validSpinners = true;

        if (!validateSpinner(wizardStepEducationAPositionOfItemsSp, required)) {
            validSpinners = false;
        }

        if (!validateSpinner(wizardStepEducationIWorkAsAItemsListSp, required)) {
            validSpinners = false;
        }

        if (!validateSpinner(wizardStepEducationlastEducationalLevelGraduatedListSp, required)) {
            validSpinners = false;
        }

        return validSpinners;
    }

    /**
     * Returns true only when both yes/no groups have an answer. Answered groups always have their
     * error text and marks cleared, while unanswered ones get error marks only when required is
     * true. This lets listeners call it with false to clear errors as the user fills the form.
     */
    private boolean userSelectedRadioOptions(boolean required) {

        boolean userSelectedRadioOptions = true;

        // -1 is the RadioGroup value for no checked button.
        if (requestLoanHoldCompanyRg.getCheckedRadioButtonId() != -1) {
            showHoldCompanyMessage(false);
            requestLoanHoldCompanyYesRb.setErrorState(false);
            requestLoanHoldCompanyNoRb.setErrorState(false);
        } else {
            if (required) {
                showHoldCompanyMessage(true);
                requestLoanHoldCompanyYesRb.setErrorState(true);
                requestLoanHoldCompanyNoRb.setErrorState(true);
            }
            userSelectedRadioOptions = false;
        }

        if (requestLoanCompanyMemberRg.getCheckedRadioButtonId() != -1) {
            showCompanyMemberMessage(false);
            requestLoanCompanyOwnedFamilyYesRb.setErrorState(false);
            requestLoanCompanyOwnedFamilyNoRb.setErrorState(false);
        } else {
            if (required) {
                showCompanyMemberMessage(true);
                requestLoanCompanyOwnedFamilyYesRb.setErrorState(true);
                requestLoanCompanyOwnedFamilyNoRb.setErrorState(true);
            }
            userSelectedRadioOptions = false;
        }

        return userSelectedRadioOptions;
    }

    /**
     * The label text is set on every call, including when the message is being hidden.
     */
    private void showCompanyMemberMessage(boolean show) {
        requestLoanCompanyMemberErrorMessage.setText(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        requestLoanCompanyMemberErrorMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showHoldCompanyMessage(boolean show) {
        requestLoanHoldCompanyErrorMessage.setText(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        requestLoanHoldCompanyErrorMessage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * This method determines the position to set in the spinner
     * according to the selected option
     *
     * @param items          list with The spinner items
     * @param selectedOption value that was selected
     */
    private int getSelectedPosition(List<String> items, String selectedOption) {
        // Compares with equals in list order. A null or missing option returns 0, which preselects
        // the first item rather than none.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selectedOption)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Runs from onCreateView, before any server data is applied. It wires the listeners, static
     * texts, the continue button and both no-offer buttons.
     */
    private void initUI(ViewGroup root) {
        initLoadingManagement(root);
        wizardYourDataNoOfferAgenciesButton.setText(getString(R.string.request_loan_online_wizard_education_profession_bt_units_btn));

        // Any change in either group re-runs the non-required check, so a group's error clears
        // once it is answered.
        requestLoanHoldCompanyRg.setOnCheckedChangeListener((radioGroup, i) -> userSelectedRadioOptions(false));
        requestLoanCompanyMemberRg.setOnCheckedChangeListener((radioGroup, i) -> userSelectedRadioOptions(false));

        wizardStepEducationDatePicker.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_CurrentEmploymentDate));
        // Today is the default upper bound; initEducationDatePicker may replace it with the
        // metadata's most recent accepted date.
        wizardStepEducationDatePicker.setMaxDate(Calendar.getInstance());
        wizardStepEducationDatePicker.addExtraValidation(ValidationClass.dateFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));
        // Picking a date also re-runs the radio check, which clears radio errors that are now
        // answered.
        wizardStepEducationDatePicker.setDatePikerListener((year, month, dayOfMonth) -> userSelectedRadioOptions(false));

        // Turns the link-text part of the hold-company description into a clickable span; the
        // target URL is read from the data model on each click.
        TextAppearanceUtils.setClickableSpannable(getContext(),
                requestLoanHoldCompanyDescriptionTv,
                getMultiStepParent().getDataModel().getStringReplaceLink(YourData_OthersInGroup, YourData_OthersInGroup_LinkText),
                getMultiStepParent().getDataModel().getLabelsByKey(YourData_OthersInGroup_LinkText), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The parent is cast to the credit multi-step fragment to reach its data
                        // model, so this step must be hosted by that type.
                        IntentUtils.openUrl(getContext(), ((RequestLoanOnlineCreditMultiStepFragment) getMultiStepParent()).getDataModel().getLabelsByKey(YourData_OthersInGroup_LinkUrl));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The link stays clickable but is drawn without the default underline.
                        ds.setUnderlineText(false);
                    }
                });

        // The HTML content is converted to plain text and trimmed, so its markup and link spans
        // are not carried into the view.
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsHTMLByKey(YourDataEducationProfession))) {
            wizardStepEducationInfoMessageTv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsHTMLByKey(YourDataEducationProfession)).toString()));
        }

        wizardStepEducationInfoMessageTv.setMovementMethod(LinkMovementMethod.getInstance());
        requestLoanStep01RadioCompanyOwnedFamilyMemberTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(YourData_FamilyCompany));

        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(YourData_Submit));
        // A click runs validateAllFields, which submits only if every check passes.
        // beforeValidation marks empty radios and pickers as errors and returns true whatever they
        // hold.
        getMultiStepParent().initContinueButton(root, nextButton, view -> {
            validateAllFields(view);
        }, new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {

                userSelectedRadioOptions(true);

                validateSpinners(true);

                return true;
            }

            @Override
            public void afterValidation() {

            }
        });


        // Leaves the flow and goes to the dashboard page.
        wizardYourDataNoOfferDashboardButton.setOnClickListener(view -> {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        });

        // Opens the agencies URL from the content data, and any exception thrown while opening it
        // is ignored.
        wizardYourDataNoOfferAgenciesButton.setOnClickListener(view -> {
            try {
                IntentUtils.openUrl(getContext(), getMultiStepParent().getDataModel().getContentsURLByKey(YourDataEducationProfession));
            } catch (Exception ignored) {
            }
        });

    }

    /**
     * Replaces the form with the no-offer panel and blocks navigation: the breadcrumb is hidden,
     * going back is disabled and the toolbar back-arrow action is removed.
     */
    private void showAgenciesError() {
        getMultiStepParent().setBreadCrumbViewVisibility(View.GONE);
        getMultiStepParent().setCanGoBack(false);
        wizardYourDataMainLayout.setVisibility(View.GONE);
        wizardYourDataNoOffer.setVisibility(View.VISIBLE);
        formatToolbarIcons();
        removeToolbarBackArrowAction();
    }

    /**
     * Runs every check so that all errors appear at once, and submits only when all of them pass.
     */
    private void validateAllFields(View view) {

        boolean validateSuccessful = true;

        if (!validateSpinners(true)) {
            validateSuccessful = false;
        }

        if (!userSelectedRadioOptions(true)) {
            validateSuccessful = false;
        }

        if (wizardStepEducationDatePicker.getEditText().getText() == null) {
            wizardStepEducationDatePicker.setError(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
            validateSuccessful = false;
        }
        // Re-checks the chosen date against the metadata bounds on submit. An out-of-range date
        // sets an error and returns at once, even if everything else passed; with a minimum of
        // 2010-01-01, a chosen 2009-12-31 is before it, so nothing is sent.
        if (wizardStepEducationDatePicker.getSelectedDate() != null) {
            Date maxDate = DateUtils.getDateFromString(getMultiStepParent().getDataModel().getResult().getMetadata().getCustomerData().getMostRecentAcceptedJobDate());
            Date minDate = DateUtils.getDateFromString(getMultiStepParent().getDataModel().getResult().getMetadata().getCustomerData().getLessRecentAcceptedJobDate());
            // A missing bound does not restrict the selected date
            if ((maxDate != null && wizardStepEducationDatePicker.getSelectedDate().after(maxDate))
                    || (minDate != null && wizardStepEducationDatePicker.getSelectedDate().before(minDate))) {
                wizardStepEducationDatePicker.setError(getString(R.string.request_loan_online_wizard_education_profession_invalid_date));
                return;
            }
        }

        // Reached only when the date is in range; the service call then applies its own
        // hold-company and stored-request checks.
        if (validateSuccessful) {
            callCustomerDataService();
        }
    }

    /**
     * Copies the map's values and sorts them in natural String order, which is case-sensitive, so
     * capitalised entries come before lowercase ones. Duplicate values are kept.
     */
    private List<String> getOptionsList(HashMap<String, String> values) {
        ArrayList<String> list = new ArrayList<>(values.values());
        Collections.sort(list);

        return list;
    }

}
