/*
 * Submits a request to create a saving deposit account and reports the result to the view through
 * an inner listener. createSavingAccount stores the component tag, shows loading if nothing is
 * pending for that tag, and passes the request to a new model along with headers built from the
 * operation id and token. The listener hides loading once nothing remains pending, then forwards
 * either the body or the raw error.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.CreateSavingDepositAccountModel;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.CreateSavingDepositAccountView;

import retrofit2.Response;

public class CreateSavingDepositAccountPresenter extends BaseExecutionPresenter<CreateSavingDepositAccountView> {

    /**
     * Set by createSavingAccount and read by the listener, so the callbacks use the tag from the
     * most recent call.
     */
    private Integer componentTag;

    /**
     * A single listener instance is shared by every model this presenter creates.
     */
    private CreateSavingDepositAccountModel.CreateSavingAccountDepositModelListener modelListener = new CreateSavingDepositAccountModel.CreateSavingAccountDepositModelListener() {
        @Override
        public void onSuccess(Response<GenericTransactionResponse> response) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The body is passed on as-is and may be null.
            getViewState().onCreateSavingDepositAccountSuccess(response.body());
        }

        @Override
        public void onFail(String errorMessage, ErrorObj errorObj) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The message and error object reach the view unchanged, without conversion through
            // NetworkErrorManagement.
            getViewState().onCreateSavingDepositAccountFail(errorMessage, errorObj);
        }
    };

    public CreateSavingDepositAccountPresenter() {
    }

    public void createSavingAccount(String operationId, String token, int componentTag, SavingDepositAccountRequest request) {
        CreateSavingDepositAccountModel savingDepositAccountModel = new CreateSavingDepositAccountModel(modelListener);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        savingDepositAccountModel.createSavingDeposit(componentTag, false,
                getExtraHeaders(operationId, token), request);
    }
}
