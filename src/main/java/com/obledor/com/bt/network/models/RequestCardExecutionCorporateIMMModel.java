/*
 * Submits a corporate card execution request and reports back to a listener.
 * requestCardExecutionCorporateIMM builds the call with caller-supplied headers on the session's
 * project endpoint and runs it through BaseModel.executeTask, with this model as the callback.
 * Unlike the sibling models, it reduces each failure to one display string through
 * NetworkErrorManagement before it reaches the listener, so the ErrorObj never leaves this class.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.RequestCardExecutionCorporateIMMRequest;
import com.obledor.com.bt.network.objects.responses.RequestCardExecutionCorporateIMMResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RequestCardExecutionCorporateIMMModel extends BaseModel implements BaseModel.BaseModelInterface<RequestCardExecutionCorporateIMMResponse> {

    /**
     * Private and set only by the constructor, so each instance reports to one fixed listener.
     */
    private RequestCardExecutionCorporateIMMListener listener;

    public interface RequestCardExecutionCorporateIMMListener {
        void requestCardExecutionCorporateIMMSuccess(RequestCardExecutionCorporateIMMResponse response);

        /**
         * Receives only a ready-to-show message; there is no ErrorObj parameter for the listener
         * to inspect.
         */
        void requestCardExecutionCorporateIMMFailed(String errorMessage);
    }

    public RequestCardExecutionCorporateIMMModel(RequestCardExecutionCorporateIMMListener listener) {
        this.listener = listener;
    }

    public void requestCardExecutionCorporateIMM(int tag, boolean useCache, HashMap<String, String> headers, RequestCardExecutionCorporateIMMRequest request) {
        Call<RequestCardExecutionCorporateIMMResponse> requestCardExecutionCorporateCall =
                NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).requestCardExecutionCorporateIMM(request);
        executeTask(tag, requestCardExecutionCorporateCall, this, RequestCardExecutionCorporateIMMResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<RequestCardExecutionCorporateIMMResponse> call, Response<RequestCardExecutionCorporateIMMResponse> response) {
        listener.requestCardExecutionCorporateIMMSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // getVisibleMessage is given both the raw message and the error object, and its result is
        // the only thing passed on.
        listener.requestCardExecutionCorporateIMMFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj));
    }
}
