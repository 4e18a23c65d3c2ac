/*
 * Wraps four operation requests: recent operations, one operation's details, a filtered operations
 * list and the incoming-operation status. Each get method stores a fresh callback in a field,
 * builds the request body from its input, obtains a Call from a NetworkService built from the
 * merged headers and the cache flag, and passes it to the inherited executeTask with the input's
 * component tag. Each callback forwards only to its own listener. Each constructor sets one of the
 * four listener fields, so an instance serves only the get method that matches the listener it was
 * built with.
 */
package com.obledor.android.core.features.models.operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.operation.OperationHistoricFilterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.operations.RequestOperationDetail;
import com.obledor.android.core.model.network.request.operations.RequestOperationsList;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OperationsModel extends BaseModel {

    /**
     * At most one of these four fields is non-null in any instance; for example new
     * OperationsModel(detailsListener) leaves lastOperationsListener, operationsFilterListener and
     * operationStatusInListener null.
     */
    private LastOperationsListener lastOperationsListener;
    private OperationDetailsListener operationDetailsListener;
    private OperationsFilterListener operationsFilterListener;
    private OperationStatusInListener operationStatusInListener;

    /**
     * Each callback field is overwritten by its get method on every call, so it refers only to the
     * callback of the latest request of that kind.
     */
    private BaseModelInterface<ResponseLastOperations> lastOperationsCallback;
    private BaseModelInterface<ResponseOperationDetail> operationDetailCallback;
    private BaseModelInterface<ResponseOperationsList> operationsFilterCallback;
    private BaseModelInterface<ResponseOperationStatusIn> operationStatusInCallback;

    /**
     * The four constructors differ only by parameter type, so an argument implementing more than
     * one of these listener interfaces makes the call ambiguous and must be cast to the intended
     * interface.
     */
    public OperationsModel(LastOperationsListener listener) {
        this.lastOperationsListener = listener;
    }

    public OperationsModel(OperationDetailsListener listener) {
        this.operationDetailsListener = listener;
    }

    public OperationsModel(OperationsFilterListener listener) {
        this.operationsFilterListener = listener;
    }

    public OperationsModel(OperationStatusInListener listener) {
        this.operationStatusInListener = listener;
    }

    /**
     * Needs an instance built with a LastOperationsListener; otherwise the callback dereferences a
     * null field once the request finishes.
     */
    public void getLastOperations(boolean useCache, HashMap<String, String> headersMap, BaseInput input) {
        lastOperationsCallback = new BaseModelInterface<ResponseLastOperations>() {
            @Override
            public void onTaskSuccess(Call<ResponseLastOperations> call, Response<ResponseLastOperations> response) {
                lastOperationsListener.onGetLastOperationsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                lastOperationsListener.onGetLastOperationsFailed(message, errorObj);
            }
        };

        // RequestEmpty holds nothing but the input's extended properties, which is why a plain
        // BaseInput is enough for this request.
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

        Call<ResponseLastOperations> call = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).getLastOperations(requestEmpty);
        executeTask(input.getComponentTag(), call, lastOperationsCallback, ResponseLastOperations.class);
    }

    /**
     * Needs an instance built with an OperationDetailsListener, for the same reason as
     * getLastOperations.
     */
    public void getOperationDetails(boolean useCache, HashMap<String, String> headersMap, OperationDetailsInput input) {
        operationDetailCallback = new BaseModelInterface<ResponseOperationDetail>() {
            @Override
            public void onTaskSuccess(Call<ResponseOperationDetail> call, Response<ResponseOperationDetail> response) {
                operationDetailsListener.onGetOperationDetailsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                operationDetailsListener.onGetOperationDetailsFailed(message, errorObj);
            }
        };

        // Besides the extended properties, the operation id is the only value sent.
        RequestOperationDetail requestOperationDetail = new RequestOperationDetail(input.getExtendedProperties(), input.getOperationId());

        Call<ResponseOperationDetail> call = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).getOperationDetail(requestOperationDetail);
        executeTask(input.getComponentTag(), call, operationDetailCallback, ResponseOperationDetail.class);
    }

    /**
     * Needs an instance built with an OperationsFilterListener.
     */
    public void getOperationsFilter(boolean useCache, HashMap<String, String> headersMap, OperationHistoricFilterInput input) {
        operationsFilterCallback = new BaseModelInterface<ResponseOperationsList>() {
            @Override
            public void onTaskSuccess(Call<ResponseOperationsList> call, Response<ResponseOperationsList> response) {
                operationsFilterListener.onGetOperationsFilterSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                operationsFilterListener.onGetOperationsFilterFailed(message, errorObj);
            }
        };

        // The arguments are positional: status, initial and final date, page, page size, initial
        // and final amount, account number and the no-login flag must stay in the order the
        // RequestOperationsList constructor takes them.
        RequestOperationsList requestOperationsList = new RequestOperationsList(input.getExtendedProperties(),
                input.getStatus(), input.getInitialDate(), input.getFinalDate(), input.getPage(),
                input.getPageSize(), input.getInitialAmount(), input.getFinalAmount(), input.getAccountNumber(), input.isNoLogin());

        // Goes through getOperationsList, a different service method from the one
        // getLastOperations uses, even though both return lists of operations.
        Call<ResponseOperationsList> call = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).getOperationsList(requestOperationsList);
        executeTask(input.getComponentTag(), call, operationsFilterCallback, ResponseOperationsList.class);
    }

    /**
     * Needs an instance built with an OperationStatusInListener.
     */
    public void getOperationStatusIn(boolean useCache, HashMap<String, String> headersMap, BaseInput input) {
        operationStatusInCallback = new BaseModelInterface<ResponseOperationStatusIn>() {
            @Override
            public void onTaskSuccess(Call<ResponseOperationStatusIn> call, Response<ResponseOperationStatusIn> response) {
                operationStatusInListener.onGetOperationStatusInSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                operationStatusInListener.onGetOperationStatusInFailed(message, errorObj);
            }
        };

        // Same body shape as getLastOperations: only the extended properties, with no operation
        // id.
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

        Call<ResponseOperationStatusIn> call = NetworkService.create(mergeMaps(headersMap, input.getCustomExtraHeaders()), useCache).getOperationStatusIn(requestEmpty);
        executeTask(input.getComponentTag(), call, operationStatusInCallback, ResponseOperationStatusIn.class);
    }

    /**
     * Each listener mirrors one get method. Success carries the typed Retrofit Response, and
     * failure carries the message and ErrorObj that onTaskFailed received.
     */
    public interface LastOperationsListener {
        void onGetLastOperationsSuccess(Response<ResponseLastOperations> response);

        void onGetLastOperationsFailed(String errorMessage, ErrorObj error);
    }

    public interface OperationDetailsListener {
        void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response);

        void onGetOperationDetailsFailed(String errorMessage, ErrorObj error);
    }

    public interface OperationsFilterListener {
        void onGetOperationsFilterSuccess(Response<ResponseOperationsList> response);

        void onGetOperationsFilterFailed(String errorMessage, ErrorObj error);
    }

    public interface OperationStatusInListener {
        void onGetOperationStatusInSuccess(Response<ResponseOperationStatusIn> response);

        void onGetOperationStatusInFailed(String errorMessage, ErrorObj error);
    }
}
