/*
 * Fetches savings accounts and the transactions of one savings account, each reported to its own
 * callback interface. Each constructor sets only one of the two callbacks and leaves the other
 * null. An instance can therefore report only the fetch that matches its constructor. Each fetch
 * builds a new listener, stores it in a field and hands it to executeTask with a call from
 * NetworkService. The transactions request carries the account, date range and paging values from
 * SavingsAccountTransactionsInput.
 */
package com.obledor.android.core.features.models.savingsaccounts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.savingsAccounts.SavingsAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SavingsAccountsModel extends BaseModel {

    /**
     * Set only by the accounts constructor, and null otherwise.
     */
    private SavingsAccountsCallback accountsCallback;
    /**
     * Set only by the transactions constructor, and null otherwise.
     */
    private SavingsAccountTransactionsCallback transactionsCallback;

    /**
     * Each fetch overwrites this field. executeTask receives the value it held at that moment, so
     * a later fetch does not change the listener of an earlier one.
     */
    private BaseModelInterface<ResponseGenericAccounts> accountsInterface;
    private BaseModelInterface<ResponseGenericTransactions> transactionsInterface;

    /**
     * Leaves accountsCallback null, so a fetchSavingsAccounts result on this instance would throw
     * a NullPointerException in the listener.
     */
    public SavingsAccountsModel(SavingsAccountTransactionsCallback transactionsCallback){
        this.transactionsCallback = transactionsCallback;
    }

    /**
     * Leaves transactionsCallback null, so fetchSavingsAccountTransactions must not be used on
     * this instance.
     */
    public SavingsAccountsModel(SavingsAccountsCallback accountsCallback){
        this.accountsCallback = accountsCallback;
    }

    public void fetchSavingsAccounts(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput baseInput) {
        accountsInterface = new BaseModelInterface<ResponseGenericAccounts>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericAccounts> call, Response<ResponseGenericAccounts> response) {
                // Not null-checked; this relies on the instance having been built with the
                // accounts constructor.
                accountsCallback.onGetSavingsAccountsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                accountsCallback.onGetSavingsAccountsFailed(errorMessage, errorObj);
            }
        };
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        Call<ResponseGenericAccounts> call = NetworkService.create(mergeMaps(customExtraHeaders, baseInput.getCustomExtraHeaders()), useCache).getSavingsAccounts(request);
        executeTask(baseInput.getComponentTag(), call, accountsInterface, ResponseGenericAccounts.class);
    }

    /**
     * qaTransactionsInput must be non-null. Its paging and date values go unchanged into the
     * request, and nothing here validates them.
     */
    public void fetchSavingsAccountTransactions(boolean useCache, HashMap<String, String> customExtraHeaders, SavingsAccountTransactionsInput qaTransactionsInput) {
        transactionsInterface = new BaseModelInterface<ResponseGenericTransactions>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
                // Not null-checked; this relies on the instance having been built with the
                // transactions constructor.
                transactionsCallback.onGetSavingsAccountTransactionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                transactionsCallback.onGetSavingsAccountTransactionsFailed(errorMessage,errorObj);
            }
        };
        // The arguments are positional, in this order: extended properties, transaction type id,
        // account number, date from, date to, page index, page size. If the
        // RequestGenericTransactions constructor is reordered, this call must be reordered too.
        RequestGenericTransactions requestGenericTransactions = new RequestGenericTransactions(qaTransactionsInput.getExtendedProperties()
                , qaTransactionsInput.getAccountTransactionTypeId()
                , qaTransactionsInput.getAccountNumber()
                , qaTransactionsInput.getDateFrom()
                , qaTransactionsInput.getDateTo()
                , qaTransactionsInput.getPageIndex()
                , qaTransactionsInput.getPageSize());

        // As in the accounts fetch, the service comes from mergeMaps of both header maps and the
        // useCache flag.
        Call<ResponseGenericTransactions> call = NetworkService.create(mergeMaps(customExtraHeaders, qaTransactionsInput.getCustomExtraHeaders()), useCache).getSavingsAccountTransactions(requestGenericTransactions);
        executeTask(qaTransactionsInput.getComponentTag(), call, transactionsInterface, ResponseGenericTransactions.class);
    }

    public interface SavingsAccountsCallback {
        void onGetSavingsAccountsSuccess(Response<ResponseGenericAccounts> response);

        void onGetSavingsAccountsFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface SavingsAccountTransactionsCallback {
        void onGetSavingsAccountTransactionsSuccess(Response<ResponseGenericTransactions> response);

        void onGetSavingsAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);
    }
}
