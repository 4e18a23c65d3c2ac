/*
 * Fetches the available cheque types. requestChequeTypes wraps the input's extended properties in
 * a RequestEmpty and builds the call through NetworkService. It then hands the call to executeTask
 * with this model as the callback. Both callbacks pass the outcome, unchanged, to the listener
 * given at construction.
 */
package com.obledor.android.core.features.models.cheques;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChequeTypesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChequeTypes> {

    private ChequeTypesListener listener;

    public ChequeTypesModel(ChequeTypesListener listener){
        this.listener = listener;
    }

    /**
     * Caller headers and the input's extra headers are merged into one map for the service. The
     * input's component tag goes to executeTask along with the call, and this model is the
     * callback, so the result comes back through onTaskSuccess or onTaskFailed below.
     */
    public void requestChequeTypes(boolean useCache, HashMap<String, String> customHeaders, BaseInput input) {
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        Call<ResponseChequeTypes> callCreator = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).getChequeTypes(request);
        executeTask(input.getComponentTag(), callCreator, this, ResponseChequeTypes.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        this.listener.onGetChequeTypesFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChequeTypes> call, Response<ResponseChequeTypes> genericResponseResponse) {
        this.listener.onGetChequeTypesSuccess(genericResponseResponse);
    }

    public interface ChequeTypesListener {
        void onGetChequeTypesSuccess(Response<ResponseChequeTypes> response);

        void onGetChequeTypesFailed(String errorMessage, ErrorObj errorObj);
    }

}
