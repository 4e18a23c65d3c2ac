/*
 * Submits a card PIN change through ChangeCardPinModel with headers built from authentication and
 * sessionCookie. The loading indicator is shown only while no other task for the tag is pending.
 * Either callback hides it under the same test before the result reaches the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.ChangeCardPinModel;
import com.obledor.com.bt.network.objects.request.ChangeCardPinRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ChangeCardPinView;

import retrofit2.Response;

public class ChangeCardPinPresenter extends BaseExecutionPresenter<ChangeCardPinView> implements ChangeCardPinModel.ChangeCardPinListener {
    private static final String TAG = ChangeCardPinPresenter.class.getSimpleName();
    private Integer componentTag;

    public ChangeCardPinPresenter() {
    }

    /**
     * Takes authentication and sessionCookie first and the tag third, an order unlike the limit
     * and contact presenters.
     */
    public void getChangeCardPin(String authentication,String sessionCookie,int componentTag, ChangeCardPinRequest request) {
        ChangeCardPinModel changeCardPinModel = new ChangeCardPinModel(this);
        this.componentTag=componentTag;
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        changeCardPinModel.getChangeCardPin(componentTag, false,getExtraHeaders(authentication,sessionCookie), request);
    }

    @Override
    public void onGetChangeCardPinSuccess(Response<GenericTransactionResponse> response) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // No body validation happens here; a null response still goes to the success callback,
        // with null in place of the body.
        if(response!=null){
            getViewState().onGetChangeCardPinSuccess(response.body());
        }else{
            getViewState().onGetChangeCardPinSuccess(null);
        }
    }

    @Override
    public void onGetChangeCardPinFailed(String message, ErrorObj error) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetChangeCardPinFailed(message,error);
    }
}
