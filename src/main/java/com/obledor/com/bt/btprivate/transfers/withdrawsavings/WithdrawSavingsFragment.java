/*
 * Runs the input screen for liquidating a savings product into an account. Choosing a source
 * product in a child chooser fills the details rows, sets the date picker's bounds from the
 * product's extended properties, and opens a second chooser of accounts in the same currency.
 * Label texts arrive from an EMS resource request started when the view is created. A
 * LoadingManager shows the loading overlay while any service key is still awaited. On confirm, a
 * request is built: a date equal to today first goes through a cut-off call. The request then goes
 * to the confirmation activity, whose OK result opens the done fragment.
 */
package com.obledor.com.bt.btprivate.transfers.withdrawsavings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.WithdrawCutOffRequest;
import com.obledor.com.bt.network.objects.request.WithdrawSavingsRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.WithdrawCutOffResponse;
import com.obledor.com.bt.network.presenters.CutOffPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.WithdrawSavingsPresenter;
import com.obledor.com.bt.network.views.CutOffView;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectSimple;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UiUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Serves as the source chooser's callback, the cut-off view and the EMS resource view. The
 * destination chooser uses its own anonymous callback instead.
 */
public class WithdrawSavingsFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface, CutOffView, GenericEMSResourceView {

    /**
     * Keys for loadingManager. Each waitFor with one of these keys is matched by a stopWaitingFor
     * in the callback of the same flow.
     */
    private static final String SERVICE_PRODUCT_CHOOSER_FROM = "SERVICE_PRODUCT_CHOOSER_FROM";
    private static final String SERVICE_PRODUCT_CHOOSER_TO = "SERVICE_PRODUCT_CHOOSER_TO";
    /**
     * Extra-validation key on the date picker. It is removed when the at-maturity option is
     * chosen.
     */
    private static final String INVALID_MATURITY_DATE_ERROR = "invalidMaturityDateError";
    private static final String SERVICE_GET_CUT_OFF = "SERVICE_GET_CUT_OFF";
    private static final String SERVICE_GET_EMS_RESOURCE = "SERVICE_GET_EMS_RESOURCE";

    /**
     * EMS module and resource names. They are requested in initEMSResource and matched back by
     * module plus name in onGetGenericEMSResourceSuccess.
     */
    private static final String EMS_RESOURCE_MODULE_MESSAGES = "TRXB0309";
    private static final String EMS_RESOURCE_MODULE = "SchedulerControl";
    private static final String EMS_RESOURCE_NAME_LINK = "InfoMinDateSuggested";

    /**
     * The first four names below are requested under EMS_RESOURCE_MODULE. ScheduleInfo and the
     * three dcm names are requested under EMS_RESOURCE_MODULE_MESSAGES.
     */
    private static final String CheckNotificationScheduled = "CheckNotificationScheduled";
    private static final String InfoNotificationScheduled = "InfoNotificationScheduled";
    private static final String Notification = "Notification";
    private static final String ScheduleInfo = "ScheduleInfo";
    private static final String dcmNegociatedBeforeMaturity = "dcmNegociatedBeforeMaturity";
    private static final String dcmBeforeMaturity = "dcmBeforeMaturity";
    private static final String dcmAtMaturity = "dcmAtMaturity";

    /**
     * Gives the action-bar title and the transaction id used for verification, for both choosers
     * and for product enabling.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.WITHDRAW_SAVINGS_TRANSACTION;
    @BindView(R.id.atMaturityRb)
    RadioButtonWithObject atMaturityRb;
    @BindView(R.id.beforeMaturityRb)
    RadioButtonWithObject beforeMaturityRb;

    /**
     * Filled by the generated presenters binder before the view is created, so initEMSResource and
     * getCutOff can call the presenters directly.
     */
    @InjectPresenter
    CutOffPresenter cutOffPresenter;
    @BindView(R.id.liquidation_type_rg)
    RadioGroupWithObjects liquidationTypeRg;
    @BindView(R.id.payment_date_dk)
    FloatLabelDatePiker paymentDateDk;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    @BindView(R.id.separator1)
    View separator1;
    @BindView(R.id.separator2)
    View separator2;
    @BindView(R.id.detailsRv)
    LinearLayout detailsLl;
    @BindView(R.id.withdraw_saving_date_info_tv)
    BTTextView withdrawSavingDateInfoTv;
    @BindView(R.id.withdraw_saving_date_info2_tv)
    BTTextView withdrawSavingDateInfo2Tv;
    @BindView(R.id.withdraw_saving_savings_commission_tv)
    BTTextView withdrawSavingCommissionTv;

