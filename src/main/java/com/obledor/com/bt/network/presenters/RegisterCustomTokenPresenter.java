/*
 * Requests a custom token registration through RegisterCustomTokenModel and relays the outcome to
 * RegisterCustomTokenView. The request call stores the tag and shows loading only when no task is
 * pending for it. The model then calls back into this presenter, which hides loading once no tasks
 * remain and forwards either the operation result or a visible error message.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.RegisterCustomTokenModel;
import com.obledor.com.bt.network.objects.request.RegisterCustomTokenRequest;
import com.obledor.com.bt.network.objects.responses.RegisterCustomTokenResponse;
import com.obledor.com.bt.network.views.RegisterCustomTokenView;

public class RegisterCustomTokenPresenter extends BasePresenter<RegisterCustomTokenView> implements RegisterCustomTokenModel.RegisterCustomTokenListener {

    /**
     * Tag of the latest request; both callbacks use it for the pending-task check, so overlapping
     * calls leave the last tag in place.
     */
    private Integer componentTag;

    public void getRegisterCustomToken(int tag, RegisterCustomTokenRequest request) {
        RegisterCustomTokenModel mModel = new RegisterCustomTokenModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        mModel.getRegisterCustomToken(tag, false, request);
    }

    @Override
    public void onRegisterCustomTokenSuccess(RegisterCustomTokenResponse registerReponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (NetworkErrorManagement.getInstance().validateResponse(registerReponse)) {
            getViewState().onRegisterCustomTokenSuccess(registerReponse.getResult().getOperationResult());
        } else {
            // An invalid response goes to the failure path with a null tag and a null error, so
            // getVisibleMessage picks the message.
            onRegisterCustomTokenFailed(null, null);
        }
    }

    @Override
    public void onRegisterCustomTokenFailed(String requestTag, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        final String errorCode = NetworkErrorManagement.getInstance().getVisibleMessage(requestTag, error);
        getViewState().onRegisterCustomTokenFailed(errorCode);
    }
}
