/*
 * Sends a new list of product strings through CustomizeProductsModel and reports the outcome to
 * the view. The stored tag lets both callbacks hide the loading indicator once no task for it is
 * pending. A response that fails validation is routed into the failure callback rather than the
 * success one.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CustomizeProductsModel;
import com.obledor.com.bt.network.objects.request.CustomizeProductsRequest;
import com.obledor.com.bt.network.objects.responses.GenericBooleanListResponse;
import com.obledor.com.bt.network.views.CustomizeProductsView;

import java.util.List;

@SuppressWarnings("ViewState")
public class CustomizeProductsPresenter extends BasePresenter<CustomizeProductsView> implements CustomizeProductsModel.CustomizeProductsListener{

    /**
     * Set by customizeProductsOrder before the request starts; read by both callbacks.
     */
    private int componentTag;


    public void customizeProductsOrder(int componentTag, List<String> newProductsList){
        CustomizeProductsModel model = new CustomizeProductsModel(this);
        this.componentTag = componentTag;

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The list is wrapped in a CustomizeProductsRequest; no checks on its order or content are
        // made here.
        model.customizeProductsOrder(componentTag, new CustomizeProductsRequest(newProductsList));
    }

    @Override
    public void onCustomizeProductsSuccess(GenericBooleanListResponse customizeProductsResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if(NetworkErrorManagement.getInstance().validateResponse(customizeProductsResponse))
            getViewState().onCustomizeProductsSuccess();
        else
            onCustomizeProductsFailed("", null);
    }

    @Override
    public void onCustomizeProductsFailed(String errorCode, ErrorObj errorMessage) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessage);
        getViewState().onCustomizeProductsFailed(message);

    }
}
