/*
 * Starts a session-authentication request for bank aggregation and turns its outcome into view
 * calls: a session link on success, or a resolved error message on failure. Loading is shown and
 * hidden only when BaseModel reports no pending tasks for the component tag that aggregate stores,
 * so both callbacks rely on aggregate having run first.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.BankAggregationCreateSessionAuthModel;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.views.AggregationView;

public class AggregationPresenter extends BasePresenter<AggregationView> implements
        BankAggregationCreateSessionAuthModel.CreateSessionAuthenticateModelListener {

    /**
     * Set by aggregate and read by both callbacks when they decide whether to hide the loader.
     */
    private Integer componentTag;

    public void aggregate(int componentTag,
                          String authorizationHeaderValue,
                          CreateSessionAuthRequest.Data requestData) {

        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        BankAggregationCreateSessionAuthModel createSessionAuthenticateModel = new BankAggregationCreateSessionAuthModel(this);
        createSessionAuthenticateModel.createSessionAuthenticate(componentTag, false, null, authorizationHeaderValue, requestData);
    }


    @Override
    public void onSessionCreatedAuthenticatedSuccess(String sessionLink) {
        // A success that carries no link is reported to the view as a failure, with an empty
        // message and no error object.
        if (sessionLink == null) {
            onSessionCreatedAuthenticatedFail("", null);
        } else {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            getViewState().onAggregationSuccess(sessionLink);
        }
    }

    @Override
    public void onSessionCreatedAuthenticatedFail(String visibleMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onAggregationFailed(NetworkErrorManagement.getInstance().getVisibleMessage(visibleMessage, error));
    }
}
