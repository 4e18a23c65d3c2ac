/*
 * Sends a request to change a card's payment option and passes the outcome to a listener.
 * changeCardPaymentOptions turns the input into a request body and builds a Retrofit call through
 * NetworkService, using merged headers and the cache flag. It then hands that call to the
 * inherited executeTask with this object as the callback. The model implements the callback
 * interface itself, so its onTaskFailed and onTaskSuccess overrides pass results to the listener
 * supplied at construction.
 */
package com.obledor.android.core.features.models.changecardpaymentoptions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.changeCardPaymentOptions.ChangeCardPaymentOptionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.changeCardPaymentOptions.RequestChangeCardPaymentOptions;
import com.obledor.android.core.model.network.response.changeCardPaymentOptions.ResponseChangeCardPaymentOptions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeCardPaymentOptionsModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChangeCardPaymentOptions> {

    /**
     * Receives every outcome of this model's requests; the constructor stores it as given and
     * nothing reassigns it.
     */
    private ChangeCardPaymentOptionsListener listener;

    public ChangeCardPaymentOptionsModel(ChangeCardPaymentOptionsListener listener) {
        this.listener = listener;
    }

    public void changeCardPaymentOptions(boolean useCache, HashMap<String, String> customHeaders, ChangeCardPaymentOptionsInput changeCardPaymentOptionsInput) {
        // The schedule is optional: when the input has no schedule input, the request carries null
        // instead of a Schedule built from it.
        Schedule scheduleObjModelRequest = (changeCardPaymentOptionsInput.getScheduleInput() != null) ? new Schedule(changeCardPaymentOptionsInput.getScheduleInput()) : null;
        RequestChangeCardPaymentOptions requestChangeCardPaymentOptions = new RequestChangeCardPaymentOptions(
                changeCardPaymentOptionsInput.getNumber(),
                changeCardPaymentOptionsInput.getCurrency(),
                changeCardPaymentOptionsInput.getOption(),
                changeCardPaymentOptionsInput.getExtendedProperties(),
                scheduleObjModelRequest);
        // The caller's headers and the input's own extra headers go through mergeMaps before
        // NetworkService.create, and useCache is passed on unchanged.
        Call<ResponseChangeCardPaymentOptions> call = NetworkService.create(mergeMaps(customHeaders, changeCardPaymentOptionsInput.getCustomExtraHeaders()), useCache).changeCardPaymentOptions(requestChangeCardPaymentOptions);
        // Because this model is passed as the callback, results come back through onTaskFailed and
        // onTaskSuccess below.
        executeTask(changeCardPaymentOptionsInput.getComponentTag(), call, this, ResponseChangeCardPaymentOptions.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        // The message and the error object are passed through untouched.
        listener.onChangeCardPaymentOptionsFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChangeCardPaymentOptions> call, Response<ResponseChangeCardPaymentOptions> response) {
        // The whole Retrofit Response is handed on, not just its body, so the listener reads
        // status and body itself.
        listener.onChangeCardPaymentOptionsSuccess(response);
    }

    /**
     * Only one of these methods is called per request. A failure carries the error message, while
     * success carries the full Retrofit response.
     */
    public interface ChangeCardPaymentOptionsListener {
        void onChangeCardPaymentOptionsFailed(String errorMessage, ErrorObj error);

        void onChangeCardPaymentOptionsSuccess(Response<ResponseChangeCardPaymentOptions> response);
    }
}