    private Unbinder unbinder;
    private ProductChooserFragment productChooserFragmentFrom;
    /**
     * Null until the source chooser reports a product. Most product-dependent methods dereference
     * it, so they run only after onProductSelected.
     */
    private CustomerProduct savingSelected = null;
    /**
     * Set only by the destination chooser's callback. buildRequest and the confirmation list read
     * it.
     */
    private CustomerProduct currentAccountSelected = null;
    /**
     * Maturity date taken from the product, or one month from now when parsing fails.
     * startDatePiker sets it, and verifyCheckedRadioButton and checkValidMaturityDate read it.
     */
    private Calendar calendarMaturityDate;
    /**
     * These two fields are always set together, right before goToInputStep2. They come either from
     * the picker or from the cut-off response.
     */
    private String liquidationDateString;
    private WithdrawSavingsRequest.Schedule liquidationDateRequest;
    private SuperRelativeLayout rootView;
    private LoadingManager loadingManager;
    /**
     * Mirrors the notification checkbox. The listener that updates it is attached only after the
     * EMS resources load, so until then it stays false.
     */
    private boolean notificationChecked;
    /**
     * Picked dates strictly before this one show the commission text.
     */
    private Date minDateSavingDeposit;
    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;
    /**
     * These labels are filled from EMS. The on-screen setters fall back to string resources when a
     * label is empty, but the confirmation list uses the labels as they are.
     */
    protected String labelNotificationConfirmation;
    protected String labelNegotiatedBeforeMaturity;
    protected String labelTermDepositBeforeMaturity;
    protected String labelTermDepositAtMaturity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // Checks this screen's transaction id before any data is requested.
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_savings, container, false);
        unbinder = ButterKnife.bind(this, view);
        rootView = (SuperRelativeLayout) view;

        // Routes the loading manager's show and hide callbacks to the root layout's loading
        // overlay.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                showLoading();
            }

            @Override
            public void onHideLoading() {
                hideLoading();
            }
        });

        // The EMS request and the source chooser start in parallel, and each stops its own loading
        // key when it answers.
        initEMSResource();
        getSavingsAccounts();

        // Any change of liquidation type reapplies the picker and info-text state for the newly
        // checked button.
        liquidationTypeRg.setOnCheckedChangeListener((radioGroup, i) -> verifyCheckedRadioButton(i));
        confirmBtn.setTargetGroup(rootView);
        return view;
    }

    /**
     * month is 1-based, hence month - 1. The notification area is hidden, and its checkbox
     * unchecked, only when the picked day matches the picker's minimum day in both day-of-year and
     * year. For example, with a minimum of 5 March 2024, picking (2024, 3, 5) hides the area,
     * while (2024, 3, 6) shows it.
     */
    private void initScheduleNotificationArea(FloatLabelDatePiker paymentDateDk, int year, int month, int day) {
        if ((DateUtils.getCalendarFor(year, month - 1, day).get(Calendar.DAY_OF_YEAR)) == (paymentDateDk.getMinDate().get(Calendar.DAY_OF_YEAR))
                && (DateUtils.getCalendarFor(year, month - 1, day).get(Calendar.YEAR)) == (paymentDateDk.getMinDate().get(Calendar.YEAR))) {
            rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.GONE);
            ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setChecked(false);
        } else {
            rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the picker to today and then caps it at the maturity date. updateStartDate must run
     * first because checkValidMaturityDate may afterwards narrow the range back to today.
     */
    private void startDatePiker() {
        updateStartDate();
        calendarMaturityDate = Calendar.getInstance();
        try {
            String extendedValue = getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // The date is parsed as dd-MM-yyyy. A missing or badly formatted property throws, and
            // the catch falls back to one month from now.
            calendarMaturityDate.setTime(dateFormat.parse(extendedValue));
        } catch (Exception e) {
            calendarMaturityDate.add(Calendar.MONTH, 1);
        }
        // Only the upper bound changes here. The lower bound stays today, from updateStartDate.
        paymentDateDk.setMaxDate(calendarMaturityDate);

        // Type 17 always shows the date info text, and the second info text only for negotiated
        // deposits. Other types check for a suggested minimum liquidation date instead.
        if (savingSelected.getType() == 17) {
            withdrawSavingDateInfoTv.setVisibility(View.VISIBLE);
            withdrawSavingDateInfo2Tv.setVisibility(isNegotiatedDeposit(savingSelected) ? View.VISIBLE : View.GONE);
        } else {
            String extendedValue = getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), "LIQUIDATE_DEPOSIT_MIN_DATE_SUGGESTED");
            if (!TextUtils.isEmpty(extendedValue)) {
                minDateSavingDeposit = DateUtils.getDateFromString(extendedValue, "dd-MM-yyyy");
                // Replaces the listener set in onProductSelected. It keeps the notification-area
                // handling and adds the commission toggle for the chosen date.
                paymentDateDk.setDatePikerListener((year, month, day) -> {
                    initScheduleNotificationArea(paymentDateDk, year, month, day);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month - 1, day);
                    Date selected = calendar.getTime();
                    // Any date before the suggested minimum shows the commission text and hides
                    // the date info. Any later date hides only the commission text.
                    if (selected.before(minDateSavingDeposit)) {
                        withdrawSavingCommissionTv.setVisibility(View.VISIBLE);
                        withdrawSavingDateInfoTv.setVisibility(View.GONE);
                    } else {
                        withdrawSavingCommissionTv.setVisibility(View.GONE);
                    }
                    checkSeparatorsVisibility();
                });
            } else {
                // Without a suggested minimum date, no commission warning is ever shown for this
                // product.
                withdrawSavingCommissionTv.setVisibility(View.GONE);
            }
        }

        // Separators follow the info texts set above.
        checkSeparatorsVisibility();

        checkValidMaturityDate();
    }

    /**
     * Parses the NEGOTIATED_DEPOSIT property with Boolean.parseBoolean. Only "true", in any letter
     * case, counts. A missing value, any other text or a null product gives false.
     */
    private boolean isNegotiatedDeposit(CustomerProduct customerProduct) {
        if (customerProduct != null) {
            String value = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "NEGOTIATED_DEPOSIT");
            return Boolean.parseBoolean(value);
        }
        return false;
    }

    /**
     * Both separators show while at least one of the commission or date-info texts is visible, and
     * both hide when neither is.
     */
    private void checkSeparatorsVisibility() {
        if (withdrawSavingCommissionTv.getVisibility() == View.GONE &&
                withdrawSavingDateInfoTv.getVisibility() == View.GONE) {
            separator1.setVisibility(View.GONE);
            separator2.setVisibility(View.GONE);
        } else {
            separator1.setVisibility(View.VISIBLE);
            separator2.setVisibility(View.VISIBLE);
        }
    }

    private void updateStartDate() {
        paymentDateDk.setMinDate(DateUtils.todayCalendar());
        paymentDateDk.setSelectedDate(DateUtils.todayCalendar().getTime());
    }

    /**
     * Acts only when the maturity date is already before today. It then pins the minimum, maximum
     * and selected date all to today, so today is the only possible pick. Negotiated deposits stay
     * locked.
     */
    private void checkValidMaturityDate() {
        if (calendarMaturityDate.getTime().before(DateUtils.todayCalendar().getTime())) {
            paymentDateDk.setSelectedDate(DateUtils.todayCalendar().getTime());
            paymentDateDk.setMinDate(DateUtils.todayCalendar());
            paymentDateDk.setMaxDate(DateUtils.todayCalendar());
            if (isNegotiatedDeposit(savingSelected)) {
                paymentDateDk.setClickable(false);
                paymentDateDk.setTextEditable(false);
            } else {
                paymentDateDk.setClickable(true);
                paymentDateDk.setTextEditable(true);
            }

            if (isNegotiatedDeposit(savingSelected)) {
                // An empty or missing EMS label falls back to the bundled string resource. The
                // same rule applies in verifyCheckedRadioButton.
                withdrawSavingDateInfoTv.setText(TextUtils.isEmpty(labelNegotiatedBeforeMaturity) ? getResources().getString(R.string.withdraw_saving_negotiated_before_maturity_date_info) : labelNegotiatedBeforeMaturity);
            } else {
                withdrawSavingDateInfoTv.setText(TextUtils.isEmpty(labelTermDepositBeforeMaturity) ? getResources().getString(R.string.withdraw_saving_date_info) : labelTermDepositBeforeMaturity);
            }
        }
    }

    /**
     * Opens the source chooser for product types 1 and 17. Only products whose LIQUIDABLE_DEPOSIT
     * property parses as true are kept, and a null product is rejected. The chooser answers
     * through this fragment's onProductSelected, which stops the SERVICE_PRODUCT_CHOOSER_FROM
     * wait.
     */
    private void getSavingsAccounts() {
        loadingManager.waitFor(SERVICE_PRODUCT_CHOOSER_FROM);
        ArrayList<Integer> types = new ArrayList<>();
        types.add(1);
        types.add(17);

        ArrayList predicates = new ArrayList<>();
        predicates.add(new CustomerProductsPredicate(-1, value -> value != null ? Boolean.parseBoolean(AccountsHelper.getValuefromExtendedPropertiesDefaultName(value.getExtendedProperties(), "LIQUIDABLE_DEPOSIT")) : false));
        ProductChooserConfig productChooserConfig = new ProductChooserConfig()
                .setTitle(getResources().getString(R.string.withdraw_savings_transfer_from))
                .setSelectorTitle(getResources().getString(R.string.withdraw_savings_select_deposit))
                .setTransactionId(trx.getTrxId())
                .setAccountEnablingForTransaction(trx.getTrxId())
                .setPredicates(predicates)
                .setProductTypes(types);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        String selectedProductNumber = null;
        // A non-empty product number from the page data is passed on as the preselection.
        // Otherwise the chooser gets no preselected number.
        if (getPageData() != null && !TextUtils.isEmpty(getPageData().getSelectedProductNumber())) {
            selectedProductNumber = getPageData().getSelectedProductNumber();
        }
        if (selectedProductNumber != null) {
            productChooserConfig.setProductNumberSelected(selectedProductNumber);
        }
        productChooserFragmentFrom = ProductChooserFragment.newInstance(productChooserConfig);
        productChooserFragmentFrom.setProductChooserInterface(this);
        transaction.replace(R.id.chooser_frame_from, productChooserFragmentFrom).commit();
    }

    /**
     * Opens the destination chooser for type 18 products whose currency equals the saving's
     * currency. Replacing the fragment in chooser_frame_to on each new saving discards the
     * previous destination list.
     */
    private void getCurrentAccounts(String currency) {
        loadingManager.waitFor(SERVICE_PRODUCT_CHOOSER_TO);
        ArrayList<Integer> productTypes = new ArrayList<Integer>();
        productTypes.add(18);

        ArrayList predicates = new ArrayList<>();
        predicates.add(new CustomerProductsPredicate(-1, customerProduct -> customerProduct.getCurrency().equals(currency)));

        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(new ProductChooserConfig()
                .setTitle(getResources().getString(R.string.withdraw_savings_transfer_to))
                .setSelectorTitle(getResources().getString(R.string.withdraw_savings_transfer_to))
                .setPredicates(predicates)
                .setTransactionId(trx.getTrxId())
                .setDestinationAccountNumbers(productChooserFragmentFrom.getDestinations(savingSelected.getId()))
                .setProductTypes(productTypes)

        );
        // A separate anonymous callback keeps destination picks from going through the fragment's
        // own onProductSelected, which handles the source product.
        productChooserFragment.setProductChooserInterface(new ProductChooserInterface() {
            @Override
            public void onProductSelected(Object detailsObject) {
                currentAccountSelected = (CustomerProduct) detailsObject;
                loadingManager.stopWaitingFor(SERVICE_PRODUCT_CHOOSER_TO);
            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame_to, productChooserFragment).commit();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Resets per-product UI state before applying the new saving. startDatePiker must run before
     * verifyCheckedRadioButton, because both branches read calendarMaturityDate.
     */
    @Override
    public void onProductSelected(Object detailsObject) {
        // Dropping the previous listener and installing the plain one removes any commission-aware
        // listener left by the previous saving. startDatePiker may install that kind of listener
        // again.
        paymentDateDk.setDatePikerListener(null);
        paymentDateDk.setDatePikerListener((year, month, day) -> initScheduleNotificationArea(paymentDateDk, year, month, day));
        withdrawSavingCommissionTv.setVisibility(View.GONE);
        withdrawSavingDateInfoTv.setVisibility(View.GONE);

        loadingManager.stopWaitingFor(SERVICE_PRODUCT_CHOOSER_FROM);
        savingSelected = (CustomerProduct) detailsObject;
        // The destination chooser is rebuilt for the currency of the newly chosen saving.
        getCurrentAccounts(savingSelected.getCurrency());
        setSelectedProductBack(savingSelected);
        // The details rows must be rebuilt from the new saving before the picker reads its dates.
        loadDetails(generateDetailsList());
        startDatePiker();

        // Type 1 products and negotiated deposits always start with before-maturity checked.
        if (savingSelected.getType() == 1 || isNegotiatedDeposit(savingSelected)) {
            beforeMaturityRb.setChecked(true);
        }

        // Type 1 hides the whole liquidation-type group. Negotiated deposits hide only the
        // at-maturity option.
        liquidationTypeRg.setVisibility(savingSelected.getType() == 1 ? View.GONE : View.VISIBLE);
        atMaturityRb.setVisibility(isNegotiatedDeposit(savingSelected) ? View.GONE : View.VISIBLE);

        // Applied explicitly so the picker matches the new saving even when the checked button has
        // not changed.
        verifyCheckedRadioButton(liquidationTypeRg.getCheckedRadioButtonId());
    }

    @Override
    protected Boolean isScheduleNotificationActive() {
        return notificationChecked;
    }

    /**
     * checkedId is the checked radio id. Any other id, including none checked, leaves the picker
     * unchanged. The ScheduleInfo text shows only for negotiated deposits.
     */
    private void verifyCheckedRadioButton(int checkedId) {
        withdrawSavingDateInfo2Tv.setVisibility(isNegotiatedDeposit(savingSelected) ? View.VISIBLE : View.GONE);
        switch (checkedId) {
            case R.id.atMaturityRb:
                // At maturity, the picker is locked to the maturity date.
                paymentDateDk.setSelectedDate(calendarMaturityDate.getTime());
                paymentDateDk.setClickable(false);
                paymentDateDk.setTextEditable(false);
                // The date info stays hidden for negotiated deposits and for type 1 products.
                withdrawSavingDateInfoTv.setVisibility(isNegotiatedDeposit(savingSelected) || savingSelected.getType() == 1 ? View.GONE : View.VISIBLE);
                withdrawSavingDateInfoTv.setText(TextUtils.isEmpty(labelTermDepositAtMaturity) ? getResources().getString(R.string.withdraw_saving_maturity_date_info) : labelTermDepositAtMaturity);
                paymentDateDk.clearError();
                // Clears any maturity-date error, because a maturity date locked in place needs no
                // further validation.
                paymentDateDk.removeExtraValidation(INVALID_MATURITY_DATE_ERROR);
                checkSeparatorsVisibility();
                break;
            case R.id.beforeMaturityRb:
                // Before maturity starts from today. Only non-negotiated deposits may then pick
                // another date.
                paymentDateDk.setSelectedDate(DateUtils.todayDate());
                if (isNegotiatedDeposit(savingSelected)) {
                    paymentDateDk.setClickable(false);
                    paymentDateDk.setTextEditable(false);
                } else {
                    paymentDateDk.setClickable(true);
                    paymentDateDk.setTextEditable(true);
                }
                if (isNegotiatedDeposit(savingSelected)) {
                    withdrawSavingDateInfoTv.setText(TextUtils.isEmpty(labelNegotiatedBeforeMaturity) ? getResources().getString(R.string.withdraw_saving_negotiated_before_maturity_date_info) : labelNegotiatedBeforeMaturity);
                } else {
                    withdrawSavingDateInfoTv.setText(TextUtils.isEmpty(labelTermDepositBeforeMaturity) ? getResources().getString(R.string.withdraw_saving_date_info) : labelTermDepositBeforeMaturity);
                }
                if (savingSelected.getType() == 1) {
                    withdrawSavingDateInfoTv.setVisibility(View.GONE);
                } else {
                    withdrawSavingDateInfoTv.setVisibility(View.VISIBLE);
                }
                // A maturity date already in the past then narrows the picker range to today
                // alone.
                checkValidMaturityDate();
                break;
            default:
        }
    }

    /**
     * Rebuilds the details area from scratch. Each element must be a KeyValueObjectList. Row
     * colours alternate by an index that restarts at 0 for each list, so a list with three rows
     * gets the colours for indices 0, 1 and 2.
     */
    private void loadDetails(ArrayList<Object> details) {
        detailsLl.removeAllViews();
        for (Object detailsItems : details) {
            KeyValueObjectList keyValueObjectList = (KeyValueObjectList) detailsItems;
            int currentBit = 0;
            for (KeyValueObject extraInfo : keyValueObjectList.getKeyValueObjects()) {
                LinearLayout keyValueRow = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);
                ((TextView) keyValueRow.findViewById(R.id.key_tv)).setText(extraInfo.getKey());
                ((TextView) keyValueRow.findViewById(R.id.value_tv)).setText(extraInfo.getValue());

                UiUtils.setAlternatingBackgroundColorByIndex(keyValueRow.getContext(), keyValueRow, currentBit);

                detailsLl.addView(keyValueRow);
                currentBit++;
            }
        }
    }

    /**
     * Builds one group with three rows, or four for type 17. That fourth row shows the maturity
     * date, and type 17 also reads its creation date from TIME_DEPOSIT_OPEN_DATE instead of
     * ACCOUNT_OPEN_DATE.
     */
    private ArrayList<Object> generateDetailsList() {
        Boolean isDeposit = savingSelected.getType() == 17 ? true : false;
        ArrayList<KeyValueObject> savingDetails = new ArrayList<>();
        savingDetails.add(new KeyValueObject(getResources().getString(R.string.withdraw_saving_deposit_description), savingSelected.getName()));
        savingDetails.add(new KeyValueObject(getResources().getString(R.string.withdraw_saving_deposit_amount), FormatterClass.formatNumberToDisplay(savingSelected.getBalance()) + " " + savingSelected.getCurrency()));
        savingDetails.add(new KeyValueObject(getResources().getString(R.string.withdraw_saving_creation_date), getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), isDeposit ? "TIME_DEPOSIT_OPEN_DATE" : "ACCOUNT_OPEN_DATE")));
        if (isDeposit)
            savingDetails.add(new KeyValueObject(getResources().getString(R.string.withdraw_saving_maturity_date), getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE")));

        ArrayList<Object> details = new ArrayList<>();
        details.add(new KeyValueObjectList(savingDetails));
        return details;
    }

    /**
     * Builds the list shown on the confirmation screen. It holds the source and destination
     * product blocks, a details group, and for type 17 a trailing message. Resources come from the
     * top activity rather than the fragment.
     */
    private ArrayList<Object> generateDetailsListConfirmation() {
        Context context = MobileApplicationClass.getInstance().getTopActivity();
        Resources resources = context.getResources();

        ArrayList<Object> details = new ArrayList<>();
        // A serialization deep copy of the saving is what gets passed to buildProductDetails, not
        // savingSelected itself.
        CustomerProduct transferFromClone = SerializationUtils.clone(savingSelected);
        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.withdraw_savings_transfer_from_confirmation_conclusion), transferFromClone, false));
        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.withdraw_savings_transfer_to_confirmation_conclusion), currentAccountSelected, true));

        ArrayList<KeyValueObject> savingDetails = new ArrayList<>();
        savingDetails.add(new KeyValueObject(resources.getString(R.string.withdraw_saving_deposit_amount), FormatterClass.formatNumberToDisplay(savingSelected.getBalance()) + " " + savingSelected.getCurrency()));
        savingDetails.add(new KeyValueObject(resources.getString(R.string.withdraw_saving_maturity_date), DateUtils.formatDate(getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE"), "dd-MM-yyyy", "EEEE, dd MMMM yyyy")));
        savingDetails.add(new KeyValueObject(resources.getString(R.string.withdraw_saving_liquidation_date), liquidationDateString));

        // A missing INT_TORATE makes trim throw, and the catch leaves the value null. The interest
        // row is added only when the trimmed text is present and is not exactly "0.00". For
        // example, " 0.00 " is skipped, while "1.25" is shown.
        String depositInterests = null;
        try {
            depositInterests = getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), "INT_TORATE").trim();
        } catch (NullPointerException e) {
        }
        if (depositInterests != null && !depositInterests.equals("0.00"))
            savingDetails.add(new KeyValueObject(resources.getString(R.string.withdraw_saving_deposit_interest), FormatterClass.formatNumberToDisplay(depositInterests) + " " + savingSelected.getCurrency()));

        if (isScheduleNotificationActive()) {
            savingDetails.add(new KeyValueObject(labelNotificationConfirmation, resources.getString(R.string.general_yes)));
        }

        details.add(new KeyValueObjectList(resources.getString(R.string.general_details), savingDetails));

        // For type 17, negotiated deposits add their message only when before maturity is checked.
        // Other type 17 deposits always add the label for whichever option is checked.
        if (savingSelected.getType() == 17) {

            if (isNegotiatedDeposit(savingSelected)) {
                if(beforeMaturityRb.isChecked()) {
                    details.add(new KeyValueObjectSimple(labelNegotiatedBeforeMaturity));
                }
            } else {
                String message = beforeMaturityRb.isChecked() ? labelTermDepositBeforeMaturity : labelTermDepositAtMaturity;
                details.add(new KeyValueObjectSimple(message));
            }
        }
        return details;
    }

    /**
     * Maps the label key "1" to the request's current-account value for the confirmation flow.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject request) {
        WithdrawSavingsRequest withdrawSavingsRequest = (WithdrawSavingsRequest) request;
        HashMap<String, String> labelValueMap = new HashMap<>();
        String fromAccountNumber = withdrawSavingsRequest.getCurrentaccount();
        labelValueMap.put("1", fromAccountNumber);
        return labelValueMap;
    }

    /**
     * Both selections must already be made. The argument order must match the
     * WithdrawSavingsRequest constructor. The liquidation schedule comes from
     * liquidationDateRequest, so onViewClicked or onGetCutOffSuccess must set it first.
     */
    private WithdrawSavingsRequest buildRequest() {
        String currentAccountIban = getValuefromExtendedPropertiesDefaultName(currentAccountSelected.getExtendedProperties(), "IBAN");
        String savingIban = getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), "IBAN");
        String depositMaturityDate = getValuefromExtendedPropertiesDefaultName(savingSelected.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE");
        return new WithdrawSavingsRequest(
                null,
                liquidationDateRequest,
                currentAccountSelected.getName(),
                currentAccountIban,
                currentAccountSelected.getDisplayNumber(),
                new BigDecimal(savingSelected.getBalance()),
                savingSelected.getNumber(),
                savingSelected.getCurrency(),
                depositMaturityDate,
                savingIban,
                savingSelected.getName(),
                isScheduleNotificationActive());
    }

    /**
     * Packs the request, the confirmation details and the labels into the object that
     * WithdrawSavingsPresenter builds, under the key that onActivityResult reads back. The result
     * returns with CODE_REQUEST.
     */
    private void goToInputStep2() {
        WithdrawSavingsRequest withdrawSavingsRequest = buildRequest();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject",
                WithdrawSavingsPresenter.buildUtilityPaymentFragmentObject(withdrawSavingsRequest,
                        generateDetailsListConfirmation(),
                        generateLabelsHashMap(withdrawSavingsRequest)));

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // A liquidation dated today is resolved against the server cut-off first
        if (paymentDateDk.getText().equals(DateUtils.getFormattedDate(new Date()))) {
            getCutOff();
        } else {
            // For any date other than today, the picker's text and server-format start date are
            // used directly.
            liquidationDateString = paymentDateDk.getText();
            liquidationDateRequest = new WithdrawSavingsRequest.Schedule(paymentDateDk.getStartDateToServer());
            goToInputStep2();
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code continues. Anything else leaves the input screen
        // as it is.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            MobileTransactionWorkflowObject mobileTransactionWorkflowObject =
                    (MobileTransactionWorkflowObject) bundle.getSerializable("genericOperationBundleObject");
            List<Object> removeObjects = new ArrayList<>();
            // Because && binds tighter than ||, an entry is dropped when both its key and value
            // are null, or when its value is "-".
            for(Object obj: mobileTransactionWorkflowObject.getDetailsList()) {
                if(obj instanceof KeyValueObjectSimple) {
                    if(((KeyValueObjectSimple) obj).getKey() == null && ((KeyValueObjectSimple) obj).getValue() == null
                            || ((KeyValueObjectSimple) obj).getValue().equals("-")) {
                        removeObjects.add(obj);
                    }
                }
            }
            mobileTransactionWorkflowObject.getDetailsList().removeAll(removeObjects);
            if (mobileTransactionWorkflowObject != null) {
                // Turns on the PDF export and email options on the done screen.
                mobileTransactionWorkflowObject.setExportPdfOption(true);
                mobileTransactionWorkflowObject.setSendEmailOption(true);
            }
            NewGenericDoneFragment doneFragment = NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);
            MobileApplicationWorkFlow.switchFragment(((BaseActivity) getActivity()), doneFragment);
        }
    }

    /**
     * Asks the server for the cut-off result for the selected saving. The answer arrives in
     * onGetCutOffSuccess or onGetCutOffFailed, both of which stop this wait.
     */
    private void getCutOff() {
        loadingManager.waitFor(SERVICE_GET_CUT_OFF);
        WithdrawCutOffRequest withdrawCutOffRequest = new WithdrawCutOffRequest(savingSelected.getNumber());
        cutOffPresenter.getCutOff(COMPONENT_TAG, withdrawCutOffRequest);
    }

    @Override
    public void onGetCutOffSuccess(WithdrawCutOffResponse withdrawCutOffResponse) {
        loadingManager.stopWaitingFor(SERVICE_GET_CUT_OFF);
        // The result is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. Text that does not parse
        // gives null and takes the error branch, so nothing is sent on.
        Date processDate = DateUtils.getDateFromString(withdrawCutOffResponse.getResult(), "yyyy-MM-dd'T'HH:mm:ss");
        if (processDate != null) {
            // The display text is built from the process date's parts joined with ".". The request
            // gets the start-of-day date that DateUtils returns, formatted back with the same
            // pattern.
            liquidationDateString = DateUtils.getDateFormatFloatLabelDatePicker(".", DateUtils.getYearBasedOnDate(processDate), DateUtils.getMonthFromDate(processDate), DateUtils.getDayFromDate(processDate));
            liquidationDateRequest = new WithdrawSavingsRequest.Schedule(DateUtils.getFormattedDate(DateUtils.getStartOfDayDate(processDate), "yyyy-MM-dd'T'HH:mm:ss"));
            goToInputStep2();
        } else {
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onGetCutOffFailed(String errorCode, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_CUT_OFF);
        // Retrying calls getCutOff again, which restarts the loading wait.
        showAlertOfRetry(errorCode, () -> {
            getCutOff();
        });
    }

    /**
     * Requests eight resources in one call. The reply fills the commission text, the notification
     * checkbox and message, the schedule info text, and the maturity labels that later screens
     * read.
     */
    private void initEMSResource() {
        loadingManager.waitFor(SERVICE_GET_EMS_RESOURCE);
        List<GenericEMSResourceItem> genericEMSResourceItems = new ArrayList<>();
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_LINK));
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, CheckNotificationScheduled));
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InfoNotificationScheduled));
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, Notification));
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE_MESSAGES, dcmNegociatedBeforeMaturity));
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE_MESSAGES, ScheduleInfo));
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE_MESSAGES, dcmAtMaturity));
        genericEMSResourceItems.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE_MESSAGES, dcmBeforeMaturity));
        genericEMSResourcePresenter.getGenericEMSResource(true, genericEMSResourceItems);
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> items) {
        // Each item is matched by both module and name. An item with no match is ignored and
        // leaves its target unchanged.
        for (GenericEMSResourceItem i : items) {
            if (i.getModule().equals(EMS_RESOURCE_MODULE)
                    && i.getName().equals(EMS_RESOURCE_NAME_LINK)) {
                withdrawSavingCommissionTv.setText(i.getValue());
            } else if (i.getModule().equals(EMS_RESOURCE_MODULE)
                    && i.getName().equals(CheckNotificationScheduled)) {
                ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setText(i.getValue());
            } else if (i.getModule().equals(EMS_RESOURCE_MODULE)
                    && i.getName().equals(InfoNotificationScheduled)) {
                ((TextView) rootView.findViewById(R.id.schedule_operation_notification_message_tv)).setText(i.getValue());
            } else if (i.getModule().equals(EMS_RESOURCE_MODULE)
                    && i.getName().equals(Notification)) {
                labelNotificationConfirmation = i.getValue();
            } else if (i.getModule().equals(EMS_RESOURCE_MODULE_MESSAGES)
                    && i.getName().equals(ScheduleInfo)) {
                withdrawSavingDateInfo2Tv.setText(i.getValue());
            } else if (i.getModule().equals(EMS_RESOURCE_MODULE_MESSAGES)
                    && i.getName().equals(dcmNegociatedBeforeMaturity)) {
                labelNegotiatedBeforeMaturity = i.getValue();
            } else if (i.getModule().equals(EMS_RESOURCE_MODULE_MESSAGES)
                    && i.getName().equals(dcmBeforeMaturity)) {
                labelTermDepositBeforeMaturity = i.getValue();
            } else if (i.getModule().equals(EMS_RESOURCE_MODULE_MESSAGES)
                    && i.getName().equals(dcmAtMaturity)) {
                labelTermDepositAtMaturity = i.getValue();
            }
        }
        ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            rootView.findViewById(R.id.schedule_operation_notification_message_ll).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            notificationChecked = isChecked;
        });
        // The wait stops only after all values are applied, so the loading overlay covers the
        // whole update.
        loadingManager.stopWaitingFor(SERVICE_GET_EMS_RESOURCE);
    }

    @Override
    public void onGetGenericEMSResourceFail(String errorCode, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_EMS_RESOURCE);
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj);
        // Retrying calls initEMSResource again, which requests all eight items once more.
        showAlertOfRetry(message, () -> {
            initEMSResource();
        });
    }
}
