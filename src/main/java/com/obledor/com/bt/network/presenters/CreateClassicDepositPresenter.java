/*
 * Submits a request to create a classic deposit and reports the result to the view.
 * createClassicDeposit stores the component tag, shows loading if nothing is pending for that tag,
 * and sends the request with headers built from the operation id and token. The callbacks hide
 * loading once nothing remains pending. On success they forward the body, and on failure they
 * forward the message chosen by NetworkErrorManagement.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CreateClassicDepositModel;
import com.obledor.com.bt.network.objects.request.CreateClassicDepositRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.CreateClassicDepositView;

import retrofit2.Response;

public class CreateClassicDepositPresenter extends BaseExecutionPresenter<CreateClassicDepositView>
        implements CreateClassicDepositModel.CreateClassicDepositListener {

    /**
     * Set by createClassicDeposit and read by both callbacks for the pending-task checks.
     */
    private Integer componentTag;

    public void createClassicDeposit(String operationId, String token, int componentTag,
                                     CreateClassicDepositRequest createClassicDepositRequest) {
        CreateClassicDepositModel createClassicDepositModel = new CreateClassicDepositModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        createClassicDepositModel.createClassicDeposit(componentTag, false,
                getExtraHeaders(operationId, token), createClassicDepositRequest);
    }

    @Override
    public void onCreateClassicDepositSuccess(Response<GenericTransactionResponse> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // When the body is null, the view gets neither a success nor a failure call, and only the
        // loading indicator is hidden.
        if (response.body() != null) {
            getViewState().onCreateClassicDepositSuccess(response.body());
        }

    }

    @Override
    public void onCreateClassicDepositFailed(String errorMessage, ErrorObj errorObj) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Only the visible message reaches the view; errorObj is used solely to pick that text.
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj);
        getViewState().onCreateClassicDepositFailed(message);
    }
}
