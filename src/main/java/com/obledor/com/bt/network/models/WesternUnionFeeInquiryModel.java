/*
 * Asks for a Western Union fee inquiry and reports the full Retrofit response, or an error, to the
 * listener supplied at construction. getFeeInquiry creates a fresh anonymous BaseModelInterface
 * for each request that forwards both outcomes to modelListener, then builds the API service and
 * passes the call and the callback to the inherited executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WesternUnionFeeInquiryRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionFeeInquiryResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionFeeInquiryModel extends BaseModel {


    private WesternUnionFeeInquiryModelListener modelListener;

    public WesternUnionFeeInquiryModel(WesternUnionFeeInquiryModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getFeeInquiry(int tag, boolean useCache, HashMap<String, String> headers, WesternUnionFeeInquiryRequest request) {

        // A new callback is made per request, so two concurrent inquiries each get their own
        // callback, yet both report to the same modelListener.
        BaseModelInterface listener = new BaseModelInterface<WesternUnionFeeInquiryResponse>() {

            @Override
            public void onTaskSuccess(Call<WesternUnionFeeInquiryResponse> call, Response<WesternUnionFeeInquiryResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };

        // Passes null for the endpoint, unlike the models that read it from SessionInformation,
        // and leaves the headers and caching to the caller.
        MobileApiInterface transferNetworkInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null);
        executeTask(tag, transferNetworkInterface.getWesternUnionGetFeeInquiry(request), listener, WesternUnionFeeInquiryResponse.class);
    }

    public interface WesternUnionFeeInquiryModelListener {
        void onSuccess(Response<WesternUnionFeeInquiryResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
