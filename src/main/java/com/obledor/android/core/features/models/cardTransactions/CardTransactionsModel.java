/*
 * Requests a page of transactions for one card and date range, then reports the result to a single
 * CardTransactionsCallback. getCardTransactions turns the callback into a BaseModelInterface
 * adapter and builds the request from the input. It then creates the service from the merged
 * headers and the cache flag, and hands the Call to executeTask with the input's component tag.
 */
package com.obledor.android.core.features.models.cardTransactions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cardTransactions.CardTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cardTransactions.RequestCardTransactions;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardTransactionsModel extends BaseModel {

    /**
     * Set once by the constructor; both adapter methods call it without a null check, so it must
     * be non-null before getCardTransactions runs.
     */
    private CardTransactionsCallback callback;

    public CardTransactionsModel(CardTransactionsCallback callback) {
        this.callback = callback;
    }

    public void getCardTransactions(boolean useCache, HashMap<String, String> extraHeaders,
                                    CardTransactionsInput input) {

        BaseModelInterface<ResponseCardTransactions> transactionsInterface = new BaseModelInterface<ResponseCardTransactions>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                callback.onGetCardTransactionsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCardTransactions> call, Response<ResponseCardTransactions> response) {
                callback.onGetCardTransactionsSuccess(response);
            }
        };

        // Arguments are positional: extended properties, card number, date from, date to, then
        // page index and page size, with no null slot like the one in the generic transactions
        // request.
        RequestCardTransactions request = new RequestCardTransactions(input.getExtendedProperties(),
                input.getCardNumber(), input.getDateFrom(), input.getDateTo(), input.getPageIndex(),
                input.getPageSize());

        // mergeMaps receives the caller's headers and the input's custom headers; useCache is
        // passed on unchanged.
        Call<ResponseCardTransactions> call = NetworkService.create(mergeMaps(extraHeaders, input.getCustomExtraHeaders()),
                useCache).getCardTransactions(request);

        executeTask(input.getComponentTag(), call, transactionsInterface, ResponseCardTransactions.class);

    }

    public interface CardTransactionsCallback {
        void onGetCardTransactionsFailed(String errorMessage, ErrorObj error);

        void onGetCardTransactionsSuccess(Response<ResponseCardTransactions> response);
    }

}
