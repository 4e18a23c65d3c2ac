/*
 * Drives the negotiated-deposit screen: it loads per-currency minimum amounts, the dealer list and
 * a no-working-day check through separate model objects. It also builds the workflow object that
 * carries the create-deposit request into the transaction flow. Each load method stores the
 * component tag, shows loading only when no task is pending for that tag, and starts the model
 * call. The matching listener field then reports the result to the view state. The minimum-amount
 * response fills minimumAmountList and availableCurrencyList, which later answer
 * getMinimumAmountForCurrency and isAvailableCurrency. buildWorkflowObject reads string resources
 * from the application's top activity, so one must exist when it runs.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.network.models.NegotiatedDepositDealersModel;
import com.obledor.com.bt.network.models.NegotiatedDepositIsNoWorkingDayModel;
import com.obledor.com.bt.network.models.NegotiatedDepositMinimumAmountModel;
import com.obledor.com.bt.network.objects.request.CreateNegotiatedDepositRequest;
import com.obledor.com.bt.network.objects.responses.BooleanResponse;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositDealersResponse;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositMinimumAmountResponse;
import com.obledor.com.bt.network.views.NegotiatedDepositView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Response;

public class NegotiatedDepositPresenter extends BasePresenter<NegotiatedDepositView> {


    /**
     * Tag of the most recent request. Each load method overwrites it, and the dealer and
     * no-working-day listeners read it to decide whether to hide loading, so overlapping calls
     * with different tags share the last one.
     */
    private Integer componentTag;

    /**
     * Used only for the interest-rate row of the summary: the rate is shown with this many
     * decimals, followed directly by PERCENTAGE_SYMBOL.
     */
    private static final int RATE_DECIMAL_PLACES = 2;
    private static final String PERCENTAGE_SYMBOL = "%";

    /**
     * Minimum deposit amount per currency code, filled from the minimum-amount response; entries
     * from earlier responses stay, and a repeated currency keeps the last value put.
     */
    private HashMap<String, BigDecimal> minimumAmountList = new HashMap<>();
    /**
     * Currencies the service reports as enabled. It is empty until the first successful
     * minimum-amount response, so before then isAvailableCurrency is false and
     * getMinimumAmountForCurrency returns null.
     */
    private List<String> availableCurrencyList = new ArrayList<>();

    public void getMinimumAmount(int componentTag, String currency) {
        NegotiatedDepositMinimumAmountModel negotiatedDepositMinimumAmountModel = new NegotiatedDepositMinimumAmountModel(amountModelListener);
        this.componentTag = componentTag;

        // Loading is requested only when no request for this tag is already running, so it is
        // shown once for a batch of tasks on the tag.
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }
        negotiatedDepositMinimumAmountModel.getNegotiatedDepositMinimumAmount(this.componentTag, true, null, currency);
    }

    private NegotiatedDepositMinimumAmountModel.NegotiatedDepositMinimumAmountModelListener amountModelListener = new NegotiatedDepositMinimumAmountModel.NegotiatedDepositMinimumAmountModelListener() {
        @Override
        public void onSuccess(Response<NegotiatedDepositMinimumAmountResponse> response) {
            availableCurrencyList = response.body().getResult().getCurrenciesEnabled();
            setMinimumAmountList(response.body().getResult().getMinimumAmounts());
            getViewState().onGetMinimumAmountSuccess(minimumAmountList);
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            getViewState().onGetMinimumAmountFail(message, errorObj);
        }
    };

    private void setMinimumAmountList(List<NegotiatedDepositMinimumAmountResponse.MinimumAmounts> list){
        for (NegotiatedDepositMinimumAmountResponse.MinimumAmounts element : list){
            minimumAmountList.put(element.getCurrency(), element.getMinAmount());
        }
    }

    /**
     * Returns a minimum only when the currency is both enabled and present in the map; otherwise
     * it returns null. For example, with enabled currencies [EUR] and map {EUR=1000, USD=500}, EUR
     * yields 1000 and USD yields null.
     */
    public BigDecimal getMinimumAmountForCurrency(String currency){
        BigDecimal result = null;

        if (isAvailableCurrency(currency) && minimumAmountList.containsKey(currency)){
            result = minimumAmountList.get(currency);
        }

        return result;
    }

    public Boolean isAvailableCurrency(String currency){
        return availableCurrencyList.contains(currency);
    }

    public void getDealers(int componentTag) {
        NegotiatedDepositDealersModel negotiatedDepositDealersModel = new NegotiatedDepositDealersModel(dealersModelListener);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }
        negotiatedDepositDealersModel.getNegotiatedDepositDealers(this.componentTag, true, null);
    }

    private NegotiatedDepositDealersModel.NegotiatedDepositDealersModelListener dealersModelListener = new NegotiatedDepositDealersModel.NegotiatedDepositDealersModelListener() {
        @Override
        public void onSuccess(Response<NegotiatedDepositDealersResponse> response) {
            // Hides loading only if no other task for the stored tag is still pending, so the
            // indicator stays up while sibling requests run.
            if( !BaseModel.existPendingTasks(componentTag) ){
                getViewState().hideLoading();
            }
            getViewState().onGetDealerSuccess(response.body().getResult().getDealers());
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            if( !BaseModel.existPendingTasks(componentTag) ){
                getViewState().hideLoading();
            }
            getViewState().onGetDealerFail(message, errorObj);
        }
    };

    /**
     * Requests the check for the given dateTime; the Boolean result reaches the view through
     * onIsNoWorkingDaySuccess.
     */
    public void checkIsNoWorkingDay(int componentTag, DateTime dateTime) {
        NegotiatedDepositIsNoWorkingDayModel negotiatedDepositIsNoWorkingDayModel = new NegotiatedDepositIsNoWorkingDayModel(negotiatedDepositDealersModelListener);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }
        // Unlike the minimum-amount and dealer calls, this one passes false as the second
        // argument.
        negotiatedDepositIsNoWorkingDayModel.getIsNoWorkingDay(this.componentTag, false, null, dateTime);
    }

    private NegotiatedDepositIsNoWorkingDayModel.NegotiatedDepositIsNoWorkingDayModelListener negotiatedDepositDealersModelListener = new NegotiatedDepositIsNoWorkingDayModel.NegotiatedDepositIsNoWorkingDayModelListener() {
        @Override
        public void onSuccess(Response<BooleanResponse> response) {
            if( !BaseModel.existPendingTasks(componentTag) ){
                getViewState().hideLoading();
            }
            getViewState().onIsNoWorkingDaySuccess(response.body().getResult());
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            if( !BaseModel.existPendingTasks(componentTag) ){
                getViewState().hideLoading();
            }
            getViewState().onIsNoWorkingDayFail(message, errorObj);
        }
    };

    /**
     * Builds the confirmation payload for a new deposit: the request sent to the service, plus
     * labels and a details list for display. The request takes the source product's number, name
     * and currency, and the IBAN from its extended properties. It also takes the amount and rate
     * as given, the picked maturity date and the dealer.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(CustomerProduct from, BigDecimal amount, String interestRate,
                                                               FloatLabelDatePiker maturityDate, String selectedDealer) {

        // Captured once so the request and the displayed creation date show the same instant.
        Date creationDate = Calendar.getInstance().getTime();
        // Both dates in the request use the pattern yyyy-MM-dd'T'HH:mm:ss. The details list
        // instead shows the picker's own text and the DateUtils default format. The first
        // constructor argument is left null.
        final CreateNegotiatedDepositRequest createNegotiatedDepositRequest = new CreateNegotiatedDepositRequest(null,
                from.getNumber(),
                from.getName(),
                AccountsHelper.getValuefromExtendedPropertiesDefaultName(from.getExtendedProperties(),"IBAN"),
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.negotiated_deposit_transfer_deposit_type),
                amount,
                from.getCurrency(),
                interestRate,
                DateUtils.getFormattedDate(maturityDate.getSelectedDate(), "yyyy-MM-dd'T'HH:mm:ss"),
                selectedDealer,
                DateUtils.getFormattedDate(creationDate, "yyyy-MM-dd'T'HH:mm:ss")
        );

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setRequestObject(createNegotiatedDepositRequest);
        mobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.NEGOTIATED_DEPOSIT.getTrxId());

        mobileTransactionWorkflowObject.setLabelsHashMap(generateLabelsHashMap());
        mobileTransactionWorkflowObject.setDetailsList(generateDetailsList(from, amount, interestRate, creationDate, maturityDate.getText()));

        return mobileTransactionWorkflowObject;
    }

    /**
     * Returns two entries in order: the source-product block built by AccountsHelper, then one
     * titled group of five rows for deposit type, amount, interest rate, creation date and
     * maturity date.
     */
    private ArrayList<Object> generateDetailsList(CustomerProduct from, BigDecimal amount, String interestRate, Date creationDate, String maturityDate) {

        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        ArrayList<Object> detailsList = new ArrayList<>();

        detailsList.add(AccountsHelper.buildProductDetails(resources.getString(R.string.negotiated_deposit_transfer_from),
                from));

        KeyValueObjectList transferDetails = new KeyValueObjectList(resources.getString(R.string.negotiated_deposit_transfer_details), null);

        List<KeyValueObject> transferDetailsKeyValueObjectList = new ArrayList<>();

        transferDetailsKeyValueObjectList.add(new KeyValueObject(resources.getString(R.string.negotiated_deposit_transfer_deposit),
                resources.getString(R.string.negotiated_deposit_transfer_deposit_type)));

        // The amount is formatted for the source currency, then a space and the currency code are
        // appended.
        transferDetailsKeyValueObjectList.add(new KeyValueObject(resources.getString(R.string.negotiated_deposit_hint_amount),
                FormatterClass.formatAmount(amount.toString(),from.getCurrency()) + " " + from.getCurrency()));

        transferDetailsKeyValueObjectList.add(new KeyValueObject(resources.getString(R.string.negotiated_deposit_hint_interest_rate),
                FormatterClass.formatNumberToDisplayXDecimals(interestRate, RATE_DECIMAL_PLACES)+ PERCENTAGE_SYMBOL));

        transferDetailsKeyValueObjectList.add(new KeyValueObject(resources.getString(R.string.negotiated_deposit_transfer_creation_date),
                DateUtils.getFormattedDate(creationDate)));

        // The maturity date is the text already shown in the picker, not reformatted.
        transferDetailsKeyValueObjectList.add(new KeyValueObject(resources.getString(R.string.negotiated_deposit_hint_maturity_date),
                maturityDate));

        transferDetails.setKeyValueObjects(transferDetailsKeyValueObjectList);
        detailsList.add(transferDetails);
        return detailsList;
    }

    /**
     * Holds a single label under key "0", the deposit screen title.
     */
    private HashMap<String, String> generateLabelsHashMap() {
        HashMap<String, String> labelsHashMap = new HashMap<>();
        labelsHashMap.put(String.valueOf(0), MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.negotiated_deposit_title));
        return labelsHashMap;
    }
}
