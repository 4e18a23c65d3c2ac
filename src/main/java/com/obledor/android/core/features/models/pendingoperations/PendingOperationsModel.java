/*
 * Runs the network calls for pending operations: listing them three ways, cancelling one, fetching
 * one's authorization detail, executing an authorization, and doing the same without credentials.
 * Each public method builds a new anonymous callback, keeps it in a field and builds a request
 * from the input. It then opens the service with the caller's headers merged with the input's
 * extra headers and passes the call to executeTask. Each constructor stores exactly one listener
 * and leaves the other four null, so an instance can only deliver results for the methods that
 * report to that listener. The three list methods share pendingOperationsCallback and
 * pendingOperationsListener.
 */
package com.obledor.android.core.features.models.pendingoperations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.PendingOperationsInput;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.ObledorApi;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestPendingOperations;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponsePendingOperations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class PendingOperationsModel extends BaseModel {

    /**
     * Only one of these five listener fields is set per instance, decided by which constructor
     * ran.
     */
    private CancelOperationListener cancelOperationListener;
    private ExecuteAuthorizationListener executeAuthorizationListener;
    private MakeTransactionWithoutCredentialsListener withoutCredentialsListener;
    private OperationAuthorizeDetailListener authorizeDetailListener;
    private PendingOperationsListener pendingOperationsListener;
    /**
     * Callback fields are reassigned on each call. A request already passed to executeTask keeps
     * the callback it was handed, so replacing the field does not redirect it.
     * pendingOperationsCallback is written by both loadPendingOperations and
     * getPendingOperationsDirect.
     */
    private BaseModelInterface<ResponsePendingOperations> pendingOperationsCallback;
    private BaseModelInterface<ResponseOperationAuthorizeDetail> authorizeDetailCallback;
    private BaseModelInterface<ResponseExecuteAuthorization> executeAuthorizationCallback;
    private BaseModelInterface<ResponseGeneric> cancelOperationCallback;
    private BaseModelInterface<ResponseExecuteAuthorization> withoutCredentialsCallback;

    /**
     * Sets the listener that cancelOperation reports to; that method needs an instance built this
     * way.
     */
    public PendingOperationsModel(CancelOperationListener cancelOperationListener) {
        this.cancelOperationListener = cancelOperationListener;
    }

    /**
     * Sets the listener that executeAuthorization reports to.
     */
    public PendingOperationsModel(ExecuteAuthorizationListener executeAuthorizationListener) {
        this.executeAuthorizationListener = executeAuthorizationListener;
    }

    /**
     * Sets the listener that makeTransactionWithoutCredentials reports to.
     */
    public PendingOperationsModel(MakeTransactionWithoutCredentialsListener withoutCredentialsListener) {
        this.withoutCredentialsListener = withoutCredentialsListener;
    }

    /**
     * Sets the listener that getOperationAuthorizeDetail reports to.
     */
    public PendingOperationsModel(OperationAuthorizeDetailListener authorizeDetailListener) {
        this.authorizeDetailListener = authorizeDetailListener;
    }

    /**
     * Sets the listener used by getPendingOperations, getPendingOperationsSecondary and
     * getPendingOperationsDirect, which all report to it.
     */
    public PendingOperationsModel(PendingOperationsListener pendingOperationsListener) {
        this.pendingOperationsListener = pendingOperationsListener;
    }

    // type 1 selects the canceled-operations service, type 0 the secondary pending-operations service
    private void loadPendingOperations(int type,boolean forceCache, HashMap<String, String> headers, PendingOperationsInput input){
        // The callback is built before the type is checked, so the field is replaced even when no
        // request is sent.
        pendingOperationsCallback = new BaseModelInterface<ResponsePendingOperations>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                pendingOperationsListener.onGetPendingOperationsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePendingOperations> call, Response<ResponsePendingOperations> response) {
                pendingOperationsListener.onGetPendingOperationsSuccess(response);
            }
        };

        // Page number and page size come straight from the input, with no range check here.
        RequestPendingOperations requestPendingOperations = new RequestPendingOperations(input.getExtendedProperties(),
                input.getPageNumber(), input.getPageSize());

        // The service is created once, and then one of its two endpoints is chosen by type.
        ObledorApi obledorApi = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache);
        // Stays null for any type other than 0 or 1, and then no task runs and the listener never
        // hears back. For example, type 2 skips both branches and the method returns without a
        // request.
        Call<ResponsePendingOperations> callServicePending = null;
        if(type== 1){
            callServicePending = obledorApi.getCanceledOperations(requestPendingOperations);
        }else if(type == 0){
            callServicePending = obledorApi.getMyPendingOperations(requestPendingOperations);
        }

        if(callServicePending != null) {
            executeTask(input.getComponentTag(), callServicePending, pendingOperationsCallback, ResponsePendingOperations.class);
        }
    }

    /**
     * Sends only the operation id with the extended properties to executeAuthorization and reports
     * to executeAuthorizationListener.
     */
    public void executeAuthorization(boolean forceCache, HashMap<String, String> headers, OperationInput input) {

        executeAuthorizationCallback = new BaseModelInterface<ResponseExecuteAuthorization>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                executeAuthorizationListener.onExecuteAuthorizationFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseExecuteAuthorization> call, Response<ResponseExecuteAuthorization> response) {
                executeAuthorizationListener.onExecuteAuthorizationSuccess(response);
            }
        };

        // A null input fails here with a NullPointerException before the service is created.
        RequestWithOperationId requestExecuteAuthorization = new RequestWithOperationId(input.getExtendedProperties(),
                input.getOperationId());

        Call<ResponseExecuteAuthorization> caller = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache).executeAuthorization(requestExecuteAuthorization);
        executeTask(input.getComponentTag(), caller, executeAuthorizationCallback, ResponseExecuteAuthorization.class);
    }

    /**
     * Passes type 1, so this goes to getCanceledOperations. The result arrives through the same
     * listener methods as the other two list calls.
     */
    public void getPendingOperations(boolean forceCache, HashMap<String, String> headers, PendingOperationsInput input) {
        loadPendingOperations(1,forceCache, headers, input);
    }

    /**
     * Cancels the operation named by the input's operation id; the server's generic response goes
     * to cancelOperationListener.
     */
    public void cancelOperation(boolean forceCache, HashMap<String, String> headers, CancelOperationInput input) {

        cancelOperationCallback = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                cancelOperationListener.onCancelOperationFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                cancelOperationListener.onCancelOperationSuccess(response);
            }
        };

        RequestWithOperationId requestCancelOperation = new RequestWithOperationId(input.getExtendedProperties(),
                input.getOperationId());

        Call<ResponseGeneric> caller = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache).cancelOperation(requestCancelOperation);
        executeTask(input.getComponentTag(), caller, cancelOperationCallback, ResponseGeneric.class);
    }

    /**
     * Fetches the authorization detail for one operation id, using a request of the same shape as
     * cancel and execute.
     */
    public void getOperationAuthorizeDetail(boolean forceCache, HashMap<String, String> headers, OperationAuthorizeDetailsInput input) {

        authorizeDetailCallback = new BaseModelInterface<ResponseOperationAuthorizeDetail>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                authorizeDetailListener.onGetOperationAuthorizeDetailFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseOperationAuthorizeDetail> call, Response<ResponseOperationAuthorizeDetail> response) {
                authorizeDetailListener.onGetOperationAuthorizeDetailSuccess(response);
            }
        };

        RequestWithOperationId request = new RequestWithOperationId(input.getExtendedProperties(),
                input.getOperationId());

        // The caller's headers map is combined with the input's extra headers on each call, so
        // per-request headers travel alongside the shared ones.
        Call<ResponseOperationAuthorizeDetail> caller = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache).getOperationAuthorizeDetail(request);
        executeTask(input.getComponentTag(), caller, authorizeDetailCallback, ResponseOperationAuthorizeDetail.class);
    }

    /**
     * Builds the same request and calls the same executeAuthorization endpoint as
     * executeAuthorization. It differs only in reporting to withoutCredentialsListener, so the two
     * flows can have separate listeners.
     */
    public void makeTransactionWithoutCredentials(boolean forceCache, HashMap<String, String> headers, OperationInput input) {

        withoutCredentialsCallback = new BaseModelInterface<ResponseExecuteAuthorization>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                withoutCredentialsListener.onMakeTransactionWithoutCredentialsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseExecuteAuthorization> call, Response<ResponseExecuteAuthorization> response) {
                withoutCredentialsListener.onMakeTransactionWithoutCredentialsSuccess(response);
            }
        };

        RequestWithOperationId request = new RequestWithOperationId(input.getExtendedProperties(),
                input.getOperationId());

        Call<ResponseExecuteAuthorization> caller = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache).executeAuthorization(request);
        executeTask(input.getComponentTag(), caller, withoutCredentialsCallback, ResponseExecuteAuthorization.class);
    }

    /**
     * Passes type 0, so the request goes to getMyPendingOperations.
     */
    public void getPendingOperationsSecondary(boolean forceCache, HashMap<String, String> headers, PendingOperationsInput input) {
        loadPendingOperations(0,forceCache, headers, input);
    }

    /**
     * Calls getPendingOperations on the service directly rather than through
     * loadPendingOperations, so there is no type switch and a request is always sent. Its callback
     * body matches the one in loadPendingOperations.
     */
    public void getPendingOperationsDirect(boolean forceCache, HashMap<String, String> headers, PendingOperationsInput input) {

        pendingOperationsCallback = new BaseModelInterface<ResponsePendingOperations>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                pendingOperationsListener.onGetPendingOperationsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePendingOperations> call, Response<ResponsePendingOperations> response) {
                pendingOperationsListener.onGetPendingOperationsSuccess(response);
            }
        };

        RequestPendingOperations requestPendingOperations = new RequestPendingOperations(input.getExtendedProperties(),
                input.getPageNumber(), input.getPageSize());

        Call<ResponsePendingOperations> callServicePending = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache).getPendingOperations(requestPendingOperations);
        executeTask(input.getComponentTag(), callServicePending, pendingOperationsCallback, ResponsePendingOperations.class);
    }


    /**
     * Failure callbacks receive the error message with the error object.
     */
    public interface CancelOperationListener {
        void onCancelOperationFailed(String errorMessage, ErrorObj error);
        void onCancelOperationSuccess(Response<ResponseGeneric> response);
    }
    /**
     * Implemented by the caller of executeAuthorization. Success carries the full Retrofit
     * Response, so the listener reads the status and body itself.
     */
    public interface ExecuteAuthorizationListener {
        void onExecuteAuthorizationFailed(String errorMessage, ErrorObj error);
        void onExecuteAuthorizationSuccess(Response<ResponseExecuteAuthorization> response);
    }
    /**
     * Shares its response type with ExecuteAuthorizationListener because both flows call the same
     * endpoint.
     */
    public interface MakeTransactionWithoutCredentialsListener {
        void onMakeTransactionWithoutCredentialsFailed(String errorMessage, ErrorObj error);
        void onMakeTransactionWithoutCredentialsSuccess(Response<ResponseExecuteAuthorization> response);
    }
    /**
     * Receives the result of getOperationAuthorizeDetail.
     */
    public interface OperationAuthorizeDetailListener {
        void onGetOperationAuthorizeDetailFailed(String errorMessage, ErrorObj error);
        void onGetOperationAuthorizeDetailSuccess(Response<ResponseOperationAuthorizeDetail> response);
    }
    /**
     * Receives results from all three list methods, and nothing in the callback says which
     * endpoint answered. A listener that needs to know must track which method it called.
     */
    public interface PendingOperationsListener {
        void onGetPendingOperationsFailed(String errorMessage, ErrorObj error);
        void onGetPendingOperationsSuccess(Response<ResponsePendingOperations> response);
    }

}
