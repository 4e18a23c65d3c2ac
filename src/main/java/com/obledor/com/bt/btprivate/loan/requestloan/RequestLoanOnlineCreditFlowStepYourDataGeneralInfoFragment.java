/*
 * Drives the general-information step of the online loan wizard. It fills three searchable pickers
 * and the spouse and lease fields from customer metadata held by the multi-step parent, then
 * validates them and sends the chosen values to the customer presenter. Pickers show option values
 * sorted by text, while the request carries the matching keys, looked up again from the same maps.
 * Picking the married status or the rent option reveals the spouse or lease fields, and only
 * visible fields are checked and sent. Success hands the returned step to the parent; failure
 * stops the loader and shows the error.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditCustomerRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.CustomerData;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.MarriedData;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.objects.responses.requestloan.Rent;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCustomerPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCustomerView;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment
        extends RequestLoanOnlineStepFragment
        implements RequestLoanOnlineCreditCustomerView {
    /*
    Metadata labels
     */
    public static final String YourData_CurrentlyLiving = "YourData_CurrentlyLiving";
    public static final String YourData_MaritalStatus = "YourData_MaritalStatus";
    public static final String YourData_MaritalRegime = "YourData_MaritalRegime";
    public static final String YourData_SpouseNIN = "YourData_SpouseNIN";
    public static final String YourData_SpouseName = "YourData_SpouseName";
    public static final String YourData_LeaseValue = "YourData_LeaseValue";
    public static final String YourData_Submit = "YourData_Submit";
    public static final String YourDataMaritalRegime = "YourData/MaritalRegime";
    public static final String YourDataGeneralInformation = "YourData/GeneralInformation";
    /**
     * Tag passed with each customer call to the presenter; it is the hash code of the class
     * object, so every instance of this fragment uses the same value in one process.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment.class.hashCode();
    /**
     * A marital-status key, not display text: when the chosen status maps to this key, the spouse
     * block is shown and married data is added to the request.
     */
    public static final String MARRIED_OPTION = "MS002";
    /**
     * A living-option key whose display value reveals the lease-value field.
     */
    public static final String IN_RENT_OPTION = "RS002";
    /**
     * Loader key: waitFor uses it before each service call, and this class calls stopWaitingFor
     * with it only in onCustomerFail.
     */
    private static final String LOADER_ID_TAG = "SERVICE_CUSTOMER_DATA";
    @BindView(R.id.wizard_step3_name_surname_et) FloatLabelEditText wizardStep3NameSurnameEt;
    @BindView(R.id.wizard_step3_nin_et) FloatLabelEditText wizardStep3NinEt;
    @BindView(R.id.wizard_step3_lease_value_et) FloatLabelEditText wizardStep3LeaseValueEt;
    @BindView(R.id.wizard_step3_divider) View wizardStep3Divider;
    @BindView(R.id.wizard_step3_info_message_marital_status_tv) BTTextView wizardStep3InfoMessageMaritalStatusTv;
    @BindView(R.id.wizard_step3_info_message_bottom_tv) BTTextView wizardStep3InfoMessageBottomTv;
    @BindView(R.id.wizard_step3_currently_living_sp) SearchablePiker wizardStep3CurrentlyLivingSp;
    @BindView(R.id.wizard_step3_marital_status_sp) SearchablePiker wizardStep3MaritalStatusSp;
    @BindView(R.id.wizard_step3_marital_regimes_sp) SearchablePiker wizardStep3MaritalRegimesSp;
    @BindView(R.id.next_button) MyButton nextButton;
    @BindView(R.id.wizard_step3_info_icon) ImageView wizardStep3InfoIcon;
    @BindView(R.id.wizard_step3_info_icon1) ImageView wizardStep3InfoIcon1;
    @BindView(R.id.wizard_step3_divider_1) View wizardStep3Divider1;
    @BindView(R.id.wizard_step3_divider_3) View wizardStep3Divider3;
    @BindView(R.id.wizard_step3_divider2) View wizardStep3Divider2;
    @InjectPresenter RequestLoanOnlineCreditCustomerPresenter requestLoanOnlineCreditCustomerPresenter;
    /**
     * Letters and hyphens, in words joined by zero to three whitespace characters, with no leading
     * or trailing space: "Ab-Cd Ef" passes, "Ab2" and " Ab" fail.
     */
    public static final String SURNAME_REGEX_VALIDATION = "^[a-zA-Z-]+(([\\s]){0,3}[a-zA-Z-]+)*$";
    /**
     * Metadata of the current loan request, set in updateUiWithSaveData and read when the request
     * is built; it stays null until then.
     */
    private Metadata loanRequestMetadata;
    /**
     * Each option list stays null until its picker is first set up, and a non-null list stops
     * later calls from rebinding that picker; the selected fields hold display text, not keys.
     */
    private List<String> currentlyLivingOptionsList;
    private String selectedLivingOptions;
    private List<String> maritalStatusList;
    private String selectedMaritalStatus;
    private List<String> maritalRegimes;
    private String selectedMaritalRegime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_request_loan_online_flow_step3_personal_info_general_info, container, false);
        // The unbinder goes into the inherited field, and binding must happen before initUI
        // touches any bound view.
        unbinder = ButterKnife.bind(this, rootView);

        initUI(rootView);

        return rootView;
    }

    @Override
    protected String getToolbarTitle() {
        // The title is the string resource whose id the parent's transaction value carries.
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    protected void updateUiWithSaveData() {
        // Without a result and its metadata nothing is filled: the pickers stay empty and no
        // hints, filters or validators are attached.
        if (getMultiStepParent().getDataModel().getResult() != null && getMultiStepParent().getDataModel().getResult().getMetadata() != null) {
            loanRequestMetadata = getMultiStepParent().getDataModel().getResult().getMetadata();
            // Back navigation is allowed only when the metadata lists possible actions and those
            // allow it; a null action set disables it.
            getMultiStepParent().setCanGoBack(loanRequestMetadata.getPossibleActions() != null && loanRequestMetadata.getPossibleActions().getCanGoBack());
            // Pickers first restore saved selections and reveal dependent fields, then saved
            // values go into the text fields, and hints, length filters and validators are
            // attached last.
            initCurrentlyLivingOptSpinner(getMultiStepParent().getDataModel().getResult());
            initMaritalStatusSpinner(getMultiStepParent().getDataModel().getResult());
            initMaritalRegimesOptSpinner(getMultiStepParent().getDataModel().getResult());
            fillScreenWithMetadata(getMultiStepParent().getDataModel().getResult());
            initValidations();
        }
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return 2;
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    public void onCustomerSuccess(LoanRequestHolder responseObject) {
        // A coded message in the returned customer data is shown as a top dialog, at its level,
        // before the parent moves on; the chain assumes the result and metadata are present.
        if (responseObject.getResult().getMetadata().getCustomerData() != null && responseObject.getResult().getMetadata().getCustomerData().getCodedMessage() != null) {
            getMultiStepParent().showDialogTopMessage(responseObject.getResult().getMetadata().getCustomerData().getCodedMessage().getMessage(), responseObject.getResult().getMetadata().getCustomerData().getCodedMessage().getLevel());
        }
        // The parent switches to whatever step the returned result describes.
        getMultiStepParent().replaceWithStep(responseObject.getResult());
    }

    @Override
    public void onCustomerFail(String errorMessage) {
        // The loader started in callCustomerDataService is released before the error is shown.
        loadingManager.stopWaitingFor(LOADER_ID_TAG);
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void saveToDataModel() {

    }

    private void callCustomerDataService() {
        // Started before the request is built, so the loader covers the whole call.
        loadingManager.waitFor(LOADER_ID_TAG);
        RequestLoanOnlineCreditCustomerRequest request = new RequestLoanOnlineCreditCustomerRequest();
        // Pickers hold display text, so each choice is mapped back to its key through the same
        // metadata map; marital status is sent whatever its visibility.
        request.setMaritalStatus(RequestLoanOnlineUtils.getKeyFromValue(loanRequestMetadata.getCustomerData().getMaritalStatuses(), selectedMaritalStatus));
        // Fields hidden by the current choices are left out of the request rather than sent empty.
        if (wizardStep3CurrentlyLivingSp.getVisibility() == View.VISIBLE)
            request.setCurrentlyLivingOption(RequestLoanOnlineUtils.getKeyFromValue(loanRequestMetadata.getCustomerData().getCurrentlyLivingOptions(), selectedLivingOptions));
        // The lease text is parsed as a BigDecimal, and its length is bounded by the
        // nine-character filter; an empty field sends no rent even when it is visible.
        if (wizardStep3LeaseValueEt.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(wizardStep3LeaseValueEt.getText()))
            request.setRent(new Rent(new BigDecimal(wizardStep3LeaseValueEt.getText())));
        // Married data goes only with the married key and bundles the regime key, the spouse name
        // text and the spouse NIN text.
        if (MARRIED_OPTION.equals(RequestLoanOnlineUtils.getKeyFromValue(loanRequestMetadata.getCustomerData().getMaritalStatuses(), selectedMaritalStatus)))
            request.setMarriedData(new MarriedData(RequestLoanOnlineUtils.getKeyFromValue(loanRequestMetadata.getCustomerData().getMaritalRegimes(), selectedMaritalRegime), wizardStep3NameSurnameEt.getText(), wizardStep3NinEt.getText()));
        requestLoanOnlineCreditCustomerPresenter.callCustomer(COMPONENT_TAG, request);
    }

    private boolean userSelectNoneOption(String selectedOption) {
        // Counts both an empty selection and the prompt text as nothing chosen; the prompt is the
        // same string set as default text on all three pickers.
        return (TextUtils.isEmpty(selectedOption) || getString(R.string.request_loan_online_wizard_step03_select_option).equals(selectedOption));
    }

    /**
     * Shows or hides, together, the regime picker, the spouse fields, both info texts, their icons
     * and the four dividers, so validation and request building see one consistent state.
     */
    private void setMarriedOptionVisible(int visibility) {
        wizardStep3MaritalRegimesSp.setVisibility(visibility);
        wizardStep3NameSurnameEt.setVisibility(visibility);
        wizardStep3NinEt.setVisibility(visibility);
        wizardStep3InfoMessageBottomTv.setVisibility(visibility);
        wizardStep3InfoMessageMaritalStatusTv.setVisibility(visibility);
        wizardStep3InfoIcon.setVisibility(visibility);
        wizardStep3InfoIcon1.setVisibility(visibility);
        wizardStep3Divider.setVisibility(visibility);
        wizardStep3Divider1.setVisibility(visibility);
        wizardStep3Divider3.setVisibility(visibility);
        wizardStep3Divider2.setVisibility(visibility);
    }

    /**
     * Linear search by equals. An absent or null item gives position 0, so a saved key missing
     * from the map preselects the first sorted option. For ["Married", "Single"] and "Single" the
     * result is 1.
     */
    private int getSelectedPosition(List<String> list, String itemToFind) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(itemToFind))
                return i;
        }
        return 0;
    }

    private void initMaritalStatusSpinner(LoanRequestHolder.Result requestResult) {

        CustomerData customerData = requestResult.getMetadata().getCustomerData();
        // Runs once per fragment instance: the null check on the list stops a second call from
        // resetting the picker and its listener.
        if (maritalStatusList == null && customerData != null && customerData.getMaritalStatuses() != null) {
            maritalStatusList = new ArrayList<>();
            maritalStatusList.addAll(getOptionsList(customerData.getMaritalStatuses()));
            wizardStep3MaritalStatusSp.setDefaultText(getString(R.string.request_loan_online_wizard_step03_select_option));
            wizardStep3MaritalStatusSp.setPageTitle(getMultiStepParent().getDataModel().getLabelsByKey(YourData_MaritalStatus));
            wizardStep3MaritalStatusSp.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_MaritalStatus));
            if (requestResult.getRequest() != null && requestResult.getRequest().getCustomerDataRequest() != null && requestResult.getRequest().getCustomerDataRequest().getMaritalStatus() != null) {
                // The saved request holds a key, and the metadata map turns it into display text;
                // that text's index in the sorted list becomes the preselection.
                int position = getSelectedPosition(maritalStatusList, customerData.getMaritalStatuses().get(requestResult.getRequest().getCustomerDataRequest().getMaritalStatus()));
                wizardStep3MaritalStatusSp.setItems(maritalStatusList, new int[]{position}, getParentFragmentManager());
                selectedMaritalStatus = customerData.getMaritalStatuses().get(requestResult.getRequest().getCustomerDataRequest().getMaritalStatus());
                // A restored married status reveals the spouse block here, matching what the
                // selection listener does for a new choice.
                if (!TextUtils.isEmpty(selectedMaritalStatus) && customerData.getMaritalStatuses().get(MARRIED_OPTION) != null && selectedMaritalStatus.equals(customerData.getMaritalStatuses().get(MARRIED_OPTION))) {
                    setMarriedOptionVisible(View.VISIBLE);
                }
            } else {
                wizardStep3MaritalStatusSp.setItems(maritalStatusList, getParentFragmentManager());
            }
            // Each new choice re-evaluates the spouse block: married shows it, and anything else
            // hides it so its fields drop out of validation and the request.
            wizardStep3MaritalStatusSp.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
                @Override
                public void onItemSelected(Object o) {
                    selectedMaritalStatus = (String) o;
                    if (!TextUtils.isEmpty(selectedMaritalStatus) && customerData.getMaritalStatuses().get(MARRIED_OPTION) != null && selectedMaritalStatus.equals(customerData.getMaritalStatuses().get(MARRIED_OPTION))) {
                        setMarriedOptionVisible(View.VISIBLE);
                    } else {
                        setMarriedOptionVisible(View.GONE);
                    }
                }

                @Override
                public void onNoItemSelected() {

                }
            });
            // Filtering lowercases the option text and checks whether it contains the typed
            // sequence as given.
            wizardStep3MaritalStatusSp.setFilterCondition((o, sequence) -> o.toString().toLowerCase().contains(sequence));
        }
    }

    private void initCurrentlyLivingOptSpinner(LoanRequestHolder.Result requestResult) {

        CustomerData customerData = requestResult.getMetadata().getCustomerData();
        // The same once-only set-up as the marital-status picker, driven by the living-options
        // map.
        if (currentlyLivingOptionsList == null && customerData != null && customerData.getCurrentlyLivingOptions() != null) {
            currentlyLivingOptionsList = new ArrayList<>();
            currentlyLivingOptionsList.addAll(getOptionsList(customerData.getCurrentlyLivingOptions()));
            wizardStep3CurrentlyLivingSp.setDefaultText(getString(R.string.request_loan_online_wizard_step03_select_option));
            wizardStep3CurrentlyLivingSp.setPageTitle(getMultiStepParent().getDataModel().getLabelsByKey(YourData_CurrentlyLiving));
            wizardStep3CurrentlyLivingSp.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_CurrentlyLiving));
            if (requestResult.getRequest() != null && requestResult.getRequest().getCustomerDataRequest() != null && requestResult.getRequest().getCustomerDataRequest().getCurrentlyLivingOption() != null) {
                int position = getSelectedPosition(currentlyLivingOptionsList, customerData.getCurrentlyLivingOptions().get(requestResult.getRequest().getCustomerDataRequest().getCurrentlyLivingOption()));
                wizardStep3CurrentlyLivingSp.setItems(currentlyLivingOptionsList, new int[]{position}, getParentFragmentManager());
                selectedLivingOptions = customerData.getCurrentlyLivingOptions().get(requestResult.getRequest().getCustomerDataRequest().getCurrentlyLivingOption());
                // A restored rent choice shows the lease field. If the map has no IN_RENT_OPTION
                // entry, equals against null is false, so the field is not shown.
                if (!TextUtils.isEmpty(selectedLivingOptions) && selectedLivingOptions.equals(customerData.getCurrentlyLivingOptions().get(IN_RENT_OPTION))) {
                    wizardStep3LeaseValueEt.setVisibility(View.VISIBLE);
                }
            } else {
                wizardStep3CurrentlyLivingSp.setItems(currentlyLivingOptionsList, getParentFragmentManager());
            }
            wizardStep3CurrentlyLivingSp.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
                @Override
                public void onItemSelected(Object o) {
                    selectedLivingOptions = (String) o;
                    // Only the rent option shows the lease field; any other choice hides it, so no
                    // rent is sent.
                    if (!TextUtils.isEmpty(selectedLivingOptions) && selectedLivingOptions.equals(customerData.getCurrentlyLivingOptions().get(IN_RENT_OPTION))) {
                        wizardStep3LeaseValueEt.setVisibility(View.VISIBLE);
                    } else {
                        wizardStep3LeaseValueEt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNoItemSelected() {

                }
            });
            wizardStep3CurrentlyLivingSp.setFilterCondition((o, sequence) -> o.toString().toLowerCase().contains(sequence));
        }
    }

    private void initMaritalRegimesOptSpinner(LoanRequestHolder.Result requestResult) {
        CustomerData customerData = requestResult.getMetadata().getCustomerData();
        // The regime picker has no dependent fields; its visibility is driven from the
        // marital-status picker through setMarriedOptionVisible.
        if (maritalRegimes == null && customerData != null && customerData.getMaritalRegimes() != null) {
            maritalRegimes = new ArrayList<>();
            maritalRegimes.addAll(getOptionsList(customerData.getMaritalRegimes()));
            wizardStep3MaritalRegimesSp.setDefaultText(getString(R.string.request_loan_online_wizard_step03_select_option));
            wizardStep3MaritalRegimesSp.setPageTitle(getMultiStepParent().getDataModel().getLabelsByKey(YourData_MaritalRegime));
            wizardStep3MaritalRegimesSp.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_MaritalRegime));
            // A preselection is restored only from a saved married-data block that holds a regime
            // key.
            if (requestResult.getRequest() != null && requestResult.getRequest().getCustomerDataRequest() != null && requestResult.getRequest().getCustomerDataRequest().getMarriedData() != null && requestResult.getRequest().getCustomerDataRequest().getMarriedData().getMaritalRegime() != null) {
                int position = getSelectedPosition(maritalRegimes, customerData.getMaritalRegimes().get(requestResult.getRequest().getCustomerDataRequest().getMarriedData().getMaritalRegime()));
                wizardStep3MaritalRegimesSp.setItems(maritalRegimes, new int[]{position}, getParentFragmentManager());
                selectedMaritalRegime = customerData.getMaritalRegimes().get(requestResult.getRequest().getCustomerDataRequest().getMarriedData().getMaritalRegime());
            } else {
                wizardStep3MaritalRegimesSp.setItems(maritalRegimes, getParentFragmentManager());
            }
            wizardStep3MaritalRegimesSp.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
                @Override
                public void onItemSelected(Object o) {
                    selectedMaritalRegime = (String) o;
                }

                @Override
                public void onNoItemSelected() {

                }
            });
            wizardStep3MaritalRegimesSp.setFilterCondition((o, sequence) -> o.toString().toLowerCase().contains(sequence));
        }
    }

    /**
     * Compares first digits. A CNP starting with 2 or 6 needs a NIN starting with 1 or 5, and a
     * CNP starting with 1 or 5 needs 2 or 6; any other first digit, or an empty CNP, fails. For
     * CNP "2…" and NIN "5…" the result is true; for "2…" and "6…" it is false.
     */
    private boolean isValidGender(String CNP, String nin) {
        if (!TextUtils.isEmpty(CNP)) {
            if (CNP.startsWith("2") || CNP.startsWith("6")) {
                return nin.startsWith("1") || nin.startsWith("5");
            } else if (CNP.startsWith("1") || CNP.startsWith("5")) {
                return (nin.startsWith("2") || nin.startsWith("6"));
            } else return false;
        } else return false;
    }

    private void initValidations() {
        //nin
        wizardStep3NinEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_SpouseNIN));
        // Input is capped at 13 characters and validateAllFields rejects fewer, so only exactly 13
        // passes the length check.
        wizardStep3NinEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        wizardStep3NinEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));

        //name surname
        wizardStep3NameSurnameEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_SpouseName));
        // The name is capped at 50 characters, must not be empty and must match
        // SURNAME_REGEX_VALIDATION.
        wizardStep3NameSurnameEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        wizardStep3NameSurnameEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));
        wizardStep3NameSurnameEt.addExtraValidation(ValidationClass.regexValidation(SURNAME_REGEX_VALIDATION, getResources().getString(R.string.request_loan_online_wizard_step03_error_invalid_name)));

        //lease value
        wizardStep3LeaseValueEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(YourData_LeaseValue));
        // The lease value is labelled RON and capped at nine characters, which bounds the text
        // later parsed in callCustomerDataService.
        wizardStep3LeaseValueEt.setCurrency("RON");
        wizardStep3LeaseValueEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        wizardStep3LeaseValueEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD")));
    }

    private void initUI(ViewGroup rootView) {
        initLoadingManagement(rootView);
        // Both info texts are HTML from the data model; empty content leaves the layout text in
        // place, and LinkMovementMethod makes links in them clickable.
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsHTMLByKey(YourDataMaritalRegime))) {
            wizardStep3InfoMessageMaritalStatusTv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsHTMLByKey(YourDataMaritalRegime))));
        }
        wizardStep3InfoMessageMaritalStatusTv.setMovementMethod(LinkMovementMethod.getInstance());

        if (getMultiStepParent().getDataModel().getContentsByKey(YourDataGeneralInformation) != null && !TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsByKey(YourDataGeneralInformation).getHtml())) {
            wizardStep3InfoMessageBottomTv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsByKey(YourDataGeneralInformation).getHtml())));
        }
        wizardStep3InfoMessageBottomTv.setMovementMethod(LinkMovementMethod.getInstance());

        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(YourData_Submit));
        // The click handler runs the full validation, and the AutoValidateButton hook reports
        // picker validity through validateSpinners(true), which also marks empty pickers.
        getMultiStepParent().initContinueButton(rootView, nextButton, v -> validateAllFields(v), new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                return validateSpinners(true);
            }

            @Override
            public void afterValidation() {

            }
        });
    }

    private boolean validateSpinner(SearchablePiker spinner, boolean isValidation) {
        // A picker fails only when it is visible and still on the empty or prompt value, so hidden
        // pickers always pass; the error label is set only when isValidation is true.
        if (userSelectNoneOption((String) spinner.getSelectedObject()) && spinner.getVisibility() == View.VISIBLE) {
            if (isValidation) {
                spinner.setError(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
            }
            return false;
        }
        return true;
    }

    /**
     * Every picker is checked without short-circuiting, so each invalid one gets its own error
     * mark.
     */
    private boolean validateSpinners(boolean isValidation) {
        boolean result = true;

        if (!validateSpinner(wizardStep3CurrentlyLivingSp, isValidation)) {
            result = false;
        }
        if (!validateSpinner(wizardStep3MaritalRegimesSp, isValidation)) {
            result = false;
        }
        if (!validateSpinner(wizardStep3MaritalStatusSp, isValidation)) {
            result = false;
        }
        return result;
    }

    private void validateAllFields(View v) {
        boolean spinnersValidation = validateSpinners(true);

        // The applicant's own CNP from the saved result, compared below against the spouse NIN.
        String userCnp = getMultiStepParent().getDataModel().getResult().getCnp();
        boolean allValid = spinnersValidation;
        if (wizardStep3NinEt.getVisibility() == View.VISIBLE) {
            // The spouse NIN is checked only while the spouse block is visible: length first, then
            // it must differ from the user's CNP and pass the digit check.
            if (wizardStep3NinEt.getEditText().length() < 13) {
                wizardStep3NinEt.setError(getString(R.string.request_loan_online_wizard_step03_error_invalid_nin_lenght));
                allValid = false;
            } else if (!TextUtils.isEmpty(userCnp) && !userCnp.equals(wizardStep3NinEt.getText())) {
                if (!isValidGender(userCnp, wizardStep3NinEt.getText())) {
                    wizardStep3NinEt.setError(getString(R.string.request_loan_online_wizard_step03_error_invalid_nin));
                    allValid = false;
                }
            } else {
                // Reached when the NIN equals the user's CNP, and also when the user's CNP is
                // empty.
                wizardStep3NinEt.setError(getString(R.string.request_loan_online_wizard_step03_error_nin_same_user));
                allValid = false;
            }
        }
        // The request is sent only when the pickers and the NIN checks all pass.
        if (allValid) {
            callCustomerDataService();
        }
    }

    private void fillScreenWithMetadata(LoanRequestHolder.Result result) {
        // Writes saved request values back into the text fields; visibility is left to the picker
        // set-up.
        if (result.getRequest() != null && result.getRequest().getCustomerDataRequest() != null) {
            Request.CustomerDataRequest customerDataRequestData = result.getRequest().getCustomerDataRequest();
            if (customerDataRequestData != null) {
                if (customerDataRequestData.getRent() != null && customerDataRequestData.getRent().getLeaseValue() != null) {
                    // The saved BigDecimal lease is shown as its long value, which drops any
                    // fraction: 1500.75 shows as 1500.
                    wizardStep3LeaseValueEt.setText(String.valueOf(customerDataRequestData.getRent().getLeaseValue().longValue()));
                }
                if (customerDataRequestData.getMarriedData() != null) {
                    if (customerDataRequestData.getMarriedData().getSpouseName() != null) {
                        wizardStep3NameSurnameEt.setText(String.valueOf(customerDataRequestData.getMarriedData().getSpouseName()));
                    }
                    if (customerDataRequestData.getMarriedData().getSpouseNIN() != null) {
                        wizardStep3NinEt.setText(customerDataRequestData.getMarriedData().getSpouseNIN());
                    }
                }
            }

        }
    }

    /**
     * Returns the map's values sorted in natural String order, so keys are dropped and duplicates
     * kept: {K1="Single", K2="Married"} gives ["Married", "Single"].
     */
    private List<String> getOptionsList(HashMap<String, String> optionsMap) {
        List<String> stringList = new ArrayList<>(optionsMap.values());
        Collections.sort(stringList);
        return stringList;
    }
}
