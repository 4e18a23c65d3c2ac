/*
 * Fetches the negotiated deposit minimum amounts for a card and keeps them for currency lookups. A
 * successful response replaces the list of enabled currencies and adds each currency's minimum to
 * a map. The whole map is then given to the view. getMinimumAmountForCurrency answers only for
 * currencies that are both enabled and have a stored minimum.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.TransactionLimitsModel;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositMinimumAmountResponse;
import com.obledor.com.bt.network.views.TransactionLimitsView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class TransactionLimitsPresenter extends BasePresenter<TransactionLimitsView> {
    /**
     * Maps a currency code to its minimum amount. Entries from later responses are added on top of
     * earlier ones and are never cleared, and a repeated currency keeps the value written last.
     */
    private HashMap<String, BigDecimal> minimumAmountList = new HashMap<>();
    /**
     * Replaced entirely on each successful response.
     */
    private List<String> availableCurrencyList = new ArrayList<>();

    public void getMinimumAmount(int componentTag, String cardNumber) {
        TransactionLimitsModel transactionLimitsModel = new TransactionLimitsModel(this.amountModelListener);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        transactionLimitsModel.getNegotiatedDepositMinimumAmount(componentTag, true, null, cardNumber);
    }

    private TransactionLimitsModel.TransactionLimitsModelListener amountModelListener = new TransactionLimitsModel.TransactionLimitsModelListener() {
        @Override
        public void onSuccess(Response<NegotiatedDepositMinimumAmountResponse> negotiatedDepositMinimumAmountResponse) {
            availableCurrencyList = negotiatedDepositMinimumAmountResponse.body().getResult().getCurrenciesEnabled();
            setMinimumAmountList(negotiatedDepositMinimumAmountResponse.body().getResult().getMinimumAmounts());
            getViewState().onGetMinimumAmountSuccess(minimumAmountList);
        }

        @Override
        public void onFail(String strResponse, ErrorObj errorObj) {
            getViewState().onGetMinimumAmountFail(strResponse, errorObj);
        }
    };

    private void setMinimumAmountList(List<NegotiatedDepositMinimumAmountResponse.MinimumAmounts> minimumAmounts) {
        for (NegotiatedDepositMinimumAmountResponse.MinimumAmounts amounts : minimumAmounts) {
            // When a response lists the same currency twice, the later entry overwrites the
            // earlier one.
            this.minimumAmountList.put(amounts.getCurrency(), amounts.getMinAmount());
        }
    }

    public BigDecimal getMinimumAmountForCurrency(String currency) {
        // For example, with enabled currencies ["EUR"] and minimums {EUR: 100, USD: 50}, "EUR"
        // returns 100 and "USD" returns null, because USD is not enabled.
        if (isAvailableCurrency(currency) && this.minimumAmountList.containsKey(currency))
            return this.minimumAmountList.get(currency);
        return null;
    }

    public Boolean isAvailableCurrency(String currency) {
        // Uses List.contains, so the code must match an enabled entry exactly, including case.
        return availableCurrencyList.contains(currency);
    }

    /**
     * Tag of the most recent getMinimumAmount call, assigned before the request starts.
     */
    private Integer componentTag;
}
