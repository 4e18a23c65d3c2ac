/*
 * Changes the visibility of one dashboard item on the server and reports the outcome to the view.
 * changeVisibility sends an UpdateDashboardRequest through UpdateDashboardModel, whose callbacks
 * land in onUpdateDashboardSuccess or onUpdateDashboardFailed. A success response that fails
 * validation is rerouted into the failure path.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.UpdateDashboardModel;
import com.obledor.com.bt.network.objects.request.UpdateDashboardRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.views.UpdateDashboardView;

public class UpdateDashboardPresenter extends BasePresenter<UpdateDashboardView> implements UpdateDashboardModel.UpdateDashboardListener {


    private int componentTag;

    public void changeVisibility(int componentTag, String id, boolean show) {
        UpdateDashboardModel updateDashboardModel = new UpdateDashboardModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The request pairs the item id with the wanted visibility flag.
        updateDashboardModel.changeVisibility(componentTag, new UpdateDashboardRequest(id, show));
    }

    @Override
    public void onUpdateDashboardSuccess(GenericItemListResponse responseObject) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // If validateResponse rejects the body, the failure path runs with an empty error and null
        // data, and the hideLoading check runs a second time there.
        if (NetworkErrorManagement.getInstance().validateResponse(responseObject)) {
            getViewState().onUpdateDashboardSuccess();
        } else {
            onUpdateDashboardFailed("", null);
        }

    }

    @Override
    public void onUpdateDashboardFailed(String generalError, ErrorObj errorData) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Errors are reduced to one display string before reaching the view.
        String errorDescription = NetworkErrorManagement.getInstance().getVisibleMessage(generalError, errorData);
        getViewState().onUpdateDashboardFailed(errorDescription);
    }
}
