/*
 * Serves three loan requests: the account list, the transactions of one account, and the details
 * of one account. Each request method stores a fresh adapter in its own field. It builds a request
 * body from its input, creates the call through NetworkService with merged headers, and runs it
 * with executeTask. Each constructor fills exactly one listener, so an instance can report results
 * only for the request whose listener it was built with.
 */
package com.obledor.android.core.features.models.loansAccounts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountTransactionsInput;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.loans.RequestLoansAccountDetails;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoansAccountsModel extends BaseModel {
    /**
     * Only the constructor taking a LoansAccountsCallback sets this field, and getLoansAccounts
     * reads it when a response arrives.
     */
    private LoansAccountsCallback accountsListener;
    private LoansAccountTransactionsCallback transactionsListener;
    private LoansAccountDetailsCallback detailsListener;
    /**
     * Each callback field is reassigned on every call to its request method. An earlier adapter
     * still delivers its own result, because executeTask already received that object's reference.
     */
    private BaseModelInterface<ResponseGenericAccounts> accountsResponseCallback;
    private BaseModelInterface<ResponseGenericTransactions> transactionsResponseCallback;
    private BaseModelInterface<ResponseLoansAccountDetails> detailsResponseCallback;

    /**
     * Passing an object that implements two of the three callback interfaces makes this overloaded
     * constructor call ambiguous, so the caller must cast it to one interface.
     */
    public LoansAccountsModel(LoansAccountsCallback accountsListener) {
        this.accountsListener = accountsListener;
    }

    /**
     * Leaves accountsListener and detailsListener null, so this instance should only be used with
     * getLoansAccountTransactions.
     */
    public LoansAccountsModel(LoansAccountTransactionsCallback listener) {
        this.transactionsListener = listener;
    }

    /**
     * Leaves the other two listeners null, so only getLoansAccountDetails reports through this
     * instance.
     */
    public LoansAccountsModel(LoansAccountDetailsCallback listener) {
        this.detailsListener = listener;
    }

    /**
     * Requests the loan account list. The body is a RequestEmpty holding just the extended
     * properties, and the result is typed as the shared ResponseGenericAccounts.
     */
    public void getLoansAccounts(boolean forceCache, HashMap<String, String> customHeaders, BaseInput baseInput){

        accountsResponseCallback = new BaseModelInterface<ResponseGenericAccounts>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                accountsListener.onGetLoansAccountsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericAccounts> call, Response<ResponseGenericAccounts> response) {
                accountsListener.onGetLoansAccountsSuccess(response);
            }
        };

        // BaseInput supplies only extended properties, extra headers and the component tag, and
        // nothing specific to loans.
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());

        Call<ResponseGenericAccounts> call = NetworkService.create(mergeMaps(customHeaders, baseInput.getCustomExtraHeaders()), forceCache).getLoansAccounts(request);

        executeTask(baseInput.getComponentTag(), call, accountsResponseCallback, ResponseGenericAccounts.class);
    }

    /**
     * Requests one page of transactions for a loan account and reports it through
     * transactionsListener.
     */
    public void getLoansAccountTransactions(boolean forceCache, HashMap<String, String> customHeaders, LoansAccountTransactionsInput loansAccountTransactionsInput){

        transactionsResponseCallback = new BaseModelInterface<ResponseGenericTransactions>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                transactionsListener.onLoansAccountTransactionsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
                transactionsListener.onLoansAccountTransactionsSuccess(response);
            }
        };

        // Positional arguments after the extended properties: transaction type id, account number,
        // date from, date to, page index and page size. Their order must match
        // RequestGenericTransactions' constructor.
        RequestGenericTransactions request = new RequestGenericTransactions(loansAccountTransactionsInput.getExtendedProperties(), loansAccountTransactionsInput.getAccountTransactionTypeId(), loansAccountTransactionsInput.getAccountNumber(), loansAccountTransactionsInput.getDateFrom(), loansAccountTransactionsInput.getDateTo(), loansAccountTransactionsInput.getPageIndex(), loansAccountTransactionsInput.getPageSize());

        Call<ResponseGenericTransactions> call = NetworkService.create(mergeMaps(customHeaders, loansAccountTransactionsInput.getCustomExtraHeaders()), forceCache).getLoansAccountTransactions(request);

        executeTask(loansAccountTransactionsInput.getComponentTag(), call, transactionsResponseCallback, ResponseGenericTransactions.class);
    }

    /**
     * Requests the details of a single loan account, identified by the account number in the
     * input.
     */
    public void getLoansAccountDetails(boolean forceCache, HashMap<String, String> customHeaders, LoansAccountsDetailsInput loansAccountsDetailsInput){

        detailsResponseCallback = new BaseModelInterface<ResponseLoansAccountDetails>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                detailsListener.onGetLoansAccountDetailsFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseLoansAccountDetails> call, Response<ResponseLoansAccountDetails> response) {
                detailsListener.onGetLoansAccountDetailsSuccess(response);
            }
        };

        // Only the extended properties and the account number go into the body.
        RequestLoansAccountDetails request = new RequestLoansAccountDetails(loansAccountsDetailsInput.getExtendedProperties(), loansAccountsDetailsInput.getAccountNumber());

        Call<ResponseLoansAccountDetails> call = NetworkService.create(mergeMaps(customHeaders, loansAccountsDetailsInput.getCustomExtraHeaders()), forceCache).getLoansAccountDetails(request);

        // ResponseLoansAccountDetails.class must agree with the type of both the call and
        // detailsResponseCallback.
        executeTask(loansAccountsDetailsInput.getComponentTag(), call, detailsResponseCallback, ResponseLoansAccountDetails.class);
    }

    /**
     * Receives the list result, which an instance gets only if it was created with this interface.
     */
    public interface LoansAccountsCallback{

        void onGetLoansAccountsFailed(String errorMessage, ErrorObj errorObj);

        void onGetLoansAccountsSuccess(Response<ResponseGenericAccounts> items);
    }

    public interface LoansAccountTransactionsCallback{

        void onLoansAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);

        void onLoansAccountTransactionsSuccess(Response<ResponseGenericTransactions> items);
    }

    public interface LoansAccountDetailsCallback{

        void onGetLoansAccountDetailsFailed(String errorMessage, ErrorObj errorObj);

        void onGetLoansAccountDetailsSuccess(Response<ResponseLoansAccountDetails> items);
    }
}
