/*
 * Requests close-account information for RoundUpInfoCloseAccountView and relays the outcome.
 * callGetCloseAccountInfot creates a new model around the listener and calls its
 * callGetCloseAccountInfo with the tag; the listener sends valid responses to
 * onGetAccountInfoSuccess and routes invalid ones, with an empty code and null error, through the
 * fail callback to onGetAccountInfoFail.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpInfoCloseAccountModel;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetCloseAccountInfoResponse;
import com.obledor.com.bt.network.views.roundup.RoundUpInfoCloseAccountView;

public class RoundUpInfoClosePresenter extends BasePresenter<RoundUpInfoCloseAccountView> {

    private final RoundUpInfoCloseAccountModel.RoundUpInfoCloseModelListener roundUpEntryModelListener = new RoundUpInfoCloseAccountModel.RoundUpInfoCloseModelListener() {
        @Override
        public void onGetInfoCloseAccountSuccess(RoundUpGetCloseAccountInfoResponse response) {
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onGetAccountInfoSuccess(response);
            } else {
                onGetInfoCloseAccountFail("", null);
            }
        }

        @Override
        public void onGetInfoCloseAccountFail(String errorCode, ErrorObj error) {
            getViewState().onGetAccountInfoFail(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        }
    };

    /**
     * Each call builds its own model, so repeated calls start separate requests that all report to
     * the same listener.
     */
    public void callGetCloseAccountInfot(int componentTag) {
        RoundUpInfoCloseAccountModel model = new RoundUpInfoCloseAccountModel(roundUpEntryModelListener);
        model.callGetCloseAccountInfo(componentTag);
    }
}
