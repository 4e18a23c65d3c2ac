/*
 * Submits a mobile top-up transaction and reports the result to MobileTopupView. makeMobileTopUp
 * stores the component tag and shows loading only if that tag has no pending model tasks. It then
 * sends the request with extra headers built from the given name and value. Both callbacks apply
 * the same pending-task check before hiding loading.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.MobileTopupModel;
import com.obledor.com.bt.network.objects.request.MobileTopUpRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.MobileTopupView;

import java.util.HashMap;

import retrofit2.Response;

public class MobileTopUpPresenter extends BaseExecutionPresenter<MobileTopupView> implements MobileTopupModel.MobileTopupListener {

    private static final String TAG = MobileTopUpPresenter.class.getSimpleName();
    /**
     * Read by both callbacks to decide whether loading may be hidden.
     */
    private Integer componentTag;

    public void makeMobileTopUp(String headerName, String headerValue, int tag, MobileTopUpRequest request) {
        MobileTopupModel model = new MobileTopupModel(this);
        componentTag = tag;

        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> map = getExtraHeaders(headerName, headerValue);
        model.makeMobileTopUpTransaction(componentTag, false, map, request);
    }


    @Override
    public void onTopUpSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A successful response without a body hides loading but sends nothing to the view.
        if(response.body() != null){
            getViewState().onTopUpSuccess(response.body());
        }
    }

    @Override
    public void onTopUpFailed(String fault, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTopUpFailed(fault, errorObj);
    }
}
