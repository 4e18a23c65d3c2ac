/*
 * Queries the progress of an add-money payment and passes the result to a listener. On each call,
 * getPaymentProgress builds an anonymous BaseModelInterface that forwards the response body or the
 * failure details. It then runs otherBankGetPaymentProgress through executeTask, with the caller's
 * tag and request object passed through unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentProgressRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentProgressResponse;

import retrofit2.Call;
import retrofit2.Response;

public class AddMoneyFlowModel extends BaseModel {
    public interface AddMoneyGetFlowModelListener {
        void onGetPaymentProgressSuccess(AddMoneyGetPaymentProgressResponse responseObj);

        void onGetPaymentProgressFailed(String message, ErrorObj error);
    }

    /**
     * Invoked without a null check, so the constructor must receive a non-null listener.
     */
    private AddMoneyGetFlowModelListener addMoneyGetFlowModelListener;

    public AddMoneyFlowModel(AddMoneyGetFlowModelListener listener) {
        this.addMoneyGetFlowModelListener = listener;
    }

    /**
     * tag identifies this task to executeTask. The request is forwarded as given, without
     * validation.
     */
    public void getPaymentProgress(int tag, AddMoneyPaymentProgressRequest request) {
        BaseModelInterface<AddMoneyGetPaymentProgressResponse> baseModelInterface = new BaseModelInterface<AddMoneyGetPaymentProgressResponse>() {
            @Override
            public void onTaskSuccess(Call<AddMoneyGetPaymentProgressResponse> call, Response<AddMoneyGetPaymentProgressResponse> response) {
                // Only the body reaches the listener. Status and headers are dropped.
                addMoneyGetFlowModelListener.onGetPaymentProgressSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                addMoneyGetFlowModelListener.onGetPaymentProgressFailed(errorMessage, errorObj);
            }
        };

        // No extra headers, caching off, and a null endpoint argument. None of these can be set by
        // the caller.
        MobileApiInterface service = NetworkService.createCustomService(null,
                false,
                MobileApiInterface.class,
                null);

        // The response class is given so that executeTask knows the expected body type.
        executeTask(tag, service.otherBankGetPaymentProgress(request),
                baseModelInterface,
                AddMoneyGetPaymentProgressResponse.class);
    }
}
