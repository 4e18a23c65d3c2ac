/*
 * Runs a corporate card request form from loading the customer's data through to the confirmation
 * screen. onCreateView starts a customer info call, and its success callback stores the name,
 * phone, address, company and commission, wires the form listeners through initUI, and fills the
 * county and branch pickers. The two radio groups, card holder (me, employee or car) and pick-up
 * place (branch or company address), switch which fields are visible and which validations apply.
 * Confirm builds a request from the form and sends it for validation, and a success opens the
 * generic confirmation activity with a summary list. Each call is paired with a loading-manager
 * key that is released in both its success and its failure callback.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.network.objects.request.RequestCardExecutionCorporateIMMRequest;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.network.objects.responses.CustomerInfoCorporateIMMResponse;
import com.obledor.com.bt.network.objects.responses.RequestCardExecutionCorporateIMMResponse;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.obledor.com.bt.network.presenters.BranchesPresenter;
import com.obledor.com.bt.network.presenters.CustomerInfoCorporateIMMPresenter;
import com.obledor.com.bt.network.presenters.RequestCardExecutionCorporateIMMPresenter;
import com.obledor.com.bt.network.views.CustomerInfoCorporateIMMView;
import com.obledor.com.bt.network.views.RequestCardExecutionCorporateIMMView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectNewCard;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.CardUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestCardCorporateIMMFragment extends RequestCardBaseFragment implements CustomerInfoCorporateIMMView, RequestCardExecutionCorporateIMMView {
    /**
     * Employee CNP length is used both as the typing cap and as the minimum-length check, so only
     * entries of exactly 13 characters pass both.
     */
    public static final int CHARS_CNP = 13;
    /**
     * Employee name bounds: the maximum is enforced as an input filter, and the minimum is a
     * validation run on the field.
     */
    public static final int MAX_CHARS_EMPLOYEE = 24;
    public static final int MIN_CHARS_EMPLOYEE = 3;
    /**
     * A car plate must be 8 or 9 characters: 8 is checked as a minimum, and 9 caps typing.
     */
    public static final int MIN_CHARS_CAR_PLATE = 8;
    public static final int MAX_CHARS_CAR_PLATE = 9;
    /**
     * Keys looked up in the resources returned with the customer info to find the info text for
     * each radio choice. See setInfoMessage.
     */
    public static String UMBRACO_ForMe_Info = "ForMe";
    public static String UMBRACO_ForEmployee_Info = "ForEmployee";
    public static String UMBRACO_OnCarNumber_Info = "OnCarNumber";
    public static String UMBRACO_PickupBTUnit_Info = "PickupBTUnit";
    public static String UMBRACO_PickupCompanyAddress_Info = "PickupCompanyAddress";
    /**
     * Matches groups of ASCII letters and digits, each followed by at most one whitespace
     * character, so words separated by a single space fit the pattern and symbols such as '-' do
     * not.
     */
    private static final String REGEX_EMPLOYEE_NAME = "^([a-zA-Z0-9]+\\s?)*";
    /**
     * Loading-manager keys. Each waitFor with a key is matched by stopWaitingFor with the same key
     * in both the success and the failure callback of that call.
     */
    private static final String SERVICE_GET_CUSTOMER_INFO = "SERVICE_GET_CUSTOMER_INFO";
    private static final String SERVICE_CALL_VALIDATION = "SERVICE_CALL_VALIDATION";
    @BindView(R.id.info_message_tv)
    BTTextView infoMessageTv;
    @BindView(R.id.info_message_company_tv)
    BTTextView infoMessageCompanyTv;
    @BindView(R.id.info_message_bt_unit_tv)
    BTTextView infoMessageBtUnitTv;
    @BindView(R.id.my_name_et)
    FloatLabelEditText myNameEt;
    @BindView(R.id.car_plate_number_et)
    FloatLabelEditText carPlateNumberEt;
    @BindView(R.id.employees_name_et)
    FloatLabelEditText employeesNameEt;
    @BindView(R.id.cnp_employees_et)
    FloatLabelEditText cnpEmployeesEt;
    @BindView(R.id.card_destination_rg)
    RadioGroupWithObjects cardDestinationRg;
    @BindView(R.id.pick_up_card_rg)
    RadioGroupWithObjects pickUpCardRg;
    @BindView(R.id.phone_number_et)
    FloatLabelEditText phoneNumberEt;
    @BindView(R.id.company_address_cl)
    ConstraintLayout companyAddressCl;
    @BindView(R.id.company_address_et)
    FloatLabelEditText companyAddressEt;
    @BindView(R.id.branches_cl)
    LinearLayout branches_cl;
    @InjectPresenter
    CustomerInfoCorporateIMMPresenter customerInfoCorporateIMMPresenter;
    @InjectPresenter
    RequestCardExecutionCorporateIMMPresenter requestCardExecutionCorporateIMMPresenter;
    /**
     * Copied from the customer info response. A field that comes back empty keeps its earlier
     * value. These values feed the form defaults, the summary and createRequest.
     */
    private String phoneNumber;
    private String customerName;
    private String companyAddress;
    /**
     * The last request built by createRequest. It is kept so that goToInputStep2 puts the same
     * object that was validated into the workflow for the confirmation screen.
     */
    private RequestCardExecutionCorporateIMMRequest request;
    /**
     * Content resources from the customer info response, searched by setInfoMessage. While this is
     * null, every info message stays hidden.
     */
    private Resources responseContent;
    private String companyName;
    /**
     * The raw commission amount sent in the request. The inherited commission holds the formatted
     * text shown in the summary.
     */
    private BigDecimal commissionFee;

    public static RequestCardCorporateIMMFragment newInstance() {
        return new RequestCardCorporateIMMFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates and binds rootView first. The customer info call depends on
        // selectedProduct and card, and its callback touches the bound views.
        super.onCreateView(inflater, container, savedInstanceState);
        getCustomerInfo();
        return rootView;
    }

    @Override
    public int getLayoutToInflate() {
        return R.layout.fragment_request_card_corporate_imm;
    }

    @OnClick({R.id.confirm_btn})
    public void onViewClicked() {
        // A county pick clears the branch detail; without a branch picked again there is no
        // delivery branch to send.
        if (pickUpCardRg.getCheckedRadioButtonId() == R.id.pick_up_card_branch_rb && selectedBranchDetails == null) {
            showTopUpMessage();
            return;
        }
        loadingManager.waitFor(SERVICE_CALL_VALIDATION);
        // The request comes from createRequest at the moment of the click. The reply arrives in
        // onRequestCardExecutionCorporateIMMSuccess or onRequestCardExecutionCorporateIMMFailed.
        requestCardExecutionCorporateIMMPresenter.requestCardExecutionCorporateIMM(this.hashCode(), null, null, createRequest(), true);
    }

    @Override
    public void onGetCustomerInfoCorporateIMMSuccess(CustomerInfoCorporateIMMResponse.Result result) {
        // A null result skips all setup, but the loading key below is still released so the
        // loading state ends.
        if (result != null) {
            if (!TextUtils.isEmpty(result.getPhonenumber()))
                phoneNumber = result.getPhonenumber();
            if (!TextUtils.isEmpty(result.getCustomername()))
                customerName = result.getCustomername();
            if (!TextUtils.isEmpty(result.getCompanyaddress()))
                companyAddress = result.getCompanyaddress();
            if (!TextUtils.isEmpty(result.getCompanyName()))
                companyName = result.getCompanyName();

            responseContent = result.getResources();
            // Formats the amount with the currency placed after it for display, while
            // commissionFee keeps the number for the request.
            commission = FormatterClass.formatAmountAddCurrencyAtEnd(result.getComissionValue().toString(), result.getCurrency());
            commissionFee = result.getComissionValue();
            // initUI runs only after the response strings are stored, because its listeners read
            // customerName, phoneNumber and companyAddress, and setInfoMessage reads
            // responseContent.
            initUI();

            // branchesAll is built from the full branch list and branchesDetail from the delivery
            // list. The response's own branch code seeds every default and the old value used to
            // detect a county change.
            branchesAll = BranchesPresenter.buildBranchesDictionary(result.getBranchlist().getItems());
            branchesDetail = BranchesPresenter.buildBranchesDetailsDictionaryListBranches(result.getDeliverybranchlist().getItems());
            String defaultBranch = result.getBranch().getBranchcode();
            defaultSelectedBranch = defaultBranch;
            oldDefaultSelectedBranch = defaultBranch;
            defaultSelectedBranchDetail = defaultBranch;
            loadPikerBranches(branchesDetail);
            // Picking a county refetches branches only when its code differs from the last one
            // fetched. For example, picking the county whose code already equals
            // oldDefaultSelectedBranch skips getBranches.
            countyCp.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
                @Override
                public void onNoItemSelected() {

                }

                @Override
                public void onItemSelected(Object item) {
                    // The detail is cleared before the code check, so even a re-pick of the same
                    // county makes the user choose a branch again before confirming.
                    selectedBranchDetails = null;
                    selectedBranch = (BranchesAccountResponse.Branch) ((SpinnerDictionary) item).getObject();
                    defaultSelectedBranch = selectedBranch.getBranchcode();
                    defaultSelectedBranchDetail = defaultSelectedBranch;
                    if (!oldDefaultSelectedBranch.equals(defaultSelectedBranch)) {
                        oldDefaultSelectedBranch = defaultSelectedBranch;
                        getBranches(defaultSelectedBranch);
                    }
                }
            });
            loadPikerBranchDetails(branchesDetail);
        }
        loadingManager.stopWaitingFor(SERVICE_GET_CUSTOMER_INFO);
    }

    @Override
    public void onGetCustomerInfoCorporateIMMFailed(String error) {
        // Retry repeats the whole customer info call, which takes the loading key again before
        // this callback releases it.
        showAlertOfRetry(error, () -> {
            getCustomerInfo();
        });
        loadingManager.stopWaitingFor(SERVICE_GET_CUSTOMER_INFO);
    }

    @Override
    public void onRequestCardExecutionCorporateIMMSuccess(RequestCardExecutionCorporateIMMResponse response) {
        loadingManager.stopWaitingFor(SERVICE_CALL_VALIDATION);
        // A result that is not a success ends the loading state without a message and without
        // navigation.
        if (response.getResult().isSuccess()) {
            goToInputStep2();
        }
    }

    @Override
    public void onRequestCardExecutionCorporateIMMFailed(String error) {
        showDialogTopErrorMessage(error);
        loadingManager.stopWaitingFor(SERVICE_CALL_VALIDATION);
    }

    private void getCustomerInfo() {
        loadingManager.waitFor(SERVICE_GET_CUSTOMER_INFO);
        // Asks for customer data for the selected account and the type of the chosen card. The
        // last argument is a fixed value passed as is.
        customerInfoCorporateIMMPresenter.getCustomerInfoCorporateIMM(COMPONENT_TAG, selectedProduct.getDisplayNumber(), CardUtils.getCardType(card), "000");
    }

    private RequestCardExecutionCorporateIMMRequest createRequest() {
        // A new request is built on each confirm, so fields from an earlier choice, such as a car
        // plate set before switching to employee, never carry over.
        request = new RequestCardExecutionCorporateIMMRequest();
        // Branch pick-up sends the selected branch's code and name, and onViewClicked has already
        // stopped when no branch is selected. Otherwise the address from the customer info is
        // sent, not the text in companyAddressEt.
        if (pickUpCardRg.getCheckedRadioButtonId() == R.id.pick_up_card_branch_rb) {
            request.setWantpickupcardvalue(RequestCardExecutionCorporateIMMRequest.WantPickUpCardEnum.BTUNIT.getId());
            request.setDeliverybranchid(selectedBranchDetails.getBranchcode());
            request.setDeliverybranch(selectedBranchDetails.getBranchname());
        } else {
            request.setWantpickupcardvalue(RequestCardExecutionCorporateIMMRequest.WantPickUpCardEnum.COMPANYADDRESS.getId());
            request.setCompanyaddress(companyAddress);

        }

        // For 'me', the holder is the customer name from the response. For employee, it is the
        // typed CNP and name. Any other checked id sends the car plate in upper case.
        if (cardDestinationRg.getCheckedRadioButtonId() == R.id.card_destination_me_rb) {
            request.setWhoissuecardvalue(RequestCardExecutionCorporateIMMRequest.WhoIssueCardEnum.FORME.getId());
            request.setHoldername(customerName);
        } else if (cardDestinationRg.getCheckedRadioButtonId() == R.id.card_destination_employee_rb) {
            request.setWhoissuecardvalue(RequestCardExecutionCorporateIMMRequest.WhoIssueCardEnum.FOREMPLOYEE.getId());
            request.setHoldercnp(cnpEmployeesEt.getText());
            request.setHoldername(employeesNameEt.getText());
        } else {
            request.setWhoissuecardvalue(RequestCardExecutionCorporateIMMRequest.WhoIssueCardEnum.ONCAR.getId());
            request.setCarplate(carPlateNumberEt.getText().toUpperCase());
        }

        // Terms are always sent as accepted. The remaining fields come from the chosen product,
        // the card and the customer info.
        request.setTermsandconditions(true);
        request.setCurrency(selectedProduct.getCurrency());
        request.setPhonenumber(phoneNumberEt.getText());
        request.setCardtypename(card.getDisplayTitle());
        request.setCardtype(card.getCardType());
        request.setCardtypeid(card.getCode());
        request.setCompanyname(companyName);
        request.setAccountnumber(selectedProduct.getDisplayNumber());
        request.setCardFee(commissionFee);
        return request;
    }

    private void goToInputStep2() {
        // The labels map is empty, and the request passed on is the one stored by createRequest
        // for the validation call that just succeeded.
        ArrayList<Object> detailsList = generateDetailsList();
        HashMap<String, String> labelsHashMap = generateLabelsHashMap();

        MobileTransactionWorkflowObject workflowObject = buildMobileTransactionWorkflowObject(detailsList, labelsHashMap, request);

        Bundle args = new Bundle();
        // The confirmation screen reads the workflow object and the sign-button title under these
        // keys. Its result comes back with CODE_REQUEST.
        args.putSerializable("genericOperationBundleObject", workflowObject);
        args.putString("CONFIRMATION_BUTTON_TITLE", getString(R.string.general_sign));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> details = new ArrayList<>();
        // The first entry shows the chosen card with the iban held by the base fragment and the
        // card image.
        details.add(new KeyValueObjectNewCard(this.card.getDisplayTitle(), iban, getString(R.string.request_card_corp_selected_card), this.card.getImgUrl()));

        KeyValueObjectList heading = new KeyValueObjectList(getString(R.string.request_card_confirmation_title_label), null, null);
        List<KeyValueObject> headingObjects = new ArrayList<>();
        headingObjects.add(new KeyValueObject(getString(R.string.request_card_confirmation_company_name), companyName));
        // The holder row follows the checked destination. 'Me' shows the prefilled name field,
        // employee shows the typed name, and car shows the plate text, which is upper-cased on
        // focus loss.
        if (cardDestinationRg.getCheckedRadioButtonId() == R.id.card_destination_me_rb)
            headingObjects.add(new KeyValueObject(getString(R.string.request_card_confirmation_holder_name), myNameEt.getText()));
        if (cardDestinationRg.getCheckedRadioButtonId() == R.id.card_destination_employee_rb)
            headingObjects.add(new KeyValueObject(getString(R.string.request_card_confirmation_holder_name), employeesNameEt.getText()));
        if (cardDestinationRg.getCheckedRadioButtonId() == R.id.card_destination_car_rb)
            headingObjects.add(new KeyValueObject(getString(R.string.request_card_confirmation_car_number), carPlateNumberEt.getText()));
        headingObjects.add(new KeyValueObject(getString(R.string.request_card_card_type), this.card.getDisplayTitle()));
        headingObjects.add(new KeyValueObject(getString(R.string.request_card_phone_number), phoneNumberEt.getText()));

        // The pick-up row mirrors createRequest's branch choice, but the address row shows the
        // text of companyAddressEt rather than the stored address.
        if (pickUpCardRg.getCheckedRadioButtonId() == R.id.pick_up_card_branch_rb) {
            headingObjects.add(new KeyValueObject(getString(R.string.request_card_delivery_branch), selectedBranchDetails.getBranchname()));
        } else {
            headingObjects.add(new KeyValueObject(getString(R.string.request_card_pick_up_company_address), companyAddressEt.getText()));
        }
        // commission is the formatted text set in the customer info callback.
        headingObjects.add(new KeyValueObject(getString(R.string.request_card_confirmation_issuance_commission), commission));

        heading.setKeyValueObjects(headingObjects);
        details.add(heading);
        return details;
    }

    private MobileTransactionWorkflowObject buildMobileTransactionWorkflowObject(ArrayList<Object> details, HashMap<String, String> labelsHashMap, RequestCardExecutionCorporateIMMRequest request) {
        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setDetailsList(details);
        mobileTransactionWorkflowObject.setRequestObject(request);
        // The transaction id comes from the inherited trx, and PDF export and e-mail are turned on
        // for the confirmation.
        mobileTransactionWorkflowObject.setTransactionId(trx.getTrxId());
        mobileTransactionWorkflowObject.setLabelsHashMap(labelsHashMap);
        mobileTransactionWorkflowObject.setExportPdfOption(true);
        mobileTransactionWorkflowObject.setSendEmailOption(true);
        return mobileTransactionWorkflowObject;
    }

    private HashMap<String, String> generateLabelsHashMap() {
        return new HashMap<>();
    }

    private void initUI() {
        // Each holder choice swaps which holder field is visible, clears the CNP text and resets
        // the phone field. 'Me' disables the phone field and fills it with the response number,
        // then shows the pick-up choices. Employee and car enable and clear the phone field and
        // select the first pick-up option.
        cardDestinationRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.card_destination_me_rb:
                    phoneNumberEt.setEnabled(false);
                    enableSelectionPickUpCard(true);
                    setInfoMessage(infoMessageTv, UMBRACO_ForMe_Info);
                    myNameEt.setText(customerName);
                    myNameEt.setVisibility(View.VISIBLE);
                    employeesNameEt.setVisibility(View.GONE);
                    carPlateNumberEt.setVisibility(View.GONE);
                    cnpEmployeesEt.setText(null);
                    cnpEmployeesEt.setVisibility(View.GONE);
                    setValidationsPhoneNumber(phoneNumber);
                    break;
                case R.id.card_destination_employee_rb:
                    // This hides the pick-up group after clicking its first child. See
                    // enableSelectionPickUpCard.
                    enableSelectionPickUpCard(false);
                    phoneNumberEt.setEnabled(true);
                    setInfoMessage(infoMessageTv, UMBRACO_ForEmployee_Info);
                    employeesNameEt.addExtraValidation(ValidationClass
                            .textFieldEmptyValidation(getString(R.string.request_card_error_employees_name_missing)));
                    employeesNameEt.addExtraValidation(ValidationClass.regexValidation(REGEX_EMPLOYEE_NAME,
                            getString(R.string.request_card_error_employees_invalid_chars)));
                    employeesNameEt.addExtraValidation(ValidationClass.textFieldMinCharsValidation(MIN_CHARS_EMPLOYEE,
                            getString(R.string.request_card_error_employees_invalid_too_short)));
                    employeesNameEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARS_EMPLOYEE)});
                    // The field is cleared on each switch to employee, so a name typed earlier
                    // does not stay in the form.
                    employeesNameEt.setText(null);
                    employeesNameEt.setVisibility(View.VISIBLE);
                    myNameEt.setVisibility(View.GONE);
                    carPlateNumberEt.setVisibility(View.GONE);
                    cnpEmployeesEt.setText(null);
                    cnpEmployeesEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(CHARS_CNP)});
                    cnpEmployeesEt.addExtraValidation(ValidationClass.textFieldMinCharsValidation(CHARS_CNP,
                            getString(R.string.request_card_error_cnp_invalid_too_short, String.valueOf(CHARS_CNP))));
                    cnpEmployeesEt.setVisibility(View.VISIBLE);
                    setValidationsPhoneNumber(null);
                    break;
                case R.id.card_destination_car_rb:
                    enableSelectionPickUpCard(false);
                    phoneNumberEt.setEnabled(true);
                    setInfoMessage(infoMessageTv, UMBRACO_OnCarNumber_Info);

                    carPlateNumberEt.addExtraValidation(ValidationClass
                            .textFieldEmptyValidation(getString(R.string.request_card_error_car_plate_missing)));
                    // Rejects any plate containing two spaces in a row. For example, 'B  12ABC'
                    // fails while 'B 12 ABC' passes this check.
                    carPlateNumberEt.addExtraValidation(new ValidationObject(field -> !((FloatLabelEditText) field).getText().contains("  "),
                            getString(R.string.request_card_error_car_plate_more_than_one_space)));
                    carPlateNumberEt.addExtraValidation(ValidationClass.textFieldMinCharsValidation(MIN_CHARS_CAR_PLATE,
                            getString(R.string.request_card_error_car_plate_invalid_too_short)));

                    carPlateNumberEt.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARS_CAR_PLATE)});
                    carPlateNumberEt.setText(null);
                    carPlateNumberEt.setVisibility(View.VISIBLE);
                    myNameEt.setVisibility(View.GONE);
                    employeesNameEt.setVisibility(View.GONE);
                    cnpEmployeesEt.setText(null);
                    cnpEmployeesEt.setVisibility(View.GONE);
                    setValidationsPhoneNumber(null);
                    break;
                default:
                    break;
            }
            // Any change clears the group's error left by an earlier failed no-choice check.
            cardDestinationRg.clearError();
        });
        cardDestinationRg.addExtraValidation(ValidationClass.radioGroupNoChoiceValidation(getString(R.string.request_card_error_select_card_destination)));

        // Branch shows the branch pickers and hides the address panel. Company address does the
        // reverse and fills the field from the customer info.
        pickUpCardRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.pick_up_card_branch_rb:
                    setInfoMessage(infoMessageBtUnitTv, UMBRACO_PickupBTUnit_Info);
                    branches_cl.setVisibility(View.VISIBLE);
                    companyAddressCl.setVisibility(View.GONE);
                    break;
                case R.id.pick_up_card_address_rb:
                    setInfoMessage(infoMessageCompanyTv, UMBRACO_PickupCompanyAddress_Info);
                    branches_cl.setVisibility(View.GONE);
                    companyAddressCl.setVisibility(View.VISIBLE);
                    companyAddressEt.setText(companyAddress);
                    break;
                default:
                    break;
            }
            pickUpCardRg.clearError();
        });
        pickUpCardRg.addExtraValidation(ValidationClass.radioGroupNoChoiceValidation(getString(R.string.request_card_error_select_where_pick_card)));
        // The CNP empty check is added once here. The CNP length check is added when the employee
        // choice is checked.
        cnpEmployeesEt.addExtraValidation(ValidationClass
                .textFieldEmptyValidation(getString(R.string.request_card_error_cnp_missing)));

        // Both pick-up panels stay hidden until a pick-up option is checked.
        branches_cl.setVisibility(View.GONE);
        companyAddressCl.setVisibility(View.GONE);

        carPlateNumberEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Upper-casing on focus loss keeps the text in the summary in line with the
                // upper-cased plate sent in the request.
                carPlateNumberEt.setText(carPlateNumberEt.getText().toUpperCase());
            }
        });
    }

    /**
     * Sets the text first and then rebuilds the validations. Clearing before adding keeps repeated
     * calls from stacking duplicate checks. A null number leaves the field empty for the user to
     * fill.
     */
    private void setValidationsPhoneNumber(final String number) {
        phoneNumberEt.setText(number);
        phoneNumberEt.clearExtraValidations();
        phoneNumberEt.addExtraValidation(ValidationClass
                .textFieldEmptyValidation(getString(R.string.request_card_error_phone_number_missing)));
        phoneNumberEt.addExtraValidation(ValidationClass.defaultPhoneValidation(getResources().getString(R.string.error_invalid_phone_number)));
        phoneNumberEt.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the text stored under key in responseContent. A null resource or empty text hides the
     * view, so text from an earlier choice is not left showing.
     */
    private void setInfoMessage(BTTextView view, String key) {
        if (responseContent != null) {
            String infoMessage = UmbracoUtils.getContentsDescriptionByKey(responseContent, key);
            if (!TextUtils.isEmpty(infoMessage)) {
                view.setText(infoMessage);
                view.setVisibility(View.VISIBLE);
                return;
            }
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Disabling clicks the group's first child so that a pick-up choice is set even while the
     * group is hidden; if there is no child, nothing is clicked. Enabling only shows the group and
     * keeps whatever is checked.
     */
    private void enableSelectionPickUpCard(boolean enable) {
        if (!enable) {
            View childView = pickUpCardRg.getChildAt(0);
            if (childView != null) {
                childView.performClick();
            }
            pickUpCardRg.setVisibility(View.GONE);
        } else {
            pickUpCardRg.setVisibility(View.VISIBLE);
        }

    }
}
