/*
 * Submits a request to create a negotiated deposit and reports the result to the view through an
 * inner listener. createNegotiatedDeposit stores the component tag, shows loading if nothing is
 * pending for that tag, and passes the request to a new model along with headers built from the
 * operation id and token. The listener hides loading once nothing remains pending, then forwards
 * either the body or the raw error.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.CreateNegotiatedDepositModel;
import com.obledor.com.bt.network.objects.request.CreateNegotiatedDepositRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.CreateNegotiatedDepositView;

import retrofit2.Response;

public class CreateNegotiatedDepositPresenter extends BaseExecutionPresenter<CreateNegotiatedDepositView> {

    /**
     * Set by createNegotiatedDeposit and read by the listener, so the callbacks use the tag from
     * the most recent call.
     */
    private Integer componentTag;

    /**
     * A single listener instance is shared by every model this presenter creates.
     */
    private CreateNegotiatedDepositModel.CreateNegotiatedDepositModelListener modelListener = new CreateNegotiatedDepositModel.CreateNegotiatedDepositModelListener() {
        @Override
        public void onSuccess(Response<GenericTransactionResponse> response) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The body is passed on as-is and may be null.
            getViewState().onCreateNegotiatedDepositSuccess(response.body());
        }

        @Override
        public void onFail(String errorMessage, ErrorObj errorObj) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The message and error object reach the view unchanged, without conversion through
            // NetworkErrorManagement.
            getViewState().onCreateNegotiatedDepositFail(errorMessage, errorObj);
        }
    };

    public CreateNegotiatedDepositPresenter() {
    }

    public void createNegotiatedDeposit(String operationId, String token, int componentTag, CreateNegotiatedDepositRequest request) {
        CreateNegotiatedDepositModel createNegotiatedDepositModel = new CreateNegotiatedDepositModel(modelListener);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        createNegotiatedDepositModel.createNegotiatedDeposit(componentTag, false,
                getExtraHeaders(operationId, token), request);
    }
}
