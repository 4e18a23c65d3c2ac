/*
 * Runs the first input step of a transfer between two accounts at the same bank. The user picks
 * source and destination accounts, an amount, a reference and an optional schedule; for two
 * different currencies, the user also picks a preferential or negotiated exchange rate.
 * onCreateView binds the views, starts the initial requests and registers each one with
 * loadingManager under a SERVICE_* key, and each callback releases that key. Confirming with equal
 * currencies asks for RT fees. Otherwise it checks the exchange cut-offs, replays the press and
 * asks for the internal transfer fee. Either fee answer reaches goToInputStep2, which opens the
 * confirmation activity; onActivityResult then shows the done screen. The presenter holds the
 * chosen currencies and the preferential flag, while this class keeps the chosen products, rates
 * and input-mode flags shared across callbacks.
 */
package com.obledor.com.bt.btprivate.transfers.samebank;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.payments.configs.ScheduledDatesHelper;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.TransferPeriodicitiesModel;
import com.obledor.com.bt.network.objects.request.InternalTransferRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.SameBankTransferInputPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.SameBankTransferInputView;
import com.obledor.com.bt.objects.ForeignExchangeCutOffs;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.ConstantsClass;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class SameBankTransferStep1Fragment extends NewGenericInputFragment implements ProductChooserInterface, SameBankTransferInputView, ContentGroupView, GenericEMSResourceView {

    /**
     * Compared with the source account currency: a RON source sets disableSourceAmount, so the
     * user types the target amount instead. It is also sent as a boolean to the cut-off request
     * and is part of the lunch tickets check in getPaymentType.
     */
    private static final String RON_CURRENCY = "RON";

    /**
     * Stays null until onGetContentGroupSuccess receives a non-empty content list; until then
     * updateOtherCurrencyInfoText leaves the info text unchanged.
     */
    private ArrayList<ResponseContent.ResponseContentResult> contentResult;
    //Constants
    private static final int PAYMENT_REFERENCE_MAX_CHARS = 255;
    /**
     * Compared case-insensitively with the destination product's "BTAccountProductID" extended
     * property in getPaymentType; it applies only when both accounts are in RON.
     */
    private static final String LUNCH_TICKETS_PRODUCT_CODE = "CTME";
    //EMS Resource
    private static final String EMS_RESOURCE_MODULE = "SchedulerControl";
    /**
     * These three names share EMS_RESOURCE_MODULE; onGetGenericEMSResourceSuccess uses their
     * values for the notification checkbox label, the notification info text and
     * labelNotificationConfirmation.
     */
    private static final String CheckNotificationScheduled = "CheckNotificationScheduled";
    private static final String InfoNotificationScheduled = "InfoNotificationScheduled";
    private static final String Notification = "Notification";
    /**
     * The two tooltip names below are requested under this module, and their values become the
     * rate tooltips passed to initExchangeRateRg.
     */
    private static final String EMS_RESOURCE_MODULE_TOOLTIP = "TRXB0123792";
    private static final String EMS_RESOURCE_TOOLTIP_NEGOTIATED = "typeNegociatedToolTipText";
    private static final String EMS_RESOURCE_TOOLTIP_PREFERENTIAL = "typePreferencialToolTipText";
    /**
     * Both fields are set only in initSourceAndTargetAmountViewsPreferential and point at
     * sourceAmountTv or targetAmountTv, one each; enableDisableInputPreferentialRate does nothing
     * while either is still null.
     */
    private FloatLabelEditText viewToDisablePreferential;
    private FloatLabelEditText viewToEnablePreferential;

    /**
     * Filled from the Notification EMS resource; only the same-currency workflow object receives
     * it.
     */
    protected String labelNotificationConfirmation;

    //UMBRACO KEYS
    private static final String UMBRACO_CONTENT_CHANNEL = "ANDROIDPHONE";
    /**
     * This module key, together with the channel above, selects the content group; the two ids
     * below are matched against getContentId in updateOtherCurrencyInfoText.
     */
    private static final String UMBRACO_CONTENT_MODULE = "Internal_Transfer";
    private static final String UMBRACO_CONTENT_KEY_NEGOTIATED_INFO = "Negotiated_Info";
    private static final String UMBRACO_CONTENT_KEY_PREFERENTIAL_INFO = "Preferential_Info";

    /**
     * Bundle key under which the order number survives recreation; it is written only when the
     * field is non-empty.
     */
    public static final String ORDER_NUMBER = "ORDER_NUMBER";

    //Loading Manager
    public static final String SERVICE_FEE_INTERNAL_TRANSFER = "SERVICE_FEE_INTERNAL_TRANSFER";
    /**
     * Every request calls loadingManager.waitFor with one of these keys before it goes to the
     * presenter, and its callbacks call stopWaitingFor with the same key on success and on
     * failure. SERVICE_GET_PRODUCTS is the exception: it is released only by the destination
     * chooser listener in onProductSelected.
     */
    public static final String SERVICE_PERIODICITIES = "SERVICE_PERIODICITIES";
    public static final String SERVICE_UMBRACO = "SERVICE_UMBRACO";
    public static final String SERVICE_RT_FEES = "SERVICE_RT_FEES";
    public static final String SERVICE_EXCHANGE_RATE = "SERVICE_EXCHANGE_RATE";
    public static final String SERVICE_FOREIGN_EXCHANGE_CUTOFFS = "SERVICE_FOREIGN_EXCHANGE_CUTOFFS";
    public static final String SERVICE_DEALERS = "SERVICE_DEALERS";
    public static final String SERVICE_EXCHANGE_PAIRS = "SERVICE_EXCHANGE_PAIRS";
    public static final String SERVICE_ORDER_NUMBER = "SERVICE_ORDER_NUMBER";
    public static final String SERVICE_FAVOURITE_DETAILS = "SERVICE_FAVOURITE_DETAILS";
    public static final String SERVICE_FAVOURITES = "SERVICE_FAVOURITES";
    public static final String SERVICE_GET_PRODUCTS = "SERVICE_GET_PRODUCTS";

    /**
     * A nine-digit cap keeps the count at most 999,999,999, which is below Integer.MAX_VALUE
     * (2,147,483,647), so Integer.parseInt in buildSchedule cannot overflow on a value that passes
     * this filter.
     */
    private static final int NUMBER_OF_TIMES_MAX_DIGITS = 9;

    @BindView(R.id.processing_hours_tv)
    BTTextView processingHoursTv;

    @BindView(R.id.payment_reference_tv)
    FloatLabelEditText paymentReferenceTv;

    @BindView(R.id.order_number_tv)
    FloatLabelEditText orderNumberTv;

    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    @BindView(R.id.transfer_schedule_type_rg)
    RadioGroupWithObjects transferScheduleTypeRg;

    @BindView(R.id.once_off_rb)
    RadioButtonWithObject onceOffRb;

    @BindView(R.id.recurrent_rb)
    RadioButtonWithObject recurrentRb;

    @BindView(R.id.once_off_ll)
    LinearLayout onceOffLl;

    @BindView(R.id.oneTimeDatePicker)
    FloatLabelDatePiker oneTimeDatePicker;

    @BindView(R.id.recurrent_ll)
    LinearLayout recurrentLl;

    @BindView(R.id.startDatePicker)
    FloatLabelDatePiker startDatePicker;

    @BindView(R.id.periodicity_spinner)
    SearchablePiker periodicitySpinner;

    @BindView(R.id.periodicity_number_of)
    FloatLabelEditText periodicityNumberOf;

    @BindView(R.id.schedule_type_spinner)
    SearchablePiker scheduleTypeSpinner;

    @BindView(R.id.endDatePicker)
    FloatLabelDatePiker endDatePicker;

    @BindView(R.id.target_amount_tv)
    FloatLabelEditText targetAmountTv;

    @BindView(R.id.source_amount_tv)
    FloatLabelEditText sourceAmountTv;

    @BindView(R.id.amount_tv)
    FloatLabelEditText amountTv;

    @BindView(R.id.target_amount_ll)
    LinearLayout targetAmountLl;

    @BindView(R.id.exchange_rate_tv)
    BTTextView exchangeRateTv;

    @BindView(R.id.exchange_rate_ll)
    LinearLayout exchangeRateLl;

    @BindView(R.id.exchange_rate_date_tv)
    BTTextView exchangeRateDateTv;

    @BindView(R.id.exchange_rate_et)
    FloatLabelEditText exchangeRateEt;

    @BindView(R.id.exchange_rate_rg)
    RadioGroupWithObjects exchangeRateRg;

    @BindView(R.id.preferential_exchange_rate_rb)
    RadioButtonWithObject preferentialExchangeRateRb;

    @BindView(R.id.negotiated_exchange_rate_rb)
    RadioButtonWithObject negotiatedExchangeRateRb;

    @BindView(R.id.exhange_info_tv)
    BTTextView otherCurrencyImportantInfoTv;

    @BindView(R.id.exchange_info_ll)
    LinearLayout exchangeInfoLl;

    @BindView(R.id.negotiated_info_ll)
    LinearLayout negotiatedInfoLl;

    @BindView(R.id.negotiated_info_icon)
    ImageView negotiatedInfoIcon;

    @BindView(R.id.other_currency_ll)
    LinearLayout otherCurrencyLl;

    @BindView(R.id.same_currency_ll)
    LinearLayout sameCurrencyLl;

    @BindView(R.id.tooltip_text)
    BTTextView tooltipText;

    @BindView(R.id.negotiated_ll)
    LinearLayout negotiatedLl;

    @BindView(R.id.value_date_tv)
    BTTextView valueDateTv;

    @BindView(R.id.value_date_ll)
    LinearLayout valueDateLl;

    @BindView(R.id.dealers_spinner)
    SearchablePiker dealersSpinner;

    @InjectPresenter
    SameBankTransferInputPresenter sameBankTransferInputPresenter;

    @InjectPresenter
    ContentGroupPresenter contentPresenter;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    /**
     * Replaced on every initProductChooser call; onProductSelected asks it for the destinations
     * allowed for the chosen source.
     */
    private ProductChooserFragment productChooserSourceAccount;
    private LoadingManager loadingManager;
    /**
     * Set by the two chooser callbacks. The confirm listener, getPaymentType and goToInputStep2
     * all dereference both, so confirming needs a source and a destination chosen.
     */
    private CustomerProduct selectedProduct, selectedProductDest;
    /**
     * favouriteAccountNumber preselects the source account and favouriteSelectedDestNumber
     * preselects the destination. While the latter is set, onProductSelected keeps the prefilled
     * amounts. resetUI(true) clears both.
     */
    private String favouriteAccountNumber;
    private String favouriteSelectedDestNumber;
    /**
     * The payment currency id from the last exchange rate answer; it is passed on to the
     * other-currency workflow object.
     */
    private Integer crossSellCurrency;
    /**
     * Stays null until a non-empty dealer list arrives; resetNegotiated requests dealers only
     * while it is null, so an empty answer leads to another request on the next reset.
     */
    private List<String> dealers;
    //used to calculate preferential rate exchange and values
    private boolean recalculateValues = false;
    /**
     * Taken from the last rate answer; goToInputStep2 sends it only when the preferential button
     * is checked and sends true otherwise.
     */
    private boolean isExchangeRateChanged = false;
    /**
     * True when the source currency is RON. In that case the user types the target amount, the
     * rate request and the cut-off check use the target field, and the source field is filled by
     * the server answer.
     */
    private boolean disableSourceAmount = false;
    /**
     * A one-shot flag. Cut-off success sets it before replaying the confirm press, and the click
     * listener clears it at once, so every later confirm checks the cut-offs again.
     */
    private boolean cutOffsPassed = false;
    /**
     * onGetExchangeRateSuccess stores baseRate in exchangeRate and realExchangeRate in
     * baseExchangeRate. getRate and getBaseRate read them back in that pairing.
     */
    private BigDecimal exchangeRate, baseExchangeRate;
    /**
     * The payment type returned with the rate; goToInputStep2 uses it in place of getPaymentType()
     * when the preferential button is checked.
     */
    private String paymentType;
    Unbinder unbinder;
    private SuperRelativeLayout rootView;
    /**
     * amountTextWatcher serves the preferential mode. The two negotiated watchers recompute each
     * other's field, and exchangeRateTextWatcher clears both amounts when the rate text changes.
     */
    private TextWatcher amountTextWatcher, exchangeRateTextWatcher, negotiatedAmountSellTextWatcher, negotiatedAmountBuyTextWatcher;
    /**
     * Mirrors the schedule notification checkbox. Its listener is installed only on EMS resource
     * success, so otherwise the flag stays false.
     */
    private boolean notificationChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transaction id is verified, and its schedule permission is stored before any view
        // exists, because initUI and requestInitialData branch on isTransactionAllowSchedule.
        int transactionId = sameBankTransferInputPresenter.getTrx().getTrxId();
        verifyTransactionId(transactionId, COMPONENT_TAG);
        sameBankTransferInputPresenter.setTransactionAllowSchedule(getTransactionAllowSchedule(sameBankTransferInputPresenter.getTrx().getTrxId()));
        // A retained instance keeps fields such as selectedProduct and the rates across activity
        // recreation; only the order number goes through the saved-state bundle.
        setRetainInstance(true);
        PageData pageData = getPageData();
        // A favourite opened from outside arrives through PageData. Its account number later
        // preselects the source chooser, and a non-null selectedFavourite makes requestInitialData
        // load its details.
        if (pageData != null) {
            this.selectedFavourite = pageData.getFavourite();
            this.favouriteAccountNumber = pageData.getSelectedProductNumber();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_same_bank_transfer_step_1, container, false);
        setActionBarTitle(getResources().getString(sameBankTransferInputPresenter.getTrx().getTrxName()));
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        unbinder = ButterKnife.bind(this, rootView);
        // The loading manager has to exist before requestInitialData and initUI run, since both
        // call waitFor; its callbacks show and hide the loading view of rootView.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });
        // Requests start before initUI, but their answers update views, so binding has already
        // happened on the line above. initEMSResource comes last because its answer wires the
        // exchange rate radio group.
        requestInitialData();
        initUI();
        initEMSResource();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty order number is saved; onViewStateRestored puts it back after the views
        // restore their own state.
        if (!StringUtils.isEmpty(orderNumberTv.getText())) {
            outState.putString(ORDER_NUMBER, orderNumberTv.getText());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(ORDER_NUMBER)) {
            if (!StringUtils.isEmpty(savedInstanceState.getString(ORDER_NUMBER))) {
                orderNumberTv.setText(savedInstanceState.getString(ORDER_NUMBER));
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the ButterKnife fields are released, so callbacks arriving later must not
        // rely on them; some callbacks null-check fields such as amountTv and dealersSpinner for
        // this.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back always switches to the "Payment" more-menu screen and returns true, so the caller
        // treats the event as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment"));
        return true;
    }

    private void initEMSResource() {
        // Whatever the outcome, the radio group gets wired: success passes the EMS tooltips to
        // initExchangeRateRg, and failure calls it with nulls, which selects the string-resource
        // tooltips.
        genericEMSResourcePresenter.getGenericEMSResource(false, getListOfEmsResourcesNeeded());
    }

    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> itemList = new ArrayList<>();
        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, CheckNotificationScheduled));
        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InfoNotificationScheduled));
        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, Notification));

        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE_TOOLTIP, EMS_RESOURCE_TOOLTIP_NEGOTIATED));
        itemList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE_TOOLTIP, EMS_RESOURCE_TOOLTIP_PREFERENTIAL));

        return itemList;
    }

    /**
     * The schedule controls are set up only when the transaction allows scheduling; otherwise the
     * schedule radio group and the once-off layout are hidden. The closing resetUI(false) clears
     * the inputs and sets the date pickers to their defaults.
     */
    private void initUI() {
        initOrderNumber();
        initPaymentReference();
        initAmount();
        if (sameBankTransferInputPresenter.isTransactionAllowSchedule()) {
            initDateValidations();
            initTransferScheduleTypeRadioGroup();
            initPeriodicity();
            initScheduleTypesSpinner();
        } else {
            transferScheduleTypeRg.setVisibility(View.GONE);
            onceOffLl.setVisibility(View.GONE);
        }
        initDealers();
        initProcessingHoursLink();
        initConfirmButton();
        initProductChooser();
        resetUI(false);
    }

    private void initOrderNumber() {
        // The order number field becomes visible only for corporate customers; for other customers
        // its layout visibility is left as is.
        if (MobilePersistentData.getSingleton().isCorporate()) {
            orderNumberTv.setVisibility(View.VISIBLE);
        }
    }

    private void initPaymentReference() {
        paymentReferenceTv.clearExtraValidations();
        // Both rules use the same error message, one for an empty field and one for the
        // description format; the length filter caps input at PAYMENT_REFERENCE_MAX_CHARS (255).
        paymentReferenceTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_select_description_error)));
        paymentReferenceTv.addExtraValidation(ValidationClass.descriptionValidation(getResources().getString(R.string.internal_transfers_select_description_error)));
        paymentReferenceTv.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(PAYMENT_REFERENCE_MAX_CHARS)});
    }

    private void initProductChooser() {
        // The products key is held until the user picks a destination. The source chooser
        // preselects favouriteAccountNumber when it is set, and replace() swaps out any chooser
        // already in the frame.
        loadingManager.waitFor(SERVICE_GET_PRODUCTS);
        productChooserSourceAccount = ProductChooserFragment.newInstance(new ProductChooserConfig()
        .setTransactionId(sameBankTransferInputPresenter.getTrx().getTrxId())
        .setAccountEnablingForTransaction(sameBankTransferInputPresenter.getTrx().getTrxId())
        .setTitle(getResources().getString(R.string.internal_transfers_transfer_from))
        .setSelectorTitle(getResources().getString(R.string.internal_transfers_transfer_from))
        .setProductNumberSelected(favouriteAccountNumber));
        getChildFragmentManager().beginTransaction().replace(R.id.source_account_frame_layout, productChooserSourceAccount).commit();
    }

    private void initAmount() {
        amountTv.clearExtraValidations();
        amountTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_select_amount_empty)));
        // When the field loses focus, its text is reformatted in the source account currency; the
        // null check covers a focus event that arrives after unbind.
        amountTv.setOnFocusChangeListener((view, b) -> {
            if (!b && amountTv != null) {
                amountTv.setText(FormatterClass.formatAmount(amountTv.getText(),sameBankTransferInputPresenter.getSelectedAccountCurrency()));
            }
        });
    }

    private void initProcessingHoursLink(){
        processingHoursTv.setOnClickListener(v -> {
            // Opens the terms-and-conditions URL registered for this transaction id.
            IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(sameBankTransferInputPresenter.getTrx().getTrxId()).getUrl());
        });
    }

    private void initConfirmButton() {
        // Giving rootView as the target group lets the button validate the input fields inside it.
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                //recalculate value for preferential rate after entering the source and target
                if (sameBankTransferInputPresenter.isOtherCurrency() && preferentialExchangeRateRb.isChecked()
                        && recalculateValues && !viewToEnablePreferential.getText().isEmpty()) {
                    // The preferential amount changed since the last rate, so the flag is cleared,
                    // a new rate is requested and false is returned. The next press finds the flag
                    // false and returns true.
                    recalculateValues = false;
                    callGetExchangeRate();
                    return false;
                }
                return true;
            }

            @Override
            public void afterValidation() {

            }
        });
        confirmBtn.setOnClickListener(view -> {
            // Compares the two accounts' currencies. Same currency asks for RT fees before step 2.
            // Different currencies check the exchange's cut-offs, which press confirm again once
            // they pass; that press asks for the internal transfer fee, whose answer opens step 2.
            if (selectedProduct.getCurrency().equals(selectedProductDest.getCurrency())) {
                callGetRTFees();
            } else if (cutOffsPassed) {
                // Clearing the flag at once means only the press replayed from
                // onGetForeignExchangeCutOffsSuccess skips the cut-off check.
                cutOffsPassed = false;
                callGetFeeInternalTransfer();
            } else {
                callGetForeignExchangeCutOffs();
            }
        });
    }

    /**
     * The picker reports a 1-based month, hence month - 1 for Calendar. For the one-time picker,
     * the day and year are compared with the picker minimum: the minimum date hides the
     * notification area and unchecks the box, and any later date shows it. The start picker only
     * ever shows the area, and only while the recurrent button is visible and checked.
     */
    private void initScheduleNotificationArea(FloatLabelDatePiker datePicker, int year, int month, int day) {
        if(datePicker == oneTimeDatePicker){
            int oneTimeDate = DateUtils.getCalendarFor(year, month - 1,day).get(Calendar.DAY_OF_YEAR);
            int minDate = datePicker.getMinDate().get(Calendar.DAY_OF_YEAR);
            int mYear = DateUtils.getCalendarFor(year, month - 1,day).get(Calendar.YEAR);
            int minYear = datePicker.getMinDate().get(Calendar.YEAR);
            if (oneTimeDate == minDate && mYear == minYear) {
                rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.GONE);
                ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setChecked(false);
            } else {
                rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.VISIBLE);
            }
        } else{
            if(recurrentRb.getVisibility() == View.VISIBLE && recurrentRb.isChecked()){
                rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.VISIBLE);
            }
        }
    }

    private void resetDates(){
        //one time
        Calendar minDate = ScheduledDatesHelper.getScheduledOneTimeMinDate();
        // Every picker is set to its minimum date as the default selection; the limits come from
        // ScheduledDatesHelper.
        oneTimeDatePicker.setDatePikerListener((year, month, day) -> {
            initScheduleNotificationArea(oneTimeDatePicker, year, month, day);
        });
        oneTimeDatePicker.setMinDate(minDate);
        oneTimeDatePicker.setSelectedDate(minDate.getTime());
        oneTimeDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledOneTimeMaxDate());

        //recurring
        Calendar recurStartMinDate = ScheduledDatesHelper.getScheduledRecurrentStartDateMinDate();
        startDatePicker.setMinDate(recurStartMinDate);
        startDatePicker.setSelectedDate(recurStartMinDate.getTime());
        startDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentStartDateMaxDate());
        // Picking a start date moves the end picker's minimum to the one derived from that start
        // and selects it, so the end date cannot come before the new start.
        startDatePicker.setDatePikerListener((year, month, day) -> {
            initScheduleNotificationArea(startDatePicker, year, month, day);
            Calendar recurEndMinDate = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(DateUtils.getCalendarFor(year, month - 1, day));
            endDatePicker.setMinDate(recurEndMinDate);
            endDatePicker.setSelectedDate(recurEndMinDate.getTime());
        });
        // Before any start date is picked, the end minimum is computed from null, i.e. with no
        // start date given.
        Calendar recurEndMinDate = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(null);
        endDatePicker.setMinDate(recurEndMinDate);
        endDatePicker.setSelectedDate(recurEndMinDate.getTime());
        endDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentEndDateMaxDate());
    }

    /**
     * With resetProductChooser true, the favourite account numbers are dropped first, so the
     * rebuilt source chooser preselects nothing. Both modes clear the amounts, reference and rate
     * and reset the dates and the dealer spinner.
     */
    private void resetUI(boolean resetProductChooser) {
        if (resetProductChooser) {
            favouriteAccountNumber = null;
            favouriteSelectedDestNumber = null;
            initProductChooser();
        }
        amountTv.setText("");
        paymentReferenceTv.setText("");

        resetDates();

        // Clearing the rate also runs exchangeRateTextWatcher when it is installed, which clears
        // the two amounts once more.
        exchangeRateEt.setText("");
        sourceAmountTv.setText("");
        targetAmountTv.setText("");

        if (dealersSpinner != null) {
            dealersSpinner.resetSpinner();
        }
    }

    private void initDateValidations() {
        // This minimum is today; the resetDates call that follows in initUI replaces it with the
        // ScheduledDatesHelper minimum. The mandatory message is built from the picker hint.
        oneTimeDatePicker.setMinDate(DateUtils.todayCalendar());
        oneTimeDatePicker.clearExtraValidations();
        oneTimeDatePicker.addExtraValidation(ValidationClass.dateFieldEmptyValidation(oneTimeDatePicker.getHint() + " " + getResources().getString(R.string.general_is_mandatory)));
    }

    private void initTransferScheduleTypeRadioGroup() {
        // Each switch shows the chosen layout and calls resetDates, so dates picked under the
        // other mode are discarded and the notification area follows the new defaults.
        transferScheduleTypeRg.setOnCheckedChangeListener((group, i) -> {
            switch (i) {
                case R.id.once_off_rb:
                    onceOffLl.setVisibility(View.VISIBLE);
                    recurrentLl.setVisibility(View.GONE);
                    break;
                case R.id.recurrent_rb:
                    onceOffLl.setVisibility(View.GONE);
                    recurrentLl.setVisibility(View.VISIBLE);
                    break;
            }

            resetDates();
        });

        resetDates();
    }

    private void initPeriodicity() {
        // An option matches when its lower-cased text contains the query as typed.
        periodicitySpinner.setFilterCondition(((option, query) -> option.toString().toLowerCase().contains(query)));
        // The start and end date rules pass while their picker is hidden, so a hidden picker never
        // blocks confirmation.
        startDatePicker.addExtraValidation(new ValidationObject(view -> {
            if (view.getVisibility() == View.VISIBLE) {
                return ValidationClass.isValidDate(((FloatLabelDatePiker) view).getText());
            } else {
                return true;
            }
        }, getResources().getString(R.string.internal_transfers_select_periodicity_date_error)));
        scheduleTypeSpinner.setFilterCondition(((option, query) -> option.toString().toLowerCase().contains(query)));
        endDatePicker.addExtraValidation(new ValidationObject(view -> {
            if (view.getVisibility() == View.VISIBLE) {
                return ValidationClass.isValidDate(((FloatLabelDatePiker) view).getText());
            } else {
                return true;
            }
        }, getResources().getString(R.string.internal_transfers_select_periodicity_date_error)));
        periodicityNumberOf.clearExtraValidations();
        periodicityNumberOf.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_number_transactions_error)));
        // The empty rule applies whenever the count field is validated; NUMBER_OF_TIMES_MAX_DIGITS
        // bounds its length.
        periodicityNumberOf.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_OF_TIMES_MAX_DIGITS)});
    }

    private void initScheduleTypesSpinner() {
        ArrayList<String> options = new ArrayList<>();
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        // The three option texts are the same resources getScheduleTypeFromDescription compares
        // against, so the order and wording here have to match it.
        options.add(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled));
        options.add(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf));
        options.add(resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate));
        scheduleTypeSpinner.setItems(options, getFragmentManager());
        scheduleTypeSpinner.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object selectedObject) {
                String selected = (String) scheduleTypeSpinner.getSelectedObject();
                ScheduleInput.ScheduleType scheduleType = getScheduleTypeFromDescription(selected);
                // AfterSpecificNumber shows only the count field and OnSpecificDate only the end
                // date picker; WhenCancelled, and any unrecognised text, hides both.
                switch (scheduleType) {
                    case AfterSpecificNumber:
                        periodicityNumberOf.setVisibility(View.VISIBLE);
                        endDatePicker.setVisibility(View.GONE);
                        break;
                    case OnSpecificDate:
                        periodicityNumberOf.setVisibility(View.GONE);
                        endDatePicker.setVisibility(View.VISIBLE);
                        break;
                    default:
                        periodicityNumberOf.setVisibility(View.GONE);
                        endDatePicker.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });
        // Selecting option 0 at start-up runs the listener above, so the spinner opens on "when
        // cancelled" with both extra fields hidden.
        ListOption defaultOption = new ListOption(0, resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled));
        scheduleTypeSpinner.onItemSelected(defaultOption);
    }

    /**
     * The first parameter is the preferential tooltip and the second the negotiated one. A null or
     * empty value falls back to the matching string resource.
     */
    private void initExchangeRateRg(String tooltip, String negotiatedTooltipet) {
        exchangeRateEt.clearExtraValidations();
        exchangeRateEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_select_exchange_rate_required)));

        exchangeRateRg.setOnCheckedChangeListener((group, i) -> {
            // Switching rate type clears every input through resetUI(false), so amounts never
            // carry over from one rate mode to the other.
            resetUI(false);
            switch (i) {
                case R.id.negotiated_exchange_rate_rb:
                    sameBankTransferInputPresenter.setPreferential(false);
                    tooltipText.setText(TextUtils.isEmpty(negotiatedTooltipet) ? getString(R.string.internal_transfers_negotiated_tooltip) : negotiatedTooltipet);
                    break;
                case R.id.preferential_exchange_rate_rb:
                    sameBankTransferInputPresenter.setPreferential(true);
                    tooltipText.setText(TextUtils.isEmpty(tooltip) ? getString(R.string.internal_transfers_preferential_tooltip) : tooltip);
                    break;
            }
            updateOtherCurrencyInfoText();
        });
        // The info icon toggles the negotiated info block with a fade, depending on whether it is
        // currently visible.
        negotiatedInfoIcon.setOnClickListener((view -> {
            if (negotiatedInfoLl.getVisibility() == View.VISIBLE)
                AnimatorUtils.fadeOutAnimation(negotiatedInfoLl);
            else
                AnimatorUtils.fadeInAnimation(negotiatedInfoLl);
        }));
    }

    private void initDealers() {
        dealersSpinner.setLeftIcon(R.drawable.ic_address_book);
        dealersSpinner.setFilterCondition(((option, query) -> option.toString().toLowerCase().contains(query)));
    }

    /**
     * Favourite details are loaded only for a favourite, and periodicities only when scheduling is
     * allowed; the other requests always run.
     */
    private void requestInitialData() {
        if (selectedFavourite != null) {
            getFavoriteDetails();
        }
        callGetExchangePairs();
        callGetFavourites();
        if (sameBankTransferInputPresenter.isTransactionAllowSchedule()) {
            callGetTransferPeriodicities();
        }
        callGetEMSOrderNumber();
        callGetUmbracoResourcesForImportantInfo();

    }

    private void callGetFavourites() {
        loadingManager.waitFor(SERVICE_FAVOURITES);
        super.getFavourite();
    }

    @Override
    protected void getFavouriteDetails(String favouriteId) {
        // Overrides the base request so that its loading key is held until
        // onGetOperationDetailsSuccess or onGetOperationDetailsFailed releases it.
        loadingManager.waitFor(SERVICE_FAVOURITE_DETAILS);
        super.getFavouriteDetails(favouriteId);
    }

    private void callGetUmbracoResourcesForImportantInfo() {
        loadingManager.waitFor(SERVICE_UMBRACO);
        // Only the channel and module filters are set; the content ids used later are picked out
        // of the returned list.
        contentPresenter.getContentGroup(new ContentGroupInput(
                COMPONENT_TAG,
                null
                , UMBRACO_CONTENT_CHANNEL
                , UMBRACO_CONTENT_MODULE
                , null
                , null
                , null));
    }

    private void callGetTransferPeriodicities() {
        loadingManager.waitFor(SERVICE_PERIODICITIES);
        sameBankTransferInputPresenter.getTransferPeriodicities(COMPONENT_TAG);
    }

    private void callGetFeeInternalTransfer() {
        loadingManager.waitFor(SERVICE_FEE_INTERNAL_TRANSFER);
        // An empty source field sends BigDecimal.ZERO; otherwise its text goes to the BigDecimal
        // constructor, so it has to be a plain decimal number.
        sameBankTransferInputPresenter.getFeeInternalTransfer(COMPONENT_TAG, selectedProduct.getCurrency(), sourceAmountTv != null
                && !sourceAmountTv.getText().isEmpty() ? new BigDecimal(sourceAmountTv.getText()) : BigDecimal.ZERO);
    }

    private void callGetEMSOrderNumber() {
        loadingManager.waitFor(SERVICE_ORDER_NUMBER);
        sameBankTransferInputPresenter.getEMSOrderNumber(COMPONENT_TAG);
    }

    private void callGetRTFees() {
        loadingManager.waitFor(SERVICE_RT_FEES);
        // Same-currency fee request: an empty amount field sends zero, and the payment type comes
        // from getPaymentType.
        sameBankTransferInputPresenter.getRTFees(COMPONENT_TAG,
                getPaymentType(),
                selectedProduct.getDisplayNumber(),
                selectedProductDest.getDisplayNumber(),
                amountTv != null && !amountTv.getText().isEmpty() ? new BigDecimal(amountTv.getText()) : BigDecimal.ZERO,
                paymentReferenceTv.getText());
    }

    /**
     * The amount comes from the target field when the source is disabled and the target has text;
     * otherwise it comes from the source field. With no amount, nothing is requested and no
     * loading key is held.
     */
    private void callGetExchangeRate() {
        BigDecimal amount = null;
        if (this.disableSourceAmount && targetAmountTv != null && StringUtils.isNotBlank(targetAmountTv.getText())) {
            amount = new BigDecimal(targetAmountTv.getText());
        } else if (sourceAmountTv != null && StringUtils.isNotBlank(sourceAmountTv.getText())) {
            amount = new BigDecimal(sourceAmountTv.getText());
        }
        if (amount != null) {
            loadingManager.waitFor(SERVICE_EXCHANGE_RATE);
            sameBankTransferInputPresenter.getExchangeRate(COMPONENT_TAG, sameBankTransferInputPresenter.getSelectedAccountCurrency(), sameBankTransferInputPresenter.getSelectedDestAccountCurrency(), amount);
        }
    }

    public void callGetForeignExchangeCutOffs() {
        loadingManager.waitFor(SERVICE_FOREIGN_EXCHANGE_CUTOFFS);
        // The first flag tells whether the source is in RON; the last argument is 0 for
        // preferential and 1 for negotiated.
        sameBankTransferInputPresenter.getForeignExchangeCuttOffs(COMPONENT_TAG,
                selectedProduct.getCurrency().equals(RON_CURRENCY),
                preferentialExchangeRateRb.isChecked() ? 0 : 1);
    }

    public void callGetDealers() {
        loadingManager.waitFor(SERVICE_DEALERS);
        sameBankTransferInputPresenter.getDealers(COMPONENT_TAG);
    }

    public void callGetExchangePairs() {
        loadingManager.waitFor(SERVICE_EXCHANGE_PAIRS);
        sameBankTransferInputPresenter.getExchangePairs();
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites responseFavourites) {
        super.onFavoritesSuccess(responseFavourites);
        loadingManager.stopWaitingFor(SERVICE_FAVOURITES);
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        super.onFavoritesFailed(message, error);
        loadingManager.stopWaitingFor(SERVICE_FAVOURITES);
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        super.onGetOperationDetailsSuccess(response);
        // Only a non-empty list of contact detail values changes the form. resetUI(true) runs
        // first because it clears the favourite account numbers, which the loop below then
        // refills.
        if (response.getResult() != null && !response.getResult().getContactDetailValues().isEmpty()) {
            resetUI(true);
            for (ContactDetailValue c : response.getResult().getContactDetailValues()) {
                String value = c.getLabelValue();

                // Null values are skipped, and ids other than the ones listed are ignored.
                if (value != null) {
                    switch (c.getContactDetailValueId()) {
                        case 5001: // amount
                            amountTv.setText(value.trim());
                            // The amount goes to both the same-currency field and the
                            // cross-currency source field, so it is present whichever layout the
                            // chosen accounts lead to.
                            sourceAmountTv.setText(value.trim());
                            break;

                        case 5002: // debit account
                            favouriteAccountNumber = value;
                            break;

                        case 5003: // credit account
                            favouriteSelectedDestNumber = value;
                            break;

                        case 3: // payment reference
                            paymentReferenceTv.setText(value);
                            break;

                        case 5005: // source currency
                            sameBankTransferInputPresenter.setSelectedAccountCurrency(value);
                            break;

                        case 5031: // destination currency
                            sameBankTransferInputPresenter.setSelectedDestAccountCurrency(value);
                            break;

                        case 5030: // destination amount
                            targetAmountTv.setText(value.trim());
                            break;
                    }
                }
            }
            // The source chooser is rebuilt again, this time with the favourite's debit account
            // preselected; its selection later preselects the credit account.
            initProductChooser();
        }
        loadingManager.stopWaitingFor(SERVICE_FAVOURITE_DETAILS);
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_FAVOURITE_DETAILS);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        // A failed validation or an empty content list both go through onGetContentGroupFailed,
        // which leaves contentResult as it was.
        if (NetworkErrorManagement.getInstance().validateResponse(response)) {
            if (response.getResult() != null && response.getResult().getContent() != null && !response.getResult().getContent().isEmpty()) {
                contentResult = response.getResult().getContent();
            } else {
                onGetContentGroupFailed(null, null);
            }
        } else {
            onGetContentGroupFailed(null, null);
        }
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);
    }

    @Override
    public void resetPreferential() {
        // Preferential mode hides the negotiated section and the target amount row; a successful
        // rate shows the target row again.
        negotiatedLl.setVisibility(View.GONE);
        targetAmountLl.setVisibility(View.GONE);
    }

    @Override
    public void resetNegotiated() {
        exchangeRateLl.setVisibility(View.GONE);
        valueDateLl.setVisibility(View.GONE);
        // The rate date line shows today's date in bold.
        String todayDate = DateUtils.getFormattedDate(DateUtils.todayDate());
        Spannable styledKeyword = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(String.format(getResources().getString(R.string.internal_transfers_negociated_rate_exchange_rate_date), todayDate)), todayDate);
        exchangeRateDateTv.setText(styledKeyword);
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(MobileApplicationClass.getInstance().getTopActivity(), R.color.header));
        exchangeRateDateTv.setCompoundDrawableTintList(colorStateList);
        // Dealers are requested only once; the negotiated section is shown here only when they are
        // already loaded, and otherwise onGetDealersSuccess shows it.
        if (dealers == null) {
            callGetDealers();
        } else {
            negotiatedLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateOtherCurrencyInfoText() {
        // The preferential button picks the preferential content id and anything else picks the
        // negotiated one; the first match wins, and no match leaves the text unchanged.
        if (contentResult != null && !contentResult.isEmpty()) {
            if (preferentialExchangeRateRb.isChecked()) {
                for (ResponseContent.ResponseContentResult r : contentResult) {
                    if (r.getContentId().equals(UMBRACO_CONTENT_KEY_PREFERENTIAL_INFO)) {
                        otherCurrencyImportantInfoTv.setText(r.getDescription());
                        break;
                    }
                }
            } else {
                for (ResponseContent.ResponseContentResult r : contentResult) {
                    if (r.getContentId().equals(UMBRACO_CONTENT_KEY_NEGOTIATED_INFO)) {
                        otherCurrencyImportantInfoTv.setText(r.getDescription());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showSameCurrencyLayouts() {
        // The toolbar favourite item is updated only when no favourite is open.
        if (getSelectedFavourite() == null) {
            changeToolbarItemVisibility(checkHaveFavForTransaction(sameBankTransferInputPresenter.getTrx().getTrxId()));
        }
        otherCurrencyLl.setVisibility(View.GONE);
        exchangeInfoLl.setVisibility(View.GONE);
        sameCurrencyLl.setVisibility(View.VISIBLE);
        processingHoursTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOtherCurrencyLayouts() {
        updateOtherCurrencyInfoText();
        if (getSelectedFavourite() == null) {
            changeToolbarItemVisibility(checkHaveFavForTransaction(sameBankTransferInputPresenter.getTrx().getTrxId()));
        }
        //init views according to selected currencies
        sourceAmountTv.setCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        sourceAmountTv.setCurrentAccountCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        targetAmountTv.setCurrency(sameBankTransferInputPresenter.getSelectedDestAccountCurrency());
        targetAmountTv.setCurrentAccountCurrency(sameBankTransferInputPresenter.getSelectedDestAccountCurrency());
        //show layouts
        sameCurrencyLl.setVisibility(View.GONE);
        processingHoursTv.setVisibility(View.GONE);
        otherCurrencyLl.setVisibility(View.VISIBLE);
        exchangeInfoLl.setVisibility(View.VISIBLE);
        //disable source amount if customer has lei
        disableSourceAmount = RON_CURRENCY.equals(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        //init exchange rate
        initExchangeRateView();
    }

    @Override
    public void initSourceAndTargetAmountViewsPreferential() {
        // removeAllTextWatcher clears the focus listeners of both amount fields, and
        // removeAllFocusListener detaches the three amount watchers from both fields, so no
        // listener from the previous mode remains.
        removeAllTextWatcher();
        removeAllFocusListener();

        //disable source amount if customer has lei
        disableSourceAmount = RON_CURRENCY.equals(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        // For a RON source, the target amount is the editable field and the source is filled from
        // the rate; for any other source currency, the reverse.
        viewToDisablePreferential = disableSourceAmount ? sourceAmountTv : targetAmountTv;
        viewToEnablePreferential = disableSourceAmount ? targetAmountTv : sourceAmountTv;
        enableDisableInputPreferentialRate();
        clearFocusWithImeActionDone(viewToEnablePreferential);
        // Leaving the editable field requests a rate for the typed amount; pressing Done clears
        // focus too, so it also triggers the request.
        viewToEnablePreferential.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                KeyboardUtils.showKeyboard(view);
                callGetExchangeRate();
            }
        });
        if (amountTextWatcher != null) {
            viewToDisablePreferential.getEditText().removeTextChangedListener(amountTextWatcher);
        }
        amountTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits made while the field has focus count, so values written by code while
                // another view has focus do not trigger a recalculation.
                if (!viewToEnablePreferential.getText().isEmpty() && viewToEnablePreferential.hasFocus()) {
                    if (negotiatedExchangeRateRb != null && negotiatedExchangeRateRb.isChecked()) {
                        FloatLabelEditText fromView = disableSourceAmount ? targetAmountTv : sourceAmountTv;
                        FloatLabelEditText toView = disableSourceAmount ? sourceAmountTv : targetAmountTv;
                        if (!exchangeRateEt.getText().isEmpty() && !fromView.getText().isEmpty()) {
                            BigDecimal calculatedValue = sameBankTransferInputPresenter.calculateAmountValue(fromView
                                    .getText(), exchangeRateEt.getText(), false);
                            toView.setText(FormatterClass.formatAmount(calculatedValue.toString(), toView.getCurrency()));
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change marks the rate as stale; confirmBtn's beforeValidation then fetches a
                // new rate before it validates.
                recalculateValues = true;
            }
        };
        viewToEnablePreferential.getEditText().addTextChangedListener(amountTextWatcher);
    }

    private void enableDisableInputPreferentialRate() {
        if (viewToDisablePreferential != null && viewToEnablePreferential != null) {
            // The field filled from the server is locked, and the field the user types in is
            // unlocked.
            viewToDisablePreferential.setDisabled(true);
            viewToEnablePreferential.setDisabled(false);
        }
    }

    @Override
    public void initSourceAndTargetAmountViewsNegotiated() {
        removeAllTextWatcher();
        removeAllFocusListener();

        clearFocusWithImeActionDone(sourceAmountTv);
        clearFocusWithImeActionDone(targetAmountTv);
        // In negotiated mode both fields are editable, and each one recomputes the other from the
        // typed rate.
        sourceAmountTv.setDisabled(false);
        targetAmountTv.setDisabled(false);
        //calculate buy and sell fields
        negotiatedAmountBuyTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!exchangeRateEt.getText().isEmpty() && !targetAmountTv.getText().isEmpty()) {
                    // The target is the buy side: the sell amount is computed with the false flag,
                    // both raw amounts go to the presenter, and the source field is written.
                    BigDecimal calculatedValue = sameBankTransferInputPresenter.calculateAmountValue(targetAmountTv.getText(), exchangeRateEt.getText(), false);
                    sameBankTransferInputPresenter.setSellAmountUnformatted(calculatedValue);
                    sameBankTransferInputPresenter.setBuyAmountUnformatted(new BigDecimal(targetAmountTv.getText()));
                    setSourceAmountText(calculatedValue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
        };
        negotiatedAmountSellTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!exchangeRateEt.getText().isEmpty() && !sourceAmountTv.getText().isEmpty()) {
                    // The source is the sell side: the buy amount is computed with the true flag,
                    // and the target field is written through setTargetAmountText.
                    BigDecimal calculatedValue = sameBankTransferInputPresenter.calculateAmountValue(sourceAmountTv.getText(), exchangeRateEt.getText(), true);
                    sameBankTransferInputPresenter.setBuyAmountUnformatted(calculatedValue);
                    sameBankTransferInputPresenter.setSellAmountUnformatted(new BigDecimal(sourceAmountTv.getText()));
                    setTargetAmountText(calculatedValue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
        };
        sourceAmountTv.getEditText().addTextChangedListener(negotiatedAmountSellTextWatcher);
        targetAmountTv.getEditText().addTextChangedListener(negotiatedAmountBuyTextWatcher);
        clearFocusWithImeActionDone(sourceAmountTv);
        clearFocusWithImeActionDone(targetAmountTv);
    }

    @Override
    public void onRateUpdated(BigDecimal calculatedValue, boolean updateTargetAmountView) {
        // True writes the computed value to the source field, false to the target field, each
        // through the helper that detaches its watcher.
        if (updateTargetAmountView) {
            setSourceAmountText(calculatedValue);
        } else {
            setTargetAmountText(calculatedValue);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseGenericParameter) {
        // An empty or missing result leaves the periodicity spinner empty; the key is released
        // either way.
        if (responseGenericParameter.getResult() != null && responseGenericParameter.getResult().getGenericItems().size() > 0) {
            periodicitySpinner.setItems(TransferPeriodicitiesModel.getPeriodicities(responseGenericParameter.getResult().getGenericItems()), getFragmentManager());
        }
        loadingManager.stopWaitingFor(SERVICE_PERIODICITIES);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message) {
        // On failure the user can retry the periodicity request or go to the dashboard.
        AlertButtonObject retry = new AlertButtonObject(getResources().getString(R.string.error_retry), () -> {
            callGetTransferPeriodicities();
        });
        AlertButtonObject dashboard = new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), () -> {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        });
        showAlertWithTwoButtons(null, message, retry, dashboard, 1, true);
        loadingManager.stopWaitingFor(SERVICE_PERIODICITIES);
    }

    @Override
    public void onGetFeeInternalTransferSuccess(GenericItem response) {
        loadingManager.stopWaitingFor(SERVICE_FEE_INTERNAL_TRANSFER);
        // The fee text may use a decimal comma, so "12,50" becomes "12.50" before parsing, giving
        // 12.50.
        BigDecimal feeTotal = new BigDecimal(response.getValue().replace(",", "."));
        goToInputStep2(feeTotal);
    }

    @Override
    public void onGetFeeInternalTransferFailed(String message) {
        loadingManager.stopWaitingFor(SERVICE_FEE_INTERNAL_TRANSFER);
        // The retry alert re-runs the same fee request with the current source amount.
        showAlertOfRetry(message, this::callGetFeeInternalTransfer);
    }

    @Override
    public void onGetEMSOrderNumberSuccess(int orderNumber) {
        // Displays the reserved number as text; requestUpdateOrderNumber parses it back after a
        // confirmed transfer.
        orderNumberTv.setText(String.valueOf(orderNumber));
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
    }

    @Override
    public void onGetEMSOrderNumberFailed(String message) {
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onGetRTFeesSuccess(BigDecimal feeTotal) {
        loadingManager.stopWaitingFor(SERVICE_RT_FEES);
        goToInputStep2(feeTotal);
    }

    @Override
    public void onGetRTFeesFailed(String message) {
        loadingManager.stopWaitingFor(SERVICE_RT_FEES);
        showAlertOfRetry(message, this::callGetRTFees);
    }

    @Override
    public void onGetExchangeRateSuccess(BigDecimal realExchangeRate, BigDecimal baseRate, String exchangeRateDate, BigDecimal otherCurrencyAmount, Integer paymentCurrencyId, String paymentType, boolean isExchangeRateChanged) {
        // The view receives two rates and stores them crosswise: the rate shown to the user and
        // sent by getRate is baseRate, while getBaseRate returns realExchangeRate.
        baseExchangeRate = realExchangeRate;
        exchangeRate = baseRate;
        crossSellCurrency = paymentCurrencyId;
        this.paymentType = paymentType;
        this.isExchangeRateChanged = isExchangeRateChanged;
        String rateValue = FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(baseRate), 8);
        String otherCurrencyAmountFormatted = FormatterClass.formatAmount(String.valueOf(otherCurrencyAmount), disableSourceAmount ?
                sameBankTransferInputPresenter.getSelectedAccountCurrency() : sameBankTransferInputPresenter.getSelectedDestAccountCurrency());
        String date = DateUtils.getFormattedDate(DateUtils.todayDate());

        // The field the user typed in is reformatted in its own currency. The other field receives
        // otherCurrencyAmount formatted in that other field's currency, or is blanked with an
        // error when the formatted amount has too many digits.
        if (disableSourceAmount) {
            targetAmountTv.setText(FormatterClass.formatAmount(targetAmountTv.getText(), targetAmountTv.getCurrency()));
            if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(otherCurrencyAmountFormatted)) {
                sourceAmountTv.setText(null);
                sourceAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
                loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
                // When the amount overflows, the method returns before the rate rows are shown and
                // before recalculateValues is cleared, so the next confirm asks for a rate again.
                return;
            } else {
                sourceAmountTv.setText(otherCurrencyAmountFormatted);
            }
        } else {
            sourceAmountTv.setText(FormatterClass.formatAmount(sourceAmountTv.getText(), sourceAmountTv.getCurrency()));
            if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(otherCurrencyAmountFormatted)) {
                targetAmountTv.setText(null);
                targetAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
                loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
                return;
            } else {
                targetAmountTv.setText(otherCurrencyAmountFormatted);
            }

        }
        // The values now match the rate, so confirm can validate without another request.
        recalculateValues = false;
        Spannable styledKeyword = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(String.format
                (getResources().getString(R.string.internal_transfers_preferential_rate_exchange_rate_date_android), rateValue)), rateValue);
        exchangeRateTv.setText(styledKeyword);
        exchangeRateTv.setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.header, null)));
        Spannable styledKeywordValueDate = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(String.format
                (getResources().getString(R.string.internal_transfers_preferential_rate_value_date_android), date)), date);
        valueDateTv.setText(styledKeywordValueDate);
        valueDateTv.setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.header, null)));
        exchangeRateLl.setVisibility(View.VISIBLE);
        valueDateLl.setVisibility(View.VISIBLE);
        targetAmountLl.setVisibility(View.VISIBLE);
        // Restores the editable and locked fields of preferential mode after the fields are
        // rewritten.
        if(preferentialExchangeRateRb.isChecked()) {
            enableDisableInputPreferentialRate();
        }
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
    }

    @Override
    public void onGetExchangeRateFailed(String message) {
        if(preferentialExchangeRateRb.isChecked()) {
            enableDisableInputPreferentialRate();
        }
        // A failed rate leaves the amounts stale, so the next confirm tries the rate again.
        recalculateValues = true;
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onGetForeignExchangeCutOffsSuccess(ForeignExchangeCutOffs response) {
        loadingManager.stopWaitingFor(SERVICE_FOREIGN_EXCHANGE_CUTOFFS);
        // The amount checked is the one the user types: the target field for a RON source, the
        // source field otherwise; an empty field counts as zero.
        FloatLabelEditText amountFloatLabel = disableSourceAmount ? targetAmountTv : sourceAmountTv;
        BigDecimal amountToValidateBigDecimal = amountFloatLabel.getText().isEmpty() ? BigDecimal.ZERO : new BigDecimal(amountFloatLabel.getText());
        boolean canGoStep2;

        // Preferential, working day, outside the cut-off window, and the amount at or beyond a
        // limit: the max and min validations are added and the press goes on. Example: max 10000
        // and amount 20000 take this branch. With min 50, max 10000 and amount 100 outside the
        // cut-off window, the else-if below applies and confirmation is blocked.
        if (preferentialExchangeRateRb.isChecked() && response.isWorkingDay()
                && (response.isAfterCutOff() || response.isBeforeCutOff())
                && (amountToValidateBigDecimal.compareTo(response.getMaxAmount()) >= 0 || amountToValidateBigDecimal.compareTo(response.getMinAmount()) <= 0)) {
            // amount outside the allowed limits: add the limit validations before validating again
            amountFloatLabel.addExtraValidation(ValidationClass.maxAmountValidation(response.getMaxAmount(), null));
            amountFloatLabel.addExtraValidation(ValidationClass.minAmountValidation(response.getMinAmount(), null));
            canGoStep2 = true;
        } else if (!response.isWorkingDay() || response.isWorkingDay() && (response.isAfterCutOff() || response.isBeforeCutOff())) {
            canGoStep2 = false;
        } else {
            canGoStep2 = true;
        }
        if (canGoStep2) {
            cutOffsPassed = true;
            // Replays the confirm press with cutOffsPassed set, so the listener now requests the
            // internal transfer fee.
            confirmBtn.performClick();
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onGetForeignExchangeCutOffsFailed(String message) {
        loadingManager.stopWaitingFor(SERVICE_FOREIGN_EXCHANGE_CUTOFFS);
        showAlertOfRetry(message, this::callGetForeignExchangeCutOffs);
    }

    @Override
    public void onGetDealersSuccess(List<String> dealers) {
        loadingManager.stopWaitingFor(SERVICE_DEALERS);
        // An empty or null list keeps dealers null and leaves the spinner unchanged, but the
        // negotiated section is still shown; a failure leaves the section as it was.
        if (dealers != null && dealers.size() > 0) {
            this.dealers = dealers;
            dealersSpinner.setItems(dealers, getFragmentManager());
        }
        negotiatedLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetDealersFailed(String message) {
        loadingManager.stopWaitingFor(SERVICE_DEALERS);
    }

    @Override
    public void onGetExchangePairsSuccess() {
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_PAIRS);
    }

    @Override
    public void onGetExchangePairsFailed(String message) {
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_PAIRS);
        showAlertOfRetry(message, this::callGetExchangePairs);
    }

    private void requestUpdateOrderNumber() {
        // Sent only when the field holds a number; Integer.parseInt reads the value that
        // onGetEMSOrderNumberSuccess wrote.
        if (!StringUtils.isEmpty(orderNumberTv.getText())) {
            sameBankTransferInputPresenter.requestUpdateOrderNumber(COMPONENT_TAG, Integer.parseInt(orderNumberTv.getText()));
        }
    }

    private void initExchangeRateView() {
        // When the rate field loses focus and is not empty, its text is reformatted to eight
        // decimals.
        exchangeRateEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && exchangeRateEt != null && !exchangeRateEt.getText().isEmpty()) {
                exchangeRateEt.setText(FormatterClass.formatNumberToDisplayXDecimals(exchangeRateEt.getText(), 8));
            }
        });
        // The previous watcher is removed first, so repeated calls from showOtherCurrencyLayouts
        // leave only one on the field.
        if (exchangeRateTextWatcher != null) {
            exchangeRateEt.getEditText().removeTextChangedListener(exchangeRateTextWatcher);
        }
        exchangeRateTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the rate text empties both amounts, so amounts entered before a
                // rate change have to be typed again.
                cleanAmounts();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        };
        exchangeRateEt.getEditText().addTextChangedListener(exchangeRateTextWatcher);
    }

    private void cleanAmounts() {
        sourceAmountTv.setText("");
        targetAmountTv.setText("");
    }

    private void clearFocusWithImeActionDone(@NonNull FloatLabelEditText floatLabelEditText) {
        // Done clears focus instead of moving on, which fires the focus-loss listeners such as the
        // rate request and the amount formatting; returning true consumes the action.
        floatLabelEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        floatLabelEditText.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (floatLabelEditText.hasFocus()) {
                    floatLabelEditText.clearFocus();
                }
                return true;
            }
            return false;
        });
    }

    private void setTargetAmountText(BigDecimal calculatedValue) {
        // The buy watcher is detached while the field is written, so this write does not recompute
        // the source amount and loop back. It is re-attached afterwards, also on overflow.
        targetAmountTv.getEditText().removeTextChangedListener(negotiatedAmountBuyTextWatcher);
        // An overflowing value blanks the field and shows an error, leaving the other side and the
        // presenter amounts as they were computed.
        String calculatedValueFormatted = FormatterClass.formatAmount(String.valueOf(calculatedValue), targetAmountTv.getCurrency());
        if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(calculatedValueFormatted)) {
            targetAmountTv.setText(null);
            targetAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
        } else {
            targetAmountTv.setText(calculatedValueFormatted);
        }
        targetAmountTv.getEditText().addTextChangedListener(negotiatedAmountBuyTextWatcher);
    }

    private void setSourceAmountText(BigDecimal calculatedValue) {
        // Same as setTargetAmountText for the source field. The sell watcher is detached during
        // the write and is re-attached also when the amount overflows.
        sourceAmountTv.getEditText().removeTextChangedListener(negotiatedAmountSellTextWatcher);
        // When the formatted value has too many digits, the source field is blanked and shows an
        // error; otherwise it receives the formatted text.
        String calculatedValueFormatted = FormatterClass.formatAmount(String.valueOf(calculatedValue), sourceAmountTv.getCurrency());
        if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(calculatedValueFormatted)) {
            sourceAmountTv.setText(null);
            sourceAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
        } else {
            sourceAmountTv.setText(calculatedValueFormatted);
        }
        sourceAmountTv.getEditText().addTextChangedListener(negotiatedAmountSellTextWatcher);
    }

    private void removeAllTextWatcher() {
        // Despite its name, this method clears focus listeners; its partner below detaches the
        // text watchers.
        sourceAmountTv.setOnFocusChangeListener(null);
        targetAmountTv.setOnFocusChangeListener(null);
    }

    private void removeAllFocusListener() {
        // Each watcher is removed from both fields, because the preferential watcher may have been
        // attached to either one.
        if (amountTextWatcher != null) {
            sourceAmountTv.getEditText().removeTextChangedListener(amountTextWatcher);
            targetAmountTv.getEditText().removeTextChangedListener(amountTextWatcher);
        }
        if (negotiatedAmountBuyTextWatcher != null) {
            sourceAmountTv.getEditText().removeTextChangedListener(negotiatedAmountBuyTextWatcher);
            targetAmountTv.getEditText().removeTextChangedListener(negotiatedAmountBuyTextWatcher);
        }
        if (negotiatedAmountSellTextWatcher != null) {
            sourceAmountTv.getEditText().removeTextChangedListener(negotiatedAmountSellTextWatcher);
            targetAmountTv.getEditText().removeTextChangedListener(negotiatedAmountSellTextWatcher);
        }
    }

    private BigDecimal getRate() {
        // Preferential mode sends the stored server rate; negotiated mode parses the typed rate,
        // which the exchange rate field's empty rule requires to be filled.
        if (preferentialExchangeRateRb.isChecked()) {
            return exchangeRate;
        } else {
            return new BigDecimal(exchangeRateEt.getText());
        }
    }

    private BigDecimal getBaseRate() {
        if (preferentialExchangeRateRb.isChecked()) {
            // Builds a new BigDecimal from the stored real rate's text; negotiated mode sends no
            // base rate.
            return new BigDecimal(baseExchangeRate.toString());
        }
        return null;
    }

    private String getPaymentType() {
        String paymentType;
        if (selectedProduct.getCurrency().equals(selectedProductDest.getCurrency())) {
            // Equal currencies: RON to RON with a destination whose product id matches
            // LUNCH_TICKETS_PRODUCT_CODE gives LunchTickets, and any other equal pair, e.g. EUR to
            // EUR, gives OwnAccounts.
            if (selectedProduct.getCurrency().equals(RON_CURRENCY) && selectedProductDest.getCurrency().equals(RON_CURRENCY) && AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedProductDest.getExtendedProperties(), "BTAccountProductID").equalsIgnoreCase(LUNCH_TICKETS_PRODUCT_CODE)) {
                paymentType = "InternalTransfers.LunchTickets";
            } else {
                paymentType = "InternalTransfers.OwnAccounts";

            }
        } else {
            boolean isItalian = MobilePersistentData.getSingleton().isItalian();
            // Different currencies with the preferential rate: the type follows getCustomerType,
            // with the Italian or Romanian suffix from persistent data. Negotiated rates use only
            // that suffix.
            if (preferentialExchangeRateRb.isChecked()) {
                switch (getCustomerType()) {
                    case Employee:
                        paymentType = isItalian ? "ForeignExchanges.Employees.Italian" : "ForeignExchanges.Employees.Romanian";
                        break;
                    case Corporate:
                    case Individual:
                        paymentType = isItalian ? "ForeignExchanges.NonEmployeeNonLoansCustomers.Italian" : "ForeignExchanges.NonEmployeeNonLoansCustomers.Romanian";
                        break;
                    default:
                        paymentType = "ForeignExchanges.RetailLoansCustomer";
                        break;
                }

            } else {
                paymentType = isItalian ? "ForeignExchanges.NegotiatedRates.Italian" : "ForeignExchanges.NegotiatedRates.Romanian";
            }
        }
        return paymentType;
    }

    private ScheduleInput.ScheduleType getScheduleTypeFromDescription(String scheduleTypeDescription) {
        // Compares against the same resources that filled the spinner; text that matches none of
        // them falls back to WhenCancelled.
        ScheduleInput.ScheduleType scheduleType = null;
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        if (scheduleTypeDescription.equals(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled))) {
            scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        } else if (scheduleTypeDescription.equals(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf))) {
            scheduleType = ScheduleInput.ScheduleType.AfterSpecificNumber;
        } else if (scheduleTypeDescription.equals(resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate))) {
            scheduleType = ScheduleInput.ScheduleType.OnSpecificDate;
        } else {
            scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        }
        return scheduleType;
    }

    public ConstantsClass.CustomerTypes getCustomerType() {
        // Corporate wins over everything. Employee needs the individual type, the staff flag and a
        // classification, e.g. an individual staff customer without a classification is
        // Individual.
        boolean isCorporate = MobilePersistentData.getSingleton().isCorporate();
        boolean isIndividual = MobilePersistentData.getSingleton().isIndividualType();
        boolean isEmployee = MobilePersistentData.getSingleton().isStaff();
        boolean hasClassification = MobilePersistentData.getSingleton().hasClassification();
        isEmployee = isEmployee && hasClassification;
        if (isCorporate) {
            return ConstantsClass.CustomerTypes.Corporate;
        }
        if (isIndividual && isEmployee) {
            return ConstantsClass.CustomerTypes.Employee;
        }
        return ConstantsClass.CustomerTypes.Individual;
    }

    private Schedule buildSchedule() {

        Locale env_locale = SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale();
        // The picker text is normalised by DateUtils.formatDate and parsed as day.month.year in
        // the session locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", env_locale);
        Date todayDate = Calendar.getInstance(env_locale).getTime();

        String oneTimeDateText = DateUtils.formatDate(oneTimeDatePicker.getEditText().getText().toString());
        String endDate = null;
        Schedule schedule = null;
        Date oneTimeDate;
        try {
            oneTimeDate = sdf.parse(oneTimeDateText);
        } catch (ParseException e) {
            e.printStackTrace();
            oneTimeDate = null;
        }
        // The parsed date is midnight of the chosen day, while todayDate carries the current time.
        // A one-time date of today is therefore not after it, and only a later day counts as
        // scheduled.
        boolean today_t = todayDate.before(oneTimeDate);
        boolean notTodayBefore = recurrentRb.isChecked();

        // A one-time transfer for today that is not recurrent gets no schedule, and null is
        // returned.
        if (today_t || notTodayBefore) {
            ScheduleInput.ScheduleType scheduleType;
            Periodicity periodicity;
            String startDate;
            Integer numberOfTimes = 0;
            boolean isRecurring;
            // A future one-time date: not recurring, no periodicity, a numberOfTimes of 0 and no
            // end date.
            if ((today_t) && !notTodayBefore) {
                // one time transfer on a future date
                isRecurring = false;
                scheduleType = ScheduleInput.ScheduleType.OnSpecificDate;
                periodicity = null;
                startDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(oneTimeDateText);
            } else {
                // recurrent transfer
                isRecurring = true;
                // Recurrent: the periodicity comes from the spinner object, and the end condition
                // depends on the schedule type, e.g. AfterSpecificNumber with "12" gives
                // numberOfTimes 12, while WhenCancelled keeps 0 and a null end date.
                InternalTransferRequest.TransactionPeriodicity selectedPeriodicity = (InternalTransferRequest.TransactionPeriodicity) periodicitySpinner.getSelectedObject();
                periodicity = new Periodicity(selectedPeriodicity.getCode(), selectedPeriodicity.getDescription());
                startDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(DateUtils.formatDate(startDatePicker.getEditText().getText().toString()));
                scheduleType = getScheduleTypeFromDescription((String) scheduleTypeSpinner.getSelectedObject());
                switch (scheduleType) {
                    case OnSpecificDate:
                        endDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(DateUtils.formatDate(endDatePicker.getEditText().getText().toString()));
                        break;
                    case AfterSpecificNumber:
                        numberOfTimes = Integer.parseInt(periodicityNumberOf.getText());
                        break;
                    default:
                        break;
                }
            }
            schedule = new Schedule(periodicity, scheduleType.getId(), isRecurring, startDate, endDate, numberOfTimes);
        }
        return schedule;
    }

    @Override
    protected void resetFavourite() {
        // Clearing a favourite also clears its preselected accounts and inputs and rebuilds the
        // source chooser.
        super.resetFavourite();
        resetUI(true);
    }

    @Override
    public void onProductSelected(Object selectedObject) {
        // The products key is taken again and released only once a destination is picked in the
        // listener below.
        loadingManager.waitFor(SERVICE_GET_PRODUCTS);
        selectedProduct = (CustomerProduct) selectedObject;
        // Changing the source account sets the amount currency and clears the cross-currency
        // amounts unless they were prefilled from a favourite.
        sameBankTransferInputPresenter.setSelectedAccountCurrency(selectedProduct.getCurrency());
        // The same-currency amount field follows the source currency. The cross-currency amounts
        // are cleared unless a favourite supplied the destination and its amounts.
        amountTv.setCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        amountTv.setCurrentAccountCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        //cleanAmounts
        if (favouriteSelectedDestNumber == null) {
            cleanAmounts();
        }
        // The destination chooser offers only the destinations allowed for this source and leaves
        // the source account itself out.
        ProductChooserConfig config = new ProductChooserConfig()
                .setTransactionId(sameBankTransferInputPresenter.getTrx().getTrxId())
                .setDestinationAccountNumbers(productChooserSourceAccount.getDestinations(selectedProduct.getId()))
                .setTitle(getResources().getString(R.string.internal_transfers_transfer_to))
                .setSelectorTitle(getResources().getString(R.string.internal_transfers_transfer_to))
                .setEmptyChooserMessage(getResources().getString(R.string.internal_transfers_notEnoughAccount))
                .setIgnoreAccount(selectedProduct.getNumber());

        if (favouriteSelectedDestNumber != null) {
            config.setProductNumberSelected(favouriteSelectedDestNumber);
            // For a favourite with different currencies, the input mode is recomputed and a rate
            // is requested right away from the prefilled amounts.
            if (sameBankTransferInputPresenter.isOtherCurrency()) {
                disableSourceAmount = RON_CURRENCY.equals(sameBankTransferInputPresenter.getSelectedAccountCurrency());
                callGetExchangeRate();
            }
        }
        ProductChooserFragment productChooserDestAccount = ProductChooserFragment.newInstance(config);
        productChooserDestAccount.setProductChooserInterface(selectedDestination -> {
            // Picking a destination stores its currency in the presenter before the layouts are
            // chosen, because isOtherCurrency and showOtherCurrencyLayouts read it.
            selectedProductDest = (CustomerProduct) selectedDestination;
            sameBankTransferInputPresenter.setSelectedDestAccountCurrency(selectedProductDest.getCurrency());
            preferentialExchangeRateRb.setSelected(true);
            // Without a favourite, inputs are cleared so values from a previous account pair are
            // not reused.
            if(selectedFavourite == null) {
                resetUI(false);
            }
            if (!sameBankTransferInputPresenter.isOtherCurrency()) {
                showSameCurrencyLayouts();//need to enable/disable the views according to the currency selected
            } else {
                if (preferentialExchangeRateRb.isChecked()) {
                    resetPreferential();
                } else {
                    resetNegotiated();
                }
                showOtherCurrencyLayouts();//need to enable/disable the views according to the currency selected
            }
            // Releases the products key that initProductChooser and this method took.
            loadingManager.stopWaitingFor(SERVICE_GET_PRODUCTS);
            //cleanAmounts
            if (selectedFavourite == null) {
                cleanAmounts();
            }
        });

        getChildFragmentManager().beginTransaction().replace(R.id.destination_account_frame_layout, productChooserDestAccount).commit();
    }

    @Override
    protected Boolean isScheduleNotificationActive() {
        return notificationChecked;
    }

    private void goToInputStep2(BigDecimal feeTotal) {
        MobileTransactionWorkflowObject workflowObject;
        // Same currency sends the plain amount, the one-time date text, the schedule and the
        // notification flag. Cross-currency sends no schedule and no notification.
        if (selectedProduct.getCurrency().equals(selectedProductDest.getCurrency())) {
            workflowObject = sameBankTransferInputPresenter.buildWorkFlowObjectSameCurrency(
                    selectedProduct,
                    selectedProductDest,
                    getPaymentType(),
                    new BigDecimal(amountTv.getText()),
                    selectedProduct.getCurrency(),
                    paymentReferenceTv.getText(),
                    oneTimeDatePicker.getText(),
                    orderNumberTv.getText(),
                    null,
                    feeTotal,
                    buildSchedule(),
                    isScheduleNotificationActive(),
                    labelNotificationConfirmation);
        } else {
            // Both amounts are rounded to two decimals with HALF_UP, e.g. 100.125 becomes 100.13
            // and 100.124 becomes 100.12.
            BigDecimal sourceAmount = new BigDecimal(sourceAmountTv.getText()).setScale(2, RoundingMode.HALF_UP);
            BigDecimal targetAmount = new BigDecimal(targetAmountTv.getText()).setScale(2, RoundingMode.HALF_UP);
            // The local isNegotiated is true when the preferential button is checked; then the
            // server payment type and the rate-changed flag are used, and otherwise
            // getPaymentType() and true.
            boolean isNegotiated = preferentialExchangeRateRb.isChecked();
            workflowObject = sameBankTransferInputPresenter.buildWorkFlowObjectOtherCurrency(
                    selectedProduct,
                    selectedProductDest,
                    isNegotiated ? paymentType : getPaymentType(),
                    sourceAmount,
                    targetAmount,
                    getRate(),
                    getBaseRate(),
                    (String) dealersSpinner.getSelectedObject(),
                    crossSellCurrency,
                    orderNumberTv.getText(),
                    null,
                    feeTotal,
                    isNegotiated,
                    isNegotiated ? isExchangeRateChanged : true
            );
        }

        Bundle args = new Bundle();
        // The confirmation activity reads the workflow object from the
        // "genericOperationBundleObject" key and returns it under the same key.
        args.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a confirmed result with the matching request code moves on; cancelling leaves this
        // step as it is.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) bundle.getSerializable("genericOperationBundleObject");

            if (workflowObject != null) {
                // Saving as a favourite is offered only for same-currency transfers.
                workflowObject.setFavoritesOption(!sameBankTransferInputPresenter.isOtherCurrency());
                workflowObject.setSendEmailOption(true);
                workflowObject.setExportPdfOption(true);
                // Dropping the cached products response makes the next product request load fresh
                // balances.
                NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
                requestUpdateOrderNumber();
                NewGenericDoneFragment newGenericDoneFragment = NewGenericDoneFragment.newInstance(workflowObject);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), newGenericDoneFragment);
            }
        }
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseProduct, int pageNumber) {

    }

    @Override
    public void onGetProductsFailed(String message) {

    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> resourceItems) {
        ((CustomCheckBox)rootView.findViewById(R.id.schedule_operation_notification_cb)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            rootView.findViewById(R.id.schedule_operation_notification_message_ll).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            notificationChecked = isChecked;
        });

        String tooltipNegociated = null;
        String tooltipPreferential= null;
        // Each item is matched by both module and name; when a name appears twice, the last value
        // wins.
        for (GenericEMSResourceItem resourceItem : resourceItems){
            if(resourceItem.getModule().equals(EMS_RESOURCE_MODULE) && resourceItem.getName().equals(CheckNotificationScheduled))
                ((CustomCheckBox)rootView.findViewById(R.id.schedule_operation_notification_cb)).setText(resourceItem.getValue());
            else if(resourceItem.getModule().equals(EMS_RESOURCE_MODULE) && resourceItem.getName().equals(InfoNotificationScheduled))
                ((TextView)rootView.findViewById(R.id.schedule_operation_notification_message_tv)).setText(resourceItem.getValue());
            else if(resourceItem.getModule().equals(EMS_RESOURCE_MODULE) && resourceItem.getName().equals(Notification))
                labelNotificationConfirmation = resourceItem.getValue();

            if(resourceItem.getModule().equals(EMS_RESOURCE_MODULE_TOOLTIP) && resourceItem.getName().equals(EMS_RESOURCE_TOOLTIP_NEGOTIATED))
                tooltipNegociated = resourceItem.getValue();
            if(resourceItem.getModule().equals(EMS_RESOURCE_MODULE_TOOLTIP) && resourceItem.getName().equals(EMS_RESOURCE_TOOLTIP_PREFERENTIAL))
                tooltipPreferential = resourceItem.getValue();
        }
        // The preferential tooltip goes first to match the parameter order of initExchangeRateRg.
        initExchangeRateRg(tooltipPreferential, tooltipNegociated);
    }

    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj error) {
        // Without EMS values, both tooltips fall back to string resources, and the notification
        // checkbox keeps no listener.
        initExchangeRateRg(null, null);
    }

    /**
     * Loading is shown through loadingManager keys, so this callback leaves the view unchanged.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Hiding is likewise left to loadingManager, which hides the rootView loading view through its
     * LoadingState.
     */
    @Override
    public void hideLoading() {

    }

}
