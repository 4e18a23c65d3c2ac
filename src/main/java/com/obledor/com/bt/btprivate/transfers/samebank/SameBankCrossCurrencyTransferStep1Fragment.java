/*
 * Gathers the input for a same-bank transfer between the customer's own accounts, in one currency
 * or across two, and hands the result to a confirmation activity. onCreateView binds the views,
 * sends the startup requests and builds the source-account chooser. Choosing a source builds the
 * destination chooser, and choosing a destination shows either the same-currency layout or the
 * other-currency layout. The other-currency layout has a preferential mode, where the server
 * quotes the rate for the typed amount, and a negotiated mode, where the user types the rate and
 * text watchers convert between the two amounts. Each request registers a service key with
 * loadingManager, and its callbacks release that key. Confirm fetches a fee or checks exchange
 * cut-offs, then goToInputStep2 opens confirmation, and a successful result switches to the done
 * screen.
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
import com.obledor.com.bt.network.presenters.SameBankTransferCrossCurrencyInputPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView;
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

public class SameBankCrossCurrencyTransferStep1Fragment extends NewGenericInputFragment implements ProductChooserInterface,
        SameBankCrossCurrencyTransferInputView, ContentGroupView, GenericEMSResourceView {


    /**
     * Keys registered with loadingManager.waitFor before a request and released with
     * stopWaitingFor in the matching callbacks. Reusing one key for two different requests would
     * let either reply release the other's wait.
     */
    public static final String SERVICE_GET_PRODUCTS = "SERVICE_GET_PRODUCTS";
    public static final String SERVICE_PERIODICITIES = "SERVICE_PERIODICITIES";
    public static final String SERVICE_FAVOURITES = "SERVICE_FAVOURITES";
    public static final String SERVICE_FAVOURITE_DETAILS = "SERVICE_FAVOURITE_DETAILS";
    public static final String SERVICE_FEE_INTERNAL_TRANSFER = "SERVICE_FEE_INTERNAL_TRANSFER";
    public static final String SERVICE_DEALERS = "SERVICE_DEALERS";
    public static final String SERVICE_EXCHANGE_PAIRS = "SERVICE_EXCHANGE_PAIRS";
    public static final String SERVICE_EXCHANGE_RATE = "SERVICE_EXCHANGE_RATE";
    public static final String SERVICE_FOREIGN_EXCHANGE_CUTOFFS = "SERVICE_FOREIGN_EXCHANGE_CUTOFFS";
    public static final String SERVICE_UMBRACO = "SERVICE_UMBRACO";
    public static final String SERVICE_ORDER_NUMBER = "SERVICE_ORDER_NUMBER";
    public static final String SERVICE_RT_FEES = "SERVICE_RT_FEES";
    /**
     * Caps the digits in periodicityNumberOf, which buildSchedule reads with Integer.parseInt.
     * Nine digits keep the value within int range: 999999999 fits, while ten digits could exceed
     * 2147483647 and throw NumberFormatException.
     */
    public static final int NUMBER_OF_TIMES_MAX_DIGITS = 9;
    /**
     * Applied as an InputFilter.LengthFilter in initPaymentReference, so longer pasted text is cut
     * off rather than flagged by a validator.
     */
    private static final int PAYMENT_REFERENCE_MAX_CHARS = 255;
    /**
     * getPaymentType compares this, ignoring case, with the destination account's
     * BTAccountProductID extended property. It only does so when both accounts are in RON.
     */
    private static final String LUNCH_TICKETS_PRODUCT_CODE = "CTME";

    /**
     * Module and channel for the content group request. The two keys select the entry whose
     * description updateOtherCurrencyInfoText shows for the preferential or negotiated mode.
     */
    private static final String UMBRACO_CONTENT_MODULE = "Internal_Transfer_Cross_Currency";
    private static final String UMBRACO_CONTENT_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_CONTENT_KEY_NEGOTIATED_INFO = "Negotiated_Info";
    private static final String UMBRACO_CONTENT_KEY_PREFERENTIAL_INFO = "Preferential_Info";
    /**
     * Key, module and resource names for the EMS request. onGetGenericEMSResourceSuccess matches
     * replies on both module and name and turns them into the exchange-rate tooltip texts. When a
     * value is missing, a string resource is shown instead.
     */
    private static final String SERVICE_GET_EMS_RESOURCE = "GET_EMS_RESOURCE";
    private static final String EMS_RESOURCE_MODULE = "TRXB0123792";
    private static final String EMS_RESOURCE_TOOLTIP_NEGOTIATED = "typeNegociatedToolTipText";
    private static final String EMS_RESOURCE_TOOLTIP_PREFERENTIAL = "typePreferencialToolTipText";

    @InjectPresenter
    SameBankTransferCrossCurrencyInputPresenter sameBankTransferInputPresenter;

    @InjectPresenter
    ContentGroupPresenter contentPresenter;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    /**
     * View fields from here on are bound by ButterKnife in onCreateView and unbound in
     * onDestroyView. Callbacks that run after unbinding would find them unset, which is why a few
     * handlers null-check a field before use.
     */
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    @BindView(R.id.dealers_spinner)
    SearchablePiker dealersSpinner;

    @BindView(R.id.schedule_type_spinner)
    SearchablePiker scheduleTypeSpinner;

    @BindView(R.id.periodicity_spinner)
    SearchablePiker periodicitySpinner;

    @BindView(R.id.order_number_tv)
    FloatLabelEditText orderNumberTv;

    @BindView(R.id.payment_reference_tv)
    FloatLabelEditText paymentReferenceTv;

    @BindView(R.id.amount_tv)
    FloatLabelEditText amountTv;

    @BindView(R.id.source_amount_tv)
    FloatLabelEditText sourceAmountTv;

    @BindView(R.id.target_amount_tv)
    FloatLabelEditText targetAmountTv;

    @BindView(R.id.exchange_rate_et)
    FloatLabelEditText exchangeRateEt;

    @BindView(R.id.processing_hours_tv)
    BTTextView processingHoursTv;

    @BindView(R.id.transfer_schedule_type_rg)
    RadioGroupWithObjects transferScheduleTypeRg;

    @BindView(R.id.once_off_rb)
    RadioButtonWithObject onceOffRb;

    @BindView(R.id.once_off_ll)
    LinearLayout onceOffLl;

    @BindView(R.id.recurrent_rb)
    RadioButtonWithObject recurrentRb;

    @BindView(R.id.recurrent_ll)
    LinearLayout recurrentLl;

    @BindView(R.id.startDatePicker)
    FloatLabelDatePiker startDatePicker;

    @BindView(R.id.endDatePicker)
    FloatLabelDatePiker endDatePicker;

    @BindView(R.id.oneTimeDatePicker)
    FloatLabelDatePiker oneTimeDatePicker;

    @BindView(R.id.periodicity_number_of)
    FloatLabelEditText periodicityNumberOf;

    @BindView(R.id.exchange_rate_rg)
    RadioGroupWithObjects exchangeRateRg;

    @BindView(R.id.preferential_exchange_rate_rb)
    RadioButtonWithObject preferentialExchangeRateRb;

    @BindView(R.id.negotiated_exchange_rate_rb)
    RadioButtonWithObject negotiatedExchangeRateRb;

    @BindView(R.id.exchange_rate_ll)
    LinearLayout exchangeRateLl;

    @BindView(R.id.exchange_rate_tv)
    BTTextView exchangeRateTv;

    @BindView(R.id.exhange_info_tv)
    BTTextView otherCurrencyImportantInfoTv;

    @BindView(R.id.exchange_rate_date_tv)
    BTTextView exchangeRateDateTv;

    @BindView(R.id.value_date_tv)
    BTTextView valueDateTv;

    @BindView(R.id.negotiated_ll)
    LinearLayout negotiatedLl;

    @BindView(R.id.value_date_ll)
    LinearLayout valueDateLl;

    @BindView(R.id.target_amount_ll)
    LinearLayout targetAmountLl;

    @BindView(R.id.negotiated_info_ll)
    LinearLayout negotiatedInfoLl;

    @BindView(R.id.same_currency_ll)
    LinearLayout sameCurrencyLl;

    @BindView(R.id.other_currency_ll)
    LinearLayout otherCurrencyLl;

    @BindView(R.id.exchange_info_ll)
    LinearLayout exchangeInfoLl;

    @BindView(R.id.negotiated_info_icon)
    ImageView negotiatedInfoIcon;

    @BindView(R.id.tooltip_text)
    BTTextView tooltipText;

    /**
     * Root layout. It shows and hides the loading overlay for loadingManager and is also the group
     * that confirmBtn validates.
     */
    private SuperRelativeLayout mRootView;
    /**
     * Source and destination accounts set by the two chooser callbacks. They stay null until
     * chosen, and confirmButtonClicked, getPaymentType and goToInputStep2 dereference both without
     * checks.
     */
    private CustomerProduct selectedProduct;
    private CustomerProduct selectedProductDest;
    /**
     * Stays null until a non-empty dealer list arrives. resetNegotiated uses null to decide
     * whether to request dealers, so the list is fetched at most once after a successful load.
     */
    private List<String> dealers;
    /**
     * Account numbers to preselect in the source and destination choosers. They come from the page
     * data or the favourite details, and resetUI(true) clears them.
     */
    private String favouriteAccountNumber;
    private String favouriteSelectedDestNumber;
    /**
     * Rates from the last successful exchange-rate reply. getRate and getBaseRate pass them to
     * step 2 only in preferential mode.
     */
    private BigDecimal baseExchangeRate;
    private BigDecimal exchangeRate;
    /**
     * Taken from the exchange-rate reply and passed to step 2 unchanged for preferential
     * transfers. Negotiated transfers compute their payment type locally instead.
     */
    private String paymentType;
    private Integer crossSellCurrency;
    /**
     * Set by the preferential amount watcher whenever the editable amount changes, and cleared
     * once a rate reply has been applied. While set, the confirm button fetches a fresh rate
     * instead of validating.
     */
    private boolean recalculateValues = false;
    private boolean isExchangeRateChanged = false;
    /**
     * True when the source currency is RON. In that case the target amount is the one the user
     * types, and the source amount is computed from the rate.
     */
    private boolean disableSourceAmount = false;
    /**
     * One-shot flag. onGetForeignExchangeCutOffsSuccess sets it just before clicking confirm
     * itself, and confirmButtonClicked clears it as it goes on to step 2.
     */
    private boolean cutOffsPassed = false;
    /**
     * In preferential mode these are the amount field the user edits and the field that only shows
     * the computed amount. Which is which depends on disableSourceAmount.
     */
    private FloatLabelEditText viewToEnablePreferential;
    private FloatLabelEditText viewToDisablePreferential;
    /**
     * Watchers are kept in fields so they can be detached before new ones are added or before a
     * programmatic write. Otherwise a watcher could be attached twice, or source and target could
     * keep rewriting each other.
     */
    private TextWatcher negotiatedAmountSellTextWatcher;
    private TextWatcher negotiatedAmountBuyTextWatcher;
    private TextWatcher amountTextWatcher;
    private TextWatcher exchangeRateTextWatcher;
    private ProductChooserFragment productChooserSourceAccount;
    /**
     * Tracks the pending service keys and shows or hides mRootView's loading view through the
     * callbacks set in onCreateView.
     */
    private LoadingManager loadingManager;
    /**
     * Content entries from the content group reply. This stays null while the request is pending
     * or has failed, and updateOtherCurrencyInfoText then does nothing.
     */
    private ArrayList<ResponseContent.ResponseContentResult> contentResult;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(sameBankTransferInputPresenter.getTrx().getTrxId(), COMPONENT_TAG);
        sameBankTransferInputPresenter.setTransactionAllowSchedule(getTransactionAllowSchedule(sameBankTransferInputPresenter.getTrx().getTrxId()));
        // Keeps this fragment instance across configuration changes, so fields such as the
        // selected accounts and rates outlive a recreated view.
        setRetainInstance(true);
        // Page data can carry a favourite and a source account number. requestInitialData later
        // fetches the favourite's details, and initProductChooser preselects the number.
        PageData data = getPageData();
        if (data != null) {
            selectedFavourite = data.getFavourite();
            favouriteAccountNumber = data.getSelectedProductNumber();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_same_bank_cross_currency_transfer_step_1, container, false);
        setActionBarTitle(getResources().getString(sameBankTransferInputPresenter.getTrx().getTrxName()));
        formatToolbarIcons();
        // The toolbar back arrow takes the same route as the system back press, and skips it once
        // the fragment is detached.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        unbinder = ButterKnife.bind(this, mRootView);
        // Must be created before requestInitialData, because every request method registers its
        // key with loadingManager first.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                mRootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                mRootView.hideLoadingView();
            }
        });
        // Requests go out before initUI. initUI ends by building the source chooser, which
        // preselects any source account number set in onCreate until the favourite details
        // return.
        requestInitialData();
        // The exchange-rate radio group gets its listener only in the EMS reply handlers. Until
        // the request finishes, on success or failure, switching rate mode changes nothing.
        initEMSResource();
        initUI();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after super.onDestroyView. With a retained instance, the
        // fragment's fields other than views keep their values for the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back always switches to the "Payment" more-menu screen rather than popping to whatever
        // came before.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment"));
        return true;
    }

    private void initEMSResource() {
        loadingManager.waitFor(SERVICE_GET_EMS_RESOURCE);
        genericEMSResourcePresenter.getGenericEMSResource(false, getListOfEmsResourcesNeeded());
    }

    private void initUI() {
        // Field validators and filters are set up before resetUI, which clears the texts and
        // resets the date pickers, and before the source chooser is built.
        initOrderNumber();
        initPaymentReference();
        initAmount();

        // Scheduling controls are set up only for transactions that allow scheduling. Otherwise
        // the schedule type radios and the one-time date section are hidden, and the periodicity
        // request is never sent.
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

        // Passing false keeps the favourite account numbers read in onCreate, so
        // initProductChooser can still preselect them.
        resetUI(false);
        initProductChooser();
    }

    private void initOrderNumber() {
        // Only corporate users see the order number, but the field is still filled by the
        // order-number reply and passed to step 2 for everyone.
        if (MobilePersistentData.getSingleton().isCorporate()) {
            orderNumberTv.setVisibility(View.VISIBLE);
        }
    }

    private void initPaymentReference() {
        // Validators are cleared before they are added, so calling this again does not stack
        // duplicate checks. Both checks report the same error string.
        paymentReferenceTv.clearExtraValidations();
        paymentReferenceTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_select_description_error)));
        paymentReferenceTv.addExtraValidation(ValidationClass.descriptionValidation(getResources().getString(R.string.internal_transfers_select_description_error)));
        paymentReferenceTv.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(PAYMENT_REFERENCE_MAX_CHARS)});
    }

    private void initProductChooser() {
        // This key is released only when a destination account is picked in the nested chooser
        // built by onProductSelected, so the loading view stays up until both accounts are known.
        loadingManager.waitFor(SERVICE_GET_PRODUCTS);
        // The source chooser preselects favouriteAccountNumber when it is set. Replacing the
        // fragment in the frame rebuilds the chooser each time this runs, as it does after
        // favourite details or resetUI(true).
        ProductChooserConfig productChooserConfigSourceAccount = new ProductChooserConfig()
                .setTransactionId(sameBankTransferInputPresenter.getTrx().getTrxId())
                .setAccountEnablingForTransaction(sameBankTransferInputPresenter.getTrx().getTrxId())
                .setTitle(getResources().getString(R.string.internal_transfers_transfer_from))
                .setSelectorTitle(getResources().getString(R.string.internal_transfers_transfer_from))
                .setProductNumberSelected(favouriteAccountNumber)
                .setSelectFirstAccountOfCurrencyIfNoMain("RON");
        productChooserSourceAccount = ProductChooserFragment.newInstance(productChooserConfigSourceAccount);
        getChildFragmentManager().beginTransaction().replace(R.id.source_account_frame_layout, productChooserSourceAccount).commit();
    }

    private void initAmount() {
        amountTv.clearExtraValidations();
        amountTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_select_amount_empty)));
        // When the amount field loses focus, its text is reformatted for the source currency. The
        // null check covers a focus change that arrives after the views are unbound.
        amountTv.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && amountTv != null) {
                amountTv.setText(FormatterClass.formatAmount(amountTv.getText(),
                        sameBankTransferInputPresenter.getSelectedAccountCurrency()));
            }
        });
    }

    private void initProcessingHoursLink() {
        processingHoursTv.setOnClickListener(view -> processingHoursLinkClicked(view));
    }

    private void processingHoursLinkClicked(View view) {
        // Opens the terms-and-conditions URL stored for this transaction id. A missing entry for
        // the id is not handled here.
        IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(sameBankTransferInputPresenter.getTrx().getTrxId()).getUrl());
    }

    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        // Both tooltip texts live in the same EMS module and are fetched in one request.
        List<GenericEMSResourceItem> items = new ArrayList<>();
        items.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_TOOLTIP_NEGOTIATED));
        items.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_TOOLTIP_PREFERENTIAL));
        return items;
    }

    private void initConfirmButton() {
        // Auto-validation runs over the fields inside mRootView. beforeValidation decides whether
        // a press validates at all.
        confirmBtn.setTargetGroup(mRootView);
        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // In preferential mode, a press made after the amount was edited but before a
                // fresh rate arrived only requests the rate and stops there. For example, the user
                // types 500 and presses confirm: the rate is fetched, the computed amount is
                // shown, and a second press validates and continues.
                if (sameBankTransferInputPresenter.isOtherCurrency() && preferentialExchangeRateRb.isChecked() && recalculateValues
                        && !viewToEnablePreferential.getText().isEmpty()) {
                    recalculateValues = false;
                    callGetExchangeRate();
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void afterValidation() {
            }
        });
        confirmBtn.setOnClickListener(view -> confirmButtonClicked(view));
    }

    private void confirmButtonClicked(View view) {
        // Same-currency transfers fetch the RT fee first and continue in onGetRTFeesSuccess.
        // Cross-currency transfers check the exchange's cut-offs first, which press confirm again
        // once they pass; that press goes to step 2 with a zero fee. Both accounts must already
        // be selected.
        if (selectedProduct.getCurrency().equals(selectedProductDest.getCurrency())) {
            callGetRTFees();
        } else if (cutOffsPassed) {
            cutOffsPassed = false;
            goToInputStep2(BigDecimal.ZERO);
        } else {
            callGetForeignExchangeCutOffs();
        }
    }

    private void resetDates() {
        // Each picker's minimum, initial selection and maximum come from ScheduledDatesHelper. The
        // initial selection is always the minimum date, so any date chosen earlier is discarded.
        Calendar minDate = ScheduledDatesHelper.getScheduledOneTimeMinDate();
        oneTimeDatePicker.setMinDate(minDate);
        oneTimeDatePicker.setSelectedDate(minDate.getTime());
        oneTimeDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledOneTimeMaxDate());
        minDate = ScheduledDatesHelper.getScheduledRecurrentStartDateMinDate();
        startDatePicker.setMinDate(minDate);
        startDatePicker.setSelectedDate(minDate.getTime());
        startDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentStartDateMaxDate());
        // When the recurrent start date changes, the end date's minimum is recomputed from the new
        // start date and the end date is moved to that minimum.
        startDatePicker.setDatePikerListener((year, month, day) -> {
            Calendar minDt = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(DateUtils.getCalendarFor(year, (month - 1), day));
            endDatePicker.setMinDate(minDt);
            endDatePicker.setSelectedDate(minDt.getTime());
        });
        // Before any start date has been chosen, the end date's minimum is computed with no start
        // date.
        minDate = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(null);
        endDatePicker.setMinDate(minDate);
        endDatePicker.setSelectedDate(minDate.getTime());
        endDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentEndDateMaxDate());
    }

    private void resetUI(boolean clearFavouriteDependants) {
        // A true argument also drops the favourite account numbers and rebuilds the source
        // chooser. It is used when the favourite is reset or replaced.
        if (clearFavouriteDependants) {
            favouriteAccountNumber = null;
            favouriteSelectedDestNumber = null;
            initProductChooser();
        }
        // Clearing exchangeRateEt also fires the exchange-rate watcher, which empties both amount
        // fields again. Empty texts do not trigger the negotiated conversions, because those
        // watchers require non-empty input.
        amountTv.setText("");
        paymentReferenceTv.setText("");
        resetDates();
        exchangeRateEt.setText("");
        sourceAmountTv.setText("");
        targetAmountTv.setText("");
        // The dealers spinner is null-checked because this can run from callbacks after the views
        // have been unbound.
        if (dealersSpinner != null) {
            dealersSpinner.resetSpinner();
        }
    }

    private void initDateValidations() {
        // This minimum of today is overwritten when initTransferScheduleTypeRadioGroup calls
        // resetDates, which applies ScheduledDatesHelper's one-time minimum.
        oneTimeDatePicker.setMinDate(DateUtils.todayCalendar());
        oneTimeDatePicker.clearExtraValidations();
        oneTimeDatePicker.addExtraValidation(ValidationClass.dateFieldEmptyValidation(oneTimeDatePicker.getHint() + " " + getResources().getString(R.string.general_is_mandatory)));
    }

    private void initTransferScheduleTypeRadioGroup() {
        // Switching between one-off and recurrent shows one section, hides the other, and resets
        // every date, so dates picked in the hidden section do not carry over.
        transferScheduleTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
        // The item text is lowercased before the contains test, but the query is used exactly as
        // typed.
        periodicitySpinner.setFilterCondition((obj, query) -> obj.toString().toLowerCase().contains(query));
        // The start and end date checks pass while their picker is hidden. That way recurrent
        // dates never block a one-off transfer, and a hidden end date never blocks a schedule that
        // has no end date.
        startDatePicker.addExtraValidation(new ValidationObject(view -> {
            if (view.getVisibility() != View.VISIBLE) {
                return true;
            }
            return ValidationClass.isValidDate(((FloatLabelDatePiker) view).getText());
        }, getResources().getString(R.string.internal_transfers_select_periodicity_date_error)));
        scheduleTypeSpinner.setFilterCondition((obj, query) -> obj.toString().toLowerCase().contains(query));
        endDatePicker.addExtraValidation(new ValidationObject(view -> {
            if (view.getVisibility() != View.VISIBLE) {
                return true;
            }
            return ValidationClass.isValidDate(((FloatLabelDatePiker) view).getText());
        }, getResources().getString(R.string.internal_transfers_select_periodicity_date_error)));
        periodicityNumberOf.clearExtraValidations();
        periodicityNumberOf.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_number_transactions_error)));
        // This filter is what keeps the later Integer.parseInt in buildSchedule within int range.
        periodicityNumberOf.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_OF_TIMES_MAX_DIGITS)});
    }

    private void initScheduleTypesSpinner() {
        // The spinner holds display strings, not enum values. getScheduleTypeFromDescription maps
        // them back by comparing them with the same string resources, so the two lists must stay
        // in step.
        ArrayList<String> items = new ArrayList<>();
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();
        items.add(res.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled));
        items.add(res.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf));
        items.add(res.getString(R.string.schedulingComponent_recurrentOptionSpecificDate));
        scheduleTypeSpinner.setItems(items, getFragmentManager());
        scheduleTypeSpinner.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                // Only "after a number of transfers" shows the count field, and only "specific
                // date" shows the end date picker. "When cancelled" and any unmatched text hide
                // both.
                String selected = (String) scheduleTypeSpinner.getSelectedObject();
                ScheduleInput.ScheduleType type = getScheduleTypeFromDescription(selected);
                switch (type) {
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
        // Starts with the first option, "when cancelled", so both the count field and the end date
        // are hidden until the user picks another type.
        scheduleTypeSpinner.onItemSelected(new ListOption(0, res.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled)));
    }

    private void initExchangeRateRg(String preferentialToolTipText, String negotiatedToolTipText) {
        // The typed exchange rate is required. Its validator is cleared and added again, so
        // repeated EMS callbacks do not stack it.
        exchangeRateEt.clearExtraValidations();
        exchangeRateEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_select_exchange_rate_required)));
        // Any change of rate mode clears the amounts, the rate and the dates first. It then
        // records the mode on the presenter, sets the tooltip and refreshes the information text
        // for the new mode.
        exchangeRateRg.setOnCheckedChangeListener((group, checkedId) -> {
            resetUI(false);
            switch (checkedId) {
                case R.id.preferential_exchange_rate_rb:
                    sameBankTransferInputPresenter.setPreferential(true);
                    // An empty or null EMS text falls back to the bundled string, which also
                    // covers the EMS failure path where both texts are null.
                    tooltipText.setText(TextUtils.isEmpty(preferentialToolTipText) ? getString(R.string.internal_transfers_preferential_tooltip) : preferentialToolTipText);
                    break;
                case R.id.negotiated_exchange_rate_rb:
                    sameBankTransferInputPresenter.setPreferential(false);
                    tooltipText.setText(TextUtils.isEmpty(negotiatedToolTipText) ? getString(R.string.internal_transfers_negotiated_tooltip) : negotiatedToolTipText);
                    break;
            }
            updateOtherCurrencyInfoText();
        });
        negotiatedInfoIcon.setOnClickListener(view -> negotiatedInfoIconClicked(view));
    }

    private void negotiatedInfoIconClicked(View view) {
        // Tapping the info icon fades the negotiated info panel in or out, depending on whether it
        // is currently visible.
        if (negotiatedInfoLl.getVisibility() == View.VISIBLE) {
            AnimatorUtils.fadeOutAnimation(negotiatedInfoLl);
        } else {
            AnimatorUtils.fadeInAnimation(negotiatedInfoLl);
        }
    }

    private void initDealers() {
        dealersSpinner.setLeftIcon(R.drawable.ic_address_book);
        dealersSpinner.setFilterCondition((obj, query) -> obj.toString().toLowerCase().contains(query));
    }

    private void requestInitialData() {
        // Favourite details are requested only when a favourite arrived with the page data.
        // Periodicities are requested only when scheduling is allowed, matching the controls
        // initUI builds.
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
        // The inherited favourites request. Its replies come back to onFavoritesSuccess and
        // onFavoritesFailed, which release the key.
        super.getFavourite();
    }

    @Override
    protected void getFavouriteDetails(String favouriteId) {
        // The key is registered before delegating to the inherited request, so
        // onGetOperationDetailsSuccess and onGetOperationDetailsFailed can release it.
        loadingManager.waitFor(SERVICE_FAVOURITE_DETAILS);
        super.getFavouriteDetails(favouriteId);
    }

    private void callGetUmbracoResourcesForImportantInfo() {
        loadingManager.waitFor(SERVICE_UMBRACO);
        // The content request is selected only by channel and module. The mode-specific entry is
        // chosen later by content id in updateOtherCurrencyInfoText.
        ContentGroupInput contentInput = new ContentGroupInput(COMPONENT_TAG, null, UMBRACO_CONTENT_CHANNEL, UMBRACO_CONTENT_MODULE, null,
                null, null);
        contentPresenter.getContentGroup(contentInput);
    }

    private void callGetTransferPeriodicities() {
        loadingManager.waitFor(SERVICE_PERIODICITIES);
        sameBankTransferInputPresenter.getTransferPeriodicities(COMPONENT_TAG);
    }

    private void callGetFeeInternalTransfer() {
        loadingManager.waitFor(SERVICE_FEE_INTERNAL_TRANSFER);
        // Sends the source account's display number and the source amount, or zero when the field
        // is empty. The text must parse as a plain BigDecimal, otherwise the constructor throws
        // NumberFormatException.
        sameBankTransferInputPresenter.getFeeInternalTransfer(
                COMPONENT_TAG, selectedProduct.getDisplayNumber(), (sourceAmountTv != null && !sourceAmountTv.getText().isEmpty()) ? new BigDecimal(sourceAmountTv.getText()) : BigDecimal.ZERO);
    }

    private void callGetEMSOrderNumber() {
        loadingManager.waitFor(SERVICE_ORDER_NUMBER);
        sameBankTransferInputPresenter.getEMSOrderNumber(COMPONENT_TAG);
    }

    private void callGetRTFees() {
        loadingManager.waitFor(SERVICE_RT_FEES);
        // The fee request always uses the own-accounts payment type. getPaymentType can still
        // choose another type for step 2, and the amount falls back to zero when empty.
        sameBankTransferInputPresenter.getRTFees(
                COMPONENT_TAG, "InternalTransfers.OwnAccounts", selectedProduct.getDisplayNumber(), selectedProductDest.getDisplayNumber(),
                (amountTv != null && !amountTv.getText().isEmpty()) ? new BigDecimal(amountTv.getText()) : BigDecimal.ZERO, paymentReferenceTv.getText());
    }

    private void callGetExchangeRate() {
        // The amount sent is the typed target amount when the source is RON and the target is
        // filled in. Otherwise it is the source amount. For example, with source RON, target EUR
        // and target "100", the request is for 100 from RON to EUR.
        BigDecimal amount = null;
        if (disableSourceAmount && targetAmountTv != null && StringUtils.isNotBlank(targetAmountTv.getText())) {
            amount = new BigDecimal(targetAmountTv.getText());
        } else if (sourceAmountTv != null && StringUtils.isNotBlank(sourceAmountTv.getText())) {
            amount = new BigDecimal(sourceAmountTv.getText());
        }
        // When both amount fields are blank, nothing is requested and no loading key is
        // registered, so no reply will follow.
        if (amount != null) {
            loadingManager.waitFor(SERVICE_EXCHANGE_RATE);
            sameBankTransferInputPresenter.getExchangeRate(
                    COMPONENT_TAG, sameBankTransferInputPresenter.getSelectedAccountCurrency(), sameBankTransferInputPresenter.getSelectedDestAccountCurrency(), amount);
        }
    }

    public void callGetForeignExchangeCutOffs() {
        loadingManager.waitFor(SERVICE_FOREIGN_EXCHANGE_CUTOFFS);
        // Marked as a buy when the source currency is RON. The rate type is sent as 0 for
        // preferential and 1 for negotiated.
        boolean isBuy = selectedProduct.getCurrency().equals("RON");
        int exchangeRateType = preferentialExchangeRateRb.isChecked() ? 0 : 1;
        sameBankTransferInputPresenter.getForeignExchangeCuttOffs(COMPONENT_TAG, isBuy, exchangeRateType);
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
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        // The inherited handler processes the favourites reply before the loading key is released.
        super.onFavoritesSuccess(response);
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
        // A reply without contact details leaves the form unchanged and only releases the loading
        // key.
        if (response.getResult() != null && !response.getResult().getContactDetailValues().isEmpty()) {
            // resetUI(true) clears the old favourite numbers and texts before the loop refills
            // them. initProductChooser then rebuilds the source chooser so it preselects the
            // favourite's source account.
            resetUI(true);
            for (ContactDetailValue contactDetail : response.getResult().getContactDetailValues()) {
                // Entries without a label value are skipped, so the matching fields keep the
                // values resetUI just cleared.
                if (contactDetail.getLabelValue() == null) {
                    continue;
                }
                switch (contactDetail.getContactDetailValueId()) {
                    case 5001: // Amount
                        // The favourite's amount fills both the same-currency amount and the
                        // cross-currency source amount, because at this point it is not yet known
                        // which layout will show.
                        amountTv.setText(contactDetail.getLabelValue().trim());
                        sourceAmountTv.setText(contactDetail.getLabelValue().trim());
                        break;
                    case 5002: // SourceProduct
                        favouriteAccountNumber = contactDetail.getLabelValue();
                        break;
                    case 5003: // TargetProduct
                        favouriteSelectedDestNumber = contactDetail.getLabelValue();
                        break;
                    case 5005: // source currency
                        sameBankTransferInputPresenter.setSelectedAccountCurrency(contactDetail.getLabelValue());
                        break;
                    case 5030: // target amount
                        targetAmountTv.setText(contactDetail.getLabelValue().trim());
                        break;
                    case 5031: // target currency
                        sameBankTransferInputPresenter.setSelectedDestAccountCurrency(contactDetail.getLabelValue());
                        break;
                    case 3:  // paymentReference
                        paymentReferenceTv.setText(contactDetail.getLabelValue());
                        break;
                }
            }
            initProductChooser();
        }
        loadingManager.stopWaitingFor(SERVICE_FAVOURITE_DETAILS);
    }

    @Override
    public void onGetOperationDetailsFailed(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(SERVICE_FAVOURITE_DETAILS);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        // Content is stored only when the response validates and carries a non-empty list.
        // Anything else goes through the failure handler, so contentResult keeps its previous
        // value.
        if (NetworkErrorManagement.getInstance().validateResponse(response) && response.getResult() != null && response.getResult().getContent() != null && !response.getResult().getContent().isEmpty()) {
            contentResult = response.getResult().getContent();
        } else {
            onGetContentGroupFailed(null, null);
        }
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);
    }

    @Override
    public void resetPreferential() {
        // Preferential mode hides the dealer panel and the target amount row.
        // onGetExchangeRateSuccess shows the target amount row again once a rate has been applied.
        negotiatedLl.setVisibility(View.GONE);
        targetAmountLl.setVisibility(View.GONE);
    }

    @Override
    public void resetNegotiated() {
        // Negotiated mode hides the quoted rate and value date rows and shows today's date, in
        // bold, as the exchange date. The dealer panel is shown at once if dealers are cached.
        // Otherwise it appears from onGetDealersSuccess, and a failed dealer request leaves it
        // hidden.
        exchangeRateLl.setVisibility(View.GONE);
        valueDateLl.setVisibility(View.GONE);
        String exchageDate = DateUtils.getFormattedDate(DateUtils.todayDate());
        Spannable exchangeRateDate = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(String.format(getResources().getString(R.string.internal_transfers_negociated_rate_exchange_rate_date), exchageDate)), exchageDate);
        exchangeRateDateTv.setText(exchangeRateDate);
        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(MobileApplicationClass.getInstance().getTopActivity(), R.color.header));
        exchangeRateDateTv.setCompoundDrawableTintList(tint);

        if (dealers == null) {
            callGetDealers();
        } else {
            negotiatedLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateOtherCurrencyInfoText() {
        // The first content entry whose id matches the current mode supplies the text. When no
        // entry matches, or no content has loaded, the previous text stays.
        if (contentResult != null && !contentResult.isEmpty()) {
            if (preferentialExchangeRateRb.isChecked()) {
                for (ResponseContent.ResponseContentResult item : contentResult) {
                    if (item.getContentId().equals(UMBRACO_CONTENT_KEY_PREFERENTIAL_INFO)) {
                        otherCurrencyImportantInfoTv.setText(item.getDescription());
                        break;
                    }
                }
            } else {
                for (ResponseContent.ResponseContentResult item : contentResult) {
                    if (item.getContentId().equals(UMBRACO_CONTENT_KEY_NEGOTIATED_INFO)) {
                        otherCurrencyImportantInfoTv.setText(item.getDescription());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showSameCurrencyLayouts() {
        // The toolbar favourite item is updated only when the screen was not opened from a
        // favourite.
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
        // Both amount fields get their own currency, so formatAmount and the field's
        // currency-dependent behaviour use the right currency for each side.
        sourceAmountTv.setCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        sourceAmountTv.setCurrentAccountCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        targetAmountTv.setCurrency(sameBankTransferInputPresenter.getSelectedDestAccountCurrency());
        targetAmountTv.setCurrentAccountCurrency(sameBankTransferInputPresenter.getSelectedDestAccountCurrency());
        sameCurrencyLl.setVisibility(View.GONE);
        processingHoursTv.setVisibility(View.GONE);
        otherCurrencyLl.setVisibility(View.VISIBLE);
        exchangeInfoLl.setVisibility(View.VISIBLE);
        // Worked out again here because the source currency may have changed with the new source
        // account. initExchangeRateView then replaces the previous rate watcher.
        disableSourceAmount = "RON".equals(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        initExchangeRateView();
    }

    @Override
    public void initSourceAndTargetAmountViewsPreferential() {
        // removeAllTextWatcher clears both amount fields' focus listeners, and
        // removeAllFocusListener detaches all three amount watchers from both fields. The new mode
        // starts with no handlers left from the previous one.
        removeAllTextWatcher();
        removeAllFocusListener();
        disableSourceAmount = "RON".equals(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        // Example: for RON to EUR, the EUR target is editable and the RON source is computed. For
        // EUR to RON, the EUR source is editable and the RON target is computed.
        this.viewToDisablePreferential = disableSourceAmount ? sourceAmountTv : targetAmountTv;
        this.viewToEnablePreferential = disableSourceAmount ? targetAmountTv : sourceAmountTv;
        enableDisableInputPreferentialRate();
        clearFocusWithImeActionDone(viewToEnablePreferential);

        // When the editable amount loses focus, through a tap elsewhere or the Done key set above,
        // a rate is requested for the new amount.
        viewToEnablePreferential.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.showKeyboard(view);
                callGetExchangeRate();
            }
        });

        if (amountTextWatcher != null) {
            viewToDisablePreferential.getEditText().removeTextChangedListener(amountTextWatcher);
        }
        // In preferential mode this watcher mainly marks that the amount changed since the last
        // rate. The inline conversion below runs only while negotiated is checked and the editable
        // field has focus and text.
        amountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!viewToEnablePreferential.getText().isEmpty() && viewToEnablePreferential.hasFocus() && negotiatedExchangeRateRb != null && negotiatedExchangeRateRb.isChecked()) {
                    FloatLabelEditText viewToCalculateToolTip, toolTip;
                    viewToCalculateToolTip = disableSourceAmount ? targetAmountTv : sourceAmountTv;
                    toolTip = disableSourceAmount ? sourceAmountTv : targetAmountTv;
                    if (!exchangeRateEt.getText().isEmpty() && !viewToCalculateToolTip.getText().isEmpty()) {
                        toolTip.setText(FormatterClass.formatAmount(sameBankTransferInputPresenter.calculateAmountValue(viewToCalculateToolTip.getText(), exchangeRateEt.getText(), false).toString(), toolTip.getCurrency()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writing the field from code also sets this flag. That is why
                // onGetExchangeRateSuccess clears it only after its own writes.
                recalculateValues = true;
            }
        };
        viewToEnablePreferential.getEditText().addTextChangedListener(amountTextWatcher);
    }

    private void enableDisableInputPreferentialRate() {
        // Does nothing until initSourceAndTargetAmountViewsPreferential has chosen both fields.
        if (viewToDisablePreferential != null && viewToEnablePreferential != null) {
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

        // In negotiated mode both amounts are editable. Each watcher converts its field's amount
        // into the other field using the typed rate and records both unformatted amounts on the
        // presenter.
        sourceAmountTv.setDisabled(false);
        targetAmountTv.setDisabled(false);
        // Typing a target amount computes the source amount with calculateAmountValue(..., false).
        // It is written through setSourceAmountText, which detaches the source watcher so the
        // source is not converted back into the target.
        negotiatedAmountBuyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!exchangeRateEt.getText().isEmpty() && !targetAmountTv.getText().isEmpty()) {
                    BigDecimal sourceAmount = sameBankTransferInputPresenter.calculateAmountValue(targetAmountTv.getText(), exchangeRateEt.getText(), false);
                    sameBankTransferInputPresenter.setSellAmountUnformatted(sourceAmount);
                    sameBankTransferInputPresenter.setBuyAmountUnformatted(new BigDecimal(targetAmountTv.getText()));
                    setSourceAmountText(sourceAmount);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        // Typing a source amount computes the target amount with calculateAmountValue(..., true).
        // setTargetAmountText writes it with the target watcher detached, which prevents a loop
        // between the two fields.
        negotiatedAmountSellTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!exchangeRateEt.getText().isEmpty() && !sourceAmountTv.getText().isEmpty()) {
                    BigDecimal targetAmount = sameBankTransferInputPresenter.calculateAmountValue(sourceAmountTv.getText(), exchangeRateEt.getText(), true);
                    sameBankTransferInputPresenter.setBuyAmountUnformatted(targetAmount);
                    sameBankTransferInputPresenter.setSellAmountUnformatted(new BigDecimal(sourceAmountTv.getText()));
                    setTargetAmountText(targetAmount);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        // Each watcher is attached only to its own field. setSourceAmountText and
        // setTargetAmountText rely on this when they detach and reattach the watcher.
        sourceAmountTv.getEditText().addTextChangedListener(negotiatedAmountSellTextWatcher);
        targetAmountTv.getEditText().addTextChangedListener(negotiatedAmountBuyTextWatcher);

        clearFocusWithImeActionDone(sourceAmountTv);
        clearFocusWithImeActionDone(targetAmountTv);
    }

    @Override
    public void onRateUpdated(BigDecimal amount, boolean sourceHasFocus) {
        // Called by the presenter. The flag selects whether the converted amount is written to the
        // source or the target field, and the watchers are detached during the write.
        if (sourceHasFocus) {
            setSourceAmountText(amount);
        } else {
            setTargetAmountText(amount);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {
        // Periodicities are loaded only from a non-empty list. An empty reply leaves the spinner
        // without items.
        if (response.getResult() != null && response.getResult().getGenericItems().size() > 0) {
            periodicitySpinner.setItems(TransferPeriodicitiesModel.getPeriodicities(response.getResult().getGenericItems()), getFragmentManager());
        }
        loadingManager.stopWaitingFor(SERVICE_PERIODICITIES);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String errorMessage) {
        // A failed periodicity request offers to retry or to leave for the dashboard.
        showAlertWithTwoButtons(null, errorMessage, new AlertButtonObject(getResources().getString(R.string.error_retry), () -> callGetTransferPeriodicities()),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null)),
                1, true);
        loadingManager.stopWaitingFor(SERVICE_PERIODICITIES);
    }

    @Override
    public void onGetFeeInternalTransferSuccess(GenericItem result) {
        loadingManager.stopWaitingFor(SERVICE_FEE_INTERNAL_TRANSFER);
        // Commas are replaced with dots before parsing, so a fee of "2,50" becomes 2.50. A value
        // with a thousands separator would still fail to parse.
        goToInputStep2(new BigDecimal(result.getValue().replace(",", ".")));
    }

    @Override
    public void onGetFeeInternalTransferFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_FEE_INTERNAL_TRANSFER);
        showAlertOfRetry(errorMessage, () -> callGetFeeInternalTransfer());
    }

    @Override
    public void onGetEMSOrderNumberSuccess(int orderNumber) {
        // The order number filled in here is sent to step 2, and after a confirmed transfer
        // requestUpdateOrderNumber reports it back.
        orderNumberTv.setText(String.valueOf(orderNumber));
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
    }

    @Override
    public void onGetEMSOrderNumberFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void onGetRTFeesSuccess(BigDecimal result) {
        loadingManager.stopWaitingFor(SERVICE_RT_FEES);
        // The returned RT fee goes straight to step 2 as the transfer fee.
        goToInputStep2(result);
    }

    @Override
    public void onGetRTFeesFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_RT_FEES);
        showAlertOfRetry(errorMessage, () -> callGetRTFees());
    }

    @Override
    public void onGetExchangeRateSuccess(BigDecimal result, BigDecimal exchangeRate, String exchageDate, BigDecimal calculatedAmount,
                                         Integer crossSellCurrency, String paymentType, boolean isExchageRateChanged) {
        // The rates, payment type and cross-sell currency are stored before anything is shown, so
        // a later confirm uses the latest reply even if the amount check below exits early.
        this.baseExchangeRate = result;
        this.exchangeRate = exchangeRate;
        this.crossSellCurrency = crossSellCurrency;
        this.paymentType = paymentType;
        this.isExchangeRateChanged = isExchageRateChanged;
        // The rate is shown with 8 decimals. The computed amount is formatted in the currency of
        // the field it goes into: the source currency when the source is RON, otherwise the
        // destination currency.
        String rate = FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(exchangeRate), 8);
        String calculatedAmountFormatted = FormatterClass.formatAmount(String.valueOf(calculatedAmount),
                disableSourceAmount ? sameBankTransferInputPresenter.getSelectedAccountCurrency() : sameBankTransferInputPresenter.getSelectedDestAccountCurrency());
        String valueDate = DateUtils.getFormattedDate(DateUtils.todayDate());
        // The field the user typed in is reformatted, and the computed amount goes into the other
        // field.
        if (disableSourceAmount) {
            targetAmountTv.setText(FormatterClass.formatAmount(targetAmountTv.getText(), targetAmountTv.getCurrency()));

            // If the computed amount has too many digits, the computed field is emptied, an error
            // is shown and the method returns. The rate rows and recalculateValues then stay as
            // they were.
            if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(calculatedAmountFormatted)) {
                sourceAmountTv.setText(null);
                sourceAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
                loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
                return;
            } else {
                sourceAmountTv.setText(calculatedAmountFormatted);
            }

        } else {
            sourceAmountTv.setText(FormatterClass.formatAmount(sourceAmountTv.getText(), sourceAmountTv.getCurrency()));

            if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(calculatedAmountFormatted)) {
                targetAmountTv.setText(null);
                targetAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
                loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
                return;
            } else {
                targetAmountTv.setText(calculatedAmountFormatted);
            }
        }

        // Cleared only after the writes above, because writing the editable field fires the
        // preferential watcher, which sets the flag again. Clearing it earlier would make the next
        // confirm fetch the rate once more.
        recalculateValues = false;
        Spannable exchangeRateDate = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(String.format(getResources().getString(R.string.internal_transfers_preferential_rate_exchange_rate_date_android), rate)), rate);
        exchangeRateTv.setText(exchangeRateDate);
        exchangeRateTv.setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.header, null)));
        Spannable valueDateSpannable = TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(String.format(getResources().getString(R.string.internal_transfers_preferential_rate_value_date_android), valueDate)), valueDate);
        valueDateTv.setText(valueDateSpannable);
        valueDateTv.setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.header, null)));
        exchangeRateLl.setVisibility(View.VISIBLE);
        valueDateLl.setVisibility(View.VISIBLE);
        targetAmountLl.setVisibility(View.VISIBLE);
        // Re-applies which amount field is editable in preferential mode, after the writes above.
        if (preferentialExchangeRateRb.isChecked()) {
            enableDisableInputPreferentialRate();
        }
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
    }

    @Override
    public void onGetExchangeRateFailed(String errorMessage) {
        // On a failed rate request the preferential field states are re-applied and the error is
        // shown. The rates from the previous reply stay stored.
        if (preferentialExchangeRateRb.isChecked()) {
            enableDisableInputPreferentialRate();
        }
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_RATE);
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void onGetForeignExchangeCutOffsSuccess(ForeignExchangeCutOffs result) {
        loadingManager.stopWaitingFor(SERVICE_FOREIGN_EXCHANGE_CUTOFFS);
        // This local amountTv hides the field of the same name. The amount checked is the editable
        // preferential field, and an empty field counts as zero.
        FloatLabelEditText amountTv = disableSourceAmount ? targetAmountTv : sourceAmountTv;
        BigDecimal calculatedAmount = !amountTv.getText().isEmpty() ? new BigDecimal(amountTv.getText()) : BigDecimal.ZERO;
        boolean canFinish;
        // Preferential transfers on a working day outside the cut-off window may proceed only when
        // the amount is at or above the maximum, or at or below the minimum. In that case max and
        // min validators are also added to the field. Example: min 100, max 50000 and amount 60000
        // proceeds; amount 1000 falls to the next branch and is blocked.
        if (preferentialExchangeRateRb.isChecked() && result.isWorkingDay() && (result.isAfterCutOff() || result.isBeforeCutOff())
                && (calculatedAmount.compareTo(result.getMaxAmount()) >= 0 || calculatedAmount.compareTo(result.getMinAmount()) <= 0)) {
            amountTv.addExtraValidation(ValidationClass.maxAmountValidation(result.getMaxAmount(), null));
            amountTv.addExtraValidation(ValidationClass.minAmountValidation(result.getMinAmount(), null));
            canFinish = true;
        } else if (!result.isWorkingDay() || (result.isWorkingDay() && (result.isAfterCutOff() || result.isBeforeCutOff()))) {
            canFinish = false;
        } else {
            canFinish = true;
        }
        // Proceeding sets the one-shot flag and clicks confirm again, so the click handler takes
        // its cut-offs-passed branch.
        if (canFinish) {
            cutOffsPassed = true;
            confirmBtn.performClick();
        } else {
            String message = getResources().getString(R.string.error_generic_server_error_message);
            showDialogTopErrorMessage(message);
        }
    }

    @Override
    public void onGetForeignExchangeCutOffsFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_FOREIGN_EXCHANGE_CUTOFFS);
        showAlertOfRetry(errorMessage, () -> callGetForeignExchangeCutOffs());
    }

    @Override
    public void onGetDealersSuccess(List<String> result) {
        loadingManager.stopWaitingFor(SERVICE_DEALERS);
        // Only a non-empty list is cached and loaded into the spinner, so an empty reply causes a
        // new request on the next switch to negotiated. The panel is shown in both cases.
        if (result != null && result.size() > 0) {
            dealers = result;
            dealersSpinner.setItems(result, getFragmentManager());
        }
        negotiatedLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetDealersFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_DEALERS);
    }

    @Override
    public void onGetExchangePairsSuccess() {
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_PAIRS);
    }

    @Override
    public void onGetExchangePairsFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_EXCHANGE_PAIRS);
        showAlertOfRetry(errorMessage, () -> callGetExchangePairs());
    }

    private void requestUpdateOrderNumber() {
        // The order number is sent only when the field has text. Integer.parseInt requires digits
        // only.
        if (!TextUtils.isEmpty(orderNumberTv.getText())) {
            sameBankTransferInputPresenter.requestUpdateOrderNumber(COMPONENT_TAG, Integer.parseInt(orderNumberTv.getText()));
        }
    }

    private void initExchangeRateView() {
        // When the rate field loses focus, its text is reformatted to 8 decimals.
        exchangeRateEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && exchangeRateEt != null && !exchangeRateEt.getText().isEmpty()) {
                exchangeRateEt.setText(FormatterClass.formatNumberToDisplayXDecimals(exchangeRateEt.getText(), 8));
            }
        });
        if (exchangeRateTextWatcher != null) {
            exchangeRateEt.getEditText().removeTextChangedListener(exchangeRateTextWatcher);
        }
        // The previous rate watcher is detached first, because showOtherCurrencyLayouts runs this
        // on every destination choice.
        exchangeRateTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any change to the rate text, including the reformat on focus loss, empties both
                // amount fields. In negotiated mode the amounts are therefore entered after the
                // rate.
                sourceAmountTv.setText("");
                targetAmountTv.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        exchangeRateEt.getEditText().addTextChangedListener(exchangeRateTextWatcher);
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> emsResource) {
        loadingManager.stopWaitingFor(SERVICE_GET_EMS_RESOURCE);
        String negotiatedTextToolTip = null;
        String preferentialTextToolTip = null;
        // Values are matched on module and name, so a missing entry leaves that tooltip null and
        // the bundled string is used instead.
        for (GenericEMSResourceItem item : emsResource) {
            if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(EMS_RESOURCE_TOOLTIP_NEGOTIATED)) {
                negotiatedTextToolTip = item.getValue();
            }
            if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(EMS_RESOURCE_TOOLTIP_PREFERENTIAL)) {
                preferentialTextToolTip = item.getValue();
            }
        }
        // Only now does the exchange-rate radio group get its listener, and the tooltips found
        // above are bound into it.
        initExchangeRateRg(preferentialTextToolTip, negotiatedTextToolTip);
    }

    @Override
    public void onGetGenericEMSResourceFail(String code, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_EMS_RESOURCE);
        initExchangeRateRg(null, null);
    }

    private void clearFocusWithImeActionDone(FloatLabelEditText view) {
        // The Done key only clears focus, and returns true so the keyboard action is consumed.
        // Clearing focus fires the field's focus listener, for example the rate request in
        // preferential mode. Other actions return false and get default handling.
        view.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        view.getEditText().setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (view.hasFocus()) {
                    view.clearFocus();
                }
                return true;
            }
            return false;
        });
    }

    private void setTargetAmountText(BigDecimal targetAmount) {
        // The target watcher is detached during the write, so writing a converted amount does not
        // trigger the reverse conversion.
        targetAmountTv.getEditText().removeTextChangedListener(negotiatedAmountBuyTextWatcher);
        String amount = FormatterClass.formatAmount(String.valueOf(targetAmount), targetAmountTv.getCurrency());

        if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(amount)) {
            targetAmountTv.setText(null);
            targetAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
        } else {
            targetAmountTv.setText(amount);
        }

        // The watcher is reattached even when the amount was rejected as too long and the field
        // was emptied.
        targetAmountTv.getEditText().addTextChangedListener(negotiatedAmountBuyTextWatcher);
    }

    private void setSourceAmountText(BigDecimal sourceAmount) {
        // Same pattern as setTargetAmountText, for the source field and the sell watcher.
        sourceAmountTv.getEditText().removeTextChangedListener(negotiatedAmountSellTextWatcher);
        String amount = FormatterClass.formatAmount(String.valueOf(sourceAmount), sourceAmountTv.getCurrency());

        if (FormatterClass.getHasExceedMaxAmountDigitsFloatLabelEditText(amount)) {
            sourceAmountTv.setText(null);
            sourceAmountTv.setError(getResources().getString(R.string.general_maximum_amount_exceeded));
        } else {
            sourceAmountTv.setText(amount);
        }

        sourceAmountTv.getEditText().addTextChangedListener(negotiatedAmountSellTextWatcher);
    }

    private void removeAllTextWatcher() {
        // Clears both amount fields' focus listeners, despite the method's name.
        sourceAmountTv.setOnFocusChangeListener(null);
        targetAmountTv.setOnFocusChangeListener(null);
    }

    private void removeAllFocusListener() {
        // Each watcher is removed from both fields because earlier modes may have attached it to
        // either one. Removing a watcher that is not attached has no effect.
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
        // Preferential uses the server's quoted rate. Negotiated parses the typed rate, which must
        // be plain decimal text.
        return preferentialExchangeRateRb.isChecked() ? exchangeRate : new BigDecimal(exchangeRateEt.getText());
    }

    private BigDecimal getBaseRate() {
        // A copy of the base rate, made through its string form, goes to step 2 only for
        // preferential. Negotiated sends null.
        return preferentialExchangeRateRb.isChecked() ? new BigDecimal(baseExchangeRate.toString()) : null;
    }

    private String getPaymentType() {
        // Same-currency transfers use the lunch-tickets type only for RON to RON when the
        // destination's product id matches LUNCH_TICKETS_PRODUCT_CODE. Any other same-currency
        // pair uses own accounts.
        if (selectedProduct.getCurrency().equals(selectedProductDest.getCurrency())) {
            if (selectedProduct.getCurrency().equals("RON") && selectedProductDest.getCurrency().equals("RON")) {
                String accountProductID = AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedProductDest.getExtendedProperties(), "BTAccountProductID");
                // getValuefromExtendedPropertiesDefaultName is expected to return a non-null
                // string here, because equalsIgnoreCase is called on its result.
                if (accountProductID.equalsIgnoreCase(LUNCH_TICKETS_PRODUCT_CODE)) {
                    return "InternalTransfers.LunchTickets";
                } else {
                    return "InternalTransfers.OwnAccounts";
                }
            } else {
                return "InternalTransfers.OwnAccounts";
            }
        } else {
            // Cross-currency types depend on the rate mode and on whether MobilePersistentData
            // reports an Italian customer. Preferential types also depend on the customer type.
            boolean isItalian = MobilePersistentData.getSingleton().isItalian();
            boolean isPreferential = preferentialExchangeRateRb.isChecked();
            if (isPreferential) {
                ConstantsClass.CustomerTypes customerTypes = getCustomerType();
                switch (customerTypes) {
                    case Employee:
                        return isItalian ? "ForeignExchanges.Employees.Italian" : "ForeignExchanges.Employees.Romanian";
                    case Individual:
                    case Corporate:
                        return isItalian ? "ForeignExchanges.NonEmployeeNonLoansCustomers.Italian" : "ForeignExchanges.NonEmployeeNonLoansCustomers.Romanian";
                    default:
                        return "ForeignExchanges.RetailLoansCustomer";
                }
            } else {
                // goToInputStep2 uses this branch for negotiated transfers. Preferential transfers
                // send the payment type from the exchange-rate reply instead.
                return isItalian ? "ForeignExchanges.NegotiatedRates.Italian" : "ForeignExchanges.NegotiatedRates.Romanian";
            }
        }
    }

    private ScheduleInput.ScheduleType getScheduleTypeFromDescription(String description) {
        // Text that matches none of the three option strings maps to WhenCancelled.
        ScheduleInput.ScheduleType scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();
        if (description.equals(res.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled))) {
            scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        } else if (description.equals(res.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf))) {
            scheduleType = ScheduleInput.ScheduleType.AfterSpecificNumber;
        } else if (description.equals(res.getString(R.string.schedulingComponent_recurrentOptionSpecificDate))) {
            scheduleType = ScheduleInput.ScheduleType.OnSpecificDate;
        }
        return scheduleType;
    }

    public ConstantsClass.CustomerTypes getCustomerType() {
        // Corporate takes precedence. Employee requires an individual customer who is staff and
        // has a classification, and everyone else is Individual. For example, a staff member with
        // a classification who is also corporate is Corporate.
        boolean isCorporate = MobilePersistentData.getSingleton().isCorporate();
        boolean isIndividualType = MobilePersistentData.getSingleton().isIndividualType();
        boolean isStaff = MobilePersistentData.getSingleton().isStaff();
        boolean hasClassification = MobilePersistentData.getSingleton().hasClassification();
        boolean isStaffAndHasClassification = isStaff && hasClassification;
        if (isCorporate) {
            return ConstantsClass.CustomerTypes.Corporate;
        } else if (isIndividualType && isStaffAndHasClassification) {
            return ConstantsClass.CustomerTypes.Employee;
        } else {
            return ConstantsClass.CustomerTypes.Individual;
        }
    }

    private Schedule buildSchedule() {
        // Dates are read as dd.MM.yyyy in the session locale, after DateUtils.formatDate has
        // normalised the picker text.
        Locale locale = SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", locale);
        Calendar cal = Calendar.getInstance(locale);
        Date now = cal.getTime();
        Date selectedDate = null;
        String oneTimeDateSelected = oneTimeDatePicker.getEditText().getText().toString();
        oneTimeDateSelected = DateUtils.formatDate(oneTimeDateSelected);
        try {
            selectedDate = simpleDateFormat.parse(oneTimeDateSelected);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The comparison is with the current time of day. A one-off date of today parses to
        // midnight, which is not in the future, so without recurrence no schedule is built and
        // null is returned.
        boolean isInFuture = now.before(selectedDate);
        boolean hasSchedule = false;
        Schedule schedule = null;
        // A schedule is built for a future one-off date or for any recurrent transfer. Otherwise
        // the method returns null.
        if (isInFuture || recurrentRb.isChecked()) {
            ScheduleInput.ScheduleType scheduleType;
            String scheduledStartDate;
            String scheduledEndDate = null;
            Periodicity periodicity = null;
            Integer transactionNumber = 0;
            int scheduleTypeId;
            // A future one-off date becomes OnSpecificDate with that date as its start, no
            // periodicity, a count of 0 and hasSchedule false.
            if (isInFuture && !recurrentRb.isChecked()) {
                scheduleType = ScheduleInput.ScheduleType.OnSpecificDate;
                scheduledStartDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(oneTimeDateSelected);
            } else {
                // Recurrent transfers take the selected periodicity, which must be an
                // InternalTransferRequest.TransactionPeriodicity, and the start date. Then they
                // add the end date or the transfer count, depending on the schedule type.
                InternalTransferRequest.TransactionPeriodicity selectedPeriodicity = ((InternalTransferRequest.TransactionPeriodicity) (periodicitySpinner.getSelectedObject()));
                periodicity = new Periodicity(selectedPeriodicity.getCode(), selectedPeriodicity.getDescription());
                scheduledStartDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(DateUtils.formatDate(startDatePicker.getEditText().getText().toString()));
                scheduleType = getScheduleTypeFromDescription((String) scheduleTypeSpinner.getSelectedObject());
                switch (scheduleType) {
                    case OnSpecificDate:
                        scheduledEndDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(DateUtils.formatDate(endDatePicker.getEditText().getText().toString()));
                        break;
                    case AfterSpecificNumber:
                        transactionNumber = Integer.parseInt(periodicityNumberOf.getText());
                        break;
                    default:
                        break;
                }
                // hasSchedule is true only for the recurrent case.
                hasSchedule = true;
            }
            scheduleTypeId = scheduleType.getId();
            schedule = new Schedule(periodicity, scheduleTypeId, hasSchedule, scheduledStartDate, scheduledEndDate, transactionNumber);
        }
        return schedule;
    }

    @Override
    protected void resetFavourite() {
        // Resetting the favourite also clears its preselected accounts and rebuilds the source
        // chooser.
        super.resetFavourite();
        resetUI(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the confirmation activity continues. The workflow object is read
        // back under the same extras key that goToInputStep2 used.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST &&
                resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
            if (workflowObject != null) {
                // The favourites option is offered only for same-currency transfers. Email and PDF
                // export are always enabled.
                workflowObject.setFavoritesOption(!sameBankTransferInputPresenter.isOtherCurrency());
                workflowObject.setSendEmailOption(true);
                workflowObject.setExportPdfOption(true);

                // The cached customer-products response is dropped so the next account list is
                // fetched again after the transfer.
                NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
                // The order number shown on this screen is reported back before the done screen
                // replaces this fragment.
                requestUpdateOrderNumber();

                NewGenericDoneFragment newGenericDoneFragment = NewGenericDoneFragment.newInstance(workflowObject);
                MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), newGenericDoneFragment);
            }
        }
    }


    private void goToInputStep2(BigDecimal fee) {
        MobileTransactionWorkflowObject workflowObject;
        // Same-currency transfers use the single amount field, the computed payment type and
        // buildSchedule. Cross-currency transfers send no schedule.
        if (selectedProduct.getCurrency().equals(selectedProductDest.getCurrency())) {
            workflowObject = sameBankTransferInputPresenter.buildWorkFlowObjectSameCurrency(
                    selectedProduct, selectedProductDest, getPaymentType(), new BigDecimal(amountTv.getText()),
                    selectedProduct.getCurrency(), paymentReferenceTv.getText(), oneTimeDatePicker.getText(),
                    orderNumberTv.getText(), null, fee, buildSchedule(), isScheduleNotificationActive());
        } else {
            // Both amounts are rounded to 2 decimals, half up, so "123.456" is sent as 123.46. The
            // texts must parse as plain decimals.
            BigDecimal sourceAmount = new BigDecimal(sourceAmountTv.getText()).setScale(2, RoundingMode.HALF_UP);
            BigDecimal targetAmount = new BigDecimal(targetAmountTv.getText()).setScale(2, RoundingMode.HALF_UP);
            boolean preferential = preferentialExchangeRateRb.isChecked();
            // The payment type comes from the rate reply for preferential transfers and from
            // getPaymentType for negotiated ones.
            String paymentType = preferential ? this.paymentType : getPaymentType();
            // The final flag is true for negotiated transfers, and for preferential ones only when
            // the rate reply reported a changed rate. The dealer is whatever the spinner holds and
            // may be null.
            workflowObject = sameBankTransferInputPresenter.buildWorkFlowObjectOtherCurrency(selectedProduct,
                    selectedProductDest, paymentType, sourceAmount, targetAmount, getRate(), getBaseRate(), (String) dealersSpinner.getSelectedObject(),
                    crossSellCurrency, orderNumberTv.getText(), null, fee, preferential, !preferential || isExchangeRateChanged);
        }
        Bundle bundle = new Bundle();
        // This key must match the one onActivityResult reads.
        bundle.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onProductSelected(Object item) {
        // The loading key is registered again here. The destination callback releases it, so
        // loading lasts until a destination is chosen.
        loadingManager.waitFor(SERVICE_GET_PRODUCTS);
        selectedProduct = (CustomerProduct) item;
        sameBankTransferInputPresenter.setSelectedAccountCurrency(selectedProduct.getCurrency());
        amountTv.setCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());
        amountTv.setCurrentAccountCurrency(sameBankTransferInputPresenter.getSelectedAccountCurrency());

        ProductChooserConfig productChooserConfigDestinationAccount = new ProductChooserConfig()
                .setTransactionId(sameBankTransferInputPresenter.getTrx().getTrxId())
                .setDestinationAccountNumbers(productChooserSourceAccount.getDestinations(selectedProduct.getId()))
                .setTitle(getResources().getString(R.string.internal_transfers_transfer_to))
                .setSelectorTitle(getResources().getString(R.string.internal_transfers_transfer_to))
                .setEmptyChooserMessage(getResources().getString(R.string.internal_transfers_notEnoughAccount))
                .setIgnoreAccount(selectedProduct.getNumber())
                .setOrderProductsAsAccountEnablingDestination(true)
                .setIgnoreDefaultAccount(true);
        // When a favourite supplied a destination, it is preselected. For a cross-currency
        // favourite the rate is requested at once with the currencies and amounts the favourite
        // details set.
        if (favouriteSelectedDestNumber != null) {
            productChooserConfigDestinationAccount.setProductNumberSelected(favouriteSelectedDestNumber);
            if (sameBankTransferInputPresenter.isOtherCurrency()) {
                disableSourceAmount = "RON".equals(sameBankTransferInputPresenter.getSelectedAccountCurrency());
                // disableSourceAmount is set before the request so callGetExchangeRate reads the
                // right amount field.
                callGetExchangeRate();
            }
        }

        ProductChooserFragment productChooserFragmentDestinationAccount = ProductChooserFragment.newInstance(productChooserConfigDestinationAccount);
        productChooserFragmentDestinationAccount.setProductChooserInterface(new ProductChooserInterface() {
            @Override
            public void onProductSelected(Object item) {
                // Choosing a destination records its currency on the presenter. The presenter's
                // isOtherCurrency below decides between the layouts.
                selectedProductDest = (CustomerProduct) item;
                sameBankTransferInputPresenter.setSelectedDestAccountCurrency(selectedProductDest.getCurrency());
                preferentialExchangeRateRb.setSelected(true);
                // Without a favourite the form is cleared for the new pair. With one, the amounts
                // from the favourite details are kept.
                if (selectedFavourite == null) {
                    resetUI(false);
                }
                // For two currencies the rate-mode panels are reset before
                // showOtherCurrencyLayouts sets currencies and rebuilds the rate watcher.
                if (!sameBankTransferInputPresenter.isOtherCurrency()) {
                    showSameCurrencyLayouts();
                } else {
                    if (preferentialExchangeRateRb.isChecked()) {
                        resetPreferential();
                    } else {
                        resetNegotiated();
                    }
                    showOtherCurrencyLayouts();
                }
                // Releases the key that initProductChooser and the source selection registered.
                loadingManager.stopWaitingFor(SERVICE_GET_PRODUCTS);
            }
        });

        // The destination chooser is replaced on every source choice, so it always excludes the
        // current source account.
        getChildFragmentManager().beginTransaction().replace(R.id.destination_account_frame_layout, productChooserFragmentDestinationAccount).commit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts response, int numberOfProducts) {

    }

    @Override
    public void onGetProductsFailed(String errorMessage) {

    }

}
