/*
 * Performs a star points transfer and passes the raw Response or the failure to a listener.
 * makeStarPointsTransfer builds the call from the caller's header map, the cache flag and the
 * session's project endpoint. It registers this object as the executeTask callback. Unlike the
 * body-only models, success passes the whole Response, so the listener must read the status and
 * body itself.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.StarPointsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class StarPointsTransferModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    //region: Attributes
    private StarPointListener listener;
    //endregion

    //region: Property
    public interface StarPointListener {
        void onTransferSuccess(Response<GenericTransactionResponse> body);

        void onTransferFailed(String errorMessage, ErrorObj errorObj);
    }
    //endregion

    //region: Constructors
    public StarPointsTransferModel(StarPointListener listener) {
        // Stored without a null check and later dereferenced by both callbacks.
        this.listener = listener;
    }
    //endregion

    //region: Public Methods

    public void makeStarPointsTransfer(int tag,
                                       boolean useCache,
                                       HashMap<String, String> map,
                                       StarPointsRequest request) {
        // The map and useCache values go straight to createCustomService. The endpoint is read from
        // the session singleton on every transfer.
        Call<GenericTransactionResponse> call = NetworkService.<MobileApiInterface>createCustomService(
                        map,
                        useCache,
                        MobileApiInterface.class,
                        SessionInformation.getSingleton().getProjectEndpoint())
                .starPointsTransfer(request);
        // The StarPointsRequest is forwarded unchanged; this class does no validation of it.
        executeTask(tag, call, this, GenericTransactionResponse.class);
    }

    //endregion

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // Forwards the Response untouched, including data outside the body such as the status
        // code.
        listener.onTransferSuccess(response);


    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // The ErrorObj is passed on exactly as executeTask supplied it.
        listener.onTransferFailed(errorMessage, errorObj);
    }
}
