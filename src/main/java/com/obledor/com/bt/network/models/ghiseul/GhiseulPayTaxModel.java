/*
 * Submits a tax payment and reports the result to the listener given at construction. payTax takes
 * a prebuilt request plus caller-supplied headers, builds the service with those headers and runs
 * the call through the inherited executeTask with an anonymous callback. A response whose body
 * fails validation goes down the failure path with a null message and a null error, so the
 * listener hears onFail with a display message. Unlike the debits model, the listener also
 * receives the ErrorObj, which is null in that rerouted case.
 */
package com.obledor.com.bt.network.models.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulPayTaxRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class GhiseulPayTaxModel extends BaseModel<GenericTransactionResponse> {

    private GhiseulPayTaxModelListener ghiseulPayTaxModelListener;

    public GhiseulPayTaxModel(GhiseulPayTaxModelListener ghiseulPayTaxModelListener) {
        this.ghiseulPayTaxModelListener = ghiseulPayTaxModelListener;
    }

    /**
     * The headers go straight into the service factory, so anything the endpoint needs beyond the
     * request body must be in this map.
     */
    public void payTax(int requestId, GhiseulPayTaxRequest ghiseulPayTaxRequest, HashMap<String, String> headers) {
        BaseModelInterface<GenericTransactionResponse> ghiseulGetDebitsResponseBaseModelInterface = new BaseModelInterface<GenericTransactionResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    ghiseulPayTaxModelListener.onSuccess(response);
                } else {
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                // The display text comes from NetworkErrorManagement, and the original ErrorObj is
                // forwarded unchanged alongside it.
                errorMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, error);
                ghiseulPayTaxModelListener.onFail(errorMessage, error);
            }
        };

        Call<GenericTransactionResponse> call = NetworkService.createCustomService(headers, false, MobileApiInterface.class, null).ghiseulPayTax(ghiseulPayTaxRequest);
        executeTask(requestId, call, ghiseulGetDebitsResponseBaseModelInterface, GenericTransactionResponse.class);
    }

    public interface GhiseulPayTaxModelListener {
        void onSuccess(Response<GenericTransactionResponse> ghiseulGetDebitsResponse);

        void onFail(String errorMessage, ErrorObj error);
    }

}
