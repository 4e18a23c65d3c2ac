/*
 * Wraps three current-account requests (the account list, one account's transactions and one
 * account's details), runs each through the shared BaseModel task handling and reports back
 * through a matching listener interface. Each load method builds a request object from its input.
 * It gets a service from NetworkService.create using the merged headers and the cache flag. It
 * then passes the resulting call to executeTask together with an anonymous callback. That callback
 * only forwards success or failure to the listener field the instance was built with.
 */
package com.obledor.android.core.features.models.currentAccounts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.currentAccounts.RequestCurrentAccountDetails;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CurrentAccountsModel extends BaseModel{

    /**
     * Each constructor sets exactly one of these three listeners and leaves the other two null. On
     * a given instance, call only the load method whose listener was supplied, because its
     * callback reads that field.
     */
    private CurrentAccountsListener accountsListener;
    private CurrentAccountTransactionsListener transactionsListener;
    private CurrentAccountDetailsListener detailsListener;

    /**
     * Use this constructor when the instance will run loadTransactions.
     */
    public CurrentAccountsModel(CurrentAccountTransactionsListener transactionsListener) {
        this.transactionsListener = transactionsListener;
    }

    /**
     * Use this constructor when the instance will run loadAccountDetails.
     */
    public CurrentAccountsModel(CurrentAccountDetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    /**
     * Use this constructor when the instance will run loadCurrentAccounts.
     */
    public CurrentAccountsModel(CurrentAccountsListener accountsListener) {
        this.accountsListener = accountsListener;
    }

    /**
     * Fetches the account list. customTask must be non-null, because its extended properties,
     * extra headers and component tag are all read here.
     */
    public void loadCurrentAccounts(boolean useCache, HashMap<String, String> headers, BaseInput customTask) {

        BaseModelInterface<ResponseGenericAccounts> loadCurrentAccountsCallback = new BaseModelInterface<ResponseGenericAccounts>() {

            // Forwards the whole Retrofit Response rather than just its body, so the listener can
            // also read the HTTP status code and headers.
            @Override
            public void onTaskSuccess(Call<ResponseGenericAccounts> call, Response<ResponseGenericAccounts> response) {
                accountsListener.onGetCurrentAccountsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                accountsListener.onGetCurrentAccountsFailed(errormessage, error);
            }
        };

        // The body carries only the input's extended properties, so a plain BaseInput is enough
        // for this request.
        RequestEmpty requestObj = new RequestEmpty(customTask.getExtendedProperties());
        // The caller's headers and the input's own extra headers are combined for this one
        // request. useCache is passed to NetworkService.create along with them.
        Call<ResponseGenericAccounts> call = NetworkService.create(mergeMaps(headers, customTask.getCustomExtraHeaders()), useCache).getCurrentAccounts(requestObj);
        // The input's component tag serves as the task identifier for executeTask, which also
        // receives the call, the forwarding callback and the expected response class.
        executeTask(customTask.getComponentTag(), call, loadCurrentAccountsCallback, ResponseGenericAccounts.class);
    }

    /**
     * Fetches one page of transactions for one account within a date range, taking the page index
     * and page size from the input unchanged.
     */
    public void loadTransactions(boolean useCache, HashMap<String,
            String> headers, CurrentAccountTransactionsInput customTask)
    {
        BaseModelInterface<ResponseGenericTransactions> loadCurrentAccountTransactionsCallback = new BaseModelInterface<ResponseGenericTransactions>() {

            @Override
            public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
                transactionsListener.onCurrentAccountTransactionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                transactionsListener.onCurrentAccountTransactionsFailed(errormessage, error);
            }
        };

        // The arguments are positional: extended properties, a second argument that is always null
        // here, then account number, start date, end date, page index and page size. Swapping two
        // getters of the same type would still compile but would send the values in the wrong
        // fields.
        RequestGenericTransactions requestObj = new RequestGenericTransactions(customTask.getExtendedProperties(),
                null,
                customTask.getAccountNumber(),
                customTask.getDateFrom(),
                customTask.getDateTo(),
                customTask.getPageIndex(),
                customTask.getPageSize());

        // Uses the same header merge and cache flag as the account-list request, but goes through
        // the transactions endpoint.
        Call<ResponseGenericTransactions> call = NetworkService.create(mergeMaps(headers, customTask.getCustomExtraHeaders()), useCache).getCurrentAccountTransactions(requestObj);
        executeTask(customTask.getComponentTag(), call, loadCurrentAccountTransactionsCallback, ResponseGenericTransactions.class);

    }

    /**
     * Fetches details for the single account number carried by the input, together with its
     * extended properties.
     */
    public void loadAccountDetails(boolean useCache,
                                   HashMap<String, String> headers, CurrentAccountsDetailsInput customTask)
    {

        BaseModelInterface<ResponseCurrentAccountDetails> loadCurrentAccountDetailsCallback = new BaseModelInterface<ResponseCurrentAccountDetails>() {

            @Override
            public void onTaskSuccess(Call<ResponseCurrentAccountDetails> call, Response<ResponseCurrentAccountDetails> response)
            {
                detailsListener.onGetCurrentAccountDetailsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                detailsListener.onGetCurrentAccountDetailsFailed(errormessage, error);
            }
        };

        RequestCurrentAccountDetails requestObj = new RequestCurrentAccountDetails(customTask.getExtendedProperties(),
                customTask.getAccountNumber());

        Call<ResponseCurrentAccountDetails> call = NetworkService.create(mergeMaps(headers, customTask.getCustomExtraHeaders()), useCache).getCurrentAccountDetails(requestObj);
        executeTask(customTask.getComponentTag(), call, loadCurrentAccountDetailsCallback, ResponseCurrentAccountDetails.class);
    }

    /**
     * Receives the outcome of the account-list request; a failure arrives as a message plus an
     * ErrorObj.
     */
    public interface CurrentAccountsListener {

        void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> responseBody);

        void onGetCurrentAccountsFailed(String errorMessage, ErrorObj error);

    }

    /**
     * Receives the outcome of the transactions request, in the same success-or-failure shape as
     * the other listeners.
     */
    public interface CurrentAccountTransactionsListener {

        void onCurrentAccountTransactionsSuccess(Response<ResponseGenericTransactions> responseBody);

        void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj error);

    }

    /**
     * Receives the outcome of the account-details request.
     */
    public interface CurrentAccountDetailsListener {

        void onGetCurrentAccountDetailsSuccess(Response<ResponseCurrentAccountDetails> response);

        void onGetCurrentAccountDetailsFailed(String errorMessage, ErrorObj error);

    }

}
