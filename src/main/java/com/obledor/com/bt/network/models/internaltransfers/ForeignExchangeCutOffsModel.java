/*
 * Requests foreign exchange cut-off data through BaseModelClient, where this subclass only
 * supplies the Retrofit call and the outcome hooks. getCall maps the request model onto the
 * matching MobileApiInterface method. onTaskSuccess and onTaskFailed notify the optional listener
 * first, then pass the same arguments on to the base class's own handling.
 */
package com.obledor.com.bt.network.models.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeCutOffsRequest;
import com.obledor.com.bt.network.objects.responses.internaltransfers.ForeignExchangeCutOffsResponse;

import retrofit2.Call;

public class ForeignExchangeCutOffsModel extends BaseModelClient<ForeignExchangeCutOffsRequest, ForeignExchangeCutOffsResponse> {

    private ForeignExchangeCutOffsModel.ForeignExchangeCuttOffsListener listener;

    public ForeignExchangeCutOffsModel(ForeignExchangeCutOffsModel.ForeignExchangeCuttOffsListener listener) {
        this.listener = listener;
    }

    @Override
    protected Call<ForeignExchangeCutOffsResponse> getCall(MobileApiInterface aServices, ForeignExchangeCutOffsRequest aRequestModel) {
        return aServices.getForeignExchangeCutOffs(aRequestModel);
    }

    @Override
    public void onTaskSuccess(Call<ForeignExchangeCutOffsResponse> aCall, retrofit2.Response<ForeignExchangeCutOffsResponse> aResponse) {
        // A null listener is allowed; the notification is skipped but the base class handling
        // still runs.
        if (listener != null)
            listener.onGetForeignExchangeCuttOffsSuccess(aResponse);
        // Runs after the listener, so the listener sees the result before the base class handles
        // it.
        super.onTaskSuccess(aCall, aResponse);
    }

    @Override
    public void onTaskFailed(String aErrorMessage, ErrorObj aErrorDetails) {
        if (listener != null)
            listener.onGetForeignExchangeCuttOffsFailed(aErrorMessage, aErrorDetails);
        // Same listener-then-base order as on success.
        super.onTaskFailed(aErrorMessage, aErrorDetails);
    }

    public interface ForeignExchangeCuttOffsListener {
        void onGetForeignExchangeCuttOffsSuccess(retrofit2.Response<ForeignExchangeCutOffsResponse> response);

        void onGetForeignExchangeCuttOffsFailed(String error, ErrorObj errorDetails);
    }

}
