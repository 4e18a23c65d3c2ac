/*
 * Fetches a list of debits for a search term and search type, and reports the outcome to the one
 * listener given at construction. getDebits builds an anonymous callback, creates the service call
 * and hands both to the inherited executeTask under the caller's request id. A successful response
 * whose body fails validation is sent into the same failure path as other errors. The listener's
 * onFail therefore gets a display message in both cases, and onSuccess only sees responses that
 * passed validateResponse.
 */
package com.obledor.com.bt.network.models.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulDebitsRequest;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GhiseulGetDebitsModel extends BaseModel<GhiseulGetDebitsResponse> {

    /**
     * Receives every outcome. Neither callback checks it for null, so the constructor needs a
     * non-null listener.
     */
    private GhiseulGetDebitsModelListener ghiseulGetDebitsModelListener;

    public GhiseulGetDebitsModel(GhiseulGetDebitsModelListener ghiseulGetDebitsModelListener) {
        this.ghiseulGetDebitsModelListener = ghiseulGetDebitsModelListener;
    }

    public void getDebits(int requestId, String searchPart, String searchType) {
        BaseModelInterface<GhiseulGetDebitsResponse> ghiseulGetDebitsResponseBaseModelInterface = new BaseModelInterface<GhiseulGetDebitsResponse>() {
            @Override
            public void onTaskSuccess(Call<GhiseulGetDebitsResponse> call, Response<GhiseulGetDebitsResponse> response) {
                // A body that fails validateResponse is treated as a failure, with a null message
                // and a null error object. In that case the visible text comes from
                // NetworkErrorManagement alone.
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    ghiseulGetDebitsModelListener.onSuccess(response);
                } else {
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                // Replaces the raw message with the display text derived from the message and the
                // error object. Only the text reaches the listener; the ErrorObj goes no further.
                errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, error);
                ghiseulGetDebitsModelListener.onFail(errorMessage);
            }
        };

        // The two search strings are wrapped in a Filters object inside the request. No custom
        // headers and no explicit endpoint are given to the service factory, unlike the transfer
        // models, which pass the session's project endpoint.
        Call<GhiseulGetDebitsResponse> call = NetworkService.createCustomService(null, false, MobileApiInterface.class, null).ghiseulGetDebits(new GhiseulDebitsRequest(new GhiseulDebitsRequest.Filters(searchPart, searchType)));
        executeTask(requestId, call, ghiseulGetDebitsResponseBaseModelInterface, GhiseulGetDebitsResponse.class);
    }

    public interface GhiseulGetDebitsModelListener {
        void onSuccess(Response<GhiseulGetDebitsResponse> ghiseulGetDebitsResponse);

        void onFail(String errorMessage);
    }

}
