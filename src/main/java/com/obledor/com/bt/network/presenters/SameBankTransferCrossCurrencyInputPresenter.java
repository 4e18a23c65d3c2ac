/*
 * Drives an input screen for a transfer between customer products whose currencies may match or
 * differ. The view supplies the source and destination currencies and a preferential or negotiated
 * choice. calculateScreenConfiguration combines these with the exchange pairs loaded earlier into
 * one of four InternalTransferConfiguration values, and that value then decides how amounts are
 * converted. Each lookup (products, periodicities, fees, order number, exchange rate, cut-offs,
 * dealers) starts a model request and returns through a listener callback, and the callbacks share
 * one loading indicator gated on pending tasks for componentTag. At confirmation the build methods
 * package an RTPaymentRequest or ForeignExchangeRequest, with display rows and labels, into a
 * MobileTransactionWorkflowObject.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CustomerProductsModel;
import com.obledor.com.bt.network.models.FeeInternalTransferModel;
import com.obledor.com.bt.network.models.TransferPeriodicitiesModel;
import com.obledor.com.bt.network.models.internaltransfers.ForeignExchangeCutOffsModel;
import com.obledor.com.bt.network.models.internaltransfers.GetDealersModel;
import com.obledor.com.bt.network.models.internaltransfers.GetExchangePairsModel;
import com.obledor.com.bt.network.models.internaltransfers.GetExchangeRateModel;
import com.obledor.com.bt.network.models.internaltransfers.RTFeesModel;
import com.obledor.com.bt.network.models.payments.EMSOrderNumberModel;
import com.obledor.com.bt.network.objects.request.EMSOrderNumberRequest;
import com.obledor.com.bt.network.objects.request.FeeInternalTransferRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeCutOffsRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.GetExchangeRateRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTFeesRequest;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTPaymentRequest;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;
import com.obledor.com.bt.network.objects.responses.FeeResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.internaltransfers.ForeignExchangeCutOffsResponse;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetDealersResponse;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetExchangePairsResponse;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetExchangeRateResponse;
import com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView;
import com.obledor.com.bt.objects.ForeignExchangeCutOffs;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SameBankTransferCrossCurrencyInputPresenter extends BasePresenter<SameBankCrossCurrencyTransferInputView>
        implements CustomerProductsModel.CustomerProductsInterface,
        TransferPeriodicitiesModel.TransferPeriodicitiesInterface,
        FeeInternalTransferModel.GetFeeInternalTransferListener,
        EMSOrderNumberModel.OnGetEMSOrderNumberInterface,
        RTFeesModel.FeeAmountListener,
        GetExchangeRateModel.GetExchangeRateListener,
        ForeignExchangeCutOffsModel.ForeignExchangeCuttOffsListener,
        GetDealersModel.GetDealersListener {

    /**
     * A fixed transaction type; its id is stamped on every workflow object built here.
     */
    private TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.INTERNAL_TRANSFER_CROSS_CURRENCY_TRANSACTION;
    private EMSOrderNumberModel emsOrderNumberModel;

    /**
     * Holds the tag of the most recent request. Each request method overwrites it, so every
     * callback checks pending tasks for whichever tag was set last.
     */
    private int componentTag;
    /**
     * Starts true, so the first configuration pass takes the preferential path unless
     * setPreferential(false) runs first.
     */
    private boolean isPreferential = true;
    /**
     * Account number dropped from the product list in onGetProductsSuccess. The empty default
     * excludes nothing unless a product number compares equal to it.
     */
    private String ignoreAccountNumber = "";
    /**
     * Account number whose position in the filtered product list is reported to the view. If it is
     * not found, the view receives -1.
     */
    private String selectedAccount = "";
    private String selectedAccountCurrency;
    private String selectedDestAccountCurrency;
    /**
     * Null until calculateScreenConfiguration first assigns it. calculateAmountValue and
     * calculateNegotiatedRate switch on it, so they need that call to have run.
     */
    private InternalTransferConfiguration currentScreenConfiguration;
    /**
     * Row buffer that addSubKeyValue appends to. Each details builder replaces it at the start, so
     * the rows belong to the build call currently running.
     */
    private ArrayList<KeyValueObject> subList;
    private boolean transactionAllowSchedule = false;
    /**
     * Becomes "SELL" or "BUY" depending on which amount setter ran last, and is reset to "" by the
     * preferential configuration. It is passed unchanged into ForeignExchangeRequest.
     */
    private String operationType;
    private BigDecimal sellAmountUnformatted;
    private BigDecimal buyAmountUnformatted;

    /**
     * Maps a source currency to the destination currencies it has an exchange pair with. It stays
     * null until getExchangePairs succeeds, and assertNegotiatedConfiguration reads it.
     */
    private HashMap<String, List<String>> exchangePairs;

    /**
     * Setting both amounts keeps both values, but operationType reflects only the setter called
     * last.
     */
    public void setSellAmountUnformatted(BigDecimal sellAmountUnformatted) {
        this.sellAmountUnformatted = sellAmountUnformatted;
        this.operationType = "SELL";
    }

    public void setBuyAmountUnformatted(BigDecimal buyAmountUnformatted) {
        this.buyAmountUnformatted = buyAmountUnformatted;
        this.operationType = "BUY";
    }

    public void getProducts(Integer tag) {
        getProducts(tag, "");
    }

    public void getProducts(Integer tag, String ignore) {
        getProducts(tag, ignore, "");
    }

    /**
     * Stores the ignore and selected account numbers for onGetProductsSuccess to use, then
     * requests products of the single product type code 18. The spinner is shown only when no task
     * is already pending for this tag, so overlapping requests share one indicator.
     */
    public void getProducts(Integer tag, String ignore, String selectedParam) {
        componentTag = tag;
        CustomerProductsModel customerProductsModel = new CustomerProductsModel(this);
        ignoreAccountNumber = ignore;
        selectedAccount = selectedParam;
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        ArrayList<Integer> productsType = new ArrayList<Integer>();
        productsType.add(Integer.valueOf(18));
        customerProductsModel.getProducts(tag, true, null, productsType);
    }

    /**
     * Loads the currency pair map that assertNegotiatedConfiguration needs. This method never
     * shows the spinner, but the callbacks hide it when nothing else is pending. A thrown request
     * exception is printed, and the view is not told.
     */
    public void getExchangePairs() {
        GetExchangePairsModel getExchangePairsModel = new GetExchangePairsModel(new GetExchangePairsModel.GetExchangePairsListener() {
            @Override
            public void onGetExchangePairsSuccess(GetExchangePairsResponse.Result result) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // Replaces any earlier map. The configuration is not recomputed here, so the view
                // is expected to react to onGetExchangePairsSuccess.
                exchangePairs = result.getMap();
                getViewState().onGetExchangePairsSuccess();
            }

            @Override
            public void onGetExchangePairsFailed(String errorCode, ErrorObj errorObj) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onGetExchangePairsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj));
            }
        });
        try {
            getExchangePairsModel.requestData(componentTag, true, new RequestEmpty(null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TransactionsConstants.TransactionsValues getTrx() {
        return trx;
    }

    public boolean isTransactionAllowSchedule() {
        return transactionAllowSchedule;
    }

    public void setTransactionAllowSchedule(boolean transactionAllowSchedule) {
        this.transactionAllowSchedule = transactionAllowSchedule;
    }

    public String getSelectedAccountCurrency() {
        return selectedAccountCurrency;
    }

    public void setSelectedAccountCurrency(String selectedAccountCurrency) {
        this.selectedAccountCurrency = selectedAccountCurrency;
    }

    public String getSelectedDestAccountCurrency() {
        return selectedDestAccountCurrency;
    }

    /**
     * Setting the destination currency also reruns setPreferential with the current flag, which
     * recomputes the whole configuration. The source currency must already be set, because
     * calculateScreenConfiguration calls equalsIgnoreCase on it.
     */
    public void setSelectedDestAccountCurrency(String selectedDestAccountCurrency) {
        this.selectedDestAccountCurrency = selectedDestAccountCurrency;
        setPreferential(isPreferential);
    }

    /**
     * Picks one of four configurations. Matching currencies (compared case-insensitively) give
     * SAME_CURRENCY and stop early. Different currencies go to the preferential or negotiated
     * branch, and both of those end by showing the other-currency layouts.
     */
    public void calculateScreenConfiguration() {
        if (selectedAccountCurrency.equalsIgnoreCase(selectedDestAccountCurrency)) {
            currentScreenConfiguration = InternalTransferConfiguration.SAME_CURRENCY;
            getViewState().showSameCurrencyLayouts();
            return;
        }

        // The preferential path clears both typed amounts and operationType.
        // buildWorkFlowObjectOtherCurrency then falls back to the amounts passed as arguments.
        if (isPreferential) {
            sellAmountUnformatted = null;
            buyAmountUnformatted = null;
            operationType = "";
            getViewState().resetPreferential();
            currentScreenConfiguration = InternalTransferConfiguration.DIFF_CURRENCY_PREFERENTIAL;
            getViewState().initSourceAndTargetAmountViewsPreferential();
        } else {
            assertNegotiatedConfiguration();
        }
        getViewState().showOtherCurrencyLayouts();
    }

    /**
     * Resets the negotiated views first. If no pairs are loaded yet, it returns without assigning
     * a configuration, so the previous value stays in place. Example: with pairs {EUR:[RON]}, EUR
     * to RON gives WITH_EXCHANGE_PAIR, and RON to EUR (no RON key) gives WITHOUT_EXCHANGE_PAIR.
     */
    private void assertNegotiatedConfiguration() {
        getViewState().resetNegotiated();
        if (exchangePairs == null) {
            return;
        }

        if (exchangePairs.containsKey(selectedAccountCurrency)) {
            if (exchangePairs.get(selectedAccountCurrency).contains(selectedDestAccountCurrency)) {
                currentScreenConfiguration = InternalTransferConfiguration.DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR;
                getViewState().initSourceAndTargetAmountViewsNegotiated();
                return;
            }
        }

        currentScreenConfiguration = InternalTransferConfiguration.DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR;
        getViewState().initSourceAndTargetAmountViewsNegotiated();
    }

    /**
     * Chooses multiply or divide from the configuration and which side the user typed. The two
     * negotiated cases mirror each other. Example with amount "100" and rate "4": preferential
     * gives 400. Without a pair, a source amount gives 25.0000000000 and a target amount gives
     * 400. With a pair, it is the reverse. SAME_CURRENCY falls to default and returns zero.
     */
    public BigDecimal calculateAmountValue(String amountValue, String rate, boolean amountSelectedIsSource) {
        switch (currentScreenConfiguration) {
            case DIFF_CURRENCY_PREFERENTIAL:
                return multiplyAmountValueByRate(amountValue, rate);
            case DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR:
                if (amountSelectedIsSource) {
                    return divideAmountValueByRate(amountValue, rate);
                } else {
                    return multiplyAmountValueByRate(amountValue, rate);
                }
            case DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR:
                if (amountSelectedIsSource) {
                    return multiplyAmountValueByRate(amountValue, rate);
                } else {
                    return divideAmountValueByRate(amountValue, rate);
                }
            default:
                return BigDecimal.ZERO;
        }
    }

    private BigDecimal multiplyAmountValueByRate(String amountValue, String rate) {
        // new BigDecimal throws NumberFormatException for a non-numeric or empty string, so
        // callers need to pass numeric text.
        BigDecimal amount = new BigDecimal(amountValue);
        return amount.multiply(new BigDecimal(rate));
    }

    private BigDecimal divideAmountValueByRate(String amountValue, String rate) {
        BigDecimal amount = new BigDecimal(amountValue);
        // Keeps 10 decimal places with HALF_UP; for example 10 / 3 gives 3.3333333333. A rate of
        // zero throws ArithmeticException.
        return amount.divide(new BigDecimal(rate), 10, RoundingMode.HALF_UP);
    }

    /**
     * Tells the view to refresh its info text before recomputing the configuration, which may
     * reset amounts or rebuild layouts.
     */
    public void setPreferential(boolean preferential) {
        isPreferential = preferential;

        getViewState().updateOtherCurrencyInfoText();
        calculateScreenConfiguration();
    }

    public boolean isOtherCurrency() {
        return currentScreenConfiguration != InternalTransferConfiguration.SAME_CURRENCY;
    }

    /**
     * Only negotiated configurations react; empty input or any other configuration does nothing.
     * Without a pair, the amount argument is multiplied by the rate. With a pair, activeAmount is
     * multiplied. The boolean sent to onRateUpdated differs between the two cases.
     */
    public void calculateNegotiatedRate(String rate, String activeAmount, String amount) {
        if (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(activeAmount) && !TextUtils.isEmpty(amount)) {
            switch (currentScreenConfiguration) {
                case DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR:
                    getViewState().onRateUpdated(calculateAmountValue(amount, rate, false), true);
                    break;
                case DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR:
                    getViewState().onRateUpdated(calculateAmountValue(activeAmount, rate, true), false);
                    break;
            }
        }
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response.body() != null) {
            ResponseCustomerProducts.ResponseCustomerProductsResult responseCustomerProductsResult =
                    response.body().getResult();
            ArrayList<CustomerProduct> customerProducts = responseCustomerProductsResult.getListCustomerProducts();
            // index tracks the selected account's position in the filtered list and stays -1 if
            // that account is not kept.
            int index = -1;
            // Walks from the last entry down, so a removal at i can only shift a position already
            // found above it. Example: in [A,B,C] with C selected, C sets index 2, then invalid B
            // is removed and index drops to 1, which is where C now sits.
            for (int i = responseCustomerProductsResult.getListCustomerProducts().size() - 1; i >= 0; i--) {
                CustomerProduct customerProduct = responseCustomerProductsResult.getListCustomerProducts().get(i);
                // A product is dropped when AccountsHelper rejects it or when its number equals
                // the ignored account, compared case-insensitively.
                if (!AccountsHelper.isValidProducts(customerProduct, null) || customerProduct.getNumber().equalsIgnoreCase(ignoreAccountNumber)) {
                    customerProducts.remove(customerProduct);
                    if (index > i)
                        index--;
                } else {
                    if (customerProduct.getNumber().equalsIgnoreCase(selectedAccount)) {
                        index = i;
                    }
                }
            }
            responseCustomerProductsResult.setListCustomerProducts(customerProducts);

            getViewState().onGetProductsSuccess(response.body(), index);
        } else {
            getViewState().
                    onGetProductsFailed(MobileApplicationClass.getInstance().getTopActivity()
                            .getResources().getString(R.string.error_no_products_to_display));
        }
    }

    @Override
    public void onGetProductsFailed(String errorCode, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetProductsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj));
    }

    public void getTransferPeriodicities(Integer tag) {
        componentTag = tag;
        TransferPeriodicitiesModel transferPeriodicitiesModel = new TransferPeriodicitiesModel(this);
        if (!TransferPeriodicitiesModel.existPendingTasks(tag))
            getViewState().showLoading();
        try {
            // Unlike most request methods here, a thrown exception is passed to the failure
            // callback with its message, so the spinner logic and the view's error path still run.
            transferPeriodicitiesModel.requestData(tag.intValue(), null, true, new RequestEmpty());
        } catch (Exception e) {
            e.printStackTrace();
            onGetTransferPeriodicitiesFailed(e.getMessage(), null);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        if (!TransferPeriodicitiesModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferPeriodicitiesSuccess(response.body());
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String errorCode, ErrorObj errorObj) {
        if (!TransferPeriodicitiesModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferPeriodicitiesFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj));
    }

    /**
     * Builds the same-currency payment. The request, the confirmation rows and the label map all
     * come from the same RTPaymentRequest, so they show the same amount, currency and destination.
     */
    public MobileTransactionWorkflowObject buildWorkFlowObjectSameCurrency(CustomerProduct source, CustomerProduct destination,
                                                                           String frequency, BigDecimal amount, String currency, String description,
                                                                           String dueDate, String orderNumber, String email, BigDecimal fee,
                                                                           Schedule scheduleInfo, Boolean isInstallmentsPayment) {
        RTPaymentRequest rtPaymentRequest = new RTPaymentRequest(null, frequency,
                source.getNumber(),
                destination.getNumber(),
                amount,
                currency,
                description,
                email,
                scheduleInfo,
                isInstallmentsPayment);

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setTransactionId(trx.getTrxId());
        ArrayList<Object> detailsArray = generateDetailsListSameCurrency(rtPaymentRequest, source, destination,
                dueDate,
                orderNumber,
                email,
                fee);
        mobileTransactionWorkflowObject.setDetailsList(detailsArray);
        mobileTransactionWorkflowObject.setRequestObject(rtPaymentRequest);
        HashMap<String, String> labelsHashMap = generateLabelsHashMapSameCurrency(rtPaymentRequest);
        mobileTransactionWorkflowObject.setLabelsHashMap(labelsHashMap);
        return mobileTransactionWorkflowObject;
    }

    /**
     * Amounts typed by the user take priority over the arguments. The slot beside the source
     * currency takes sellAmountUnformatted or else targetAmount, and the slot beside the
     * destination currency takes buyAmountUnformatted or else sourceAmount. The request receives
     * the inverse of isPreferential.
     */
    public MobileTransactionWorkflowObject buildWorkFlowObjectOtherCurrency(CustomerProduct source, CustomerProduct destination,
                                                                            String frequency, BigDecimal targetAmount, BigDecimal sourceAmount, BigDecimal calculatedRate,
                                                                            BigDecimal negotiatedExchangeRate, String dealer, Integer foreignExchangeOperationPurpose,
                                                                            String description, String email, BigDecimal fee, boolean isPreferential,
                                                                            boolean isCloseDay) {
        ForeignExchangeRequest foreignExchangeRequest = new ForeignExchangeRequest(null, frequency,
                source.getNumber(),
                destination.getNumber(),
                this.sellAmountUnformatted != null ? this.sellAmountUnformatted : targetAmount,
                source.getCurrency(),
                this.buyAmountUnformatted != null ? this.buyAmountUnformatted : sourceAmount,
                destination.getCurrency(),
                calculatedRate,
                negotiatedExchangeRate,
                dealer,
                foreignExchangeOperationPurpose,
                email,
                isCloseDay,
                !isPreferential,
                operationType
        );

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setTransactionId(trx.getTrxId());
        ArrayList<Object> detailsArray = generateDetailsListOtherCurrency(foreignExchangeRequest, source, destination,
                sourceAmount,
                description,
                email,
                fee,
                isPreferential);
        mobileTransactionWorkflowObject.setDetailsList(detailsArray);
        mobileTransactionWorkflowObject.setRequestObject(foreignExchangeRequest);
        // Labels use the source currency, matching the amount placed beside it in the request.
        HashMap<String, String> labelsHashMap = generateLabelsHashMapOtherCurrency(foreignExchangeRequest, source.getCurrency());
        mobileTransactionWorkflowObject.setLabelsHashMap(labelsHashMap);
        return mobileTransactionWorkflowObject;
    }

    private ArrayList<Object> generateDetailsListSameCurrency(RTPaymentRequest rtPaymentRequest,
                                                              CustomerProduct source,
                                                              CustomerProduct destination,
                                                              String dueDate,
                                                              String orderNumber,
                                                              String email,
                                                              BigDecimal feeAmount) {
        // Resources come from the top activity, so this needs an activity in the foreground.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> details = new ArrayList<>();
        subList = new ArrayList<>();

        details.add(AccountsHelper.buildProductDetails(
                resources.getString(R.string.transactions_from_label),
                source));

        details.add(AccountsHelper.buildProductDetails(
                resources.getString(R.string.transactions_to_label),
                destination));

        // The transfer counts as scheduled when a schedule exists and is either not an
        // OnSpecificDate type or has an end date. A specific-date schedule with no end date
        // therefore shows the single transfer date instead.
        boolean isScheduled = rtPaymentRequest.schedule != null
                && (rtPaymentRequest.schedule.getScheduleType() != ScheduleInput.ScheduleType.OnSpecificDate.getId()
                || rtPaymentRequest.schedule.getPermanentScheduleEndDate() != null);

        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(resources.
                getString(R.string.internal_transfers_select_header_transactions_details), null);

        // Row order follows call order. addSubKeyValue drops rows whose value is empty, such as a
        // missing payment reference.
        addSubKeyValue(resources.getString(R.string.internal_transfers_select_amount), amountValue(rtPaymentRequest.amount, rtPaymentRequest.currency));
        addSubKeyValue(resources.getString(R.string.internal_transfers_transfer_fee), amountValue(feeAmount, rtPaymentRequest.currency));
        addSubKeyValue(resources.getString(R.string.internal_transfers_payment_reference), rtPaymentRequest.paymentReference);

        if (isScheduled) {

            if (rtPaymentRequest.schedule.getPeriodicity() != null)
                addSubKeyValue(resources.getString(R.string.internal_transfers_select_periodicity),
                        rtPaymentRequest.schedule.getPeriodicity().getDescription());

            // The server start date is converted to display form, then reformatted between the two
            // given patterns.
            addSubKeyValue(
                    resources.getString(R.string.internal_transfers_select_periodicity_start_date),
                    com.obledor.com.bt.utils.DateUtils.formatDate(com.obledor.android.core.utils.DateUtils
                                    .convertServerDateToDisplay(rtPaymentRequest.schedule.getPermanentScheduleStartDate()),
                            "dd.MM.yyyy",
                            "EEEE, dd MMMM yyyy"
                    )
            );

            addSubKeyValue(resources.getString(R.string.internal_transfers_select_termination),
                    getDescriptionFromScheduleType(ScheduleInput.ScheduleType.fromId(rtPaymentRequest.schedule.getScheduleType())));

            // A positive repetition count wins over an end date. If neither is present, no
            // termination detail beyond the type is shown.
            if (rtPaymentRequest.schedule.getNumberOfTimes() > 0) {

                addSubKeyValue(resources.getString(R.string.internal_transfers_number_transactions),
                        String.valueOf(rtPaymentRequest.schedule.getNumberOfTimes()));

            } else if (rtPaymentRequest.schedule.getPermanentScheduleEndDate() != null) {

                addSubKeyValue(
                        resources.getString(R.string.internal_transfers_select_periodicity_end_date),
                        com.obledor.com.bt.utils.DateUtils.formatDate(com.obledor.android.core.utils.DateUtils
                                        .convertServerDateToDisplay(rtPaymentRequest.schedule.getPermanentScheduleEndDate()),
                                "dd.MM.yyyy",
                                "EEEE, dd MMMM yyyy"
                        )
                );
            }
        } else {
            if (dueDate != null)
                addSubKeyValue(resources.getString(R.string.internal_transfers_select_transfer_date),
                        com.obledor.com.bt.utils.DateUtils.formatDate(dueDate,
                                "dd.MM.yyyy",
                                "EEEE, dd MMMM yyyy"));

        }
        // The order number row appears only for corporate users.
        if (MobilePersistentData.getSingleton().isCorporate())
            addSubKeyValue(resources.getString(R.string.internal_transfers_order_number), orderNumber);
        if (!TextUtils.isEmpty(email))
            addSubKeyValue(resources.getString(R.string.internal_transfers_email), email);
        keyValueObjectList.setKeyValueObjects(subList);
        details.add(keyValueObjectList);
        return details;
    }


    /**
     * NoSelected falls through to the WhenCancelled text. Any other type returns null, and
     * addSubKeyValue then skips the row.
     */
    private String getDescriptionFromScheduleType(ScheduleInput.ScheduleType type) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        switch (type) {
            case NoSelected:
            case WhenCancelled:
                return resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled);
            case AfterSpecificNumber:
                return resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf);
            case OnSpecificDate:
                return resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate);
            default:
                return null;
        }
    }


    private ArrayList<Object> generateDetailsListOtherCurrency(ForeignExchangeRequest foreignExchangeRequest,
                                                               CustomerProduct source,
                                                               CustomerProduct destination,
                                                               BigDecimal sourceAmount,
                                                               String orderNumber,
                                                               String email,
                                                               BigDecimal feeAmount,
                                                               boolean isPreferential) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> details = new ArrayList<>();
        subList = new ArrayList<>();

        details.add(AccountsHelper.buildProductDetails(
                resources.getString(R.string.transactions_from_label),
                source));

        // SerializationUtils.clone makes a deep copy through serialization, so whatever
        // buildProductDetails does with the copy leaves the caller's destination untouched.
        CustomerProduct destinationClone = SerializationUtils.clone(destination);

        details.add(AccountsHelper.buildProductDetails(
                resources.getString(R.string.transactions_to_label),
                destinationClone,
                false
        ));

        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(resources.
                getString(R.string.general_details), null);

        // The exchange-rate label is used twice: once for the rate type and once for the numeric
        // rate shown with 8 decimals.
        String rateType = isPreferential ? resources.getString(R.string.internal_transfers_select_preferential_rate) :
                resources.getString(R.string.internal_transfers_select_negotiated_rate);
        addSubKeyValue(resources.getString(R.string.internal_transfers_select_exchange_rate), rateType);
        addSubKeyValue(resources.getString(R.string.internal_transfers_preferential_rate_source_amount), amountValue(foreignExchangeRequest.amount, source.getCurrency()));
        // The target row shows sourceAmount in the destination currency, while the source row
        // shows the amount held in the request.
        addSubKeyValue(resources.getString(R.string.internal_transfers_preferential_rate_target_amount), amountValue(sourceAmount, destination.getCurrency()));
        addSubKeyValue(resources.getString(R.string.internal_transfers_select_exchange_rate), FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(foreignExchangeRequest.exchangeRate), 8));
        // The transfer date row is always today's date, not a value from the request.
        addSubKeyValue(resources.getString(R.string.internal_transfers_select_transfer_date), com.obledor.com.bt.utils.DateUtils.getFormattedDate(com.obledor.com.bt.utils.DateUtils.todayCalendar().getTime()));
        if (!isPreferential)
            addSubKeyValue(resources.getString(R.string.internal_transfers_negociated_rate_dealer_name), foreignExchangeRequest.dealerName);
        if (MobilePersistentData.getSingleton().isCorporate())
            addSubKeyValue(resources.getString(R.string.internal_transfers_order_number), orderNumber);
        addSubKeyValue(resources.getString(R.string.internal_transfers_transfer_fee), amountValue(feeAmount, source.getCurrency()));
        if (!TextUtils.isEmpty(email))
            addSubKeyValue(resources.getString(R.string.internal_transfers_email), email);
        keyValueObjectList.setKeyValueObjects(subList);
        details.add(keyValueObjectList);
        return details;
    }

    /**
     * Skips null or empty values. All rows go into the shared subList, so this must only run after
     * a details builder has reset that list.
     */
    private void addSubKeyValue(String key, String value) {
        if (!TextUtils.isEmpty(value))
            subList.add(new KeyValueObject(key, value));
    }

    /**
     * Formats the number for its currency and appends the code, giving "<formatted> <currency>".
     * value must be non-null, or toString throws.
     */
    private String amountValue(BigDecimal value, String currency) {
        return FormatterClass.formatAmount(value.toString(), currency) + " " + currency;
    }

    /**
     * The cast requires an RTPaymentRequest. The fixed keys hold the amount text, the currency and
     * the destination account.
     */
    private HashMap<String, String> generateLabelsHashMapSameCurrency(RequestObject requestObject) {
        RTPaymentRequest rtPaymentRequest = (RTPaymentRequest) requestObject;
        HashMap<String, String> labelsMap = new HashMap<>();
        labelsMap.put("5001", rtPaymentRequest.amount.toString());
        labelsMap.put("5005", rtPaymentRequest.currency);
        labelsMap.put("5", rtPaymentRequest.destAccount);
        return labelsMap;
    }

    /**
     * Uses the same keys as the same-currency map, but takes the currency from the argument rather
     * than from the request.
     */
    private HashMap<String, String> generateLabelsHashMapOtherCurrency(RequestObject requestObject, String currency) {
        ForeignExchangeRequest foreignExchangeRequest = (ForeignExchangeRequest) requestObject;
        HashMap<String, String> labelsMap = new HashMap<>();
        labelsMap.put("5001", foreignExchangeRequest.amount.toString());
        labelsMap.put("5005", currency);
        labelsMap.put("5", foreignExchangeRequest.destAccount);
        return labelsMap;
    }

    /**
     * The fee request is built from the amount and currency only, without any accounts.
     */
    public void getFeeInternalTransfer(Integer tag, String currency, BigDecimal amount) {
        componentTag = tag;
        FeeInternalTransferModel feeInternalTransferModel = new FeeInternalTransferModel(this);
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        FeeInternalTransferRequest feeInternalTransferRequest = new FeeInternalTransferRequest(
                null,
                amount,
                currency
        );
        feeInternalTransferModel.getFeeInternalTransfer(tag, false, null, feeInternalTransferRequest);
    }

    @Override
    public void onGetFeeInternalTransferSuccess(Response<GenericItemListResponse> response) {
        if (!FeeInternalTransferModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Only the first item is passed on. A missing or empty item list goes to the failure path
        // with an empty code and no error object.
        if (response.body().getResult() != null
                && response.body().getResult().getItems() != null
                && response.body().getResult().getItems().size() > 0)
            getViewState().onGetFeeInternalTransferSuccess(response.body().getResult().getItems().get(0));
        else
            onGetFeeInternalTransferFailed("", null);
    }

    @Override
    public void onGetFeeInternalTransferFailed(String errorCode, ErrorObj errorObj) {
        String visibleErrorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj);
        if (!FeeInternalTransferModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetFeeInternalTransferFailed(visibleErrorMessage);
    }

    public void getEMSOrderNumber(Integer tag) {
        componentTag = tag;
        // The model is kept in a field because requestUpdateOrderNumber reuses it later.
        emsOrderNumberModel = new EMSOrderNumberModel(this);
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        try {
            emsOrderNumberModel.requestData(componentTag, null);
        } catch (Exception e) {
            e.printStackTrace();
            onGetEMSOrderNumberFailed(e.getMessage(), null);
        }
    }

    @Override
    public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
        if (!EMSOrderNumberModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // If there is no result or first item, the view gets neither a success nor a failure, but
        // the spinner is still hidden.
        if (response.body().getResult() != null && response.body().getResult().getFirstItem() != null)
            getViewState().onGetEMSOrderNumberSuccess(response.body().getResult().getFirstItem().getOrderNumber());
    }

    @Override
    public void onGetEMSOrderNumberFailed(String errorCode, ErrorObj errorObj) {
        if (!EMSOrderNumberModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        String visibleErrorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj);
        getViewState().onGetEMSOrderNumberFailed(visibleErrorMessage);
    }

    public void getRTFees(Integer tag, String sourceAccount, String destAccount, String currency, BigDecimal amount, String contractNumber) {
        this.componentTag = tag;
        RTFeesModel rtFeesModel = new RTFeesModel(this);
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        // Here, and in the exchange-rate, cut-off and dealer requests below, a thrown exception is
        // only printed. No failure callback reaches the view.
        try {
            RTFeesRequest request = new RTFeesRequest(null, sourceAccount, destAccount, currency, amount, contractNumber);
            rtFeesModel.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetFeeAmountSuccess(Response<FeeResponse> response) {
        if (!RTFeesModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The first item's amount is converted with BigDecimal.valueOf before being passed to the
        // view. An absent result sends nothing to the view.
        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getFirstItem() != null)
            getViewState().onGetRTFeesSuccess(BigDecimal.valueOf(response.body().getResult().getFirstItem().getAmount()));
    }

    @Override
    public void onGetFeeAmountFailed(String errorCode, ErrorObj errorObj) {
        if (!RTFeesModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        String visibleErrorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj);
        getViewState().onGetRTFeesFailed(visibleErrorMessage);
    }

    public void getExchangeRate(Integer tag, String fromCurrency, String toCurrency, BigDecimal amount) {
        componentTag = tag;
        GetExchangeRateModel getExchangeRateModel = new GetExchangeRateModel(this);
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        try {
            GetExchangeRateRequest request = new GetExchangeRateRequest(null, fromCurrency, toCurrency, amount);
            getExchangeRateModel.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetExchangeRateSuccess(Response<GetExchangeRateResponse> response) {
        if (!GetExchangeRateModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Unpacks every field of the single item and converts the rate date to display form, so
        // the view gets plain values instead of the response object.
        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getItem() != null) {
            GetExchangeRateResponse.Item item = response.body().getResult().getItem();
            BigDecimal baseRate = item.getBaseRate();
            BigDecimal calculatedRate = item.getCalculatedRate();
            String rateDate = DateUtils.convertServerDateToDisplay(item.getRateDate());
            BigDecimal calculatedAmount = item.getCalculatedAmount();
            Integer crossSellCcy = item.getCrossSellCcy();
            String internalTransferPaymentType = item.getInternalTransferPaymentType();
            boolean exchangeRateChanged = item.isExchangeRateChanged();
            getViewState().onGetExchangeRateSuccess(baseRate, calculatedRate, rateDate, calculatedAmount, crossSellCcy,
                    internalTransferPaymentType, exchangeRateChanged);
        }
    }

    @Override
    public void onGetExchangeRateFailed(String errorCode, ErrorObj errorObj) {
        if (!GetExchangeRateModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        String visibleErrorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj);
        getViewState().onGetExchangeRateFailed(visibleErrorMessage);
    }

    /**
     * checkBeforeCutoff and percentageVarianceType are forwarded unchanged in the cut-off request.
     */
    public void getForeignExchangeCuttOffs(Integer tag, boolean checkBeforeCutoff, int percentageVarianceType) {
        componentTag = tag;
        ForeignExchangeCutOffsModel foreignExchangeCutOffsModel = new ForeignExchangeCutOffsModel(this);
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        try {
            ForeignExchangeCutOffsRequest request = new ForeignExchangeCutOffsRequest(null, checkBeforeCutoff,
                    percentageVarianceType);
            foreignExchangeCutOffsModel.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetForeignExchangeCuttOffsSuccess(Response<ForeignExchangeCutOffsResponse> response) {
        if (!GetExchangeRateModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getFirstItem() != null) {
            ForeignExchangeCutOffsResponse.Item item = response.body().getResult().getFirstItem();
            // Copies the first item's working-day, cut-off, daily-limit and min/max amount fields
            // into a ForeignExchangeCutOffs object for the view.
            getViewState().onGetForeignExchangeCutOffsSuccess(new ForeignExchangeCutOffs(item.isWorkingDay(),
                    item.isBeforeCutOff(),
                    item.isAfterCutOff(),
                    item.getDailyCountExceeded(),
                    item.getMinAmount(),
                    item.getMaxAmount()));
        }
    }

    @Override
    public void onGetForeignExchangeCuttOffsFailed(String errorCode, ErrorObj errorObj) {
        if (!ForeignExchangeCutOffsModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        String visibleErrorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj);
        getViewState().onGetForeignExchangeCutOffsFailed(visibleErrorMessage);
    }

    public void getDealers(Integer tag) {
        componentTag = tag;
        GetDealersModel getDealersModel = new GetDealersModel(this);
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        try {
            RequestEmpty request = new RequestEmpty(null);
            getDealersModel.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDealersSuccess(Response<GetDealersResponse> response) {
        if (!GetExchangeRateModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null) {
            // Passes the dealer items list straight to the view.
            getViewState().onGetDealersSuccess(response.body().getResult().getItems());
        }
    }

    @Override
    public void onGetDealersFailed(String errorCode, ErrorObj errorObj) {
        if (!GetDealersModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        String visibleErrorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj);
        getViewState().onGetDealersFailed(visibleErrorMessage);
    }

    /**
     * The four screen modes chosen by calculateScreenConfiguration. The three different-currency
     * modes differ in how calculateAmountValue converts amounts.
     */
    public enum InternalTransferConfiguration {
        SAME_CURRENCY,
        DIFF_CURRENCY_PREFERENTIAL,
        DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR,
        DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR,
        ;
    }

    /**
     * Reuses the model created by getEMSOrderNumber, so that call must have run first, otherwise
     * emsOrderNumberModel is null. This method does not touch the loading indicator.
     */
    public void requestUpdateOrderNumber(Integer tag, int orderNumber) {
        componentTag = tag;
        emsOrderNumberModel.updateEMSOrderNumber(componentTag, new EMSOrderNumberRequest(orderNumber));
    }
}
