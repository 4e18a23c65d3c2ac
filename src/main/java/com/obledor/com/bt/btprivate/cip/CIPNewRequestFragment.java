/*
 * Runs a form that builds a new CIP online request: the user picks an account, picks CUI/CNP
 * identifiers or debit instruments as the inquiry type, fills repeatable identifier rows and a
 * date range, then asks the server for a fee. Each repeatable list is a HashMap from row index to
 * text, kept in step with FloatLabelEditText views tagged prefix plus index. addView and
 * removeView grow and shrink map and views together, and the continue button's beforeValidation
 * hook copies view text into the maps before checking them. Three presenters load the cut-off
 * text, the EMS links and the fee, while loadingManager keys track which loads are pending. A
 * successful fee opens the confirmation activity, whose OK result leads to the done screen.
 */
package com.obledor.com.bt.btprivate.cip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.CIPOnlineNewRequestCreationRequest;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestFeeResponse;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.presenters.CIPOnlineNewRequestPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.views.CIPOnlineNewRequestView;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Implements four callback interfaces: the product chooser reports the chosen account, and the
 * content-group, CIP and EMS presenters report success or failure back here. Leaving the screen,
 * back or forward, goes through MobileApplicationWorkFlow.switchFragment.
 */
public class CIPNewRequestFragment extends NewGenericInputFragment implements ProductChooserInterface, ContentGroupView,
        CIPOnlineNewRequestView, GenericEMSResourceView {

    /**
     * Keys for loadingManager.waitFor and stopWaitingFor, one per pending load: the account list
     * ends in onProductSelected, the cut-off content in the content-group callbacks, the EMS
     * resources in the EMS callbacks.
     */
    private static final String GET_CUSTOMER_PRODUCTS = "GET_CUSTOMER_PRODUCTS";
    /**
     * Fragment tag under which the account chooser sits in R.id.chooser_frame.
     */
    private static final String CHOOSER = "CHOOSER";
    private static final String SDF = "yyyy-MM-dd";
    /**
     * Model and channel sent in the ContentGroupInput; the returned group is searched for the item
     * whose content id equals UMBRACO_KEY_CUT_OFF.
     */
    private static final String UMBRACO_MODEL = "CIP_Online";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_KEY_CUT_OFF = "Cut-Off";
    private static final String GET_UMBRACO_CONTENT = "GET_UMBRACO_CONTENT";
    private static final String GET_EMS_RESOURCE = "GET_EMS_RESOURCE";
    /**
     * Both EMS resources share this module; onGetGenericEMSResourceSuccess routes the item with
     * the link name to the two country-list views and any other item to the info hyperlink.
     */
    private static final String EMS_RESOURCE_MODULE = "TRXB2901";
    private static final String EMS_RESOURCE_NAME_LINK = "CountryListLink";
    private static final String EMS_RESOURCE_NAME_CUTOFF_MESSAGE = "DisclaimerCutoff";
    /**
     * Tested on the first two characters of a non-resident CUI or CNP. The minimum-length check
     * runs before it, so substring(0, 2) always has at least two characters to cut.
     */
    private static final String REGEX_START_2_ALPHABETIC = "^([A-Za-z]{2})";
    /**
     * Tag prefixes for the repeatable rows: row i carries the tag prefix + i, for example
     * cui_cnp_cui_resident_input1 for the second CUI resident row. getFloatLabelEditTextByTag
     * rebuilds that tag to find the row, and addView switches on the prefix to pick the filter.
     */
    private static final String PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT = "cui_cnp_cui_resident_input";
    private static final String PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT = "cui_cnp_cui_non_resident_input";
    private static final String PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT = "cui_cnp_cnp_resident_input";
    private static final String PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT = "cui_cnp_cnp_non_resident_input";
    private static final String PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT = "debit_instruments_cec_serie_input";
    private static final String PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT = "debit_instruments_cec_number_input";
    private static final String PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT = "debit_instruments_bo_serie_input";
    private static final String PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT = "debit_instruments_bo_number_input";
    private static final String PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT = "debit_instruments_cmb_serie_input";
    private static final String PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT = "debit_instruments_cmb_number_input";
    /**
     * Screen identifier passed with the transaction id to verifyTransactionId and with every fee
     * request.
     */
    private static final Integer COMPONENT_TAG = CIPNewRequestFragment.class.hashCode();
    /**
     * Transaction whose id scopes the cached date range, the accounts enabled in the chooser and
     * the date picker setup.
     */
    private static final TransactionsConstants.TransactionsValues transaction = TransactionsConstants.TransactionsValues.CIP_ONLINE_NEW_REQUEST;
    private static final String GET_FEE = "GET_FEE";
    /**
     * Fee error code for which onCIPOnlineNewRequestGetFeeFail shows the server message at the top
     * without offering a retry.
     */
    private static final String GET_FEE_ERROR_CODE = "CIP:0015";
    /**
     * Upper bound on rows per list, checked in addView against the map size. With 2, a list holds
     * its static Input0 row plus at most one inflated row.
     */
    private static final int CUI_RESIDENT_MAX_ITEMS_HASH = 2;
    private static final int CUI_NON_RESIDENT_MAX_ITEMS_HASH = 2;
    private static final int CNP_RESIDENT_MAX_ITEMS_HASH = 2;
    private static final int CNP_NON_RESIDENT_MAX_ITEMS_HASH = 2;
    private static final int CEC_MAX_ITEMS_HASH = 2;
    private static final int BO_MAX_ITEMS_HASH = 2;
    private static final int CMB_MAX_ITEMS_HASH = 2;

    /**
     * Resident CUI and resident CNP are capped by input filters at 10 and 13 characters.
     * Non-resident values are capped at 30 and must reach 3. Resident CNP must be exactly 13,
     * which validateCNPResidents enforces because the filter only stops longer input.
     */
    private static final int CUI_RESIDENT_MAX_LENGTH = 10;
    private static final int NON_RESIDENT_MIN_LENGTH = 3;
    private static final int NON_RESIDENT_MAX_LENGTH = 30;
    private static final int CNP_RESIDENT_MANDATORY_LENGTH = 13;

    /**
     * Series patterns for the three instrument kinds: four uppercase letters, one digit fixed per
     * kind (1 here, 3 for BO, 2 for CMB), then two uppercase letters. With the exact length of 7
     * this accepts ABCD1EF for CEC but not ABCD3EF or abcd1ef.
     */
    private static final String REGEX_CEC_SERIES = "^([A-Z]{4}1[A-Z]{2})";
    private static final int CEC_SERIE_MANDATORY_LENGTH = 7;
    private static final int CEC_NUMBER_MANDATORY_LENGTH = 7;
    private static final String REGEX_BO_SERIES = "^([A-Z]{4}3[A-Z]{2})";
    private static final int BO_SERIE_MANDATORY_LENGTH = 7;
    private static final int BO_NUMBER_MANDATORY_LENGTH = 7;
    private static final String REGEX_CMB_SERIES = "^([A-Z]{4}2[A-Z]{2})";
    private static final int CMB_SERIE_MANDATORY_LENGTH = 7;
    private static final int CMB_NUMBER_MANDATORY_LENGTH = 7;

    /**
     * Views bound by ButterKnife in onCreateView. The two inquiry type buttons swap between the
     * CUI/CNP block cuiCnpLl and the debit instruments block debitInstrumentsLl.
     */
    @BindView(R.id.inquiry_type_rb_cui_cnp)
    RadioButton inquiryTypeRbCuiCnp;
    @BindView(R.id.cui_cnp_request_type_rb_1)
    RadioButton cuiCnpRequestTypeRb1;
    @BindView(R.id.cui_cnp_request_type_rb_info_1)
    ImageView cuiCnpRequestTypeRbInfo1;
    @BindView(R.id.cui_cnp_request_type_rb_2)
    RadioButton cuiCnpRequestTypeRb2;
    @BindView(R.id.cui_cnp_request_type_rb_info_2)
    ImageView cuiCnpRequestTypeRbInfo2;
    @BindView(R.id.cui_cnp_request_type_rb_3)
    RadioButton cuiCnpRequestTypeRb3;
    @BindView(R.id.cui_cnp_request_type_rb_info_3)
    ImageView cuiCnpRequestTypeRbInfo3;
    /**
     * Fields ending in Input0 are the static first row of each list, row 0 of the matching map;
     * inflated rows are appended after them in the inflating layouts.
     */
    @BindView(R.id.cui_cnp_cui_resident_input0)
    FloatLabelEditText cuiCnpCuiResidentInput0;
    @BindView(R.id.cui_resident_cl)
    ConstraintLayout cuiResidentCl;
    @BindView(R.id.cui_cnp_cui_non_resident_input0)
    FloatLabelEditText cuiCnpCuiNonResidentInput0;
    @BindView(R.id.cui_cnp_cui_non_resident_inflating_ll)
    LinearLayout cui_cnp_cui_non_resident_inflating_ll;
    @BindView(R.id.cui_cnp_cui_resident_inflating_ll)
    LinearLayout cui_cnp_cui_resident_inflating_ll;
    @BindView(R.id.cui_cnp_cnp_resident_inflating_ll)
    LinearLayout cui_cnp_cnp_resident_inflating_ll;
    @BindView(R.id.cui_cnp_cnp_non_resident_inflating_ll)
    LinearLayout cui_cnp_cnp_non_resident_inflating_ll;
    @BindView(R.id.cui_non_resident_cl)
    ConstraintLayout cuiNonResidentCl;
    @BindView(R.id.cui_cnp_cnp_resident_input0)
    FloatLabelEditText cuiCnpCnpResidentInput0;
    @BindView(R.id.cnp_resident_cl)
    ConstraintLayout cnpResidentCl;
    @BindView(R.id.cui_cnp_cnp_non_resident_input0)
    FloatLabelEditText cuiCnpCnpNonResidentInput0;
    @BindView(R.id.cnp_non_resident_cl)
    ConstraintLayout cnpNonResidentCl;
    @BindView(R.id.inquiry_type_rb_debit_instruments)
    RadioButton inquiryTypeRbDebitInstruments;
    @BindView(R.id.debit_instruments_cec_serie_input0)
    FloatLabelEditText debitInstrumentsDebitInstrumentsCecSerieInput0;
    @BindView(R.id.debit_instruments_cec_serie_number_inflating_ll)
    LinearLayout debitInstrumentsCecSerieNumberInflatingLl;
    @BindView(R.id.debit_instruments_cec_number_input0)
    FloatLabelEditText debitInstrumentsDebitInstrumentsCecNumberInput0;
    @BindView(R.id.debit_instruments_bo_serie_input0)
    FloatLabelEditText debitInstrumentsDebitInstrumentsBoSerieInput0;
    @BindView(R.id.debit_instruments_bo_serie_number_inflating_ll)
    LinearLayout debitInstrumentsBoSerieNumberInflatingLl;
    @BindView(R.id.debit_instruments_bo_number_input0)
    FloatLabelEditText debitInstrumentsDebitInstrumentsBoNumberInput0;
    @BindView(R.id.debit_instruments_cmb_serie_input0)
    FloatLabelEditText debitInstrumentsDebitInstrumentsCmbSerieInput0;
    @BindView(R.id.debit_instruments_cmb_serie_number_inflating_ll)
    LinearLayout debitInstrumentsCmbSerieNumberInflatingLl;
    @BindView(R.id.debit_instruments_cmb_number_input0)
    FloatLabelEditText debitInstrumentsDebitInstrumentsCmbNumberInput0;
    /**
     * Start and end of the requested period; validateDate requires both, and their selected dates
     * go into the workflow object.
     */
    @BindView(R.id.cip_new_request_start_date)
    FloatLabelDatePiker cipNewRequestStartDate;
    @BindView(R.id.cip_new_request_end_date)
    FloatLabelDatePiker cipNewRequestEndDate;
    @BindView(R.id.cip_new_request_email)
    FloatLabelEditText cipNewRequestEmail;
    @BindView(R.id.continue_btn)
    MyButton continueButton;

    /**
     * Both views receive the same country-list link from the EMS resource.
     */
    @BindView(R.id.cip_new_request_cui_non_resident_country_list_link)
    TextView cipNewRequestCuiNonResidentCountryListLink;
    @BindView(R.id.cip_new_request_cnp_non_resident_country_list_link)
    TextView cipNewRequestCnpNonResidentCountryListLink;

    @BindView(R.id.cui_cnp_ll)
    LinearLayout cuiCnpLl;

    @BindView(R.id.debit_instruments_ll)
    LinearLayout debitInstrumentsLl;

    /**
     * Tooltip text and arrow pairs toggled together by onClickRadioButtonsInfo; the arrow's
     * visibility decides whether the pair fades in or out.
     */
    @BindView(R.id.cui_cnp_request_type_rb_info_1_tooltip)
    BTTextView cuiCnpRequestTypeRbInfo1Tooltip;
    @BindView(R.id.cui_cnp_request_type_rb_info_1_arrow_tooltip)
    ImageView cuiCnpRequestTypeRbInfo1ArrowTooltip;
    @BindView(R.id.cui_cnp_request_type_rb_info_2_tooltip)
    BTTextView cuiCnpRequestTypeRbInfo2Tooltip;
    @BindView(R.id.cui_cnp_request_type_rb_info_2_arrow_tooltip)
    ImageView cuiCnpRequestTypeRbInfo2ArrowTooltip;
    @BindView(R.id.cui_cnp_request_type_rb_info_3_tooltip)
    BTTextView cuiCnpRequestTypeRbInfo3Tooltip;
    @BindView(R.id.cui_cnp_request_type_rb_info_3_arrow_tooltip)
    ImageView cuiCnpRequestTypeRbInfo3ArrowTooltip;
    /**
     * Gets the cut-off content from the content group; the hyperlink view below gets the other EMS
     * resource.
     */
    @BindView(R.id.cip_new_request_info_tv)
    TextView cipNewRequestInfoTv;
    @BindView(R.id.cip_new_request_info_hyperlink)
    TextView cipNewRequestInfoHyperlinkTv;

    /**
     * Account chosen in the product chooser; its number goes with the fee request and the object
     * itself goes into the workflow object.
     */
    private CustomerProduct sourceAccount;

    /**
     * Date range cached for this transaction, or null. initUI uses it to set up both pickers, and
     * without it links the end picker's minimum to the start date.
     */
    private DateRangesResponse.DateRangesResult transactionDateRange;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    private LoadingManager loadingManager;

    /**
     * Each map is one list of the form, keyed by row index from 0 with no gaps, so size() is both
     * the row count and the next free index. Values start null and are refreshed from the views
     * only in beforeValidation, so they hold a snapshot from the last continue press.
     */
    private HashMap<Integer, String> cuiResidentsMap = new HashMap<>();
    private HashMap<Integer, String> cuiNonResidentsMap = new HashMap<>();
    private HashMap<Integer, String> cnpResidentsMap = new HashMap<>();
    private HashMap<Integer, String> cnpNonResidentsMap = new HashMap<>();

    /**
     * The series and number maps of one instrument kind grow and shrink together, since the add
     * and remove handlers always act on both. Row i of the series map therefore pairs with row i
     * of the number map.
     */
    private HashMap<Integer, String> debitInstrumentsCECSerieMap = new HashMap<>();
    private HashMap<Integer, String> debitInstrumentsCECNumberMap = new HashMap<>();

    private HashMap<Integer, String> debitInstrumentsBOSerieMap = new HashMap<>();
    private HashMap<Integer, String> debitInstrumentsBONumberMap = new HashMap<>();

    private HashMap<Integer, String> debitInstrumentsCMBSerieMap = new HashMap<>();
    private HashMap<Integer, String> debitInstrumentsCMBNumberMap = new HashMap<>();

    /**
     * Label and enum of the checked CUI/CNP request type, passed unchanged into the workflow
     * object; onClickRadioButtonsCuiCnp sets both together.
     */
    private String selectedRadioButtonString;
    private CIPOnlineNewRequestCreationRequest.CIPRequestTypeEnum selectedRadioButtonEnum;
    /**
     * Fee amount and currency from the last fee response, copied into the workflow object.
     */
    private BigDecimal fee;
    private String feeCurrency;

    /**
     * Moxy injects the presenters, and each answers through the matching view interface this
     * fragment implements.
     */
    @InjectPresenter
    CIPOnlineNewRequestPresenter cipOnlineNewRequestPresenter;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(transaction.getTrxId(), COMPONENT_TAG);
        // Seeds row 0 of every map so each list starts with one row for its static Input0 field.
        // Later code counts rows by map size, so an empty map would leave that field out of every
        // check.
        initHashMaps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a SuperRelativeLayout. It is kept for findViewWithTag lookups of
        // inflated rows and passed to the LoadingManager.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_cip_new_request, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        loadingManager = new LoadingManager(rootView);
        // The account and cut-off loads are marked pending before initUI starts them.
        loadingManager.waitFor(GET_CUSTOMER_PRODUCTS);
        loadingManager.waitFor(GET_UMBRACO_CONTENT);
        initUI();
        // Sets length filters on the static Input0 fields and the date checks; inflated rows get
        // their filters in addView.
        initValidations();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.cip_new_request_title));
        // The toolbar back arrow runs the same navigation as the system back key, only while the
        // fragment is attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back always opens the CIP more menu and returns true to mark the key handled; the form's
        // contents are not kept.
        MoreMenuFragment fragment = MoreMenuFragment.newInstance("More", getResources().getString(R.string.cip_menu_parent));
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound views must not be touched after this.
        unbinder.unbind();
    }

    private void getUmbracoContent() {
        // Marks the load pending again, so the retry from onGetContentGroupFailed shows loading
        // once more.
        loadingManager.waitFor(GET_UMBRACO_CONTENT);
        // Asks for the content group by channel and model only, with every other filter left null.
        contentGroupPresenter.getContentGroup(new ContentGroupInput(CIPNewRequestFragment.class.hashCode(), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Loading ends before the search. If no item has the cut-off content id, the info text
        // keeps its layout value.
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);
        for (ResponseContent.ResponseContentResult x : responseContentGroup.getResult().getContent()) {
            if (UMBRACO_KEY_CUT_OFF.equals(x.getContentId())) {
                // Html.fromHtml turns the HTML value into styled text; the loop stops at the first
                // match.
                cipNewRequestInfoTv.setText(Html.fromHtml(x.getValueAsHtml()));
                break;
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_UMBRACO_CONTENT);
        // The retry calls getUmbracoContent again, which marks the load pending before requesting.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj), this::getUmbracoContent);
    }

    private void getFee() {
        // Sends the customer number, the count of filled identifiers from the map snapshot and the
        // chosen account number. sourceAccount is set once the chooser reports a selection.
        loadingManager.waitFor(GET_FEE);
        cipOnlineNewRequestPresenter.getFee(COMPONENT_TAG, MobilePersistentData.getSingleton().getCustomerObject().getNumber(), getCIPRequestsCount(), sourceAccount.getNumber());
    }

    @Override
    public void onCIPOnlineNewRequestGetFeeSuccess(CIPOnlineNewRequestFeeResponse response) {
        // Fee and currency are stored before the workflow object is built from them, the request
        // type and the current map snapshots.
        fee = response.getResult().getComision();
        feeCurrency = response.getResult().getCurrency();

        Bundle bundle = new Bundle();
        // extractStringsFromHashMap drops null and empty rows, so only filled identifiers reach
        // the workflow. CUI resident rows {0: 123, 1: empty} give the list [123].
        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = cipOnlineNewRequestPresenter.buildWorkflowObject(
                sourceAccount, fee, feeCurrency, selectedRadioButtonString, selectedRadioButtonEnum,
                extractStringsFromHashMap(cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT),
                extractStringsFromHashMap(cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT),
                extractStringsFromHashMap(cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT),
                extractStringsFromHashMap(cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT),
                extractStringsFromHashMap(debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT),
                extractStringsFromHashMap(debitInstrumentsCECNumberMap, PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT),
                extractStringsFromHashMap(debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT),
                extractStringsFromHashMap(debitInstrumentsBONumberMap, PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT),
                extractStringsFromHashMap(debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT),
                extractStringsFromHashMap(debitInstrumentsCMBNumberMap, PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT),
                cipNewRequestStartDate.getSelectedDate(), cipNewRequestEndDate.getSelectedDate(),
                cipNewRequestEmail.getText());

        // Loading stays on while the workflow object is built and ends just before the
        // confirmation screen opens.
        loadingManager.stopWaitingFor(GET_FEE);

        // onActivityResult reads the result back under this same key, so both must stay in step.
        bundle.putSerializable("genericOperationBundleObject", mobileTransactionWorkflowObject);
        final Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The confirmation activity's answer returns to onActivityResult under CODE_REQUEST.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onCIPOnlineNewRequestGetFeeFail(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_FEE);
        // equals is called on the constant, so a null error code falls to the retry branch.
        if (GET_FEE_ERROR_CODE.equals(errorObj.getCode())) {
            showDialogTopErrorMessage(errorObj.getMessage());
        } else {
            // Any other failure offers a retry that sends the fee request again from the current
            // form state.
            showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj), this::getFee);
        }
    }

    /**
     * Presenter loading hooks do nothing here; pending loads are shown through loadingManager keys
     * instead.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    private void initUI() {
        // Starts the account chooser, the cut-off content and the EMS resources, and reads the
        // cached date range; network results come back later through the view callbacks.
        initChooser();
        getUmbracoContent();
        initDateRanges();
        initEMSResource();

        // With a cached range, both pickers are set up for this transaction as FROM and TO.
        // Without one, each new start date clears the end date and becomes the end picker's
        // minimum, so the end cannot precede the start.
        if (transactionDateRange != null) {
            cipNewRequestStartDate.setTransactionDatePicker(transaction.getTrxId(),
                    FloatLabelDatePiker.FloatLabelDatePikerType.FROM, transactionDateRange);
            cipNewRequestEndDate.setTransactionDatePicker(transaction.getTrxId(),
                    FloatLabelDatePiker.FloatLabelDatePikerType.TO, transactionDateRange);
        } else {
            cipNewRequestStartDate.setDatePikerListener((year, monthOfYear, dayOfMonth) -> {
                // Clearing the end text on every start change drops an end date that may now fall
                // before the new minimum.
                cipNewRequestEndDate.getEditText().setText("");
                Calendar minDate = Calendar.getInstance();
                // Calendar.getInstance starts at the current time, so only year, month and day are
                // replaced.
                minDate.set(year, monthOfYear, dayOfMonth);
                cipNewRequestEndDate.setMinDate(minDate);
            });
        }

        // Initial state: CUI/CNP block shown, with the first request type checked and bold, the
        // same state onClickRadioButtonsCuiCnp sets for that button.
        cuiCnpLl.setVisibility(View.VISIBLE);
        debitInstrumentsLl.setVisibility(View.GONE);

        selectedRadioButtonString = String.valueOf(cuiCnpRequestTypeRb1.getText());
        selectedRadioButtonEnum = CIPOnlineNewRequestCreationRequest.CIPRequestTypeEnum.FNIP;
        cuiCnpRequestTypeRb1.setChecked(true);
        cuiCnpRequestTypeRb1.setTypeface(null, Typeface.BOLD);
        inquiryTypeRbCuiCnp.setChecked(true);
        inquiryTypeRbCuiCnp.setTypeface(null, Typeface.BOLD);

        // beforeValidation returns true only when the visible section passes every check;
        // afterValidation does nothing.
        continueButton.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Only the visible inquiry type is checked; the hidden section was emptied when
                // the type was switched.
                if (inquiryTypeRbCuiCnp.isChecked()){
                    // Old errors are cleared first so fields fixed since the last press lose their
                    // message. The maps are then refreshed from the views, and every check below
                    // reads the maps or the views.
                    clearErrorsForSection(cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT);
                    clearErrorsForSection(cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT);
                    clearErrorsForSection(cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT);
                    clearErrorsForSection(cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT);
                    updateHashMapWithValueFromUI(cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT);
                    updateHashMapWithValueFromUI(cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT);
                    updateHashMapWithValueFromUI(cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT);
                    updateHashMapWithValueFromUI(cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT);
                    // If all four lists are empty, every CUI/CNP row is flagged as missing.
                    // Filling any one row in any list is enough to pass this step, since the
                    // format checks below skip empty rows.
                    if (isDataFormEmptyCUICNP()) {
                        FloatLabelEditText floatLabelEditText;
                        // Rows are found by rebuilding their tags from the map indexes; a map of
                        // size 2 gives prefix0 and prefix1.
                        for (int i = 0; i < cuiResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cui_resident_missing);
                        }
                        for (int i = 0; i < cuiNonResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cui_non_resident_missing);
                        }
                        for (int i = 0; i < cnpResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cnp_resident_missing);
                        }
                        for (int i = 0; i < cnpNonResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cnp_non_resident_missing);
                        }
                        return false;
                    } else {
                        // Each validator is called before && result, so it runs even after an
                        // earlier failure and every bad field gets its own message.
                        boolean result = true;
                        FloatLabelEditText floatLabelEditText;
                        for (int i = 0; i < cuiResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT.concat(String.valueOf(i)));
                            result = validateCUIResidents(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < cuiNonResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT.concat(String.valueOf(i)));
                            result = validateCUINonResidents(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < cnpResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT.concat(String.valueOf(i)));
                            result = validateCNPResidents(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < cnpNonResidentsMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT.concat(String.valueOf(i)));
                            result = validateCNPNonResidents(floatLabelEditText, i) && result;
                        }
                        // Uniqueness runs first, so duplicate marks appear beside format errors.
                        // The date and email checks short-circuit and run only when everything
                        // before them passed.
                        return validateUniqueCUICNP() && result && validateDate() && validateEmail();
                    }
                } else {
                    // Same steps for the debit instruments: clear old errors, copy the six lists
                    // from the views, then require at least one filled field.
                    clearErrorsForSection(debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT);
                    clearErrorsForSection(debitInstrumentsCECNumberMap, PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT);
                    clearErrorsForSection(debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT);
                    clearErrorsForSection(debitInstrumentsBONumberMap, PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT);
                    clearErrorsForSection(debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT);
                    clearErrorsForSection(debitInstrumentsCMBNumberMap, PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT);
                    updateHashMapWithValueFromUI(debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT);
                    updateHashMapWithValueFromUI(debitInstrumentsCECNumberMap, PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT);
                    updateHashMapWithValueFromUI(debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT);
                    updateHashMapWithValueFromUI(debitInstrumentsBONumberMap, PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT);
                    updateHashMapWithValueFromUI(debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT);
                    updateHashMapWithValueFromUI(debitInstrumentsCMBNumberMap, PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT);
                    // An all-empty form marks every series and number row as missing.
                    if (isDataFormEmptyDebitInstruments()) {
                        FloatLabelEditText floatLabelEditText;
                        for (int i = 0; i < debitInstrumentsCECSerieMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cec_series_missing);
                        }
                        for (int i = 0; i < debitInstrumentsCECNumberMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cec_number_missing);
                        }
                        for (int i = 0; i < debitInstrumentsBOSerieMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_bo_series_missing);
                        }
                        for (int i = 0; i < debitInstrumentsBONumberMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_bo_number_missing);
                        }
                        for (int i = 0; i < debitInstrumentsCMBSerieMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cmb_series_missing);
                        }
                        for (int i = 0; i < debitInstrumentsCMBNumberMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT.concat(String.valueOf(i)));
                            setErrorOnField(floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cmb_number_missing);
                        }
                        return false;
                    } else {
                        boolean result = true;
                        FloatLabelEditText floatLabelEditText;
                        // Series and number validators look at their partner field at the same
                        // index, so a row with only one half filled fails while a fully blank row
                        // passes.
                        for (int i = 0; i < debitInstrumentsCECSerieMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT.concat(String.valueOf(i)));
                            result = validateCECSeries(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < debitInstrumentsCECNumberMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT.concat(String.valueOf(i)));
                            result = validateCECNumbers(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < debitInstrumentsBOSerieMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT.concat(String.valueOf(i)));
                            result = validateBOSeries(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < debitInstrumentsBONumberMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT.concat(String.valueOf(i)));
                            result = validateBONumbers(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < debitInstrumentsCMBSerieMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT.concat(String.valueOf(i)));
                            result = validateCMBSeries(floatLabelEditText, i) && result;
                        }
                        for (int i = 0; i < debitInstrumentsCMBNumberMap.size(); i++) {
                            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT.concat(String.valueOf(i)));
                            result = validateCMBNumbers(floatLabelEditText, i) && result;
                        }
                        // This path checks pair uniqueness, field formats and dates, but not the
                        // email.
                        return validateUniqueDebitInstruments() && result && validateDate();
                    }
                }
            }

            @Override
            public void afterValidation() {
            }
        });

        // A click asks the server for the fee; the confirmation screen opens only from the fee
        // success callback.
        continueButton.setOnClickListener(v -> getFee());
    }

    /**
     * Returns true only when every row of all four CUI/CNP maps is null or empty, reading the
     * snapshot just taken in beforeValidation.
     */
    private boolean isDataFormEmptyCUICNP() {
        for (int i = 0; i < cuiResidentsMap.size(); i++) {
            if (!TextUtils.isEmpty(cuiResidentsMap.get(i))) return false;
        }
        for (int i = 0; i < cuiNonResidentsMap.size(); i++) {
            if (!TextUtils.isEmpty(cuiNonResidentsMap.get(i))) return false;
        }
        for (int i = 0; i < cnpResidentsMap.size(); i++) {
            if (!TextUtils.isEmpty(cnpResidentsMap.get(i))) return false;
        }
        for (int i = 0; i < cnpNonResidentsMap.size(); i++) {
            if (!TextUtils.isEmpty(cnpNonResidentsMap.get(i))) return false;
        }
        return true;
    }

    /**
     * Same test across the six debit instrument maps.
     */
    private boolean isDataFormEmptyDebitInstruments() {
        for (int i = 0; i < debitInstrumentsCECSerieMap.size(); i++) {
            if (!TextUtils.isEmpty(debitInstrumentsCECSerieMap.get(i))) return false;
        }
        for (int i = 0; i < debitInstrumentsCECNumberMap.size(); i++) {
            if (!TextUtils.isEmpty(debitInstrumentsCECNumberMap.get(i))) return false;
        }
        for (int i = 0; i < debitInstrumentsBOSerieMap.size(); i++) {
            if (!TextUtils.isEmpty(debitInstrumentsBOSerieMap.get(i))) return false;
        }
        for (int i = 0; i < debitInstrumentsBONumberMap.size(); i++) {
            if (!TextUtils.isEmpty(debitInstrumentsBONumberMap.get(i))) return false;
        }
        for (int i = 0; i < debitInstrumentsCMBSerieMap.size(); i++) {
            if (!TextUtils.isEmpty(debitInstrumentsCMBSerieMap.get(i))) return false;
        }
        for (int i = 0; i < debitInstrumentsCMBNumberMap.size(); i++) {
            if (!TextUtils.isEmpty(debitInstrumentsCMBNumberMap.get(i))) return false;
        }
        return true;
    }

    /**
     * Clears the error on each row of one list, found by tag prefix + index for indexes 0 to size
     * - 1.
     */
    private void clearErrorsForSection(HashMap<Integer, String> selectedSection, String sectionType) {
        FloatLabelEditText floatLabelEditText;
        for (int i = 0; i < selectedSection.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(sectionType.concat(String.valueOf(i)));
            floatLabelEditText.clearError();
        }
    }

    /**
     * Empties the text of each row in one list; the map values stay as they were.
     */
    private void clearFieldsForSection(HashMap<Integer, String> selectedSection, String sectionType) {
        FloatLabelEditText floatLabelEditText;
        for (int i = 0; i < selectedSection.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(sectionType.concat(String.valueOf(i)));
            floatLabelEditText.setText(null);
        }
    }

    /**
     * Copies each row's current text into the map under its index, replacing the last snapshot.
     * The map's size, not the view tree, decides how many rows are read.
     */
    private void updateHashMapWithValueFromUI(HashMap<Integer, String> selectedSection, String sectionType) {
        FloatLabelEditText floatLabelEditText;
        for (int i = 0; i < selectedSection.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(sectionType.concat(String.valueOf(i)));
            selectedSection.put(i, floatLabelEditText.getText());
        }
    }

    /**
     * Resolves the string resource and shows it as the field's error.
     */
    private void setErrorOnField(FloatLabelEditText floatLabelEditText, int stringResId) {
        floatLabelEditText.setError(getResources().getString(stringResId));
    }

    /**
     * Searches the whole root view by tag, so each tag must be unique on screen; returns null when
     * no view carries it.
     */
    private FloatLabelEditText getFloatLabelEditTextByTag(String tag) {
        return (FloatLabelEditText) rootView.findViewWithTag(tag);
    }

    private ArrayList<String> extractStringsFromHashMap(HashMap<Integer, String> selectedSection) {
        return extractStringsFromHashMap(selectedSection, null);
    }

    /**
     * Collects the non-empty values in index order: {0: AB1, 1: null} gives [AB1]. An all-empty
     * list gives an empty list, not null.
     */
    private ArrayList<String> extractStringsFromHashMap(HashMap<Integer, String> selectedSection, String sectionType) {
        String text;
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < selectedSection.size(); i++) {
            text = selectedSection.get(i);
            if (!TextUtils.isEmpty(text)) {
                arrayList.add(text);
            }
        }
        return arrayList;
    }

    /**
     * Only the static Input0 fields are set up here; rows inflated later get theirs in addView.
     */
    private void initValidations() {
        initValidationsCUICNP(cuiCnpCuiResidentInput0, cuiCnpCuiNonResidentInput0, cuiCnpCnpResidentInput0, cuiCnpCnpNonResidentInput0);
        initValidationsDebitInstruments(debitInstrumentsDebitInstrumentsCecSerieInput0, debitInstrumentsDebitInstrumentsCecNumberInput0,
                debitInstrumentsDebitInstrumentsBoSerieInput0, debitInstrumentsDebitInstrumentsBoNumberInput0,
                debitInstrumentsDebitInstrumentsCmbSerieInput0, debitInstrumentsDebitInstrumentsCmbNumberInput0);
        initValidationsCommon();
    }

    /**
     * Any argument may be null, and only the non-null fields are set up, so addView can pass just
     * the new row. Each field's extra validations are cleared and a max-length filter is added.
     */
    private void initValidationsCUICNP(FloatLabelEditText cuiResidentFloatLabelEditText, FloatLabelEditText cuiNonResidentFloatLabelEditText,
                                       FloatLabelEditText cnpResidentFloatLabelEditText, FloatLabelEditText cnpNonResidentFloatLabelEditText) {
        if (cuiResidentFloatLabelEditText != null) {
            cuiResidentFloatLabelEditText.clearExtraValidations();
            cuiResidentFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(CUI_RESIDENT_MAX_LENGTH));
        }
        if (cuiNonResidentFloatLabelEditText != null) {
            cuiNonResidentFloatLabelEditText.clearExtraValidations();
            cuiNonResidentFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(NON_RESIDENT_MAX_LENGTH));
        }
        if (cnpResidentFloatLabelEditText != null) {
            cnpResidentFloatLabelEditText.clearExtraValidations();
            cnpResidentFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(CNP_RESIDENT_MANDATORY_LENGTH));
        }
        if (cnpNonResidentFloatLabelEditText != null) {
            cnpNonResidentFloatLabelEditText.clearExtraValidations();
            cnpNonResidentFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(NON_RESIDENT_MAX_LENGTH));
        }
    }

    /**
     * Same pattern for the six debit instrument fields, each capped at 7 characters.
     */
    private void initValidationsDebitInstruments(FloatLabelEditText cecSeriesFloatLabelEditText, FloatLabelEditText cecNumberFloatLabelEditText,
                                                 FloatLabelEditText boSeriesFloatLabelEditText, FloatLabelEditText boNumberFloatLabelEditText,
                                                 FloatLabelEditText cmbSeriesFloatLabelEditText, FloatLabelEditText cmbNumberFloatLabelEditText) {
        if (cecSeriesFloatLabelEditText != null) {
            cecSeriesFloatLabelEditText.clearExtraValidations();
            cecSeriesFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(CEC_SERIE_MANDATORY_LENGTH));
        }
        if (cecNumberFloatLabelEditText != null) {
            cecNumberFloatLabelEditText.clearExtraValidations();
            cecNumberFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(CEC_NUMBER_MANDATORY_LENGTH));
        }
        if (boSeriesFloatLabelEditText != null) {
            boSeriesFloatLabelEditText.clearExtraValidations();
            boSeriesFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(BO_SERIE_MANDATORY_LENGTH));
        }
        if (boNumberFloatLabelEditText != null) {
            boNumberFloatLabelEditText.clearExtraValidations();
            boNumberFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(BO_NUMBER_MANDATORY_LENGTH));
        }
        if (cmbSeriesFloatLabelEditText != null) {
            cmbSeriesFloatLabelEditText.clearExtraValidations();
            cmbSeriesFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(CMB_SERIE_MANDATORY_LENGTH));
        }
        if (cmbNumberFloatLabelEditText != null) {
            cmbNumberFloatLabelEditText.clearExtraValidations();
            cmbNumberFloatLabelEditText.addInputFilter(new InputFilter.LengthFilter(CMB_NUMBER_MANDATORY_LENGTH));
        }
    }

    /**
     * Each date picker gets a format check and an empty check, each with its own message for start
     * and end.
     */
    private void initValidationsCommon() {
        cipNewRequestStartDate.addExtraValidation(new ValidationObject(view -> ValidationClass.isValidDate(((FloatLabelDatePiker) view).getText()), getResources().getString(R.string.cip_new_request_error_date_from_invalid)
        ));
        cipNewRequestStartDate.addExtraValidation(ValidationClass.dateFieldEmptyValidation(getString(R.string.cip_new_request_error_date_from_missing)));
        cipNewRequestEndDate.addExtraValidation(new ValidationObject(view -> ValidationClass.isValidDate(((FloatLabelDatePiker) view).getText()), getResources().getString(R.string.cip_new_request_error_date_to_invalid)
        ));
        cipNewRequestEndDate.addExtraValidation(ValidationClass.dateFieldEmptyValidation(getString(R.string.cip_new_request_error_date_to_missing)));
    }

    /**
     * The chooser lists accounts enabled for this transaction and reports the choice through
     * onProductSelected. replace keeps at most one chooser in the frame under the CHOOSER tag.
     */
    private void initChooser() {
        loadingManager.waitFor(GET_CUSTOMER_PRODUCTS);

        ProductChooserFragment fragment = ProductChooserFragment.newInstance(new ProductChooserConfig()
                .setTitle(getResources().getString(R.string.cip_new_request_my_account))
                .setSelectorTitle(getResources().getString(R.string.cip_new_request_my_account))
                .setAccountEnablingForTransaction(transaction.getTrxId()));

        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, fragment, CHOOSER).commit();
    }

    @Override
    public void onProductSelected(Object product) {
        // The chooser passes an Object, cast here to CustomerProduct, and the pending account load
        // ends.
        sourceAccount = (CustomerProduct) product;
        loadingManager.stopWaitingFor(GET_CUSTOMER_PRODUCTS);
    }

    private void initDateRanges() {
        // May return null, in which case initUI links the two pickers itself.
        transactionDateRange = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transaction.getTrxId());
    }


    private void initEMSResource() {
        // Both resources are requested in one call. The retry after a failure repeats this method,
        // which marks the load pending again.
        loadingManager.waitFor(GET_EMS_RESOURCE);
        genericEMSResourcePresenter.getGenericEMSResource(true, getListOfEmsResourcesNeeded());
    }

    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> resources = new ArrayList<>();
        resources.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_LINK));
        resources.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_CUTOFF_MESSAGE));
        return resources;
    }

    @OnClick({R.id.inquiry_type_rb_cui_cnp, R.id.inquiry_type_rb_debit_instruments})
    public void onClickRadioButtonsMain(View v) {
        // Switching inquiry type resets the chosen request type to null, which debit instruments
        // keep. CUI/CNP takes again the request type still checked on screen. The other inquiry
        // type is unchecked here by hand, as the request-type buttons are.
        selectedRadioButtonString = null;
        selectedRadioButtonEnum = null;
        switch (v.getId()) {
            case R.id.inquiry_type_rb_cui_cnp:
                cuiCnpLl.setVisibility(View.VISIBLE);
                debitInstrumentsLl.setVisibility(View.GONE);
                inquiryTypeRbCuiCnp.setTypeface(null, Typeface.BOLD);
                inquiryTypeRbDebitInstruments.setChecked(false);
                inquiryTypeRbDebitInstruments.setTypeface(null, Typeface.NORMAL);
                // Falls back to the first request type when neither the second nor the third is
                // checked.
                onClickRadioButtonsCuiCnp(cuiCnpRequestTypeRb2.isChecked() ? cuiCnpRequestTypeRb2 : cuiCnpRequestTypeRb3.isChecked() ? cuiCnpRequestTypeRb3 : cuiCnpRequestTypeRb1);
                break;
            case R.id.inquiry_type_rb_debit_instruments:
                cuiCnpLl.setVisibility(View.GONE);
                debitInstrumentsLl.setVisibility(View.VISIBLE);
                inquiryTypeRbDebitInstruments.setTypeface(null, Typeface.BOLD);
                inquiryTypeRbCuiCnp.setChecked(false);
                inquiryTypeRbCuiCnp.setTypeface(null, Typeface.NORMAL);
                break;
            default:
                break;
        }
        // Runs for either inquiry type, even when the already selected one is tapped again, so
        // entered identifiers are discarded each time.
        clearHashMaps();
    }

    /**
     * Resets both sections. Texts are emptied, and the inflated row of each list is removed while
     * the maps still hold their sizes. Then every map is cleared and reseeded with a single null
     * row 0.
     */
    private void clearHashMaps() {
        clearFieldsForSection(cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT);
        clearFieldsForSection(cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT);
        clearFieldsForSection(cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT);
        clearFieldsForSection(cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT);
        // removeView derives the tag of the last row from the map size, so it must run before the
        // maps are cleared. With at most two rows, one call per list brings it back to one row.
        removeView(rootView.findViewById(R.id.cui_cnp_cui_resident_inflating_ll), cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT);
        removeView(rootView.findViewById(R.id.cui_cnp_cui_non_resident_inflating_ll), cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT);
        removeView(rootView.findViewById(R.id.cui_cnp_cnp_resident_inflating_ll), cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT);
        removeView(rootView.findViewById(R.id.cui_cnp_cnp_non_resident_inflating_ll), cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT);

        clearFieldsForSection(debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT);
        clearFieldsForSection(debitInstrumentsCECNumberMap, PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT);
        clearFieldsForSection(debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT);
        clearFieldsForSection(debitInstrumentsBONumberMap, PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT);
        clearFieldsForSection(debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT);
        clearFieldsForSection(debitInstrumentsCMBNumberMap, PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT);

        // Series and number rows of one kind share a single inflating layout, so both removals use
        // that layout.
        removeView(rootView.findViewById(R.id.debit_instruments_cec_serie_number_inflating_ll), debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT);
        removeView(rootView.findViewById(R.id.debit_instruments_cec_serie_number_inflating_ll), debitInstrumentsCECNumberMap, PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT);
        removeView(rootView.findViewById(R.id.debit_instruments_bo_serie_number_inflating_ll), debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT);
        removeView(rootView.findViewById(R.id.debit_instruments_bo_serie_number_inflating_ll), debitInstrumentsBONumberMap, PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT);
        removeView(rootView.findViewById(R.id.debit_instruments_cmb_serie_number_inflating_ll), debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT);
        removeView(rootView.findViewById(R.id.debit_instruments_cmb_serie_number_inflating_ll), debitInstrumentsCMBNumberMap, PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT);

        // clear alone would leave size 0; initHashMaps below restores row 0 so the static fields
        // are counted again.
        cuiResidentsMap.clear();
        cuiNonResidentsMap.clear();
        cnpResidentsMap.clear();
        cnpNonResidentsMap.clear();
        debitInstrumentsCECSerieMap.clear();
        debitInstrumentsCECNumberMap.clear();
        debitInstrumentsBOSerieMap.clear();
        debitInstrumentsBONumberMap.clear();
        debitInstrumentsCMBSerieMap.clear();
        debitInstrumentsCMBNumberMap.clear();
        initHashMaps();
    }

    /**
     * Puts a null row 0 into every map. On maps that already hold row 0 this just resets that
     * value to null.
     */
    private void initHashMaps() {
        cuiResidentsMap.put(0, null);
        cuiNonResidentsMap.put(0, null);
        cnpResidentsMap.put(0, null);
        cnpNonResidentsMap.put(0, null);
        debitInstrumentsCECSerieMap.put(0, null);
        debitInstrumentsCECNumberMap.put(0, null);
        debitInstrumentsBOSerieMap.put(0, null);
        debitInstrumentsBONumberMap.put(0, null);
        debitInstrumentsCMBSerieMap.put(0, null);
        debitInstrumentsCMBNumberMap.put(0, null);
    }

    @OnClick({R.id.cui_cnp_request_type_rb_1, R.id.cui_cnp_request_type_rb_2, R.id.cui_cnp_request_type_rb_3})
    public void onClickRadioButtonsCuiCnp(View v) {
        // All three request type buttons are unchecked and set to normal weight by hand, then the
        // pressed one is checked and bolded, so exactly one stays selected.
        cuiCnpRequestTypeRb1.setChecked(false);
        cuiCnpRequestTypeRb1.setTypeface(null, Typeface.NORMAL);
        cuiCnpRequestTypeRb2.setChecked(false);
        cuiCnpRequestTypeRb2.setTypeface(null, Typeface.NORMAL);
        cuiCnpRequestTypeRb3.setChecked(false);
        cuiCnpRequestTypeRb3.setTypeface(null, Typeface.NORMAL);
        RadioButton radioButton = (RadioButton) v;
        radioButton.setChecked(true);
        radioButton.setTypeface(null, Typeface.BOLD);
        // The button text is kept as the label, and the switch maps buttons 1, 2 and 3 to FNIP, IS
        // and FNPR.
        selectedRadioButtonString = String.valueOf(radioButton.getText());
        switch (v.getId()) {
            case R.id.cui_cnp_request_type_rb_1:
                selectedRadioButtonEnum = CIPOnlineNewRequestCreationRequest.CIPRequestTypeEnum.FNIP;
                break;
            case R.id.cui_cnp_request_type_rb_2:
                selectedRadioButtonEnum = CIPOnlineNewRequestCreationRequest.CIPRequestTypeEnum.IS;
                break;
            case R.id.cui_cnp_request_type_rb_3:
                selectedRadioButtonEnum = CIPOnlineNewRequestCreationRequest.CIPRequestTypeEnum.FNPR;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.cui_cnp_request_type_rb_info_1, R.id.cui_cnp_request_type_rb_info_2, R.id.cui_cnp_request_type_rb_info_3})
    public void onClickRadioButtonsInfo(View v) {
        ImageView imageView;
        BTTextView textView;
        // visibility is true when the tooltip is showing, judged by its arrow; a click fades a
        // shown pair out and a hidden pair in. Any id other than info 2 or info 3 toggles the
        // first tooltip.
        boolean visibility = false;
        switch (v.getId()) {
            case R.id.cui_cnp_request_type_rb_info_2:
                visibility = cuiCnpRequestTypeRbInfo2ArrowTooltip.getVisibility() != View.GONE;
                imageView = cuiCnpRequestTypeRbInfo2ArrowTooltip;
                textView = cuiCnpRequestTypeRbInfo2Tooltip;
                break;
            case R.id.cui_cnp_request_type_rb_info_3:
                visibility = cuiCnpRequestTypeRbInfo3ArrowTooltip.getVisibility() != View.GONE;
                imageView = cuiCnpRequestTypeRbInfo3ArrowTooltip;
                textView = cuiCnpRequestTypeRbInfo3Tooltip;
                break;
            default:
                visibility = cuiCnpRequestTypeRbInfo1ArrowTooltip.getVisibility() != View.GONE;
                imageView = cuiCnpRequestTypeRbInfo1ArrowTooltip;
                textView = cuiCnpRequestTypeRbInfo1Tooltip;
                break;
        }
        if (!visibility) {
            AnimatorUtils.fadeInAnimation(imageView);
            AnimatorUtils.fadeInAnimation(textView);
        } else {
            AnimatorUtils.fadeOutAnimation(imageView);
            AnimatorUtils.fadeOutAnimation(textView);
        }
    }

    @OnClick({R.id.cui_resident_buttons_ll_more, R.id.cui_resident_buttons_ll_minus,
            R.id.cui_non_resident_buttons_ll_more, R.id.cui_non_resident_buttons_ll_minus,
            R.id.cnp_resident_buttons_ll_more, R.id.cnp_resident_buttons_ll_minus,
            R.id.cnp_non_resident_buttons_ll_more, R.id.cnp_non_resident_buttons_ll_minus})
    public void onClickAddRemoveCUICNP(View v) {
        // Plus adds a row to one list and minus removes its last row. Resident rows get a number
        // keyboard and non-resident rows a text keyboard.
        switch (v.getId()) {
            case R.id.cui_resident_buttons_ll_more:
                addView(cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT, getString(R.string.cip_new_request_cui_resident_hint),
                        InputType.TYPE_CLASS_NUMBER, rootView.findViewById(R.id.cui_cnp_cui_resident_inflating_ll), CUI_RESIDENT_MAX_ITEMS_HASH);
                break;
            case R.id.cui_resident_buttons_ll_minus:
                removeView(rootView.findViewById(R.id.cui_cnp_cui_resident_inflating_ll), cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT);
                break;
            case R.id.cui_non_resident_buttons_ll_more:
                addView(cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT, getString(R.string.cip_new_request_cui_non_resident_hint),
                        InputType.TYPE_CLASS_TEXT, rootView.findViewById(R.id.cui_cnp_cui_non_resident_inflating_ll), CUI_NON_RESIDENT_MAX_ITEMS_HASH);
                break;
            case R.id.cui_non_resident_buttons_ll_minus:
                removeView(rootView.findViewById(R.id.cui_cnp_cui_non_resident_inflating_ll), cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT);
                break;
            case R.id.cnp_resident_buttons_ll_more:
                addView(cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT, getString(R.string.cip_new_request_cnp_resident_hint),
                        InputType.TYPE_CLASS_NUMBER, rootView.findViewById(R.id.cui_cnp_cnp_resident_inflating_ll), CNP_RESIDENT_MAX_ITEMS_HASH);
                break;
            case R.id.cnp_resident_buttons_ll_minus:
                removeView(rootView.findViewById(R.id.cui_cnp_cnp_resident_inflating_ll), cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT);
                break;
            case R.id.cnp_non_resident_buttons_ll_more:
                addView(cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT, getString(R.string.cip_new_request_cnp_non_resident_hint),
                        InputType.TYPE_CLASS_TEXT, rootView.findViewById(R.id.cui_cnp_cnp_non_resident_inflating_ll), CNP_NON_RESIDENT_MAX_ITEMS_HASH);
                break;
            case R.id.cnp_non_resident_buttons_ll_minus:
                removeView(rootView.findViewById(R.id.cui_cnp_cnp_non_resident_inflating_ll), cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.debit_instruments_cec_serie_number_buttons_ll_more,
            R.id.debit_instruments_cec_serie_number_buttons_ll_minus,
            R.id.debit_instruments_bo_serie_number_buttons_ll_more,
            R.id.debit_instruments_bo_serie_number_buttons_ll_minus,
            R.id.debit_instruments_cmb_serie_number_buttons_ll_more,
            R.id.debit_instruments_cmb_serie_number_buttons_ll_minus,})
    public void onClickAddRemoveDebitInstruments(View v) {
        switch (v.getId()) {
            case R.id.debit_instruments_cec_serie_number_buttons_ll_more:
                // Each plus adds a series field and a number field to the same layout, so they
                // appear as a pair and their maps keep the same size; the limit of 2 is checked on
                // each map separately.
                addView(debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT, getString(R.string.cip_new_request_debit_instruments_cec_serie_hint),
                        InputType.TYPE_CLASS_TEXT, rootView.findViewById(R.id.debit_instruments_cec_serie_number_inflating_ll), CEC_MAX_ITEMS_HASH);
                addView(debitInstrumentsCECNumberMap, PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT, getString(R.string.cip_new_request_debit_instruments_cec_number_hint),
                        InputType.TYPE_CLASS_NUMBER, rootView.findViewById(R.id.debit_instruments_cec_serie_number_inflating_ll), CEC_MAX_ITEMS_HASH);
                break;
            case R.id.debit_instruments_cec_serie_number_buttons_ll_minus:
                // Minus removes the last series and number rows together, keeping the pair maps
                // aligned.
                removeView(rootView.findViewById(R.id.debit_instruments_cec_serie_number_inflating_ll), debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT);
                removeView(rootView.findViewById(R.id.debit_instruments_cec_serie_number_inflating_ll), debitInstrumentsCECNumberMap, PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT);
                break;
            case R.id.debit_instruments_bo_serie_number_buttons_ll_more:
                addView(debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT, getString(R.string.cip_new_request_debit_instruments_bo_serie_hint),
                        InputType.TYPE_CLASS_TEXT, rootView.findViewById(R.id.debit_instruments_bo_serie_number_inflating_ll), BO_MAX_ITEMS_HASH);
                addView(debitInstrumentsBONumberMap, PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT, getString(R.string.cip_new_request_debit_instruments_bo_number_hint),
                        InputType.TYPE_CLASS_NUMBER, rootView.findViewById(R.id.debit_instruments_bo_serie_number_inflating_ll), BO_MAX_ITEMS_HASH);
                break;
            case R.id.debit_instruments_bo_serie_number_buttons_ll_minus:
                removeView(rootView.findViewById(R.id.debit_instruments_bo_serie_number_inflating_ll), debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT);
                removeView(rootView.findViewById(R.id.debit_instruments_bo_serie_number_inflating_ll), debitInstrumentsBONumberMap, PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT);
                break;
            case R.id.debit_instruments_cmb_serie_number_buttons_ll_more:
                addView(debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT, getString(R.string.cip_new_request_debit_instruments_cmb_serie_hint),
                        InputType.TYPE_CLASS_TEXT, rootView.findViewById(R.id.debit_instruments_cmb_serie_number_inflating_ll), CMB_MAX_ITEMS_HASH);
                addView(debitInstrumentsCMBNumberMap, PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT, getString(R.string.cip_new_request_debit_instruments_cmb_number_hint),
                        InputType.TYPE_CLASS_NUMBER, rootView.findViewById(R.id.debit_instruments_cmb_serie_number_inflating_ll), CMB_MAX_ITEMS_HASH);
                break;
            case R.id.debit_instruments_cmb_serie_number_buttons_ll_minus:
                removeView(rootView.findViewById(R.id.debit_instruments_cmb_serie_number_inflating_ll), debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT);
                removeView(rootView.findViewById(R.id.debit_instruments_cmb_serie_number_inflating_ll), debitInstrumentsCMBNumberMap, PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing once the list has maxItems rows. Otherwise it inflates a field, tags it with
     * the next index, applies the list's filter, adds it to the layout and appends a null row to
     * the map. A list of size 1 gets a field tagged prefix1 and its map grows to size 2.
     */
    private void addView(HashMap<Integer, String> selectedSection, String sectionType, String hint, int inputType, LinearLayout layout, int maxItems) {
        if (selectedSection.size() == maxItems) return;
        FloatLabelEditText floatLabelEditText = (FloatLabelEditText) getLayoutInflater().inflate(R.layout.cip_float_label_inflate, layout, false);
        floatLabelEditText.setHint(hint);
        // The tag uses the size before the put below, which is the new row's index.
        floatLabelEditText.setTag(sectionType.concat(String.valueOf(selectedSection.size())));
        floatLabelEditText.setInputType(inputType);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Debit instrument rows get a top margin of 10 so pairs are spaced apart; CUI/CNP rows get
        // none. Every row gets a bottom margin of 10.
        int topMargin = 0;
        // Series cases fall through to the matching number case
        switch (sectionType) {
            case PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT:
                initValidationsCUICNP(floatLabelEditText, null, null, null);
                break;
            case PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT:
                initValidationsCUICNP(null, floatLabelEditText, null, null);
                break;
            case PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT:
                initValidationsCUICNP(null, null, floatLabelEditText, null);
                break;
            case PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT:
                initValidationsCUICNP(null, null, null, floatLabelEditText);
                break;
            case PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT:
                initValidationsDebitInstruments(floatLabelEditText, floatLabelEditText, null, null, null, null);
            case PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT:
                initValidationsDebitInstruments(floatLabelEditText, floatLabelEditText, null, null, null, null);
                topMargin = 10;
                break;
            case PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT:
                initValidationsDebitInstruments(null, null, floatLabelEditText, floatLabelEditText, null, null);
            case PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT:
                initValidationsDebitInstruments(null, null, floatLabelEditText, floatLabelEditText, null, null);
                topMargin = 10;
                break;
            case PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT:
                initValidationsDebitInstruments(null, null, null, null, floatLabelEditText, floatLabelEditText);
            case PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT:
                initValidationsDebitInstruments(null, null, null, null, floatLabelEditText, floatLabelEditText);
                topMargin = 10;
                break;
            default:
                break;
        }
        layoutParams.setMargins(0, topMargin, 0, 10);
        layout.addView(floatLabelEditText, layoutParams);
        // The map entry is added last, so the size used for the tag above matches the new index.
        selectedSection.put(selectedSection.size(), null);
    }

    /**
     * Removes only the last row and never row 0. With size 1 nothing happens; with size 2 the
     * field tagged prefix1 leaves the layout and key 1 leaves the map. Nothing changes if that
     * field cannot be found.
     */
    private void removeView(LinearLayout linearLayout, HashMap<Integer, String> selectedSection, String sectionType) {
        FloatLabelEditText floatLabelEditText = getFloatLabelEditTextByTag(sectionType.concat(String.valueOf(selectedSection.size() - 1)));
        if (selectedSection.size() > 1 && floatLabelEditText != null) {
            linearLayout.removeView(floatLabelEditText);
            selectedSection.remove(selectedSection.size() - 1);
        }
    }

    /**
     * Checks each row of the four CUI/CNP lists for a case-insensitive duplicate within its own
     * list, marking the clashing fields.
     */
    private boolean validateUniqueCUICNP() {
        boolean result = true;
        FloatLabelEditText floatLabelEditText;
        for (int i = 0; i < cuiResidentsMap.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT.concat(String.valueOf(i)));
            result = validateUniqueCUICNP(cuiResidentsMap, i, floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cui_resident_not_unique);
        }
        // Later lists combine with && result, so a clash already found stays reported while every
        // row is still checked.
        for (int i = 0; i < cuiNonResidentsMap.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT.concat(String.valueOf(i)));
            result = validateUniqueCUICNP(cuiNonResidentsMap, i, floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cui_non_resident_not_unique) && result;
        }
        for (int i = 0; i < cnpResidentsMap.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT.concat(String.valueOf(i)));
            result = validateUniqueCUICNP(cnpResidentsMap, i, floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cnp_resident_not_unique) && result;
        }
        for (int i = 0; i < cnpNonResidentsMap.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT.concat(String.valueOf(i)));
            result = validateUniqueCUICNP(cnpNonResidentsMap, i, floatLabelEditText, R.string.cip_new_request_error_cui_cnp_cnp_non_resident_not_unique) && result;
        }
        return result;
    }

    /**
     * For each instrument kind, compares every row pair i < j using series and number joined
     * together. Both rows of a clashing pair get not-unique errors on both their fields, unless a
     * field already shows an error.
     */
    private boolean validateUniqueDebitInstruments() {
        boolean result = true;
        FloatLabelEditText floatLabelEditText;
        FloatLabelEditText cloneFloatLabelEditText;
        for (int i = 0; i < debitInstrumentsCECSerieMap.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT.concat(String.valueOf(i)));
            FloatLabelEditText innerFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT.concat(String.valueOf(i)));
            for (int j = i + 1; j < debitInstrumentsCECNumberMap.size(); j++) {
                cloneFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT.concat(String.valueOf(j)));
                FloatLabelEditText cloneInnerFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT.concat(String.valueOf(j)));
                // Duplicates are found on the series and number joined together. Rows 0 and 1 both
                // holding "ABCD1EF" and "1234567" clash, while the same series with different
                // numbers does not. Each pair is compared once, with j always after i. Blank rows
                // never clash.
                if (!TextUtils.isEmpty(floatLabelEditText.getText().concat(innerFloatLabelEditText.getText())) && (floatLabelEditText.getText().concat(innerFloatLabelEditText.getText())).equals(cloneFloatLabelEditText.getText().concat(cloneInnerFloatLabelEditText.getText()))) {
                    // hasError keeps a format error set earlier, so a field shows at most one
                    // message.
                    if (!floatLabelEditText.hasError()) {
                        floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_series_not_unique));
                    }
                    if (!innerFloatLabelEditText.hasError()) {
                        innerFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_number_not_unique));
                    }
                    if (!cloneFloatLabelEditText.hasError()) {
                        cloneFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_series_not_unique));
                    }
                    if (!cloneInnerFloatLabelEditText.hasError()) {
                        cloneInnerFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_number_not_unique));
                    }
                    result = false;
                }
            }
        }
        for (int i = 0; i < debitInstrumentsBOSerieMap.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT.concat(String.valueOf(i)));
            FloatLabelEditText innerFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT.concat(String.valueOf(i)));
            for (int j = i + 1; j < debitInstrumentsBONumberMap.size(); j++) {
                cloneFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT.concat(String.valueOf(j)));
                FloatLabelEditText cloneInnerFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT.concat(String.valueOf(j)));
                if (!TextUtils.isEmpty(floatLabelEditText.getText().concat(innerFloatLabelEditText.getText())) && (floatLabelEditText.getText().concat(innerFloatLabelEditText.getText())).equals(cloneFloatLabelEditText.getText().concat(cloneInnerFloatLabelEditText.getText()))) {
                    if (!floatLabelEditText.hasError()) {
                        floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_series_not_unique));
                    }
                    if (!innerFloatLabelEditText.hasError()) {
                        innerFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_number_not_unique));
                    }
                    if (!cloneFloatLabelEditText.hasError()) {
                        cloneFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_series_not_unique));
                    }
                    if (!cloneInnerFloatLabelEditText.hasError()) {
                        cloneInnerFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_number_not_unique));
                    }
                    result = false;
                }
            }
        }
        for (int i = 0; i < debitInstrumentsCMBSerieMap.size(); i++) {
            floatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT.concat(String.valueOf(i)));
            FloatLabelEditText innerFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT.concat(String.valueOf(i)));
            for (int j = i + 1; j < debitInstrumentsCMBNumberMap.size(); j++) {
                cloneFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT.concat(String.valueOf(j)));
                FloatLabelEditText cloneInnerFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT.concat(String.valueOf(j)));
                if (!TextUtils.isEmpty(floatLabelEditText.getText().concat(innerFloatLabelEditText.getText())) && (floatLabelEditText.getText().concat(innerFloatLabelEditText.getText())).equals(cloneFloatLabelEditText.getText().concat(cloneInnerFloatLabelEditText.getText()))) {
                    if (!floatLabelEditText.hasError()) {
                        floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_series_not_unique));
                    }
                    if (!innerFloatLabelEditText.hasError()) {
                        innerFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_number_not_unique));
                    }
                    if (!cloneFloatLabelEditText.hasError()) {
                        cloneFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_series_not_unique));
                    }
                    if (!cloneInnerFloatLabelEditText.hasError()) {
                        cloneInnerFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_number_not_unique));
                    }
                    result = false;
                }
            }
        }
        return result;
    }

    private boolean validateCUIResidents(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        if (floatLabelEditText != null) {
            TextUtils.isEmpty(floatLabelEditText.getText());
        }
        return result;
    }

    /**
     * Empty rows pass here; the empty-form check covers them. A filled value must be letters and
     * digits only, at least 3 characters, and start with two letters, tested in that order, and
     * the first failure is reported. AB12 passes, AB fails length, A1B2 fails the last rule and
     * AB-12 fails the first.
     */
    private boolean validateCUINonResidents(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        if (floatLabelEditText != null && !TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), "^[a-zA-Z0-9]*$")) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cui_non_resident_invalid));
                result = false;
            } else if (floatLabelEditText.getText().length() < NON_RESIDENT_MIN_LENGTH) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cui_non_resident_invalid_length));
                result = false;
            } else if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText().substring(0, 2), REGEX_START_2_ALPHABETIC)) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cui_non_resident_invalid_first_2_alphabetic));
                result = false;
            }
        }
        return result;
    }

    /**
     * Empty rows pass. A filled resident CNP must have exactly 13 characters, so 12 digits fail
     * with a message formatted with 13.
     */
    private boolean validateCNPResidents(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        if (floatLabelEditText != null && !TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (floatLabelEditText.getText().length() != CNP_RESIDENT_MANDATORY_LENGTH) {
                floatLabelEditText.setError(String.format(getString(R.string.cip_new_request_error_cui_cnp_cnp_resident_invalid_length), CNP_RESIDENT_MANDATORY_LENGTH));
                result = false;
            }
        }
        return result;
    }

    /**
     * Same rules and order as validateCUINonResidents, with the CNP messages.
     */
    private boolean validateCNPNonResidents(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        if (floatLabelEditText != null && !TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), "^[a-zA-Z0-9]*$")) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cnp_non_resident_invalid));
                result = false;
            } else if (floatLabelEditText.getText().length() < NON_RESIDENT_MIN_LENGTH) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cnp_non_resident_invalid_length));
                result = false;
            } else if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText().substring(0, 2), REGEX_START_2_ALPHABETIC)) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cnp_non_resident_invalid_first_2_alphabetic));
                result = false;
            }
        }
        return result;
    }

    /**
     * A row fails as missing when its series is empty but the number at the same position is
     * filled. A filled series must be letters and digits, exactly 7 long, and match
     * REGEX_CEC_SERIES, checked in that order. Blank pairs pass.
     */
    private boolean validateCECSeries(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        FloatLabelEditText cecNumberMapField = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_NUMBER_INPUT.concat(String.valueOf(position)));
        if (TextUtils.isEmpty(floatLabelEditText.getText()) && !TextUtils.isEmpty(cecNumberMapField.getText())) {
            floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_series_missing));
            result = false;
        } else if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), "^[a-zA-Z0-9]*$")) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_series_invalid));
                result = false;
            } else if (floatLabelEditText.getText().length() != CEC_SERIE_MANDATORY_LENGTH) {
                floatLabelEditText.setError(String.format(getString(R.string.cip_new_request_error_cui_cnp_cec_series_invalid_length), CEC_SERIE_MANDATORY_LENGTH));
                result = false;
            } else if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), REGEX_CEC_SERIES)) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_series_invalid));
                result = false;
            }
        }
        return result;
    }

    /**
     * Mirror of the series check: an empty number beside a filled series is missing, and a filled
     * number must be exactly 7 characters, so 123456 fails.
     */
    private boolean validateCECNumbers(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        FloatLabelEditText cecSeriesMapField = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT.concat(String.valueOf(position)));
        if (TextUtils.isEmpty(floatLabelEditText.getText()) && !TextUtils.isEmpty(cecSeriesMapField.getText())) {
            floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cec_number_missing));
            result = false;
        } else if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (floatLabelEditText.getText().length() != CEC_NUMBER_MANDATORY_LENGTH) {
                floatLabelEditText.setError(String.format(getString(R.string.cip_new_request_error_cui_cnp_cec_number_invalid_length), CEC_NUMBER_MANDATORY_LENGTH));
                result = false;
            }
        }
        return result;
    }

    /**
     * Same steps as validateCECSeries with the BO pattern, whose fifth character is 3.
     */
    private boolean validateBOSeries(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        FloatLabelEditText boNumberMapField = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_NUMBER_INPUT.concat(String.valueOf(position)));
        if (TextUtils.isEmpty(floatLabelEditText.getText()) && !TextUtils.isEmpty(boNumberMapField.getText())) {
            floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_series_missing));
            result = false;
        } else if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), "^[a-zA-Z0-9]*$")) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_series_invalid));
                result = false;
            } else if (floatLabelEditText.getText().length() != BO_SERIE_MANDATORY_LENGTH) {
                floatLabelEditText.setError(String.format(getString(R.string.cip_new_request_error_cui_cnp_bo_series_invalid_length), BO_SERIE_MANDATORY_LENGTH));
                result = false;
            } else if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), REGEX_BO_SERIES)) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_series_invalid));
                result = false;
            }
        }
        return result;
    }

    /**
     * Same steps as validateCECNumbers for BO rows.
     */
    private boolean validateBONumbers(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        FloatLabelEditText boSeriesMapField = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT.concat(String.valueOf(position)));
        if (TextUtils.isEmpty(floatLabelEditText.getText()) && !TextUtils.isEmpty(boSeriesMapField.getText())) {
            floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_bo_number_missing));
            result = false;
        } else if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (floatLabelEditText.getText().length() != BO_NUMBER_MANDATORY_LENGTH) {
                floatLabelEditText.setError(String.format(getString(R.string.cip_new_request_error_cui_cnp_bo_number_invalid_length), BO_NUMBER_MANDATORY_LENGTH));
                result = false;
            }
        }
        return result;
    }

    /**
     * Same steps as validateCECSeries with the CMB pattern, whose fifth character is 2.
     */
    private boolean validateCMBSeries(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        FloatLabelEditText cmbNumberMapField = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_NUMBER_INPUT.concat(String.valueOf(position)));
        if (TextUtils.isEmpty(floatLabelEditText.getText()) && !TextUtils.isEmpty(cmbNumberMapField.getText())) {
            floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_series_missing));
            result = false;
        } else if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), "^[a-zA-Z0-9]*$")) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_series_invalid));
                result = false;
            } else if (floatLabelEditText.getText().length() != CMB_SERIE_MANDATORY_LENGTH) {
                floatLabelEditText.setError(String.format(getString(R.string.cip_new_request_error_cui_cnp_cmb_series_invalid_length), CMB_SERIE_MANDATORY_LENGTH));
                result = false;
            } else if (!ValidationClass.validateStringForRegex(floatLabelEditText.getText(), REGEX_CMB_SERIES)) {
                floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_series_invalid));
                result = false;
            }
        }
        return result;
    }

    /**
     * Same steps as validateCECNumbers for CMB rows.
     */
    private boolean validateCMBNumbers(FloatLabelEditText floatLabelEditText, int position) {
        boolean result = true;
        FloatLabelEditText cmbSeriesMapField = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT.concat(String.valueOf(position)));
        if (TextUtils.isEmpty(floatLabelEditText.getText()) && !TextUtils.isEmpty(cmbSeriesMapField.getText())) {
            floatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cmb_number_missing));
            result = false;
        } else if (!TextUtils.isEmpty(floatLabelEditText.getText())) {
            if (floatLabelEditText.getText().length() != CMB_NUMBER_MANDATORY_LENGTH) {
                floatLabelEditText.setError(String.format(getString(R.string.cip_new_request_error_cui_cnp_cmb_number_invalid_length), CMB_NUMBER_MANDATORY_LENGTH));
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns at the first missing date, so a missing end date is reported only once a start date
     * is chosen.
     */
    private boolean validateDate() {
        if (cipNewRequestStartDate.getSelectedDate() == null) {
            cipNewRequestStartDate.setError(getString(R.string.cip_new_request_error_date_from_missing));
            return false;
        }
        if (cipNewRequestEndDate.getSelectedDate() == null) {
            cipNewRequestEndDate.setError(getString(R.string.cip_new_request_error_date_to_missing));
            return false;
        }
        return true;
    }

    /**
     * The email is optional: an empty field passes, and a filled one must pass
     * ValidationClass.isValidEmail.
     */
    private boolean validateEmail() {
        boolean result = true;
        if (!TextUtils.isEmpty(cipNewRequestEmail.getText())) {
            if (!ValidationClass.isValidEmail(cipNewRequestEmail.getText())) {
                cipNewRequestEmail.setError(getString(R.string.cip_new_request_email_error));
                result = false;
            }
        }
        return result;
    }

    /**
     * Compares the field's current text with the snapshot value of every other row of its own
     * list; the selectedSection identity test means only the loop over that list can match.
     * Matching ignores case, so ab123 and AB123 clash, and an empty field never clashes.
     */
    private boolean validateUniqueCUICNP(HashMap<Integer, String> selectedSection, int position, FloatLabelEditText floatLabelEditText, int errorStringId) {
        FloatLabelEditText cloneFloatLabelEditText;
        for (int j = 0; j < cuiResidentsMap.size(); j++) {
            if (((cuiResidentsMap == selectedSection) && (j != position)) && !TextUtils.isEmpty(floatLabelEditText.getText()) && (floatLabelEditText.getText()).equalsIgnoreCase(cuiResidentsMap.get(j))) {
                cloneFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT.concat(String.valueOf(j)));
                // Both the field and the other row are marked, each only if it is not already in
                // error.
                if (!floatLabelEditText.hasError()) {
                    floatLabelEditText.setError(getString(errorStringId));
                }
                if (!cloneFloatLabelEditText.hasError()) {
                    cloneFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cui_resident_not_unique));
                }
                return false;
            }
        }
        for (int j = 0; j < cuiNonResidentsMap.size(); j++) {
            if (((cuiNonResidentsMap == selectedSection) && (j != position)) && !TextUtils.isEmpty(floatLabelEditText.getText()) && (floatLabelEditText.getText()).equalsIgnoreCase(cuiNonResidentsMap.get(j))) {
                cloneFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT.concat(String.valueOf(j)));
                if (!floatLabelEditText.hasError()) {
                    floatLabelEditText.setError(getString(errorStringId));
                }
                if (!cloneFloatLabelEditText.hasError()) {
                    cloneFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cui_non_resident_not_unique));
                    return false;
                }
            }
        }
        for (int j = 0; j < cnpResidentsMap.size(); j++) {
            if (((cnpResidentsMap == selectedSection) && (j != position)) && !TextUtils.isEmpty(floatLabelEditText.getText()) && (floatLabelEditText.getText()).equalsIgnoreCase(cnpResidentsMap.get(j))) {
                cloneFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT.concat(String.valueOf(j)));
                if (!floatLabelEditText.hasError()) {
                    floatLabelEditText.setError(getString(errorStringId));
                }
                if (!cloneFloatLabelEditText.hasError()) {
                    cloneFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cnp_resident_not_unique));
                    return false;
                }
            }
        }
        for (int j = 0; j < cnpNonResidentsMap.size(); j++) {
            if (((cnpNonResidentsMap == selectedSection) && (j != position)) && !TextUtils.isEmpty(floatLabelEditText.getText()) && (floatLabelEditText.getText()).equalsIgnoreCase(cnpNonResidentsMap.get(j))) {
                cloneFloatLabelEditText = getFloatLabelEditTextByTag(PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT.concat(String.valueOf(j)));
                if (!floatLabelEditText.hasError()) {
                    floatLabelEditText.setError(getString(errorStringId));
                }
                if (!cloneFloatLabelEditText.hasError()) {
                    cloneFloatLabelEditText.setError(getString(R.string.cip_new_request_error_cui_cnp_cnp_non_resident_not_unique));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts filled identifiers: each non-empty CUI/CNP row plus one per non-empty debit
     * instrument series. Numbers are not counted, so a full pair is one item. Switching the
     * inquiry type clears the other section, so only one section contributes. Two CUI resident
     * rows and one CNP non-resident row give 3.
     */
    private int getCIPRequestsCount() {
        return (extractStringsFromHashMap(cuiResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_RESIDENT_INPUT).size() +
                extractStringsFromHashMap(cuiNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CUI_NON_RESIDENT_INPUT).size() +
                extractStringsFromHashMap(cnpResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_RESIDENT_INPUT).size() +
                extractStringsFromHashMap(cnpNonResidentsMap, PREFIX_NEW_INFLATED_CUI_CNP_CNP_NON_RESIDENT_INPUT).size() +
                extractStringsFromHashMap(debitInstrumentsCECSerieMap, PREFIX_NEW_INFLATED_DI_CEC_SERIE_INPUT).size() +
                extractStringsFromHashMap(debitInstrumentsBOSerieMap, PREFIX_NEW_INFLATED_DI_BO_SERIE_INPUT).size() +
                extractStringsFromHashMap(debitInstrumentsCMBSerieMap, PREFIX_NEW_INFLATED_DI_CMB_SERIE_INPUT).size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the confirmation activity moves on; any other result leaves the
        // form as it is.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            MobileTransactionWorkflowObject object = (MobileTransactionWorkflowObject) extras.getSerializable("genericOperationBundleObject");
            if (object != null) {
                // The returned workflow object gets PDF export and email sending turned on before
                // it reaches the done screen.
                object.setExportPdfOption(true);
                object.setSendEmailOption(true);
            }
            // The done screen replaces this form and receives the returned workflow object.
            NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(object);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
        }
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> list) {
        // Routes each returned resource: the country-list link goes to both non-resident link
        // views, and any other item goes to the info hyperlink.
        for (GenericEMSResourceItem item : list) {
            if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(EMS_RESOURCE_NAME_LINK)) {
                UiUtils.applyTextAsHtmlWithHyperlink(item.getValue(), cipNewRequestCuiNonResidentCountryListLink);
                UiUtils.applyTextAsHtmlWithHyperlink(item.getValue(), cipNewRequestCnpNonResidentCountryListLink);
            } else {
                UiUtils.applyTextAsHtmlWithHyperlink(item.getValue(), cipNewRequestInfoHyperlinkTv);
            }
        }
        // Loading ends only after every item has been applied.
        loadingManager.stopWaitingFor(GET_EMS_RESOURCE);
    }

    @Override
    public void onGetGenericEMSResourceFail(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_EMS_RESOURCE);
        // The retry runs initEMSResource, which marks the load pending and requests both resources
        // again.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj), this::initEMSResource);
    }
}
