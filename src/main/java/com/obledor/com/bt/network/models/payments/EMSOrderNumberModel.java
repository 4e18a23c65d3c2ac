/*
 * Reads and updates the EMS order number. Reading goes through the getCall hook of
 * BaseModelClient, which takes no input. Updating builds its own call against the session's
 * project endpoint and passes this model as the callback. Results from the update reach the same
 * onGetEMSOrderNumber listener methods, so a listener can tell an update from a read only by the
 * call it receives.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.EMSOrderNumberRequest;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EMSOrderNumberModel extends BaseModelClient<Void, EMSOrderNumberResponse> {

    /**
     * The listener may be null or be replaced with setListener, so both callbacks check it.
     */
    private OnGetEMSOrderNumberInterface listener;

    /**
     * The Void input is ignored, because the read endpoint takes no request body.
     */
    @Override
    protected Call<EMSOrderNumberResponse> getCall(MobileApiInterface mobileApiInterface, Void inputObject) {
        return mobileApiInterface.getEMSOrderNumber();
    }

    public EMSOrderNumberModel(OnGetEMSOrderNumberInterface listener) {
        this.listener = listener;
    }

    /**
     * Shorthand for an update that does not use the cache and sends no extra headers.
     */
    public void updateEMSOrderNumber(int tag, EMSOrderNumberRequest  inputObject) {

        updateEMSOrderNumber(tag, false, null, inputObject);
    }

    /**
     * The service is built with the caller's headers and cache flag and pointed at the project
     * endpoint held in SessionInformation.
     */
    public void updateEMSOrderNumber(int tag, boolean useCache, final HashMap<String, String> headerParamMap, EMSOrderNumberRequest  inputObject) {
        Call<EMSOrderNumberResponse> call = NetworkService
                .createCustomService(headerParamMap, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .updateEMSOrderNumber(inputObject);

        // Passing this as the callback routes the update result through the overridden
        // onTaskSuccess and onTaskFailed below.
        executeTask(tag, call, this, EMSOrderNumberResponse.class);
    }

    /**
     * The listener is notified before super.onTaskSuccess, and this applies to both reads and
     * updates.
     */
    @Override
    public void onTaskSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
        if (listener != null) {
            listener.onGetEMSOrderNumberSuccess(call, response);
        }
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if (listener != null) {
            listener.onGetEMSOrderNumberFailed(message, errorObj);
        }
        super.onTaskFailed(message, errorObj);
    }

    public void setListener(OnGetEMSOrderNumberInterface listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks are named for getting the order number, but update results arrive here as
     * well.
     */
    public interface OnGetEMSOrderNumberInterface {

        void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response);

        void onGetEMSOrderNumberFailed(String message, ErrorObj errorObj);
    }

}
