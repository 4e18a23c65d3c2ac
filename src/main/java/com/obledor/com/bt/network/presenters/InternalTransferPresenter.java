/*
 * Sends an internal transfer as an RT payment through RTPaymentsModel and relays the outcome to
 * InternalTransferView, showing and hiding loading around the call. makeInternalTransfer stores
 * the tag and builds extra headers for each call from the operation id and action; the model then
 * calls back onRTPaymentSuccess or onRTPaymentFailed.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.internaltransfers.RTPaymentsModel;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTPaymentRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.InternalTransferView;

import java.util.HashMap;

import retrofit2.Response;

public class InternalTransferPresenter extends BaseExecutionPresenter<InternalTransferView> implements RTPaymentsModel.RTPaymentsListener {

    /**
     * Tag of the latest transfer; the callbacks check pending tasks for it before hiding loading.
     */
    int componentTag;
    RTPaymentsModel model;

    public void makeInternalTransfer(String doubleTransactionOperationId, String action, int componentTag, RTPaymentRequest rtPaymentRequest) {

        this.componentTag = componentTag;
        model = new RTPaymentsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The headers come from the base presenter's getExtraHeaders, built for this operation id
        // and action.
        HashMap<String, String> headersMap = getExtraHeaders(doubleTransactionOperationId, action);
        model.makeRTPayment(componentTag, headersMap, rtPaymentRequest);
    }

    //region RTPaymentsModel.RTPaymentsListener
    @Override
    public void onRTPaymentSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetInternalTransferSuccess(response);
    }

    @Override
    public void onRTPaymentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The server message and error object are turned into a visible message first, and the
        // view receives only that text.
        message = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj);
        getViewState().onGetInternalTransferFailed(message);
    }
    //endregion
}
