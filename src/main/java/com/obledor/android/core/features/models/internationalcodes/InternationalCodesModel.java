/*
 * Fetches international codes and passes the result to an InternationalCodesCallback. The model is
 * its own BaseModelInterface listener, so executeTask reports back to onTaskSuccess or
 * onTaskFailed on this instance. Unlike the other models, both handlers check the callback for
 * null and drop the result when it is absent. A model built with a null callback can therefore
 * still run fetches without throwing on delivery.
 */
package com.obledor.android.core.features.models.internationalcodes;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class InternationalCodesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGetInternationalCodes> {

    /**
     * May be null, and both handlers then discard the result instead of throwing.
     */
    private InternationalCodesCallback callback;

    public InternationalCodesModel(InternationalCodesCallback callback) {
        this.callback = callback;
    }

    /**
     * getInternationalCodesInput must be non-null, since its extended properties, headers and
     * component tag are all read before the call starts.
     */
    public void fetchInternationalCodes(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput getInternationalCodesInput) {
        RequestEmpty requestEmpty = new RequestEmpty(getInternationalCodesInput.getExtendedProperties());
        Call<ResponseGetInternationalCodes> responseGetInternationalCodesCall = NetworkService.create(mergeMaps(customExtraHeaders, getInternationalCodesInput.getCustomExtraHeaders()), useCache).getInternationalCodes(requestEmpty);
        // Passing the model itself as listener means all results from this instance go through the
        // two handlers below.
        executeTask(getInternationalCodesInput.getComponentTag(), responseGetInternationalCodesCall, InternationalCodesModel.this, ResponseGetInternationalCodes.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // For example, with new InternationalCodesModel(null) a failed fetch ends here and nothing
        // is reported.
        if (callback != null) {
            callback.onGetInternationalCodesError(errorMessage, errorObj);
        }
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetInternationalCodes> call, Response<ResponseGetInternationalCodes> response) {
        if (callback != null) {
            callback.onGetInternationalCodesSuccess(response);
        }
    }

    public interface InternationalCodesCallback {
        void onGetInternationalCodesSuccess(Response<ResponseGetInternationalCodes> response);

        void onGetInternationalCodesError(String errorMessage, ErrorObj errorObj);
    }
}
