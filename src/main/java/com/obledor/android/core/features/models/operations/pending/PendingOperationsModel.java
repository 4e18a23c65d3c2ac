/*
 * Wraps five pending-operation actions: listing pending operations, cancelling one, reading its
 * authorization detail, executing its authorization, and making a transaction without credentials
 * through that same authorization call. Each method builds a local callback, turns its input into
 * a request body, obtains a Call from NetworkService using the merged headers and the cache flag,
 * and hands it with the input's component tag to the inherited executeTask. Each of the five
 * constructors fills one listener field, and every callback reads only its own listener, so an
 * instance should be used only for the method that matches the listener it was created with.
 */
package com.obledor.android.core.features.models.operations.pending;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestGetOperations;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PendingOperationsModel extends BaseModel {

    /**
     * At most one of these five fields is set per instance; for example an instance made with a
     * CancelOperationListener has the other four null, so calling getPendingOperations on it would
     * dereference a null listener once that request completes.
     */
    private PendingOperationsListener pendingOperationsListener;
    private CancelOperationListener cancelOperationListener;
    private ExecuteAuthorizationListener executeAuthorizationListener;
    private OperationAuthorizeDetailListener operationAuthorizeDetailListener;
    private MakeTransactionWithoutCredentialsListener makeTransactionWithoutCredentialsListener;

    /**
     * The overloads differ only by listener type, so an argument implementing more than one of
     * these interfaces makes the call ambiguous and needs a cast to pick the intended one.
     */
    public PendingOperationsModel(PendingOperationsListener pendingOperationsListener) {
        this.pendingOperationsListener = pendingOperationsListener;
    }

    public PendingOperationsModel(CancelOperationListener cancelOperationListener) {
        this.cancelOperationListener = cancelOperationListener;
    }

    public PendingOperationsModel(ExecuteAuthorizationListener executeAuthorizationListener) {
        this.executeAuthorizationListener = executeAuthorizationListener;
    }

    public PendingOperationsModel(OperationAuthorizeDetailListener operationAuthorizeDetailListener) {
        this.operationAuthorizeDetailListener = operationAuthorizeDetailListener;
    }

    public PendingOperationsModel(MakeTransactionWithoutCredentialsListener makeTransactionWithoutCredentialsListener) {
        this.makeTransactionWithoutCredentialsListener = makeTransactionWithoutCredentialsListener;
    }

    /**
     * Needs an instance built with an ExecuteAuthorizationListener.
     */
    public void executeAuthorization(boolean useCache, HashMap<String, String> headersMap, OperationInput input) {
        // Callbacks here are local variables rather than fields as in OperationsModel, so each
        // request gets its own callback instance and no earlier callback is replaced.
        BaseModelInterface executeAuthorizationCallback = new BaseModelInterface<ResponseExecuteAuthorization>() {
            @Override
            public void onTaskSuccess(Call<ResponseExecuteAuthorization> call, Response<ResponseExecuteAuthorization> response) {
                executeAuthorizationListener.onExecuteAuthorizationSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                executeAuthorizationListener.onExecuteAuthorizationFailed(message, errorObj);
            }
        };

        // The body is the extended properties plus the operation id; cancelOperation,
        // getOperationAuthorizeDetail and makeTransactionWithoutCredentials build the same
        // RequestWithOperationId from their inputs.
        RequestWithOperationId requestWithOperationId = new RequestWithOperationId(input.getExtendedProperties(),
                input.getOperationId());

        Call<ResponseExecuteAuthorization> callExecuteAuthorization = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).executeAuthorization(requestWithOperationId);
        executeTask(input.getComponentTag(), callExecuteAuthorization, executeAuthorizationCallback, ResponseExecuteAuthorization.class);
    }

    /**
     * Needs an instance built with a PendingOperationsListener.
     */
    public void getPendingOperations(boolean useCache, HashMap<String, String> headersMap, GetOperationsInput input) {
        BaseModelInterface getPendingOperationsCallback = new BaseModelInterface<ResponseGetOperations>() {
            @Override
            public void onTaskSuccess(Call<ResponseGetOperations> call, Response<ResponseGetOperations> response) {
                pendingOperationsListener.onGetPendingOperationsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                pendingOperationsListener.onGetPendingOperationsFailed(message, errorObj);
            }
        };

        // There are sixteen positional arguments, covering customer, channel, transaction, account
        // and status filters, the value range, external id, own-operation flag, date range, paging
        // and ordering; their order must match the RequestGetOperations constructor, or values of
        // the same type are silently swapped.
        RequestGetOperations requestGetOperations = new RequestGetOperations(input.getExtendedProperties(),
                input.getCustomerId(), input.getChannelIds(), input.getTransactionIds(), input.getAccountFilters(),
                input.getStatusIds(), input.getMinTransactionValue(), input.getMaxTransactionValue(),
                input.getExternalId(), input.getOwnOperation(), input.getBeginDate(), input.getEndDate(),
                input.getPageSize(), input.getPageNumber(), input.getOrderBy(), input.getOrderDescending());

        // Unlike the other methods here, the request comes from a GetOperationsInput rather than
        // an operation-id input, and the result is the paged list type ResponseGetOperations.
        Call<ResponseGetOperations> callGetPendingOperations = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).getPendingOperations(requestGetOperations);
        executeTask(input.getComponentTag(), callGetPendingOperations, getPendingOperationsCallback, ResponseGetOperations.class);

    }

    /**
     * Needs an instance built with a CancelOperationListener.
     */
    public void cancelOperation(boolean useCache, HashMap<String, String> headersMap, CancelOperationInput input) {
        // A cancellation is answered with the generic ResponseGeneric rather than a type specific
        // to cancellation.
        BaseModelInterface cancelOperationCallback = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                cancelOperationListener.onCancelOperationSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                cancelOperationListener.onCancelOperationFailed(message, errorObj);
            }
        };

        RequestWithOperationId requestWithOperationId = new RequestWithOperationId(input.getExtendedProperties(),
                input.getOperationId());
        // Only the operation id and extended properties identify what to cancel.
        Call<ResponseGeneric> callCancelOperation = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).cancelOperation(requestWithOperationId);
        executeTask(input.getComponentTag(), callCancelOperation, cancelOperationCallback, ResponseGeneric.class);
    }

    /**
     * Needs an instance built with an OperationAuthorizeDetailListener.
     */
    public void getOperationAuthorizeDetail(boolean useCache, HashMap<String, String> headersMap, OperationAuthorizeDetailsInput input) {
        BaseModelInterface authorizeDetailCallback = new BaseModelInterface<ResponseOperationAuthorizeDetail>() {
            @Override
            public void onTaskSuccess(Call<ResponseOperationAuthorizeDetail> call, Response<ResponseOperationAuthorizeDetail> response) {
                operationAuthorizeDetailListener.onGetOperationAuthorizeDetailSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                operationAuthorizeDetailListener.onGetOperationAuthorizeDetailFailed(message, errorObj);
            }
        };

        RequestWithOperationId requestWithOperationId = new RequestWithOperationId(input.getExtendedProperties(),
                input.getOperationId());

        // Sends the same RequestWithOperationId as executeAuthorization but through
        // getOperationAuthorizeDetail, which reads the detail rather than executing the
        // authorization.
        Call<ResponseOperationAuthorizeDetail> callAuthorizeDetail = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).getOperationAuthorizeDetail(requestWithOperationId);
        executeTask(input.getComponentTag(), callAuthorizeDetail, authorizeDetailCallback, ResponseOperationAuthorizeDetail.class);
    }

    /**
     * Needs an instance built with a MakeTransactionWithoutCredentialsListener.
     */
    public void makeTransactionWithoutCredentials(boolean useCache, HashMap<String, String> headersMap, OperationInput input){
        BaseModelInterface makeTransactionWithoutCredentialsCallback = new BaseModelInterface<ResponseExecuteAuthorization>() {
            @Override
            public void onTaskSuccess(Call<ResponseExecuteAuthorization> call, Response<ResponseExecuteAuthorization> response) {
                makeTransactionWithoutCredentialsListener.onMakeTransactionWithoutCredentialsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                makeTransactionWithoutCredentialsListener.onMakeTransactionWithoutCredentialsFailed(message, errorObj);
            }
        };

        RequestWithOperationId requestWithOperationId = new RequestWithOperationId(input.getExtendedProperties(), input.getOperationId());

        // Calls the same executeAuthorization service method with the same request and response
        // types as executeAuthorization. Only the listener that is told of the result differs, so
        // callers tell the two flows apart by which model and listener they use.
        Call<ResponseExecuteAuthorization> call = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).executeAuthorization(requestWithOperationId);
        executeTask(input.getComponentTag(), call, makeTransactionWithoutCredentialsCallback, ResponseExecuteAuthorization.class);
    }

    /**
     * Each listener mirrors one method. Success carries the typed Retrofit Response, and failure
     * carries the message and ErrorObj that onTaskFailed received.
     */
    public interface PendingOperationsListener {
        void onGetPendingOperationsSuccess(Response<ResponseGetOperations> response);

        void onGetPendingOperationsFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface ExecuteAuthorizationListener {
        void onExecuteAuthorizationSuccess(Response<ResponseExecuteAuthorization> response);

        void onExecuteAuthorizationFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface OperationAuthorizeDetailListener {
        void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> response);

        void onGetOperationAuthorizeDetailFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface CancelOperationListener {
        void onCancelOperationSuccess(Response<ResponseGeneric> response);

        void onCancelOperationFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Receives the same ResponseExecuteAuthorization type as ExecuteAuthorizationListener, because
     * both flows share one service call.
     */
    public interface MakeTransactionWithoutCredentialsListener {
        void onMakeTransactionWithoutCredentialsSuccess(Response<ResponseExecuteAuthorization> response);

        void onMakeTransactionWithoutCredentialsFailed(String errorMessage, ErrorObj errorObj);
    }
}
