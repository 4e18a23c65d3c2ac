/*
 * Requests a code and consent confirmation using a PSD2 token and session data, and reports the
 * result to GetCodeAndConfirmationConsentView. The presenter itself is the model's listener. The
 * request method stores the tag, shows loading when no tasks are pending for that tag, and starts
 * a new model. The success and fail callbacks hide loading under the same check, then forward
 * either the result or the message from NetworkErrorManagement.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.GetCodeAndConfirmationConsentModel;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent.GetCodeAndConfirmationConsentResponse;
import com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView;

public class GetCodeAndConfirmationConsentPresenter extends BasePresenter<GetCodeAndConfirmationConsentView> implements GetCodeAndConfirmationConsentModel.GetCodeAndConfirmationConsentModelListener {
    /**
     * This is a boxed Integer, null until the first request. The callbacks unbox it, so they
     * depend on getCodeAndConfirmationConsent having stored a tag first.
     */
    private Integer componentTag;

    public void getCodeAndConfirmationConsent(int componentTag, String psd2Token, CreateSessionAuthRequest.Data value) {
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        GetCodeAndConfirmationConsentModel model = new GetCodeAndConfirmationConsentModel(this);
        model.getCodeAndConfirmationConsent(componentTag, false, null, psd2Token, value);
    }

    @Override
    public void onGetCodeAndConfirmationConsentSuccess(GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult result) {
        // The same tag is tested here as at the start, so loading is hidden only after no other
        // task for this component is still running.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetCodeAndConfirmationConsentSuccess(result);
    }

    @Override
    public void onGetCodeAndConfirmationConsentFail(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetCodeAndConfirmationConsentFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }
}
