/*
 * Requests a payment fee by choosing an endpoint from the runtime type of the fee request. It then
 * reports the outcome to an optional listener before the base class handling runs.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.FTFeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.InstantFeesRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.PCFeeTypeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.SEPAFeeTypeRequest;
import com.obledor.com.bt.network.objects.responses.FeeResponse;

import retrofit2.Call;
import retrofit2.Response;

public class FeesModel extends BaseModelClient<BasePaymentFeeRequest, FeeResponse> {

    /**
     * The listener is set only in the constructor and may be null, so both callbacks check it.
     */
    private FeeAmountListener listener;

    /**
     * The instanceof checks run in this order, so a request that matched more than one of these
     * types would go to the first match. For example, an InstantFeesRequest is sent to
     * getInstantFees.
     */
    @Override
    protected Call<FeeResponse> getCall(MobileApiInterface mobileApiInterface, BasePaymentFeeRequest inputObject) {
        if (inputObject instanceof InstantFeesRequest) {
            return mobileApiInterface.getInstantFees((InstantFeesRequest) inputObject);
        } else if (inputObject instanceof PCFeeTypeRequest) {
            return mobileApiInterface.getPCFee((PCFeeTypeRequest) inputObject);
        } else if (inputObject instanceof SEPAFeeTypeRequest) {
            return mobileApiInterface.getSEPAFee((SEPAFeeTypeRequest) inputObject);
        } else if (inputObject instanceof FTFeeTypeRequest) {
            return mobileApiInterface.getFTFee((FTFeeTypeRequest) inputObject);
        } else {
            // A BasePaymentFeeRequest of any other subtype produces no call, and null is returned
            // instead.
            return null;
        }
    }

    public FeesModel(FeeAmountListener listener) {
        this.listener = listener;
    }

    /**
     * Only the Response is passed on, not the call. The base class still runs after the listener,
     * whichever fee endpoint was used.
     */
    @Override
    public void onTaskSuccess(Call<FeeResponse> call, Response<FeeResponse> response) {
        if (listener != null) {
            listener.onGetFeeAmountSuccess(response);
        }
        super.onTaskSuccess(call, response);
    }

    /**
     * Failures from every fee endpoint come through this one method, listener first and then base
     * class.
     */
    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (listener != null) {
            listener.onGetFeeAmountFailed(message, errorObj);
        }
        super.onTaskFailed(message, errorObj);
    }


    /**
     * The listener cannot tell which fee type produced the response unless it tracks the request
     * it sent.
     */
    public interface FeeAmountListener {
        void onGetFeeAmountSuccess(Response<FeeResponse> response);
        void onGetFeeAmountFailed(String message, ErrorObj errorObj);
    }
}
