/*
 * Sends a card request through RequestCardModel and passes the outcome to RequestCardView.
 * requestCard stores the component tag, shows loading unless that tag already has pending tasks,
 * and calls the model with headers built from the auth token and credential, with this presenter
 * as listener. The success and failure callbacks hide loading only when no task for the stored tag
 * remains, then forward the result to the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.RequestCardModel;
import com.obledor.com.bt.network.objects.request.RequestCardRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.RequestCardView;

public class RequestCardPresenter extends BaseExecutionPresenter<RequestCardView> implements RequestCardModel.RequestCardListener {
    private static final String TAG = "RequestCardPresenter";
    private Integer componentTag;

    public void requestCard(int componentTag, String authToken, String obledorCredential, RequestCardRequest request) {
        RequestCardModel model = new RequestCardModel(this);
        // The tag is stored before the pending-task check so that the callbacks later test the
        // same tag that requestCard used.
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.requestCard(componentTag, false, getExtraHeaders(authToken, obledorCredential), request);
    }

    @Override
    public void onRequestCardSuccess(GenericTransactionResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onRequestCardSuccess(response);
    }

    @Override
    public void onRequestCardFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view gets the message chosen by NetworkErrorManagement from the raw message and
        // error object, plus the error object itself.
        getViewState().onRequestCardFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), errorObj);
    }
}
