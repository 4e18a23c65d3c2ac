/*
 * Submits a request for new cheques and reports the outcome through a listener. The model acts as
 * its own callback: executeTask receives it together with the input's component tag. The two
 * callback methods then relay either the server Response or the error message and ErrorObj,
 * unchanged, to the RequestChequesListener passed to the constructor.
 */
package com.obledor.android.core.features.models.cheques.requestCheques;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cheques.requestCheques.RequestChequesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cheques.RequestRequestCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseRequestCheques;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RequestChequesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseRequestCheques> {

    /**
     * Set only in the constructor and used by both callbacks, so each instance reports to exactly
     * one listener for its whole lifetime.
     */
    private RequestChequesListener listener;

    public RequestChequesModel(RequestChequesListener listener){
        this.listener = listener;
    }

    /**
     * The request object takes the entire input rather than selected fields. Caller headers are
     * merged with the input's extra headers, and useCache is passed through to the service
     * factory.
     */
    public void requestCheques(boolean useCache, HashMap<String, String> customHeaders, RequestChequesInput input) {
        RequestRequestCheques request = new RequestRequestCheques(input);
        Call<ResponseRequestCheques> callCreator = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestCheques(request);
        executeTask(input.getComponentTag(), callCreator, this, ResponseRequestCheques.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        this.listener.onRequestChequesFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseRequestCheques> call, Response<ResponseRequestCheques> genericResponseResponse) {
        this.listener.onRequestChequesSuccess(genericResponseResponse);
    }

    /**
     * The success method receives the whole Retrofit Response rather than just its body, so
     * implementers read the body and the status from it themselves.
     */
    public interface RequestChequesListener {
        void onRequestChequesSuccess(Response<ResponseRequestCheques> response);

        void onRequestChequesFailed(String errorMessage, ErrorObj errorObj);
    }

}
