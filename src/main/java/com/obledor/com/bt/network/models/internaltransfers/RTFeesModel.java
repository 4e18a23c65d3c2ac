/*
 * Requests a fee for an RTFeesRequest using the BaseModelClient flow. getCall routes the request
 * to getRTFees, and the outcome goes to the optional listener and then to the base class. The
 * FeeResponse is delivered untouched inside the full Response.
 */
package com.obledor.com.bt.network.models.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.internaltransfers.RTFeesRequest;
import com.obledor.com.bt.network.objects.responses.FeeResponse;

import retrofit2.Call;

public class RTFeesModel extends BaseModelClient<RTFeesRequest, FeeResponse> {

    /**
     * Null is accepted; each callback checks for it before notifying.
     */
    private RTFeesModel.FeeAmountListener listener;

    public RTFeesModel(RTFeesModel.FeeAmountListener listener) {
        this.listener = listener;
    }

    @Override
    protected Call<FeeResponse> getCall(MobileApiInterface aServices, RTFeesRequest aRequestModel) {
        // Only creates the Call; nothing is sent until it is executed or enqueued.
        return aServices.getRTFees(aRequestModel);
    }

    @Override
    public void onTaskSuccess(Call<FeeResponse> aCall, retrofit2.Response<FeeResponse> aResponse) {
        if (listener != null)
            listener.onGetFeeAmountSuccess(aResponse);
        super.onTaskSuccess(aCall, aResponse);
    }

    @Override
    public void onTaskFailed(String aErrorMessage, ErrorObj aErrorDetails) {
        if (listener != null)
            listener.onGetFeeAmountFailed(aErrorMessage, aErrorDetails);
        super.onTaskFailed(aErrorMessage, aErrorDetails);
    }

    public interface FeeAmountListener {
        void onGetFeeAmountSuccess(retrofit2.Response<FeeResponse> response);

        void onGetFeeAmountFailed(String error, ErrorObj errorDetails);
    }

}
