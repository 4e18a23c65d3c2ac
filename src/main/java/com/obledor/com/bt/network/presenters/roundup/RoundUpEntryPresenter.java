/*
 * Loads the round-up account for the entry view: callGetAccount wraps the shared listener in a new
 * model and passes the tag along. Valid responses go straight to onGetAccountSuccess; invalid ones
 * become a failure with an empty code and null error, and the view receives the text from
 * getVisibleMessage.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.roundup.RoundUpEntryModel;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountResponse;
import com.obledor.com.bt.network.views.roundup.RoundUpEntryView;

public class RoundUpEntryPresenter extends BasePresenter<RoundUpEntryView> {

    private final RoundUpEntryModel.RoundUpEntryModelListener roundUpEntryModelListener = new RoundUpEntryModel.RoundUpEntryModelListener() {
        @Override
        public void onGetAccountSuccess(RoundUpGetAccountResponse response) {
            if (NetworkErrorManagement.getInstance().validateResponse(response)) {
                getViewState().onGetAccountSuccess(response);
            } else {
                onGetAccountFail("", null);
            }
        }

        @Override
        public void onGetAccountFail(String errorCode, ErrorObj error) {
            getViewState().onGetAccountFail(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        }
    };

    /**
     * The tag is only forwarded to the model; nothing here shows or hides a loading indicator.
     */
    public void callGetAccount(int componentTag) {
        RoundUpEntryModel model = new RoundUpEntryModel(roundUpEntryModelListener);
        model.callGetAccount(componentTag);
    }
}
