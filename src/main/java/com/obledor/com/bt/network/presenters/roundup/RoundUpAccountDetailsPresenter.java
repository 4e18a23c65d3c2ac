/*
 * Fetches the details of one round-up account and reports the outcome to the view.
 * callGetAccountDetails stores the component tag, then hands the account id to a new model that
 * calls back into the shared listener. A response that fails validation is treated as a failure
 * with an empty code and no error object, so the view gets the fallback text chosen by
 * getVisibleMessage.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpAccountDetailsModel;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountDetailsResponse;
import com.obledor.com.bt.network.views.roundup.RoundUpAccountDetailsView;

public class RoundUpAccountDetailsPresenter extends BasePresenter<RoundUpAccountDetailsView> {

    /**
     * Last tag passed to callGetAccountDetails; the fail callback checks pending tasks against it,
     * so a later call replaces the tag an earlier request is checked with.
     */
    private int componentTag;

    private final RoundUpAccountDetailsModel.RoundUpAccountDetailsModelListener roundUpAccountDetailsModelListener = new RoundUpAccountDetailsModel.RoundUpAccountDetailsModelListener() {
        @Override
        public void onGetAccountDetailsSuccess(RoundUpGetAccountDetailsResponse response) {
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onGetRoundUpAccountDetailsSuccess(response);
            } else {
                onGetAccountDetailsFail("", null);
            }
        }

        @Override
        public void onGetAccountDetailsFail(String errorCode, ErrorObj error) {
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            getViewState().onGetRoundUpAccountDetailsFail(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        }
    };

    public void callGetAccountDetails(int componentTag, String accountId) {
        this.componentTag = componentTag;
        RoundUpAccountDetailsModel model = new RoundUpAccountDetailsModel(roundUpAccountDetailsModelListener);
        model.callGetAccountDetails(componentTag, accountId);
    }
}
