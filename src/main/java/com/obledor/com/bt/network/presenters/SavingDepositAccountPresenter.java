/*
 * Drives the saving deposit account screen by loading the offered currencies, the minimum amount
 * for a currency and the interest rate for an amount and currency, each through its own model
 * whose listener field forwards results to SavingDepositAccountView. Currency descriptions from
 * the first lookup are kept in availableCurrencyList, so isAvailableCurrency can only answer true
 * after getCurrencies has succeeded. buildWorkflowObject then packages a deposit request, a title,
 * labels and a details list, all read from the top activity's resources, into a
 * MobileTransactionWorkflowObject for the transaction flow.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.SavingDepositAccountCurrenciesModel;
import com.obledor.com.bt.network.models.SavingDepositAccountInterestRateModel;
import com.obledor.com.bt.network.models.SavingDepositAccountMinimumAmountModel;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountInterestRateByCurrencyAmountRequest;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountMinimumAmountByCurrencyRequest;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountRequest;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountCurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountInterestRateResponse;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountMinimumAmountResponse;
import com.obledor.com.bt.network.views.SavingDepositAccountView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SavingDepositAccountPresenter extends BasePresenter<SavingDepositAccountView> {

    private static final String PERCENTAGE_SYMBOL = "%";
    private static final int RATE_DECIMAL_PLACES = 2;
    /**
     * Each successful getCurrencies call appends to this list without clearing it, so repeating
     * the call repeats the entries.
     */
    private List<String> availableCurrencyList;

    public SavingDepositAccountPresenter() {
        this.availableCurrencyList = new ArrayList<>();
    }

    private SavingDepositAccountCurrenciesModel.SavingDepositAccountCurrenciesModelListener savingDepositAccountCurrenciesModelListener = new SavingDepositAccountCurrenciesModel.SavingDepositAccountCurrenciesModelListener() {
        @Override
        public void onSuccess(Response<SavingDepositAccountCurrenciesResponse> response) {
            // Stores each currency's description, which is the value isAvailableCurrency later
            // matches; unlike the minimum amount listener, the body is not checked with
            // validateResponse first.
            for (SavingDepositAccountCurrenciesResponse.SavingDepositAccountCurrency currency : response.body().getResult().getCurrencies()) {
                availableCurrencyList.add(currency.getDescription());
            }
            getViewState().onGetSavingDepositAccountCurrenciesSuccess(availableCurrencyList);
        }

        @Override
        public void onFail(String errorCode, ErrorObj errorObj) {
            getViewState().onGetSavingDepositAccountCurrenciesFail(errorCode, errorObj);
        }
    };

    /**
     * The result reaches the view through savingDepositAccountCurrenciesModelListener, which also
     * fills availableCurrencyList.
     */
    public void getCurrencies(int componentTag) {
        new SavingDepositAccountCurrenciesModel(savingDepositAccountCurrenciesModelListener).getSavingDepositAccountCurrencies(componentTag, true, null);
    }

    /**
     * Exact, case-sensitive match through List.contains; returns false while the list is empty,
     * for example before getCurrencies has succeeded.
     */
    public Boolean isAvailableCurrency(String currency) {
        return availableCurrencyList.contains(currency);
    }

    private SavingDepositAccountMinimumAmountModel.SavingDepositAccountMinimumAmountModelListener savingDepositAccountMinimumAmountModelListener = new SavingDepositAccountMinimumAmountModel.SavingDepositAccountMinimumAmountModelListener() {
        @Override
        public void onSuccess(Response<SavingDepositAccountMinimumAmountResponse> response) {
            // A body that fails validateResponse is reported as a failure with both code and error
            // object null, so the view's fail callback must accept nulls.
            if (!NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                getViewState().onGetSavingDepositAccountMinimumAmountForCurrencyFail(null, null);
                return;
            }
            getViewState().onGetSavingDepositAccountMinimumAmountForCurrencySuccess(response.body().getResult().getMinimumAmount());
        }

        @Override
        public void onFail(String errorCode, ErrorObj errorObj) {
            getViewState().onGetSavingDepositAccountMinimumAmountForCurrencyFail(errorCode, errorObj);
        }
    };

    public void getMinimumAmountForCurrency(int componentTag, String currency) {
        // Only the currency goes into the request, its first argument is left null; the listener
        // forwards just the minimum amount from the result.
        new SavingDepositAccountMinimumAmountModel(savingDepositAccountMinimumAmountModelListener).getSavingDepositAccountMinimumAmount(componentTag, true, null, new SavingDepositAccountMinimumAmountByCurrencyRequest(null, currency));
    }

    private SavingDepositAccountInterestRateModel.SavingDepositAccountInterestRateModelListener savingDepositAccountInterestRateModelListener = new SavingDepositAccountInterestRateModel.SavingDepositAccountInterestRateModelListener() {
        @Override
        public void onSuccess(Response<SavingDepositAccountInterestRateResponse> response) {
            // Only the interest rate reaches the view, and the body is forwarded without a
            // validateResponse check.
            getViewState().onGetSavingDepositAccountInterestRateForCurrencySuccess(response.body().getResult().getInterestRate());
        }

        @Override
        public void onFail(String errorCode, ErrorObj errorObj) {
            getViewState().onGetSavingDepositAccountInterestRateForCurrencyFail(errorCode, errorObj);
        }
    };

    public void getInterestRateForAmountAndCurrency(int componentTag, BigDecimal amount, String currency) {
        // Amount and currency travel together in one request, and the second argument is false
        // here while the other two lookups pass true.
        new SavingDepositAccountInterestRateModel(savingDepositAccountInterestRateModelListener).getSavingDepositAccountInterestRate(componentTag, false, null, new SavingDepositAccountInterestRateByCurrencyAmountRequest(amount, currency));
    }

    /**
     * interestRate must be numeric text that new BigDecimal can parse, such as "3.5"; anything
     * else throws NumberFormatException before the workflow object exists. The request takes the
     * account's number and currency, so the deposit uses the source account's currency.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(CustomerProduct account, BigDecimal amount, String interestRate) {
        SavingDepositAccountRequest request = new SavingDepositAccountRequest(null, account.getNumber(), account.getCurrency(), amount, new BigDecimal(interestRate));

        MobileTransactionWorkflowObject transactionWorkflowObject = new MobileTransactionWorkflowObject();
        transactionWorkflowObject.setRequestObject(request);
        transactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.SAVING_DEPOSIT_ACCOUNT.getTrxId());
        // The title is read through the top activity's resources, so an activity must be on top
        // when this runs.
        transactionWorkflowObject.setForceTitle(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.saving_deposit_account_title));
        transactionWorkflowObject.setLabelsHashMap(generateLabelsHashMap());
        transactionWorkflowObject.setDetailsList(generateDetailsList(account, amount, interestRate));
        return transactionWorkflowObject;
    }

    /**
     * Returns two entries: the source account details from AccountsHelper, then a titled group
     * holding the amount row and the interest rate row.
     */
    private ArrayList<Object> generateDetailsList(CustomerProduct account, BigDecimal amount, String interestRate) {
        final Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> list = new ArrayList<>();

        list.add(AccountsHelper.buildProductDetails(resources.getString(R.string.saving_deposit_account_transfer_from), account));
        KeyValueObjectList details = new KeyValueObjectList(resources.getString(R.string.saving_deposit_account_transfer_details), null);
        List<KeyValueObject> detailsList = new ArrayList<>();
        // The value is the formatter's output followed by a space and the currency code, so for a
        // EUR account it ends in " EUR".
        detailsList.add(new KeyValueObject(resources.getString(R.string.saving_deposit_account_hint_amount), FormatterClass.formatAmount(amount.toString(), account.getCurrency()) + " " + account.getCurrency()));
        // The rate is shown with RATE_DECIMAL_PLACES (2) decimals and a trailing "%", so "3.5"
        // becomes the formatter's two-decimal form of 3.5 plus "%".
        detailsList.add(new KeyValueObject(resources.getString(R.string.saving_deposit_account_hint_interest_rate), FormatterClass.formatNumberToDisplayXDecimals(interestRate, RATE_DECIMAL_PLACES) + PERCENTAGE_SYMBOL));

        details.setKeyValueObjects(detailsList);
        list.add(details);
        return list;
    }

    private HashMap<String, String> generateLabelsHashMap() {
        HashMap<String, String> labels = new HashMap<>();

        // One label under key "0", holding the same title string given to setForceTitle.
        labels.put("0", MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.saving_deposit_account_title));

        return labels;
    }
}
