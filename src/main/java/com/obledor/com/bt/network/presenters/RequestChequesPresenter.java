/*
 * Sends a cheque book request through ChequesRequestModel and passes the outcome to
 * RequestChequesView. requestCheques stores the component tag, shows loading unless that tag
 * already has pending tasks, and calls the model with headers built from the auth token and
 * credential, with this presenter as listener. Both callbacks hide loading only when no task for
 * the stored tag remains, then forward the result to the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ChequesRequestModel;
import com.obledor.com.bt.network.objects.request.RequestChequesRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.RequestChequesView;

public class RequestChequesPresenter extends BaseExecutionPresenter<RequestChequesView> implements ChequesRequestModel.RequestChequesListener {
    private Integer componentTag;

    public void requestCheques(int componentTag, String authToken, String obledorCredential, RequestChequesRequest request) {
        ChequesRequestModel model = new ChequesRequestModel(this);
        // Stored before the pending-task check so that the callbacks test the same tag this
        // request used.
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.requestCheques(componentTag, false, getExtraHeaders(authToken, obledorCredential), request);
    }


    @Override
    public void onRequestChequesSuccess(GenericTransactionResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onRequestChequesSuccess(response);
    }

    @Override
    public void onRequestChequesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The shown message is picked by NetworkErrorManagement from the raw message and error
        // object; the error object is passed on as well.
        getViewState().onRequestChequesFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), errorObj);
    }
}
