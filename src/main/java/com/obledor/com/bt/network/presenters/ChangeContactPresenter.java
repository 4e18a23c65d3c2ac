/*
 * Sends a phone-number change through ChangeContactModel, with headers built from authentication
 * and sessionCookie. Before sending, it rewrites the number in the request. The loading indicator
 * is shown only when no task for the tag is pending. Both callbacks hide it under the same test
 * and then report to the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ChangeContactModel;
import com.obledor.com.bt.network.objects.request.ChangeContactRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ChangeContactView;

import retrofit2.Response;

public class ChangeContactPresenter extends BaseExecutionPresenter<ChangeContactView> implements ChangeContactModel.ChangeContactListener {

    private Integer componentTag;

    public void changeContact(int componentTag, String authentication, String sessionCookie, ChangeContactRequest request) {
        ChangeContactModel changeContactModel = new ChangeContactModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        changeContactModel.changeContact(componentTag, getExtraHeaders(authentication, sessionCookie), addPhoneIndicativeAndReturnRequest(request));
    }

    /**
     * Edits the passed request in place; newPhone must be non-null. matches needs the whole string
     * to fit, so any number starting "07" qualifies: "0712345678" becomes "712345678", while
     * "0212345678" is left as is.
     */
    private ChangeContactRequest addPhoneIndicativeAndReturnRequest(ChangeContactRequest request) {
        final String newPhone = request.getNewPhone();
        if (newPhone.matches("07.*")) {
            request.setNewPhone(newPhone.substring(1));
        }
        return request;
    }

    @Override
    public void onChangeContactSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // When validation fails, the view still gets onChangeContactSuccess, but with null, and
        // must treat null as failure.
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
            getViewState().onChangeContactSuccess(response.body());
        } else {
            getViewState().onChangeContactSuccess(null);
        }
    }

    @Override
    public void onChangeContactFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onChangeContactFailed(message, error);
    }

}
