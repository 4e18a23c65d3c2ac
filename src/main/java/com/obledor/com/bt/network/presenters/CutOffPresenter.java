/*
 * Fetches withdrawal cut-off data for one screen component and hands the result to the view.
 * getCutOff builds a one-off listener, shows loading unless BaseModel reports pending tasks for
 * the tag, and starts the request on a new CutOffModel. The listener then hides loading under the
 * same check and passes on either the response body or a user-facing message together with the raw
 * error object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CutOffModel;
import com.obledor.com.bt.network.objects.request.WithdrawCutOffRequest;
import com.obledor.com.bt.network.objects.responses.WithdrawCutOffResponse;
import com.obledor.com.bt.network.views.CutOffView;

import retrofit2.Response;

public class CutOffPresenter extends BaseExecutionPresenter<CutOffView> {

    public void getCutOff (int componentTag, WithdrawCutOffRequest withdrawCutOffRequest) {
        CutOffModel.CutOffModelListener listener = new CutOffModel.CutOffModelListener() {
            @Override
            public void onSuccess(Response<WithdrawCutOffResponse> response) {
                // hideLoading runs only when BaseModel.existPendingTasks reports nothing pending
                // for this tag; otherwise the indicator is left as it is.
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onGetCutOffSuccess(response.body());
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // The text comes from NetworkErrorManagement.getVisibleMessage, and the original
                // ErrorObj is passed along beside it.
                getViewState().onGetCutOffFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message,errorObj),errorObj);
            }
        };

        CutOffModel cutOffModel = new CutOffModel(listener);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The anonymous listener captures the componentTag argument, so its callbacks check the
        // same tag that started this request.
        cutOffModel.getCutOffDeposits(componentTag,withdrawCutOffRequest);
    }
}
