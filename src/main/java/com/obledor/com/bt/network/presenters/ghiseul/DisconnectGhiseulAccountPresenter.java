/*
 * Disconnects the user's Ghiseul account and reports either success or a message meant for display
 * to the view. Loading feedback goes through an optional LoadingManager set with
 * setOnLoadingEvents; without one, the show and hide helpers do nothing. The spinner is shown only
 * when no task is already pending for the component tag, and hidden on completion only when none
 * remain, so overlapping requests on one tag share a single spinner.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ghiseul.DisconnectGhiseulAccountModel;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.ghiseul.DisconnectGhiseulAccountView;
import com.obledor.com.bt.utils.LoadingManager;

public class DisconnectGhiseulAccountPresenter  extends BasePresenter<DisconnectGhiseulAccountView> {

    /**
     * Tag under which the loading wait is registered and released; show and hide must use the same
     * value to pair up.
     */
    private static final String DISCONNECT_ACCOUNT = "DISCONNECT_ACCOUNT";
    private LoadingManager loadingManager;

    /**
     * Must be called before disconnectAccount for loading to appear; each call replaces the
     * previous manager.
     */
    public void setOnLoadingEvents(LoadingManager.LoadingState baseActivity) {
        loadingManager = new LoadingManager(baseActivity);
    }

    private void showLoading(String taskTag) {
        if (loadingManager == null)
            return;
        loadingManager.waitFor(taskTag);
    }

    private void hideLoading(String taskTag) {
        if (loadingManager == null)
            return;
        loadingManager.stopWaitingFor(taskTag);
    }

    public void disconnectAccount(final int componentTag) {
        DisconnectGhiseulAccountModel disconnectAccount = new DisconnectGhiseulAccountModel(new DisconnectGhiseulAccountModel.DisconnectGhiseulAccountInterface() {
            @Override
            public void onDisconnectGhiseulAccountSuccess(GenericTransactionResponse response) {
                getViewState().accountDisconnectedSuccess();

                if (!BaseModel.existPendingTasks(componentTag)) {
                    hideLoading(DISCONNECT_ACCOUNT);
                }
            }

            @Override
            public void onDisconnectGhiseulAccountFailed(String errorMessage, ErrorObj errorObj) {
                // The raw error passes through NetworkErrorManagement, so the view receives the
                // message meant for the user.
                String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj);
                getViewState().accountDisconnectedFail(visibleMessage);

                if (!BaseModel.existPendingTasks(componentTag)) {
                    hideLoading(DISCONNECT_ACCOUNT);
                }
            }

        });

        // This check runs before the request starts, so the spinner is requested only if no other
        // task is already pending for this tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            showLoading(DISCONNECT_ACCOUNT);
        }
        disconnectAccount.disconnectGhiseulAccountAccount(componentTag);

    }

}
