/*
 * Fetches the payments plan of one loan account and hands the result to a listener.
 * requestLoansPaymentsPlan wraps the input's extended properties and account number in a request.
 * It builds the call from the merged headers and the cache flag, then runs it through the
 * inherited executeTask. The callback it passes forwards either the failure or the raw response.
 */
package com.obledor.android.core.features.models.loansPaymentsPlan;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.loansPaymentsPlan.LoansPaymentsPlanInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.RequestLoansPaymentsPlan;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoansPaymentsPlanModel extends BaseModel {

    private LoansPaymentsPlanListener loansPaymentsPlanListener;
    /**
     * A new callback replaces this one on every requestLoansPaymentsPlan call. It only forwards to
     * loansPaymentsPlanListener.
     */
    private BaseModelInterface<ResponsePaymentsPlan> loansPaymentsPlanCallback;

    public LoansPaymentsPlanModel(LoansPaymentsPlanListener listener) {
        loansPaymentsPlanListener = listener;
    }

    public void requestLoansPaymentsPlan(boolean cached, HashMap<String, String> customHeaders, LoansPaymentsPlanInput loansPaymentsPlanInput) {

        loansPaymentsPlanCallback = new BaseModelInterface<ResponsePaymentsPlan>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                loansPaymentsPlanListener.onGetLoansPaymentsPlanFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePaymentsPlan> call, Response<ResponsePaymentsPlan> response) {
                // Success passes on the whole Retrofit Response, so the listener reads the body
                // and status itself.
                loansPaymentsPlanListener.onGetLoansPaymentsPlanSuccess(response);
            }
        };

        RequestLoansPaymentsPlan requestLoansPaymentsPlan  = new RequestLoansPaymentsPlan(loansPaymentsPlanInput.getExtendedProperties(),
                loansPaymentsPlanInput.getAccountNumber());

        Call<ResponsePaymentsPlan> loansPaymentsPlanCall = NetworkService.create(mergeMaps(customHeaders, loansPaymentsPlanInput.getCustomExtraHeaders()), cached).getLoansPaymentsPlan(requestLoansPaymentsPlan);
        // The input's component tag and the response class go to executeTask along with the call.
        // The listener hears nothing until that task calls back.
        executeTask(loansPaymentsPlanInput.getComponentTag(), loansPaymentsPlanCall, loansPaymentsPlanCallback, ResponsePaymentsPlan.class);

    }


    public interface LoansPaymentsPlanListener {

        void onGetLoansPaymentsPlanFailed(String errorMessage, ErrorObj error);

        void onGetLoansPaymentsPlanSuccess(Response<ResponsePaymentsPlan> response);
    }

}
