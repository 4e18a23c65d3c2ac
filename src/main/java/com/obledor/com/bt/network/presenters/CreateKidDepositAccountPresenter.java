/*
 * Submits a request to create a kid deposit account and reports the result to the view through an
 * inner listener. getCreateKidDepositAccount stores the component tag, shows loading if nothing is
 * pending for that tag, and passes the request to a new model along with headers built from the
 * operation id and token. The listener hides loading once nothing remains pending, then forwards
 * either the response body or the raw error.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.CreateKidDepositAccountModel;
import com.obledor.com.bt.network.objects.request.CreateKidDepositAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.CreateKidDepositAccountView;

import retrofit2.Response;

public class CreateKidDepositAccountPresenter extends BaseExecutionPresenter<CreateKidDepositAccountView> {

    /**
     * Set by getCreateKidDepositAccount and read by the listener, so the callbacks use the tag
     * from the most recent call.
     */
    private Integer componentTag;

    /**
     * A single listener instance is shared by every model this presenter creates.
     */
    private CreateKidDepositAccountModel.CreateKidDepositAccountModelListener modelListener = new CreateKidDepositAccountModel.CreateKidDepositAccountModelListener() {
        @Override
        public void onSuccess(Response<GenericTransactionResponse> response) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The body is passed on as-is and may be null.
            getViewState().onCreateKidDepositAccountSuccess(response.body());
        }

        @Override
        public void onFail(String errorMessage, ErrorObj errorObj) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The message goes to the view unchanged, without the NetworkErrorManagement step the
            // account presenters apply.
            getViewState().onCreateKidDepositAccountFail(errorMessage, errorObj);
        }
    };

    public CreateKidDepositAccountPresenter() {
    }

    public void getCreateKidDepositAccount(String operationId, String token, int componentTag, CreateKidDepositAccountRequest request) {
        CreateKidDepositAccountModel createKidDepositAccountModel = new CreateKidDepositAccountModel(modelListener);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        createKidDepositAccountModel.getCreateKidDepositAccount(componentTag, false,
                getExtraHeaders(operationId, token), request);
    }
}
