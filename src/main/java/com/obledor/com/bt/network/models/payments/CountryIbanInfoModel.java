/*
 * Fetches IBAN information for a country through the getCall hook of BaseModelClient. Success and
 * failure reach an optional listener before the base class handles them.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.CountryIBANInfoRequest;
import com.obledor.com.bt.network.objects.responses.CountryIBANInfoResponse;

import retrofit2.Call;
import retrofit2.Response;

public class CountryIbanInfoModel extends BaseModelClient<CountryIBANInfoRequest, CountryIBANInfoResponse> {

    /**
     * The listener is not final and may be null, since setListener can clear it. Both callbacks
     * therefore check it on every result.
     */
    private OnGetCountryIbanInfoInterface listener;

    /**
     * Maps the country IBAN request to its endpoint whenever the base class needs a call.
     */
    @Override
    protected Call<CountryIBANInfoResponse> getCall(MobileApiInterface mobileApiInterface, CountryIBANInfoRequest inputObject) {
        return mobileApiInterface.getCountryIbanInfo(inputObject);
    }

    public CountryIbanInfoModel(OnGetCountryIbanInfoInterface listener) {
        this.listener = listener;
    }

    /**
     * The raw call and response are passed to the listener first, and super.onTaskSuccess runs
     * afterwards whether or not a listener is set.
     */
    @Override
    public void onTaskSuccess(Call<CountryIBANInfoResponse> call, Response<CountryIBANInfoResponse> response) {
        if (listener != null) {
            listener.onGetCountryIbanInfoSuccess(call, response);
        }
        super.onTaskSuccess(call, response);
    }

    /**
     * Failure is also reported to the listener before the base class sees it.
     */
    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (listener != null) {
            listener.onGetCountryIbanInfoFailed(message, errorObj);
        }
        super.onTaskFailed(message, errorObj);
    }

    /**
     * Changing the listener affects only results delivered after this call.
     */
    public void setListener(OnGetCountryIbanInfoInterface listener) {
        this.listener = listener;
    }

    public interface OnGetCountryIbanInfoInterface {

        void onGetCountryIbanInfoSuccess(Call<CountryIBANInfoResponse> call, Response<CountryIBANInfoResponse> response);

        void onGetCountryIbanInfoFailed(String message, ErrorObj errorObj);
    }


}
