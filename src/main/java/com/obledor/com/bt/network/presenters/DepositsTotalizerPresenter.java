/*
 * Fetches deposit totals for a component and hands the whole response to the view.
 * getDepositsTotalizer stores the tag, shows loading unless tasks are pending, and starts the
 * model request with this presenter as the listener. Both callbacks hide loading under the same
 * check. On failure the view receives the visible message and the raw ErrorObj.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.DepositsTotalizerModel;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;
import com.obledor.com.bt.network.views.DepositsTotalizerView;

public class DepositsTotalizerPresenter extends BasePresenter<DepositsTotalizerView> implements DepositsTotalizerModel.DepositsTotalizerListener {

    private static final String TAG = DepositsTotalizerPresenter.class.getSimpleName();
    /**
     * Set on each request and read by both callbacks for the pending-task check.
     */
    private Integer componentTag;

    public void getDepositsTotalizer(int componentTag) {
        DepositsTotalizerModel model = new DepositsTotalizerModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.getDepositsTotalizer(componentTag);
    }

    @Override
    public void onGetDepositsTotalizerSuccess(DepositsTotalizerResponse depositsTotalizerResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetDepositsTotalizerSuccess(depositsTotalizerResponse);
    }

    @Override
    public void onGetDepositsTotalizerFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The message goes through getVisibleMessage, and the ErrorObj is passed beside it.
        getViewState().onGetDepositsTotalizerFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), errorObj);
    }
}
