/*
 * Loads the dealer list with an empty request body through BaseModelClient. getCall picks the
 * getDealers endpoint, and each outcome goes first to the optional listener and then to the base
 * class. The listener gets the whole Response, so checking its body is left to the caller.
 */
package com.obledor.com.bt.network.models.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.internaltransfers.GetDealersResponse;

import retrofit2.Call;

public class GetDealersModel extends BaseModelClient<RequestEmpty, GetDealersResponse> {

    private GetDealersListener listener;

    public GetDealersModel(GetDealersListener listener) {
        this.listener = listener;
    }

    @Override
    protected Call<GetDealersResponse> getCall(MobileApiInterface aServices, RequestEmpty aRequestModel) {
        return aServices.getDealers(aRequestModel);
    }

    @Override
    public void onTaskSuccess(Call<GetDealersResponse> aCall, retrofit2.Response<GetDealersResponse> aResponse) {
        // The listener may be null; then only the base class sees the result.
        if (listener != null)
            listener.onGetDealersSuccess(aResponse);
        super.onTaskSuccess(aCall, aResponse);
    }

    @Override
    public void onTaskFailed(String aErrorMessage, ErrorObj aErrorDetails) {
        if (listener != null)
            listener.onGetDealersFailed(aErrorMessage, aErrorDetails);
        super.onTaskFailed(aErrorMessage, aErrorDetails);
    }

    public interface GetDealersListener {
        void onGetDealersSuccess(retrofit2.Response<GetDealersResponse> response);

        void onGetDealersFailed(String error, ErrorObj errorDetails);
    }

}
