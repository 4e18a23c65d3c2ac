/*
 * Requests the deposits totalizer, a call with no request argument, and passes the response body,
 * or the error, to a DepositsTotalizerListener. The class is typed
 * BaseModel<DepositsTotalizerResponse> and serves as its own callback for executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;

import retrofit2.Call;
import retrofit2.Response;

public class DepositsTotalizerModel extends BaseModel<DepositsTotalizerResponse> implements BaseModel.BaseModelInterface<DepositsTotalizerResponse> {
    /**
     * Set once in the constructor and used by both callbacks.
     */
    private DepositsTotalizerListener listener;

    public DepositsTotalizerModel(DepositsTotalizerListener listener) {
        this.listener = listener;
    }

    /**
     * Only the tag varies. There are no headers, the cache is off, and the base URL is the
     * session's project endpoint.
     */
    public void getDepositsTotalizer(int componentTag) {
        Call<DepositsTotalizerResponse> call =
                NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .getDepositsTotalizer();
        executeTask(componentTag, call, this, DepositsTotalizerResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<DepositsTotalizerResponse> call, Response<DepositsTotalizerResponse> response) {
        // Only the body reaches the listener; status and headers are not passed on.
        listener.onGetDepositsTotalizerSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        // The message and ErrorObj are passed through unchanged.
        listener.onGetDepositsTotalizerFailed(errorMessage, error);
    }

    public interface DepositsTotalizerListener {
        void onGetDepositsTotalizerSuccess(DepositsTotalizerResponse response);

        void onGetDepositsTotalizerFailed(String errorMessage, ErrorObj error);
    }
}
