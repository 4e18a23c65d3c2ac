/*
 * Fetches card account details and card account transactions through NetworkService, then reports
 * each outcome to one of two caller-supplied callback interfaces. Each public method wraps its
 * callback in a BaseModelInterface adapter and builds a request object from the input's fields. It
 * then creates the service from the merged headers and the cache flag, and passes the resulting
 * Call to executeTask with the input's component tag and the response class. On success the
 * adapters forward the whole Retrofit Response; on failure they forward the message and the
 * ErrorObj.
 */
package com.obledor.android.core.features.models.cardAccounts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cardAccount.CardAccountTransactionsInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithAccountNumber;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardAccountModel extends BaseModel {

    /**
     * Receives the outcome of getCardAccountDetails; both constructors set it.
     */
    private CardAccountDetailsCallback cardAccountDetailsCallback;
    /**
     * Receives the outcome of getCardAccountTransactions; only the two-argument constructor sets
     * it, so after the one-argument constructor it stays null.
     */
    private CardAccountTransactionsCallback cardAccountTransactionsCallback;

    /**
     * Sets only the details callback, which fits callers that use getCardAccountDetails alone.
     */
    public CardAccountModel(CardAccountDetailsCallback cardAccountDetailsCallback) {
        this.cardAccountDetailsCallback = cardAccountDetailsCallback;
    }

    public CardAccountModel(CardAccountDetailsCallback cardAccountDetailsCallback, CardAccountTransactionsCallback cardAccountTransactionsCallback) {
        this.cardAccountDetailsCallback = cardAccountDetailsCallback;
        this.cardAccountTransactionsCallback = cardAccountTransactionsCallback;
    }

    /**
     * Precondition: the transactions callback must be non-null, because both adapter methods call
     * it without a check. The date range and paging values come straight from the input and are
     * not checked here.
     */
    public void getCardAccountTransactions(boolean useCache, HashMap<String, String> extraHeaders,
                                           CardAccountTransactionsInput input) {

        BaseModelInterface<ResponseGenericTransactions> transactionsInterface = new BaseModelInterface<ResponseGenericTransactions>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                cardAccountTransactionsCallback.onGetCardAccountTransactionsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
                cardAccountTransactionsCallback.onGetCardAccountTransactionsSuccess(response);
            }
        };
        // The second constructor argument is null, and the input's card number goes in the slot
        // after it, followed by the dates and then the page index and size.
        RequestGenericTransactions request = new RequestGenericTransactions(input.getExtendedProperties(), null,
                input.getCardNumber(), input.getDateFrom(), input.getDateTo(), input.getPageIndex(),
                input.getPageSize());

        // The caller's headers and the input's custom headers both go through mergeMaps; that
        // result and useCache set up the service that builds the Call.
        Call<ResponseGenericTransactions> call = NetworkService.create(mergeMaps(extraHeaders, input.getCustomExtraHeaders()), useCache).getCardAccountTransactions(request);

        // The class literal matches the Call's type parameter, and executeTask reports back
        // through the adapter built above.
        executeTask(input.getComponentTag(), call, transactionsInterface, ResponseGenericTransactions.class);

    }

    public void getCardAccountDetails(boolean useCache, HashMap<String, String> extraHeaders,
                                      CardAccountsDetailsInput input) {

        BaseModelInterface<ResponseCardAccountDetail> detailsInterface = new BaseModelInterface<ResponseCardAccountDetail>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                cardAccountDetailsCallback.onGetCardAccountDetailsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCardAccountDetail> call, Response<ResponseCardAccountDetail> response) {
                cardAccountDetailsCallback.onGetCardAccountDetailsSuccess(response);
            }
        };
        // Only the extended properties and the card account number go into this request; unlike
        // the transactions call, it carries no dates or paging.
        RequestWithAccountNumber request = new RequestWithAccountNumber(input.getExtendedProperties(), input.getCardAccountNumber());

        Call<ResponseCardAccountDetail> call = NetworkService.create(mergeMaps(extraHeaders, input.getCustomExtraHeaders()), useCache).getCardAccountDetails(request);

        executeTask(input.getComponentTag(), call, detailsInterface, ResponseCardAccountDetail.class);

    }

    /**
     * The success method receives the whole Response, so the implementer must check the status and
     * body.
     */
    public interface CardAccountDetailsCallback {
        void onGetCardAccountDetailsFailed(String errorMessage, ErrorObj error);

        void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response);
    }

    public interface CardAccountTransactionsCallback {
        void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj error);

        void onGetCardAccountTransactionsSuccess(Response<ResponseGenericTransactions> response);
    }

}
