/*
 * Starts a foreign exchange request and passes its outcome to ForeignExchangeView.
 * makeForeignExchange stores the component tag and creates a new model with this presenter as its
 * listener. It shows loading only when BaseModel reports no pending tasks for that tag, then sends
 * the request to the model along with extra headers. The model later calls
 * onForeignExchangeSuccess or onForeignExchangeFailed. Each callback hides loading under the same
 * pending-task check before forwarding the result.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.internaltransfers.ForeignExchangeModel;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ForeignExchangeView;

import retrofit2.Response;

public class ForeignExchangePresenter extends BaseExecutionPresenter<ForeignExchangeView> implements ForeignExchangeModel.ForeignExchangeListener {

    ForeignExchangeModel model;
    /**
     * Holds the tag of the latest request, and both callbacks test this tag. If a second request
     * starts before the first one answers, the second tag replaces the first.
     */
    int componentTag;

    public void makeForeignExchange(String xSecurity, String language, int componentTag, ForeignExchangeRequest foreignExchangeRequest) {
        this.componentTag = componentTag;
        model = new ForeignExchangeModel(this);

        if (!BaseModel.existPendingTasks(this.componentTag))
            getViewState().showLoading();

        model.makeForeignExchange(this.componentTag,
                getExtraHeaders(xSecurity, language),
                foreignExchangeRequest);

    }

    @Override
    public void onForeignExchangeSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onForeignExchangeSuccess(response);
    }

    @Override
    public void onForeignExchangeFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The text the user sees comes from NetworkErrorManagement, which builds it from the raw
        // message and the error object.
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj);
        getViewState().onForeignExchangeFailed(errorMessage);
    }

}
