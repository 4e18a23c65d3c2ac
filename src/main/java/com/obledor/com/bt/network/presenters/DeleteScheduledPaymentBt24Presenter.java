/*
 * Sends a request to delete a scheduled payment and reports the outcome to the view.
 * deleteScheduledPaymentBt24 stores the tag and shows loading unless tasks are pending. It then
 * hands the request, plus extra headers built from contentId and cardCode by getExtraHeaders, to a
 * new model. That model reports back to the single modelListener field. A body that passes
 * validation is forwarded whole; any other body goes to onFail with null arguments.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.DeleteScheduledPaymentBt24Model;
import com.obledor.com.bt.network.objects.request.DeleteScheduledPaymentBt24Request;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.DeleteScheduledPaymentBt24View;

import retrofit2.Response;

public class DeleteScheduledPaymentBt24Presenter extends BaseExecutionPresenter<DeleteScheduledPaymentBt24View> {

    /**
     * Written by each delete call and read by modelListener's callbacks.
     */
    private Integer componentTag;

    public void deleteScheduledPaymentBt24(int componentTag, String contentId, String cardCode, DeleteScheduledPaymentBt24Request request) {
        this.componentTag = componentTag;
        DeleteScheduledPaymentBt24Model model = new DeleteScheduledPaymentBt24Model(modelListener);
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }
        model.deleteScheduledPaymentsBt24(componentTag, false, getExtraHeaders(contentId, cardCode), request);
    }

    /**
     * One listener instance serves every request this presenter starts, so its callbacks read
     * componentTag from the field, not from the call that started them.
     */
    private DeleteScheduledPaymentBt24Model.DeleteScheduledPaymentBt24ModelListener modelListener = new DeleteScheduledPaymentBt24Model.DeleteScheduledPaymentBt24ModelListener() {
        @Override
        public void onSuccess(Response<GenericTransactionResponse> response) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    getViewState().onDeleteScheduledPaymentBt24Success(response.body());
            } else {
                // An invalid body reuses the failure path, so the view gets null for both the
                // message and the error.
                onFail(null, null);
            }
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The message and ErrorObj are passed on unchanged; they are not sent through
            // getVisibleMessage.
            getViewState().onDeleteScheduledPaymentBt24Fail(message, errorObj);
        }
    };

}
