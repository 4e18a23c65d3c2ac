/*
 * Filters deposits with a DepositsFilterRequest and forwards the Response, or the failure, to a
 * DepositsFilterModelListener. filterDeposits wraps the stored listener in an anonymous
 * BaseModelInterface and hands it to executeTask together with the call.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.DepositsFilterRequest;
import com.obledor.com.bt.network.objects.responses.DepositsFilterResponse;

import retrofit2.Call;
import retrofit2.Response;

public class DepositsFilterModel extends BaseModel {
    /**
     * Read by the anonymous callback when the task finishes, not when the request is made.
     */
    private DepositsFilterModelListener modelListener;

    public DepositsFilterModel(DepositsFilterModelListener listener) {
        this.modelListener = listener;
    }

    public interface DepositsFilterModelListener {
        void onSuccess(Response<DepositsFilterResponse> response);

        void onFail(String errorMessage, ErrorObj error);
    }

    public void filterDeposits(int componentTag, DepositsFilterRequest request) {
        // A new callback for each request; every one forwards to the same modelListener.
        BaseModel.BaseModelInterface<DepositsFilterResponse> listener = new BaseModel.BaseModelInterface<DepositsFilterResponse>() {
            @Override
            public void onTaskSuccess(Call<DepositsFilterResponse> call, Response<DepositsFilterResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                modelListener.onFail(errorMessage, error);
            }
        };

        // Headers and cache are fixed at null and false. The endpoint argument is null, unlike the
        // siblings that pass the session's project endpoint.
        Call<DepositsFilterResponse> call = NetworkService.createCustomService(null, false, MobileApiInterface.class, null).getCustomerDepositsFilter(request);
        executeTask(componentTag, call, listener, DepositsFilterResponse.class);
    }
}
