/*
 * Fetches a beneficiary short name by mapping the request onto getBtBeneficiaryShortName and
 * leaving service setup, task execution and loading events to BaseModelClient. Both callbacks
 * notify the optional listener first and then call the superclass, which posts the hide-loading
 * event and, on failure, the OnError event.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestBtBeneficiaryShortName;
import com.obledor.com.bt.network.objects.responses.BtBeneficiaryShortNameResponse;

import retrofit2.Call;

public class BeneficiaryShortNameModel
        extends BaseModelClient<RequestBtBeneficiaryShortName, BtBeneficiaryShortNameResponse> {

    public interface OnBeneficiaryShortNameInterface {
        void onBeneficiaryShortNameSuccess(Call<BtBeneficiaryShortNameResponse> call, retrofit2.Response<BtBeneficiaryShortNameResponse> response);
        void onBeneficiaryShortNameFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * May be null; both callbacks check it before use, and setListener can replace it after
     * construction.
     */
    private OnBeneficiaryShortNameInterface listener;

    protected Call<BtBeneficiaryShortNameResponse> getCall(MobileApiInterface apiInterface, RequestBtBeneficiaryShortName request) {
        return apiInterface.getBtBeneficiaryShortName(request);
    }

    @Override
    public void onTaskSuccess(Call<BtBeneficiaryShortNameResponse> call, retrofit2.Response<BtBeneficiaryShortNameResponse> response) {
        // The listener runs before super.onTaskSuccess posts the hide-loading event, so it sees
        // the result first.
        if(listener != null) listener.onBeneficiaryShortNameSuccess(call, response);
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        if(listener != null) listener.onBeneficiaryShortNameFailed(errorMessage, errorObj);
        super.onTaskFailed(errorMessage, errorObj);
    }

    public BeneficiaryShortNameModel(OnBeneficiaryShortNameInterface listener) {
        this.listener = listener;
    }

    public void setListener(OnBeneficiaryShortNameInterface listener) {
        this.listener = listener;
    }

}
