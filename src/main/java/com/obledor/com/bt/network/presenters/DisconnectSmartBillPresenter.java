/*
 * Runs the request that disconnects a smart bill account and reports the outcome to the view.
 * disconnectAccount builds a DisconnectSmartBillModel whose anonymous callback calls the view's
 * success or fail method, then starts the request for the given component tag. The loading
 * indicator runs through an optional LoadingManager under one fixed tag. It is shown only when the
 * component has no pending tasks, and either callback hides it under the same check.
 * setOnLoadingEvents must be called first, or loading is skipped.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.smartbill.DisconnectSmartBillModel;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.DisconnectSmartBillView;
import com.obledor.com.bt.utils.LoadingManager;

public class DisconnectSmartBillPresenter extends BasePresenter<DisconnectSmartBillView> {

    /**
     * Single key under which this presenter registers its wait with the LoadingManager, so each
     * show and hide refer to the same entry.
     */
    private static final String DISCONNECT_ACCOUNT = "DISCONNECT_ACCOUNT";
    private LoadingManager loadingManager;


    public void setOnLoadingEvents(LoadingManager.LoadingState loadingState) {
        loadingManager = new LoadingManager(loadingState);
    }

    /**
     * Both loading helpers return quietly when setOnLoadingEvents was never called.
     */
    private void showLoading(String tag) {
        if (loadingManager == null) {
            return;
        }
        loadingManager.waitFor(tag);
    }

    private void hideLoading(String tag) {
        if (loadingManager == null)
            return;
        loadingManager.stopWaitingFor(tag);
    }

    public void disconnectAccount(final int componentTag) {
        DisconnectSmartBillModel disconnectSmartBillModel = new DisconnectSmartBillModel(new DisconnectSmartBillModel.DisconnectSmartBillInterface() {
            @Override
            public void onDisconnectSmartBillSuccess(GenericTransactionResponse response) {
                getViewState().accountDisconnectedSuccess();

                if(!BaseModel.existPendingTasks(componentTag)) hideLoading(DISCONNECT_ACCOUNT);
            }

            @Override
            public void onDisconnectSmartBillFailed(String message, ErrorObj errorObj) {
                // The raw message and error object are turned into display text before they reach
                // the view.
                String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj);
                getViewState().accountDisconnectedFail(visibleMessage);

                if(!BaseModel.existPendingTasks(componentTag)) hideLoading(DISCONNECT_ACCOUNT);
            }
        });

        // Loading is requested before the request starts, and only when no task is already pending
        // for this component tag.
        if(!BaseModel.existPendingTasks(componentTag)) showLoading(DISCONNECT_ACCOUNT);

        disconnectSmartBillModel.disconnectSmartBillAccount(componentTag);
    }
}
