/*
 * Submits a card status change through ChangeCardStatusModel with headers built from
 * authentication and sessionCookie. The loading indicator is shown only while no other task for
 * the tag is pending. Either callback hides it under the same test before passing the result or
 * the error to the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.ChangeCardStatusModel;
import com.obledor.com.bt.network.objects.request.ChangeCardStatusRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ChangeCardStatusView;

import retrofit2.Response;

public class ChangeCardStatusPresenter extends BaseExecutionPresenter<ChangeCardStatusView> implements ChangeCardStatusModel.ChangeCardStatusListener {
    private static final String TAG = ChangeCardStatusPresenter.class.getSimpleName();
    /**
     * Set by getChangeCardStatus and read by both callbacks for the pending-task test.
     */
    private Integer componentTag;

    public ChangeCardStatusPresenter() {
    }

    /**
     * Takes authentication and sessionCookie before the tag, the same order as the PIN presenter.
     */
    public void getChangeCardStatus(String authentication,String sessionCookie,int componentTag, ChangeCardStatusRequest request) {
        ChangeCardStatusModel changeCardStatusModel = new ChangeCardStatusModel(this);
        this.componentTag=componentTag;
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        changeCardStatusModel.getChangeCardStatus(componentTag, false,getExtraHeaders(authentication,sessionCookie), request);
    }

    @Override
    public void onGetChangeCardStatusSuccess(Response<GenericTransactionResponse> response) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body is passed on without validation; a null response still reaches the success
        // callback, carrying null.
        if(response!=null){
            getViewState().onGetChangeCardStatusSuccess(response.body());
        }else{
            getViewState().onGetChangeCardStatusSuccess(null);
        }
    }

    @Override
    public void onGetChangeCardStatusFailed(String message, ErrorObj error) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetChangeCardStatusFailed(message,error);
    }
}
