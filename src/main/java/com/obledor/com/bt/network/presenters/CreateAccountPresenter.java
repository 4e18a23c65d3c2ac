/*
 * Submits a request to open a new account and reports the outcome to the view. createAccount
 * stores the component tag, shows the loading indicator if nothing is pending for that tag, and
 * sends the request with headers built from the operation id and token. One of the two callbacks
 * then hides the indicator once no task is pending and forwards either the response body or a
 * display message.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CreateAccountModel;
import com.obledor.com.bt.network.objects.request.CreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.CreateAccountView;

import retrofit2.Response;

public class CreateAccountPresenter extends BaseExecutionPresenter<CreateAccountView> implements CreateAccountModel.CreateAccountListener {

    private static final String TAG = CreateAccountPresenter.class.getSimpleName();

    /**
     * Set by createAccount and read by both callbacks for the pending-task checks.
     */
    private Integer componentTag;

    public CreateAccountPresenter() {

    }

    public void createAccount(String operationId, String token, int componentTag, CreateAccountRequest createAccountRequest) {

        CreateAccountModel createAccountModel = new CreateAccountModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // getExtraHeaders, inherited from BaseExecutionPresenter, turns the operation id and token
        // into the request's extra headers.
        createAccountModel.createAccount(componentTag, false, getExtraHeaders(operationId, token), createAccountRequest);
    }

    @Override
    public void onCreateAccountSuccess(Response<GenericTransactionResponse> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response still counts as success, so the view receives onCreateAccountSuccess
        // with null and has to handle it.
        if (response != null)
            getViewState().onCreateAccountSuccess(response.body());
        else
            getViewState().onCreateAccountSuccess(null);

    }

    @Override
    public void onCreateAccountFailed(String errorMessage, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The raw message and error object become the visible text, and errorObj is also passed on
        // to the view.
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj);

        getViewState().onCreateAccountFailed(message, errorObj);
    }
}
