/*
 * Declares outcomes for an operations history screen: last operations, one operation's details, a
 * filtered operations list and operation status in. Each has a failure method with a message and
 * ErrorObj and a success method with its own response type.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

public interface OperationHistoricView extends BaseView {

    void onGetLastOperationsFailed(String message, ErrorObj error);

    /**
     * This has the same name and signature as in OperationDetailView, so one class implementing
     * both interfaces needs only one such method.
     */
    void onGetOperationDetailsFailed(String message, ErrorObj error);

    void onGetOperationsFilterFailed(String message, ErrorObj errorObj);

    void onGetOperationStatusInFailed(String message, ErrorObj error);

    void onGetOperationsFilterSuccess(ResponseOperationsList response);

    void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn);

    void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail);

    void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations);
}
