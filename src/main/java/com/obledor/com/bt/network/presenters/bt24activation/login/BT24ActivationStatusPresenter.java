/*
 * Asks the server for the BT24 activation status of a payload and reports the outcome to a
 * BT24ActivationView. Each fetch builds a new model with a listener that captures the component
 * tag, so the tag checked before showing loading is the same one checked when the result arrives.
 */
package com.obledor.com.bt.network.presenters.bt24activation.login;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.BT24ActivationModel;
import com.obledor.com.bt.network.objects.responses.bt24activation.BT24ActivationResponse;
import com.obledor.com.bt.network.views.BT24ActivationView;

public class BT24ActivationStatusPresenter extends BasePresenter<BT24ActivationView> {

    public void fetchActivationStatus(int componentTag, String payload) {
        BT24ActivationModel bt24ActivationModel = new BT24ActivationModel(getListener(componentTag));
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // No extra headers are sent; the payload is the only request data.
        bt24ActivationModel.getBT24ActivationStatus(componentTag, false, null, payload);
    }

    /**
     * A new listener per call keeps each callback tied to its own componentTag rather than to a
     * shared field.
     */
    private BT24ActivationModel.BT24ActivationListener getListener(int componentTag) {
        return new BT24ActivationModel.BT24ActivationListener() {
            @Override
            public void onBT24ActivationSuccess(BT24ActivationResponse bt24ActivationResponse) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // Only the result inside the response reaches the view.
                getViewState().onActivationSuccess(bt24ActivationResponse.getResult());
            }

            @Override
            public void onBT24ActivationFailed(String message, ErrorObj error) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                // Unlike the success path, the error object is dropped and only the visible
                // message is forwarded.
                getViewState().onActivationFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, error));
            }
        };
    }
}
