/*
 * Sends the details of a given type and item to an email address and reports the result to
 * GenericDetailsSendEmailView. Each sendEmail call builds its own listener and model, so calls
 * share nothing except the fixed component tag. On success the result goes to the view unchanged.
 * On failure the view gets the message from NetworkErrorManagement.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.GenericDetailsSendEmailModel;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.views.GenericDetailsSendEmailView;

public class GenericDetailsSendEmailPresenter extends BasePresenter<GenericDetailsSendEmailView> {

    /**
     * This is the identity hash of the Class object. It stays the same for the whole process, so
     * every send from this presenter uses one tag, but it can differ between runs.
     */
    private static final int COMPONENT_TAG = GenericDetailsSendEmailPresenter.class.hashCode();

    public void sendEmail(GenericDetailsActionShareRequest.TypeEnum type, Object item, String email) {
        GenericDetailsSendEmailModel.GenericDetailsSendEmailModelListener modelListener = new GenericDetailsSendEmailModel.GenericDetailsSendEmailModelListener() {
            @Override
            public void onSendEmailSuccess(GenericItemListResponse result) {
                getViewState().onSendEmailSuccess(result);
            }

            @Override
            public void onSendEmailFailed(String errorMessage, ErrorObj errorObj) {
                getViewState().onSendEmailFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj));
            }
        };
        // No loading indicator is shown for this request.
        new GenericDetailsSendEmailModel(modelListener).sendEmail(COMPONENT_TAG, type, item, email);
    }
}
