/*
 * Looks up BIC details through the getCall hook of BaseModelClient. Each result goes to an
 * optional listener first and then to the base class handling.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.BicDetailsRequest;
import com.obledor.com.bt.network.objects.responses.BicDetailsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class BicDetailsModel extends BaseModelClient<BicDetailsRequest, BicDetailsResponse> {

    /**
     * The listener can be null or be swapped with setListener, so both callbacks check it before
     * use.
     */
    private OnGetBicDetailsInterface listener;

    /**
     * Supplies the BIC details endpoint for the given request when the base class builds the call.
     */
    @Override
    protected Call<BicDetailsResponse> getCall(MobileApiInterface mobileApiInterface, BicDetailsRequest inputObject) {
        return mobileApiInterface.getBicDetails(inputObject);
    }

    public BicDetailsModel(OnGetBicDetailsInterface listener) {
        this.listener = listener;
    }

    /**
     * The listener gets the Retrofit call and response before super.onTaskSuccess runs. A null
     * listener skips straight to the base handling.
     */
    @Override
    public void onTaskSuccess(Call<BicDetailsResponse> call, Response<BicDetailsResponse> response) {
        if (listener != null) {
            listener.onGetBicDetailsSuccess(call, response);
        }
        super.onTaskSuccess(call, response);
    }

    /**
     * Failure follows the same order: the listener first, if set, and then the base class.
     */
    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (listener != null) {
            listener.onGetBicDetailsFailed(message, errorObj);
        }
        super.onTaskFailed(message, errorObj);
    }

    /**
     * A replacement listener only receives results that arrive after it is set.
     */
    public void setListener(OnGetBicDetailsInterface listener) {
        this.listener = listener;
    }

    public interface OnGetBicDetailsInterface {

        void onGetBicDetailsSuccess(Call<BicDetailsResponse> call, Response<BicDetailsResponse> response);

        void onGetBicDetailsFailed(String message, ErrorObj errorObj);
    }


}
