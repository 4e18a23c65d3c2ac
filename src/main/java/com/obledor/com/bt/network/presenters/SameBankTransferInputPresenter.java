/*
 * Drives a transfer input screen. Each request method sends a network call through a model class,
 * and the matching callback forwards the result, or an error message, to the view state. Every
 * request method stores its tag in componentTag and shows loading only when no task is pending for
 * that tag; each callback hides loading once no pending task remains. The source currency, the
 * destination currency and the preferential flag feed calculateScreenConfiguration. It picks one
 * of four InternalTransferConfiguration values, and that value then decides how amounts are
 * converted by a rate. The buildWorkFlowObject methods pack a payment or foreign-exchange request,
 * a details list for display and a label map into one MobileTransactionWorkflowObject.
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
import com.obledor.com.bt.network.views.SameBankTransferInputView;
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

public class SameBankTransferInputPresenter extends BasePresenter<SameBankTransferInputView>
        implements CustomerProductsModel.CustomerProductsInterface,
        TransferPeriodicitiesModel.TransferPeriodicitiesInterface
        , FeeInternalTransferModel.GetFeeInternalTransferListener
        , EMSOrderNumberModel.OnGetEMSOrderNumberInterface
        , RTFeesModel.FeeAmountListener
        , GetExchangeRateModel.GetExchangeRateListener
        , ForeignExchangeCutOffsModel.ForeignExchangeCuttOffsListener
        , GetDealersModel.GetDealersListener {

    /**
     * Fixed transaction type; its id is set on every workflow object built below.
     */
    private TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.INTERNAL_BANK_TRANSFER_TRANSACTION_5;
    /**
     * Starts true, so a currency mismatch is treated as the preferential case until
     * setPreferential(false) is called.
     */
    private boolean isPreferential = true;
    /**
     * Sell amount typed by the user. When set, it replaces baseAmount in the foreign-exchange
     * request. The preferential branch of calculateScreenConfiguration clears it.
     */
    private BigDecimal sellAmountUnformatted;
    /**
     * Buy amount typed by the user. When set, it replaces calculatedAmount in the foreign-exchange
     * request, and it is cleared together with the sell amount.
     */
    private BigDecimal buyAmountUnformatted;
    /**
     * Rows of the details section being built. Each generateDetailsList method replaces this list
     * and addSubKeyValue appends to it, so building two detail lists cannot overlap.
     */
    private ArrayList<KeyValueObject> subList;
    /**
     * Maps each source currency to the destination currencies it pairs with. Filled by
     * getExchangePairs and null until that response arrives.
     */
    private HashMap<String, List<String>> exchangePairs;

    /**
     * Filters for the next onGetProductsSuccess: the product with ignoreAccountNumber is removed,
     * and the position of selectedAccount is reported to the view.
     */
    private String ignoreAccountNumber = "";
    private String selectedAccount = "";
    /**
     * Tag of the most recent request. Every request method overwrites it, so the callbacks check
     * pending tasks only for the latest tag.
     */
    private int componentTag;
    /**
     * Kept so that requestUpdateOrderNumber can reuse the model built by getEMSOrderNumber.
     */
    private EMSOrderNumberModel emsOrderNumberModel;
    private boolean transactionAllowSchedule = false;
    /**
     * Holds "SELL" or "BUY" from whichever amount setter ran last, "" after a preferential reset,
     * and null if neither ran. It is passed unchanged into ForeignExchangeRequest.
     */
    private String operationType;
    private String selectedAccountCurrency;
    private String selectedDestAccountCurrency;
    /**
     * Null until calculateScreenConfiguration or assertNegotiatedConfiguration assigns it;
     * calculateAmountValue and calculateNegotiatedRate switch on it.
     */
    private InternalTransferConfiguration currentScreenConfiguration;

    /**
     * Each setter also overwrites operationType, so the side set last decides the operation sent
     * with the request.
     */
    public void setSellAmountUnformatted(BigDecimal sellAmountUnformatted) {
        this.sellAmountUnformatted = sellAmountUnformatted;
        operationType = "SELL";
    }

    public void setBuyAmountUnformatted(BigDecimal buyAmountUnformatted) {
        this.buyAmountUnformatted = buyAmountUnformatted;
        operationType = "BUY";
    }

    /**
     * The overloads fill in missing filters with empty strings and all end in the three-argument
     * form.
     */
    public void getProducts(Integer tag) {
        getProducts(tag, "");
    }

    public void getProducts(Integer tag, String ignoreAccountNumber) {
        getProducts(tag, ignoreAccountNumber, "");
    }

    public void getProducts(Integer tag, String ignoreAccountNumber, String selectedAccount) {
        // The tag and both filters are stored before the request starts, because
        // onGetProductsSuccess reads them when the response comes back.
        componentTag = tag;
        CustomerProductsModel productsModel = new CustomerProductsModel(this);
        this.ignoreAccountNumber = ignoreAccountNumber;
        this.selectedAccount = selectedAccount;
        // Skipped when a task for this tag is already running, so overlapping requests do not
        // stack loading calls.
        if(!BaseModel.existPendingTasks(tag)){
            getViewState().showLoading();
        }
        // The model receives a subtype list holding a single value, together with the tag.
        ArrayList<Integer> subtypes = new ArrayList<>();
        subtypes.add(18);
        productsModel.getProducts(tag, true, null, subtypes);
    }

    /**
     * Loads the currency pairs that assertNegotiatedConfiguration reads. It shows no loading
     * itself and reuses the componentTag stored by the last request.
     */
    public void getExchangePairs() {
        GetExchangePairsModel getExchangePairsModel = new GetExchangePairsModel(new GetExchangePairsModel.GetExchangePairsListener() {
            @Override
            public void onGetExchangePairsSuccess(GetExchangePairsResponse.Result result) {
                if(!BaseModel.existPendingTasks(componentTag)){
                    getViewState().hideLoading();
                }
                // The map is stored before the view is notified, so a negotiated-configuration
                // check triggered from that callback already finds it.
                exchangePairs = result.getMap();
                getViewState().onGetExchangePairsSuccess();
            }

            @Override
            public void onGetExchangePairsFailed(String errorMsg, ErrorObj errorObj) {
                if(!BaseModel.existPendingTasks(componentTag)){
                    getViewState().hideLoading();
                }
                // NetworkErrorManagement turns the raw message and the error object into the text
                // shown to the user.
                String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
                getViewState().onGetExchangePairsFailed(errorMessage);
            }
        });
        // An exception thrown here is only printed; no failure callback runs in that case.
        try {
            getExchangePairsModel.requestData(componentTag, true, new RequestEmpty(null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TransactionsConstants.TransactionsValues getTrx() {
        return trx;
    }

    /**
     * Stored and read back only through these two accessors in this class.
     */
    public void setTransactionAllowSchedule(boolean transactionAllowSchedule) {
        this.transactionAllowSchedule = transactionAllowSchedule;
    }

    public boolean isTransactionAllowSchedule() {
        return transactionAllowSchedule;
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

    public void setSelectedDestAccountCurrency(String selectedDestAccountCurrency) {
        this.selectedDestAccountCurrency = selectedDestAccountCurrency;
        // Re-applies the current flag, which refreshes the info text and recomputes the
        // configuration for the new pair. selectedAccountCurrency must already be set, because
        // calculateScreenConfiguration calls equalsIgnoreCase on it.
        setPreferential(isPreferential);
    }

    /**
     * Example: RON to RON gives SAME_CURRENCY. RON to EUR with isPreferential true gives
     * DIFF_CURRENCY_PREFERENTIAL. With isPreferential false, the choice moves to
     * assertNegotiatedConfiguration.
     */
    public void calculateScreenConfiguration() {
        // Needs a non-null source currency; a null destination simply counts as a different
        // currency.
        if (selectedAccountCurrency.equalsIgnoreCase(selectedDestAccountCurrency)) {
            currentScreenConfiguration = InternalTransferConfiguration.SAME_CURRENCY;
            getViewState().showSameCurrencyLayouts();
            return;
        } else {
            // Preferential mode drops any typed sell or buy amount and the operation type, so
            // buildWorkFlowObjectOtherCurrency falls back to the amounts passed to it.
            if (isPreferential) {
                sellAmountUnformatted = null;
                buyAmountUnformatted = null;
                operationType = "";
                // The view clears its preferential fields before the preferential amount views are
                // initialized.
                getViewState().resetPreferential();
                currentScreenConfiguration = InternalTransferConfiguration.DIFF_CURRENCY_PREFERENTIAL;
                getViewState().initSourceAndTargetAmountViewsPreferential();
            } else {
                assertNegotiatedConfiguration();
            }
            // Runs for both different-currency branches, including a negotiated branch that
            // returned early.
            getViewState().showOtherCurrencyLayouts();
        }
    }

    /**
     * Chooses WITH when the source currency's list contains the destination currency, and WITHOUT
     * otherwise. Example: the map {EUR: [RON]} gives WITH for EUR to RON and WITHOUT for RON to
     * EUR.
     */
    private void assertNegotiatedConfiguration() {
        getViewState().resetNegotiated();
        // Before the pairs arrive, the view is reset but the configuration and the amount views
        // keep their previous state.
        if (exchangePairs == null) return;
        if (exchangePairs.containsKey(selectedAccountCurrency) && exchangePairs.get(selectedAccountCurrency).contains(selectedDestAccountCurrency)) {
            currentScreenConfiguration = InternalTransferConfiguration.DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR;
        } else {
            currentScreenConfiguration = InternalTransferConfiguration.DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR;
        }
        getViewState().initSourceAndTargetAmountViewsNegotiated();
    }

    /**
     * Converts an amount by a rate according to currentScreenConfiguration; isInverse flips the
     * direction only in the negotiated cases. With amount "100" and rate "4.5": preferential gives
     * 450.0. Without a pair it gives 450.0, or 22.2222222222 when inverse. With a pair it gives
     * 22.2222222222, or 450.0 when inverse. The field must be set first, because a switch on a
     * null enum throws NullPointerException.
     */
    public BigDecimal calculateAmountValue(String amount, String rate, boolean isInverse) {

        switch (currentScreenConfiguration) {
            case DIFF_CURRENCY_PREFERENTIAL:
                return multiplyAmountValueByRate(amount, rate);

            case DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR:
                if (isInverse) {
                    return divideAmountValueByRate(amount, rate);
                }
                return multiplyAmountValueByRate(amount, rate);

            case DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR:
                if (isInverse) {
                    return multiplyAmountValueByRate(amount, rate);
                }
                return divideAmountValueByRate(amount, rate);
        }
        // Reached for SAME_CURRENCY, which has no case above.
        return BigDecimal.ZERO;
    }

    /**
     * Exact product with no rounding, whose scale is the sum of the two scales ("100" times "4.5"
     * gives 450.0). Both strings must parse as BigDecimal, otherwise NumberFormatException is
     * thrown.
     */
    private BigDecimal multiplyAmountValueByRate(String amount, String rate) {
        BigDecimal r = new BigDecimal(rate);
        BigDecimal a = new BigDecimal(amount);
        return a.multiply(r);
    }

    /**
     * Rounds to 10 decimals, half up, so a non-terminating quotient such as 100 / 4.5 =
     * 22.2222222222 does not throw. A zero rate still throws ArithmeticException.
     */
    private BigDecimal divideAmountValueByRate(String amount, String rate) {
        BigDecimal r = new BigDecimal(rate);
        BigDecimal a = new BigDecimal(amount);
        return a.divide(r, 10, RoundingMode.HALF_UP);
    }

    /**
     * The info text is updated before the configuration is recomputed.
     */
    public void setPreferential(boolean preferential) {
        isPreferential = preferential;
        getViewState().updateOtherCurrencyInfoText();
        calculateScreenConfiguration();
    }

    /**
     * Also returns true while the configuration is still null.
     */
    public boolean isOtherCurrency() {
        return currentScreenConfiguration != InternalTransferConfiguration.SAME_CURRENCY;
    }

    /**
     * Recomputes the dependent amount once the rate and both amounts are present; any empty input
     * returns without touching the view. Without an exchange pair, the buy amount is multiplied by
     * the rate. With a pair, the sell amount is multiplied, since isInverse true maps to
     * multiplication in that case. Example: rate "4.5", sell "100" and buy "20" give 90.0 with
     * flag true, or 450.0 with flag false. Other configurations do nothing.
     */
    public void calculateNegotiatedRate(String rate, String sellAmount, String buyAmount) {
        if(TextUtils.isEmpty(rate)
                || TextUtils.isEmpty(sellAmount)
                || TextUtils.isEmpty(buyAmount)
        ){
            return;
        }
        switch (currentScreenConfiguration) {
            case DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR:
                getViewState().onRateUpdated(calculateAmountValue(buyAmount, rate, false), true);
                break;
            case DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR:
                getViewState().onRateUpdated(calculateAmountValue(sellAmount, rate, true), false);
                break;
        }
    }


    /**
     * Removes unusable products from the returned list and reports where the preselected account
     * ended up, or -1 when that account was not kept.
     */
    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        if (response.body() != null) {
            ResponseCustomerProducts.ResponseCustomerProductsResult result= response.body().getResult();
            ArrayList<CustomerProduct> list = result.getListCustomerProducts();
            int selectedAccountPosition = -1;
            // Walks from the end so that removing an element never shifts the indices still to be
            // visited. A kept product matching selectedAccount records its index, and every later
            // removal, always at a lower index, moves it one slot earlier. Example: in [A, B, C,
            // D] with D selected and B invalid, D is found at 3, then removing B makes it 2,
            // matching [A, C, D].
            for (int i = result.getListCustomerProducts().size() - 1; i >= 0; i--) {
                CustomerProduct customerProduct = result.getListCustomerProducts().get(i);
                // Validity is decided by AccountsHelper.isValidProducts. Both the ignored and the
                // selected account numbers are compared case-insensitively.
                if (AccountsHelper.isValidProducts(customerProduct, null) && !customerProduct.getNumber().equalsIgnoreCase(ignoreAccountNumber)) {
                    if (customerProduct.getNumber().equalsIgnoreCase(selectedAccount)) {
                        selectedAccountPosition = i;
                    }
                } else {
                    list.remove(customerProduct);
                    if (selectedAccountPosition > i) {
                        selectedAccountPosition--;
                    }
                }
            }
            // Writes the filtered list back, so the body sent to the view holds only the kept
            // products.
            result.setListCustomerProducts(list);
            getViewState().onGetProductsSuccess(response.body(), selectedAccountPosition);
        } else {
            // A null body is reported as having no products, using a fixed resource string.
            getViewState().onGetProductsFailed(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_no_products_to_display));
        }
    }

    @Override
    public void onGetProductsFailed(String errorMsg, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
        getViewState().onGetProductsFailed(errorMessage);
    }

    /**
     * Exceptions from sending the request are routed to the failure callback, so loading is hidden
     * and the view is told.
     */
    public void getTransferPeriodicities(Integer tag) {
        componentTag = tag;
        TransferPeriodicitiesModel transferPeriodicitiesModel = new TransferPeriodicitiesModel(this);
        if (!TransferPeriodicitiesModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        try {
            transferPeriodicitiesModel.requestData(tag, null, true, new RequestEmpty());
        } catch (Exception e) {
            e.printStackTrace();
            onGetTransferPeriodicitiesFailed(e.getMessage(), null);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        if (!TransferPeriodicitiesModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetTransferPeriodicitiesSuccess(response.body());

    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String errorMsg, ErrorObj errorObj) {
        if (!TransferPeriodicitiesModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
        getViewState().onGetTransferPeriodicitiesFailed(errorMessage);
    }


    /*START - WORKFLOW OBJECT*/
    public MobileTransactionWorkflowObject buildWorkFlowObjectSameCurrency(CustomerProduct accountFrom,
                                                                           CustomerProduct accountTo,
                                                                           String currencySymbol,
                                                                           BigDecimal amount,
                                                                           String currency,
                                                                           String paymentReference,
                                                                           String transferDate,
                                                                           String orderNumber,
                                                                           String email,
                                                                           BigDecimal transferFee,
                                                                           Schedule schedule,
                                                                           Boolean notificationScheduledActive,
                                                                           String messageCopy){

        // Builds the same-currency payment request from the two account numbers and the form
        // values. It is then wrapped with the transaction id, the display details and the label
        // map.
        RTPaymentRequest request = new RTPaymentRequest(null
                ,currencySymbol
                ,accountFrom.getNumber()
                ,accountTo.getNumber()
                ,amount
                ,currency
                ,paymentReference
                ,email
                ,schedule
                ,notificationScheduledActive);

        // The details and labels are derived from the same request object that becomes the
        // payload, so what is shown matches what is sent.
        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setTransactionId(trx.getTrxId());
        workflowObject.setDetailsList(generateDetailsListSameCurrency(request, accountFrom, accountTo, transferDate, orderNumber, email, transferFee, messageCopy));
        workflowObject.setRequestObject(request);
        workflowObject.setLabelsHashMap(generateLabelsHashMapSameCurrency(request));
        return workflowObject;
    }

    public MobileTransactionWorkflowObject buildWorkFlowObjectOtherCurrency(CustomerProduct accountFrom,
                                                                            CustomerProduct accountTo,
                                                                            String dealerName,
                                                                            BigDecimal baseAmount,
                                                                            BigDecimal calculatedAmount,
                                                                            BigDecimal exchangeRate,
                                                                            BigDecimal rateAmount,
                                                                            String rateDate,
                                                                            Integer operationCode,
                                                                            String orderNumber,
                                                                            String email,
                                                                            BigDecimal transferFee,
                                                                            boolean isPreferenceRate,
                                                                            boolean notificationScheduledActive){


        // Typed sell and buy amounts take precedence over baseAmount and calculatedAmount. The
        // argument after notificationScheduledActive is the negation of isPreferenceRate.
        // operationType is whatever the setters or the preferential reset last left.
        ForeignExchangeRequest request = new ForeignExchangeRequest(null
                ,dealerName
                , accountFrom.getNumber()
                , accountTo.getNumber()
                , sellAmountUnformatted != null ? sellAmountUnformatted : baseAmount
                , accountFrom.getCurrency()
                , buyAmountUnformatted != null ? buyAmountUnformatted : calculatedAmount
                , accountTo.getCurrency()
                , exchangeRate
                , rateAmount
                , rateDate
                , operationCode
                , email
                , notificationScheduledActive
                ,!isPreferenceRate, operationType);


        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setTransactionId(trx.getTrxId());
        // calculatedAmount fills the target-amount row of the details, while the source row reads
        // request.amount.
        workflowObject.setDetailsList(generateDetailsListOtherCurrency(request, accountFrom, accountTo, calculatedAmount, orderNumber, email, transferFee, isPreferenceRate));
        workflowObject.setRequestObject(request);
        // The labels use the source account's currency.
        workflowObject.setLabelsHashMap(generateLabelsHashMapOtherCurrency(request, accountFrom.getCurrency()));
        return workflowObject;
    }

    /**
     * Returns product entries for the source and destination accounts, followed by one details
     * group whose rows depend on whether the payment is scheduled. transferFee must be non-null,
     * because amountValue calls toString on it.
     */
    private ArrayList<Object> generateDetailsListSameCurrency(RTPaymentRequest request,
                                                              CustomerProduct accountFrom,
                                                              CustomerProduct accountTo,
                                                              String transferDate,
                                                              String orderNumber,
                                                              String email,
                                                              BigDecimal transferFee, String messageCopy) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> details = new ArrayList<>();

        // A fresh row list for this call, which addSubKeyValue writes into.
        subList = new ArrayList<>();

        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_from_label), accountFrom));

        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_to_label), accountTo));

        // Counts as scheduled when a schedule exists and it is either not a specific-date schedule
        // or it has an end date. A specific-date schedule without an end date is shown as a
        // one-off transfer with transferDate.
        boolean isScheduledTransaction =
                request.schedule != null
                        && (request.schedule.getScheduleType() != ScheduleInput.ScheduleType.OnSpecificDate.getId()
                        || request.schedule.getPermanentScheduleEndDate() != null);


        // One group under the details header collects all key-value rows; it receives subList once
        // the list is filled.
        KeyValueObjectList transferDetails = new KeyValueObjectList(resources.getString(R.string.internal_transfers_select_header_transactions_details), null);

        addSubKeyValue(resources.getString(R.string.internal_transfers_select_amount), amountValue(request.amount, request.currency));
        addSubKeyValue(resources.getString(R.string.internal_transfers_transfer_fee), amountValue(transferFee, request.currency));
        addSubKeyValue(resources.getString(R.string.internal_transfers_payment_reference), request.paymentReference);

        if (isScheduledTransaction) {
            if (request.schedule.getPeriodicity() != null) {
                addSubKeyValue(resources.getString(R.string.internal_transfers_select_periodicity), request.schedule.getPeriodicity().getDescription());
            }

            // The server date is first converted to display form, then reformatted from dd.MM.yyyy
            // into the long weekday form.
            addSubKeyValue(resources.getString(R.string.internal_transfers_select_periodicity_start_date), com.obledor.com.bt.utils.DateUtils.formatDate(DateUtils.convertServerDateToDisplay(request.schedule.getPermanentScheduleStartDate()), "dd.MM.yyyy", "EEEE, dd MMMM yyyy"));
            addSubKeyValue(resources.getString(R.string.internal_transfers_select_termination), getDescriptionFromScheduleType(ScheduleInput.ScheduleType.fromId(request.schedule.getScheduleType())));
            // A positive repetition count is shown instead of an end date. With neither, only the
            // periodicity, start date and termination rows appear.
            if (request.schedule.getNumberOfTimes() > 0) {
                addSubKeyValue(resources.getString(R.string.internal_transfers_number_transactions), String.valueOf(request.schedule.getNumberOfTimes()));
            } else if (request.schedule.getPermanentScheduleEndDate() != null)
                addSubKeyValue(resources.getString(R.string.internal_transfers_select_periodicity_end_date), com.obledor.com.bt.utils.DateUtils.formatDate(DateUtils.convertServerDateToDisplay(request.schedule.getPermanentScheduleEndDate()), "dd.MM.yyyy", "EEEE, dd MMMM yyyy"));

        } else {
            if (transferDate != null)
                addSubKeyValue(resources.getString(R.string.internal_transfers_select_transfer_date), com.obledor.com.bt.utils.DateUtils.formatDate(transferDate, "dd.MM.yyyy", "EEEE, dd MMMM yyyy"));
        }

        // Added directly rather than through addSubKeyValue, so this row skips the empty-value
        // check and uses messageCopy as its key.
        if (request.notificationScheduledActive) {
            subList.add(new KeyValueObject(messageCopy, resources.getString(R.string.general_yes)));
        }

        // The order-number row appears only for corporate users, as reported by the
        // persistent-data singleton.
        if (MobilePersistentData.getSingleton().isCorporate()) {
            addSubKeyValue(resources.getString(R.string.internal_transfers_order_number), orderNumber);
        }

        if (!TextUtils.isEmpty(email)) {
            addSubKeyValue(resources.getString(R.string.internal_transfers_email), email);
        }

        // Attached after all rows, so the group holds exactly the rows added during this call.
        transferDetails.setKeyValueObjects(subList);
        details.add(transferDetails);

        return details;
    }

    /**
     * NoSelected and WhenCancelled share the same text. A type not listed leaves desc null, which
     * addSubKeyValue then drops.
     */
    private String getDescriptionFromScheduleType(ScheduleInput.ScheduleType scheduleType) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        String desc = null;

        switch (scheduleType) {
            case NoSelected:
                desc = resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled);
                break;
            case WhenCancelled:
                desc = resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled);
                break;
            case AfterSpecificNumber:
                desc = resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf);
                break;
            case OnSpecificDate:
                desc = resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate);
                break;
        }

        return desc;
    }

    /**
     * Builds the foreign-exchange counterpart of the same-currency list. Its rows are rate type,
     * source and target amounts, rate, today's date, dealer for negotiated rates, order number,
     * fee and email.
     */
    private ArrayList<Object> generateDetailsListOtherCurrency(ForeignExchangeRequest request,
                                                               CustomerProduct accountFrom,
                                                               CustomerProduct accountTo,
                                                               BigDecimal baseAmount,
                                                               String orderNumber,
                                                               String email,
                                                               BigDecimal transferFee,
                                                               boolean isPreferenceRate) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> details = new ArrayList<>();

        subList = new ArrayList<>();

        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_from_label), accountFrom));

        // A serialization copy of accountTo, not the caller's object, is handed to the
        // product-details helper; SerializationUtils.clone requires CustomerProduct to be
        // Serializable.
        CustomerProduct accountToCustomerProduct = SerializationUtils.clone(accountTo);
        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.transactions_to_label), accountToCustomerProduct, false));

        KeyValueObjectList transferDetails = new KeyValueObjectList(resources.getString(R.string.general_details), null);

        // The first row names the kind of rate, preferential or negotiated.
        String exchangeRateType = isPreferenceRate ? resources.getString(R.string.internal_transfers_select_preferential_rate) : resources.getString(R.string.internal_transfers_select_negotiated_rate);
        addSubKeyValue(resources.getString(R.string.internal_transfers_select_exchange_rate), exchangeRateType);

        addSubKeyValue(resources.getString(R.string.internal_transfers_preferential_rate_source_amount), amountValue(request.amount, accountFrom.getCurrency()));
        addSubKeyValue(resources.getString(R.string.internal_transfers_preferential_rate_target_amount), amountValue(baseAmount, accountTo.getCurrency()));

        // The rate is shown with 8 decimals.
        addSubKeyValue(resources.getString(R.string.internal_transfers_select_exchange_rate), FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(request.exchangeRate), 8));

        // The transfer date is always today rather than a value from the form.
        addSubKeyValue(resources.getString(R.string.internal_transfers_select_transfer_date), com.obledor.com.bt.utils.DateUtils.getFormattedDate(com.obledor.com.bt.utils.DateUtils.todayCalendar().getTime()));

        // The dealer name is shown only for negotiated rates.
        if (!isPreferenceRate) {
            addSubKeyValue(resources.getString(R.string.internal_transfers_negociated_rate_dealer_name), request.dealerName);
        }

        if (MobilePersistentData.getSingleton().isCorporate()) {
            addSubKeyValue(resources.getString(R.string.internal_transfers_order_number), orderNumber);
        }
        // The fee is formatted in the source account's currency.
        addSubKeyValue(resources.getString(R.string.internal_transfers_transfer_fee), amountValue(transferFee, accountFrom.getCurrency()));

        if (!TextUtils.isEmpty(email)) {
            addSubKeyValue(resources.getString(R.string.internal_transfers_email), email);
        }

        transferDetails.setKeyValueObjects(subList);
        details.add(transferDetails);

        return details;
    }

    /**
     * Skips null or empty values, so optional fields produce no row at all.
     */
    private void addSubKeyValue(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            subList.add(new KeyValueObject(key, value));
        }
    }

    /**
     * Returns the formatted amount, a space, then the currency code. A null amount throws
     * NullPointerException.
     */
    private String amountValue(BigDecimal amount, String currencyCode) {
        return FormatterClass.formatAmount(amount.toString(), currencyCode) + " " + currencyCode;
    }

    /**
     * Casts to RTPaymentRequest, so it accepts only the same-currency request. It maps the amount,
     * currency and destination account under fixed string keys.
     */
    private HashMap<String, String> generateLabelsHashMapSameCurrency(RequestObject request) {
        RTPaymentRequest requestWs = (RTPaymentRequest) request;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("5001", requestWs.amount.toString());
        hashMap.put("5005", requestWs.currency);
        hashMap.put("5", requestWs.destAccount);
        return hashMap;
    }

    /**
     * Uses the same keys as the same-currency map, but the currency comes from the argument rather
     * than from the request.
     */
    private HashMap<String, String> generateLabelsHashMapOtherCurrency(RequestObject request, String currency) {
        ForeignExchangeRequest requestWs = (ForeignExchangeRequest) request;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("5001", requestWs.amount.toString());
        hashMap.put("5005", currency);
        hashMap.put("5", requestWs.destAccount);
        return hashMap;
    }

    /*END - WORKFLOW OBJECT*/

    public void getFeeInternalTransfer(Integer tag, String currency, BigDecimal amount) {
        // Requests the fee for an amount in a currency; the result goes to
        // onGetFeeInternalTransferSuccess.
        componentTag = tag;
        FeeInternalTransferModel feeInternalTransferModel = new FeeInternalTransferModel(this);
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }

        FeeInternalTransferRequest request = new FeeInternalTransferRequest(null, amount, currency);
        feeInternalTransferModel.getFeeInternalTransfer(tag, false, null, request);
    }

    @Override
    public void onGetFeeInternalTransferSuccess(Response<GenericItemListResponse> response) {
        if (!FeeInternalTransferModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the first item is passed on. A missing or empty item list becomes a failure with an
        // empty message and no error object, so NetworkErrorManagement chooses the visible text.
        if (response.body().getResult() != null && response.body().getResult().getItems() != null && response.body().getResult().getItems().size() > 0)
            getViewState().onGetFeeInternalTransferSuccess(response.body().getResult().getItems().get(0));
        else {
            onGetFeeInternalTransferFailed("", null);
        }
    }

    @Override
    public void onGetFeeInternalTransferFailed(String errorMsg, ErrorObj errorObj) {
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
        if (!FeeInternalTransferModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetFeeInternalTransferFailed(errorMessage);
    }

    public void getEMSOrderNumber(Integer tag) {
        componentTag = tag;
        // The model is kept in a field for requestUpdateOrderNumber. Exceptions from the request
        // go to the failure callback.
        emsOrderNumberModel = new EMSOrderNumberModel(this);
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }

        try {
            emsOrderNumberModel.requestData(tag, null);
        } catch (Exception e) {
            e.printStackTrace();
            onGetEMSOrderNumberFailed(e.getMessage(), null);
        }
    }

    @Override
    public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
        if (!EMSOrderNumberModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // With no first item, only loading is hidden and the view receives no callback.
        if (response.body().getResult() != null && response.body().getResult().getFirstItem() != null)
            getViewState().onGetEMSOrderNumberSuccess(response.body().getResult().getFirstItem().getOrderNumber());
    }

    @Override
    public void onGetEMSOrderNumberFailed(String errorMsg, ErrorObj errorObj) {
        if (!EMSOrderNumberModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
        getViewState().onGetEMSOrderNumberFailed(errorMessage);
    }

    /**
     * Requests the fee for a transfer between two accounts. Errors thrown while building or
     * sending the request are only printed.
     */
    public void getRTFees(Integer componentTag, String sourceAccount, String destAccount, String currency, BigDecimal amount, String transferType) {
        this.componentTag = componentTag;
        RTFeesModel model = new RTFeesModel(this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        try {
            RTFeesRequest request = new RTFeesRequest(null, sourceAccount, destAccount, currency, amount, transferType);
            model.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetFeeAmountSuccess(Response<FeeResponse> response) {
        if(!RTFeesModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if(response.body() != null && response.body().getResult() != null && response.body().getResult().getFirstItem() != null){
            // The first item's amount is converted with BigDecimal.valueOf before it reaches the
            // view.
            getViewState().onGetRTFeesSuccess(BigDecimal.valueOf(response.body().getResult().getFirstItem().getAmount()));
        }
    }

    @Override
    public void onGetFeeAmountFailed(String errorMsg, ErrorObj errorObj) {
        if(!RTFeesModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
        getViewState().onGetRTFeesFailed(errorMessage);
    }

    /**
     * Asks for the rate for an amount moving between two accounts; the answer reaches
     * onGetExchangeRateSuccess.
     */
    public void getExchangeRate(Integer componentTag, String sourceAccount, String destAccount, BigDecimal amount) {
        this.componentTag = componentTag;
        GetExchangeRateModel model = new GetExchangeRateModel(this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        try {
            GetExchangeRateRequest request = new GetExchangeRateRequest(null, sourceAccount, destAccount, amount);
            model.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetExchangeRateSuccess(Response<GetExchangeRateResponse> response) {
        if(!GetExchangeRateModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The fields of the single item are unpacked and forwarded; the rate date is converted
        // from server format to display format first.
        if(response.body() != null && response.body().getResult() != null && response.body().getResult().getItem() != null){
            GetExchangeRateResponse.Item item = response.body().getResult().getItem();
            BigDecimal baseRate = item.getBaseRate();
            BigDecimal calculatedRate = item.getCalculatedRate();
            String rateDate = DateUtils.convertServerDateToDisplay(item.getRateDate());
            BigDecimal calculatedAmount = item.getCalculatedAmount();
            Integer crossSellCcy = item.getCrossSellCcy();
            String internalTransferPaymentType = item.getInternalTransferPaymentType();
            boolean isExchangeRateChanged = item.isExchangeRateChanged();

            getViewState().onGetExchangeRateSuccess(baseRate, calculatedRate, rateDate, calculatedAmount,
                    crossSellCcy, internalTransferPaymentType, isExchangeRateChanged);
        }
    }

    @Override
    public void onGetExchangeRateFailed(String errorMsg, ErrorObj errorObj) {
        if(!GetExchangeRateModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);

        getViewState().onGetExchangeRateFailed(errorMessage);
    }

    /**
     * Requests cut-off data for a currency given as an int, with isSourceAmount passed into the
     * request.
     */
    public void getForeignExchangeCuttOffs(Integer componentTag, boolean isSourceAmount, int currency){
        this.componentTag = componentTag;
        ForeignExchangeCutOffsModel model = new ForeignExchangeCutOffsModel(this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        try {
            ForeignExchangeCutOffsRequest request = new ForeignExchangeCutOffsRequest(null, isSourceAmount, currency);
            model.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetForeignExchangeCuttOffsSuccess(Response<ForeignExchangeCutOffsResponse> response) {
        if(!GetExchangeRateModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        if(response.body() != null && response.body().getResult() != null && response.body().getResult().getFirstItem() != null){
            ForeignExchangeCutOffsResponse.Item item = response.body().getResult().getFirstItem();

            // Collects the working-day, cut-off, daily-count and min/max amount data into one
            // ForeignExchangeCutOffs for the view.
            ForeignExchangeCutOffs cutOffs = new ForeignExchangeCutOffs(item.isWorkingDay(), item.isBeforeCutOff(),
                    item.isAfterCutOff(), item.getDailyCountExceeded(), item.getMinAmount(), item.getMaxAmount());

            getViewState().onGetForeignExchangeCutOffsSuccess(cutOffs);
        }
    }

    @Override
    public void onGetForeignExchangeCuttOffsFailed(String errorMsg, ErrorObj errorObj) {
        if(!ForeignExchangeCutOffsModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
        getViewState().onGetForeignExchangeCutOffsFailed(errorMessage);
    }

    /**
     * Requests the dealer list with an empty request body.
     */
    public void getDealers(Integer componentTag){
        this.componentTag = componentTag;
        GetDealersModel model = new GetDealersModel(this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        try {
            RequestEmpty request = new RequestEmpty(null);
            model.requestData(componentTag, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDealersSuccess(Response<GetDealersResponse> response) {
        if(!GetExchangeRateModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        if(response.body() != null && response.body().getResult() != null && response.body().getResult() != null){
            // Passes the item list to the view unchanged.
            getViewState().onGetDealersSuccess(response.body().getResult().getItems());
        }
    }

    @Override
    public void onGetDealersFailed(String errorMsg, ErrorObj errorObj) {
        if(!GetDealersModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, errorObj);
        getViewState().onGetDealersFailed(errorMessage);
    }

    /**
     * getEMSOrderNumber must have run earlier on this presenter, because emsOrderNumberModel is
     * assigned only there; otherwise this call throws NullPointerException.
     */
    public void requestUpdateOrderNumber(Integer componentTag, int orderNumber){
        this.componentTag = componentTag;
        emsOrderNumberModel.updateEMSOrderNumber(componentTag, new EMSOrderNumberRequest(orderNumber));
    }

    /**
     * Covers a single currency, different currencies at the preferential rate, and negotiated
     * rates with or without a listed exchange pair for the source currency.
     */
    public enum InternalTransferConfiguration {
        SAME_CURRENCY,
        DIFF_CURRENCY_PREFERENTIAL,
        DIFF_CURRENCY_NEGOTIATED_WITH_EXCHANGE_PAIR,
        DIFF_CURRENCY_NEGOTIATED_WITHOUT_EXCHANGE_PAIR
    }

}
