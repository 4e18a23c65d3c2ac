/*
 * Pays a utility top-up and passes the server's answer to one listener. requestUtilityTopup turns
 * the whole input into the request body, opens the service with merged headers, and runs it
 * through executeTask with this object as the callback. onTaskFailed and onTaskSuccess then
 * forward every result, from every request, to the listener set in the constructor.
 */
package com.obledor.android.core.features.models.utilitytopup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UtilityTopupModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseUtilityTopup> {

    private UtilityTopupListener listener;

    public UtilityTopupModel(UtilityTopupModel.UtilityTopupListener listener) {
        this.listener = listener;
    }

    public void requestUtilityTopup(boolean forceCache, HashMap<String, String> headers, UtilityTopupInput input) {

        // The request takes the whole input, so RequestUtilityTopup, not this method, decides
        // which input fields are sent.
        RequestUtilityTopup requestUtilityTopup = new RequestUtilityTopup(input);

        Call<ResponseUtilityTopup> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), forceCache)
                .payUtilityTopup(requestUtilityTopup);

        // Because this object is passed rather than a new callback, overlapping requests cannot be
        // told apart by their callback.
        executeTask(input.getComponentTag(), call, this, ResponseUtilityTopup.class);

    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.onUtilityTopupFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseUtilityTopup> call, Response<ResponseUtilityTopup> response) {
        listener.onUtilityTopupSuccess(response);
    }

    public interface UtilityTopupListener {
        void onUtilityTopupFailed(String errorMessage, ErrorObj error);
        void onUtilityTopupSuccess(Response<ResponseUtilityTopup> response);
    }
}
