/*
 * Closes a round-up account: roundUpCloseAccount shows the loading indicator, adds extra headers
 * built from the user name and password by getExtraHeaders, and sends the request through a new
 * model. Both callbacks hide the indicator only when no tasks for the stored tag are still
 * pending, then tell the view of success or pass it a failure message. A response that fails
 * validation goes to onFail, which repeats the pending check.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpCloseAccountModel;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpCloseAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpCloseAccountView;

public class RoundUpCloseAccountPresenter extends BaseExecutionPresenter<RoundUpCloseAccountView> {

    private int componentTag;

    private final RoundUpCloseAccountModel.RoundUpCloseAccountModelListener roundUpCloseAccountModelListener = new RoundUpCloseAccountModel.RoundUpCloseAccountModelListener() {
        @Override
        public void onSuccess(GenericTransactionResponse response) {
            // Done before validation so the indicator is cleared whichever way the response turns
            // out.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onRoundUpCloseAccountSuccess(response);
            } else {
                onFail("", null);
            }
        }

        @Override
        public void onFail(String errorCode, ErrorObj error) {
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            getViewState().onRoundUpCloseFail(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        }
    };

    public void roundUpCloseAccount(int componentTag, RoundUpCloseAccountRequest request, String userName, String pass) {
        this.componentTag = componentTag;
        // Checked before this request is started; if another task for the same tag is still
        // pending, no extra showLoading is sent.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        RoundUpCloseAccountModel model = new RoundUpCloseAccountModel(roundUpCloseAccountModelListener);
        model.roundUpCloseAccount(componentTag, request, getExtraHeaders(userName, pass));
    }
}
