/*
 * Fetches the list of failed logins for a request and forwards the result to the view.
 * getFailedLogins creates a FailedLoginsModel bound to a single listener field. On success that
 * listener passes the response body on; on failure it passes the raw message and error object.
 * This presenter drives no loading indicator itself; it only holds a
 * CallbackLoadingOnClickApplyFilter for other code to set and read.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.FailedLoginsModel;
import com.obledor.com.bt.network.objects.request.FailedLoginsRequest;
import com.obledor.com.bt.network.objects.responses.failedLogins.FailedLoginsResponse;
import com.obledor.com.bt.network.views.FailedLoginsView;

import retrofit2.Response;

public class FailedLoginsPresenter extends BasePresenter<FailedLoginsView> {

    /**
     * Only stored and returned here; nothing in this presenter calls it.
     */
    private CallbackLoadingOnClickApplyFilter callbackLoadingOnClickApplyFilter;

    public interface CallbackLoadingOnClickApplyFilter {
        void onShowLoadingApplyFilter();
    }

    public FailedLoginsPresenter() {
    }

    public CallbackLoadingOnClickApplyFilter getCallbackLoadingOnClickApplyFilter() {
        return callbackLoadingOnClickApplyFilter;
    }

    public void setCallbackLoadingOnClickApplyFilter(CallbackLoadingOnClickApplyFilter callbackLoadingOnClickApplyFilter) {
        this.callbackLoadingOnClickApplyFilter = callbackLoadingOnClickApplyFilter;
    }


    public void getFailedLogins(FailedLoginsRequest failedLoginsRequest) {
        FailedLoginsModel failedLoginsModel = new FailedLoginsModel(failedLoginsModelListener);
        // The boolean argument is false and no component tag is passed, so no pending-task check
        // guards this request.
        failedLoginsModel.getFailedLogins(false, failedLoginsRequest);
    }

    /**
     * Created once with the presenter, so the same listener serves every getFailedLogins call.
     */
    private FailedLoginsModel.FailedLoginsModelListener failedLoginsModelListener = new FailedLoginsModel.FailedLoginsModelListener() {
        @Override
        public void onSuccess(Response<FailedLoginsResponse> response) {
            // Only the response body is passed on; Retrofit gives null there when the response
            // carries no body.
            getViewState().onGetFailedLoginsSuccess(response.body());
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            // The message is not run through NetworkErrorManagement; the view receives it together
            // with the error object.
            getViewState().onGetFailedLoginsFailed(message, errorObj);
        }
    };
}
