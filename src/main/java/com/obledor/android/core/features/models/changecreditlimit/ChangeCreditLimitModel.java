/*
 * Sends a credit limit change for a card and passes the result to a listener. changeCreditLimit
 * copies the card number, new limit, old limit, currency and extended properties into the request.
 * It builds the call with merged headers and the cache flag, then gives it to executeTask with
 * this model as the callback. The model's two overrides pass each outcome to the listener.
 */
package com.obledor.android.core.features.models.changecreditlimit;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeCreditLimitModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChangeCreditLimit> {

    private ChangeCreditLimitListener listener;

    public ChangeCreditLimitModel(ChangeCreditLimitListener listener) {
        this.listener = listener;
    }

    public void changeCreditLimit(Boolean useCache, HashMap<String, String> customHeaders, ChangeCreditCardLimitInput changeCardLimitInput) {
        // Both the new limit and the old limit are sent, in that order after the card number and
        // before the currency.
        RequestChangeCreditLimit requestChangeCardLimit = new RequestChangeCreditLimit(changeCardLimitInput.getCardNumber(), changeCardLimitInput.getLimit(),changeCardLimitInput.getOldLimit(), changeCardLimitInput.getCurrency(), changeCardLimitInput.getExtendedProperties());
        // The caller's headers are merged with the input's extra headers before the service is
        // created.
        Call<ResponseChangeCreditLimit> call = NetworkService.create(mergeMaps(customHeaders, changeCardLimitInput.getCustomExtraHeaders()), useCache).changeCreditLimit(requestChangeCardLimit);
        // This model is the callback, so the outcome comes back through the two overrides below.
        executeTask(changeCardLimitInput.getComponentTag(), call, this, ResponseChangeCreditLimit.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.onChangeCreditLimitFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChangeCreditLimit> call, Response<ResponseChangeCreditLimit> response) {
        // The full Response is passed on, and reading its body is left to the listener.
        listener.onChangeCreditLimitSuccess(response);
    }

    /**
     * Failure reports the error message with the error object.
     */
    public interface ChangeCreditLimitListener {
        void onChangeCreditLimitFailed(String errorMessage, ErrorObj error);

        void onChangeCreditLimitSuccess(Response<ResponseChangeCreditLimit> response);

    }
}
