/*
 * Sends a custom-token validation request through ValidateCustomTokenModel and passes the outcome
 * to the view, acting as that model's listener. getValidateCustomToken records the component tag,
 * may show loading, and starts the request. The model later calls one of the two callbacks. Each
 * callback hides loading under the same pending-task rule, then forwards either the unwrapped
 * result or a message built by NetworkErrorManagement.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ValidateCustomTokenModel;
import com.obledor.com.bt.network.objects.request.ValidateCustomTokenRequest;
import com.obledor.com.bt.network.objects.responses.ValidateCustomTokenResponse;
import com.obledor.com.bt.network.views.ValidateCustomTokenView;

public class ValidateCustomTokenPresenter extends BasePresenter<ValidateCustomTokenView> implements ValidateCustomTokenModel.ValidateCustomTokenListener {

    /**
     * Holds the tag of the latest request. Both callbacks use it to ask BaseModel whether tasks
     * for that tag are still pending. A second request overwrites it.
     */
    private Integer componentTag;

    public void getValidateCustomToken(int componentTag, ValidateCustomTokenRequest validateCustomTokenRequest) {
        ValidateCustomTokenModel requestModel = new ValidateCustomTokenModel(this);

        this.componentTag = componentTag;

        // Loading is shown only when nothing for this tag is pending, so a request joining running
        // work does not show it twice.
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        requestModel.getValidateCustomToken(componentTag, false, validateCustomTokenRequest);
    }

    @Override
    public void onValidateCustomTokenSuccess(ValidateCustomTokenResponse response) {
        // Loading is hidden only after the last pending task for the tag ends, so overlapping
        // requests keep one indicator until all finish.
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        if(NetworkErrorManagement.getInstance().validateResponse(response)) {
            // The response carries a nested result, so getResult is called twice to reach the
            // value the view receives.
            getViewState().onValidateCustomTokenSuccess(response.getResult().getResult());
        }
        else{
            // A response that fails validation becomes a failure with null model id and error
            // object, so the view gets whatever message getVisibleMessage yields for nulls.
            onValidateCustomTokenFailed(null,null);
        }
    }

    @Override
    public void onValidateCustomTokenFailed(String apiModelId, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // The view never sees the raw error; it receives only the resolved display message.
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(apiModelId, errorObj);
        getViewState().onValidateCustomTokenFailed(message);
    }
}
