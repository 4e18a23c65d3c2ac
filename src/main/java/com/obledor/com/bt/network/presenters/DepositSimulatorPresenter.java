/*
 * Requests deposit simulation data for a component and passes the resulting items to the view.
 * depositSimulator stores the tag, shows loading unless tasks are pending, and calls requestData
 * with a null request. This presenter is the model's listener. Both callbacks hide loading under
 * the same pending-task check before they report.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.DepositSimulatorModel;
import com.obledor.com.bt.network.objects.responses.DepositSimulatorResponse;
import com.obledor.com.bt.network.views.DepositSimulatorView;

import retrofit2.Response;

public class DepositSimulatorPresenter extends BasePresenter<DepositSimulatorView> implements DepositSimulatorModel.DepositSimulatorListener {

    private Integer componentTag;

    public void depositSimulator(int componentTag) {
        DepositSimulatorModel model = new DepositSimulatorModel(this);
        // The tag is stored before the request starts, so the callbacks check this tag.
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Any exception from requestData is caught here and printed, so it does not reach the
        // caller.
        try {
            model.requestData(componentTag, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDepositSimulatorSuccess(Response<DepositSimulatorResponse> depositSimulatorResponseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Only the items list from the result reaches the view, not the whole response.
        getViewState().onDepositSimulatorSuccess(depositSimulatorResponseResponse.body().getResult().getItems());
    }

    @Override
    public void onDepositSimulatorFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The view receives only the text from getVisibleMessage; the ErrorObj is not passed on.
        getViewState().onDepositSimulatorFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }
}
