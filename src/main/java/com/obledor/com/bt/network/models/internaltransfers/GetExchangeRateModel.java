/*
 * Fetches an exchange rate for the given request through BaseModelClient. getCall binds the
 * request to getExchangeRate, and each outcome is reported to the optional listener before the
 * base class receives the same arguments. The listener gets either the full Response or the error
 * message and ErrorObj unchanged.
 */
package com.obledor.com.bt.network.models.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.internaltransfers.GetExchangeRateRequest;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetExchangeRateResponse;

import retrofit2.Call;

public class GetExchangeRateModel extends BaseModelClient<GetExchangeRateRequest, GetExchangeRateResponse> {

    private GetExchangeRateListener listener;

    public GetExchangeRateModel(GetExchangeRateListener listener) {
        this.listener = listener;
    }

    @Override
    protected Call<GetExchangeRateResponse> getCall(MobileApiInterface aServices, GetExchangeRateRequest aRequestModel) {
        return aServices.getExchangeRate(aRequestModel);
    }

    @Override
    public void onTaskSuccess(Call<GetExchangeRateResponse> aCall, retrofit2.Response<GetExchangeRateResponse> aResponse) {
        // Skipped when no listener was given; the base handling below still runs either way.
        if (listener != null)
            listener.onGetExchangeRateSuccess(aResponse);
        super.onTaskSuccess(aCall, aResponse);
    }

    @Override
    public void onTaskFailed(String aErrorMessage, ErrorObj aErrorDetails) {
        if (listener != null)
            listener.onGetExchangeRateFailed(aErrorMessage, aErrorDetails);
        // Calling super last keeps the listener-then-base order for failures as well as successes.
        super.onTaskFailed(aErrorMessage, aErrorDetails);
    }

    public interface GetExchangeRateListener {
        void onGetExchangeRateSuccess(retrofit2.Response<GetExchangeRateResponse> response);

        void onGetExchangeRateFailed(String error, ErrorObj errorDetails);
    }

}
