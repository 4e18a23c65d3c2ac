/*
 * Fetches the integrated position and relays the outcome. Instead of a per-call listener, the
 * model implements BaseModelInterface itself and passes itself to executeTask. Every fetch made on
 * one instance therefore reports through the same onTaskSuccess and onTaskFailed, which forward to
 * the single IntegratedPositionCallback. The request carries only the input's extended properties,
 * while the headers and the cache flag shape the service that creates the call.
 */
package com.obledor.android.core.features.models.integratedposition;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class IntegratedPositionModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseIntegratedPosition> {

    /**
     * Neither handler null-checks this, so it must be set or a delivered result throws a
     * NullPointerException.
     */
    private IntegratedPositionCallback callback;

    public IntegratedPositionModel(IntegratedPositionCallback callback) {
        this.callback = callback;
    }

    /**
     * integratedPositionInput must be non-null, because it supplies the extended properties, the
     * extra headers and the component tag.
     */
    public void fetchIntegratedPosition(boolean useCache, HashMap<String, String> customExtraHeaders, BaseInput integratedPositionInput) {
        RequestEmpty request = new RequestEmpty(integratedPositionInput.getExtendedProperties());
        Call<ResponseIntegratedPosition> call = NetworkService.create(mergeMaps(customExtraHeaders, integratedPositionInput.getCustomExtraHeaders()), useCache).getIntegratedPosition(request);
        // Passing IntegratedPositionModel.this makes this object the listener. The failure handler
        // gets no Call, so failures from overlapping fetches cannot be told apart here.
        executeTask(integratedPositionInput.getComponentTag(), call, IntegratedPositionModel.this, ResponseIntegratedPosition.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        callback.onGetIntegratedPositionFailed(errorMessage,errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseIntegratedPosition> call, Response<ResponseIntegratedPosition> response) {
        // The Retrofit call is not passed on; the callback sees only the response.
        callback.onGetIntegratedPositionSuccess(response);
    }

    public interface IntegratedPositionCallback { // Add here more callbacks if you need
        void onGetIntegratedPositionSuccess(Response<ResponseIntegratedPosition> response);

        void onGetIntegratedPositionFailed(String errorMessage, ErrorObj error);
    }
}
