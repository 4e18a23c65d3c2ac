/*
 * Requests the commission for a SmartBill operation and reports it to the view, with a loading
 * indicator around the call. Each getCommission call builds a new listener that captures its own
 * componentTag, so the hide-loading check uses the tag of the call it belongs to. That listener is
 * then handed to a new SmartBillGetCommissionModel.
 */
package com.obledor.com.bt.network.presenters.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.smartbill.SmartBillGetCommissionModel;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillGetCommissionRequest;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillGetCommissionResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.smartbill.SmartBillGetCommissionView;

public class SmartBillGetCommissionPresenter extends BaseExecutionPresenter<SmartBillGetCommissionView> {

    /**
     * Holds the listener of the latest call and is replaced on every getCommission.
     */
    SmartBillGetCommissionModel.SmartBillGetCommissionModelListener smartBillGetCommissionModelListener;

    public void getCommission(int componentTag, SmartBillGetCommissionRequest request, String userAgentHeaderValue, String acceptLanguageHeaderValue){

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        smartBillGetCommissionModelListener = new SmartBillGetCommissionModel.SmartBillGetCommissionModelListener() {
            @Override
            public void onSuccess(SmartBillGetCommissionResponse response) {
                // Loading is hidden only when BaseModel reports no pending tasks for this tag.
                // Several calls on one tag therefore keep one indicator up until the last one
                // finishes.
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // The response goes to the view without validateResponse.
                getViewState().onGetCommissionSuccess(response);

            }

            @Override
            public void onFail(String errorMessage, ErrorObj error) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onGetCommissionFail(errorMessage, error);
            }
        };

        SmartBillGetCommissionModel smartBillGetCommissionModel = new SmartBillGetCommissionModel(smartBillGetCommissionModelListener);

        smartBillGetCommissionModel.getCommission(componentTag,
                false,
                getExtraHeaders(userAgentHeaderValue, acceptLanguageHeaderValue),
                request);
    }
}
