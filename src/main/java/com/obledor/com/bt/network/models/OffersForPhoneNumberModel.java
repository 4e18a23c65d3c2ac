/*
 * Requests mobile top-up offers for one phone number and relays the outcome to a listener.
 * getTopUpOffers builds a service against the session's project endpoint and hands the call to the
 * inherited executeTask, with this object as the callback. BaseModel then calls onTaskSuccess or
 * onTaskFailed, and each forwards its arguments unchanged to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.MobileTopUpOffersResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OffersForPhoneNumberModel extends BaseModel<MobileTopUpOffersResponse> implements BaseModel.BaseModelInterface<MobileTopUpOffersResponse> {

    private OffersForPhoneNumberListener listener;

    public OffersForPhoneNumberModel(OffersForPhoneNumberListener listener) {
        this.listener = listener;
    }

    public interface OffersForPhoneNumberListener {
        void onOffersSuccess(Response<MobileTopUpOffersResponse> response);
        void onOffersFailed(String message, ErrorObj error);
    }

    /**
     * taskId, useCache and headers go straight to NetworkService and executeTask, and phoneNumber
     * is the only request parameter.
     */
    public void getTopUpOffers(int taskId, boolean useCache, HashMap<String, String> headers, String phoneNumber) {
        Call<MobileTopUpOffersResponse> call =
                NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getTopUpOffers(phoneNumber);

        executeTask(taskId, call, this, GenericItemListResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<MobileTopUpOffersResponse> call, Response<MobileTopUpOffersResponse> response) {
        // Forwards the whole Retrofit Response, so the listener reads the status and body itself.
        listener.onOffersSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // Passes BaseModel's message and error object through untouched.
        listener.onOffersFailed(message, error);
    }
}
