/*
 * Fetches the list of phone codes and reports the result to a listener. getPhoneCodes sends no
 * request body and reads only the input's extra headers and component tag. An anonymous callback
 * created on each call forwards failure and success to the listener.
 */
package com.obledor.android.core.features.models.onboarding;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.onBoarding.ResponsePhoneCodes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneCodesModel extends BaseModel {

    private PhoneCodesListener listener;

    public PhoneCodesModel(PhoneCodesListener listener) {
        this.listener = listener;
    }

    /**
     * Any BaseInput fits, because only getCustomExtraHeaders and getComponentTag are used from it.
     */
    public void getPhoneCodes(boolean useCache, HashMap<String, String> customHeaders,
                              BaseInput phoneCodesInput) {
        // A per-call callback that only forwards to the listener field.
        BaseModelInterface<ResponsePhoneCodes> baseModelInterface = new BaseModelInterface<ResponsePhoneCodes>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onPhoneCodesFailed(errorMessage, error);

            }

            @Override
            public void onTaskSuccess(Call<ResponsePhoneCodes> call, Response<ResponsePhoneCodes> response) {
                listener.onPhoneCodesSuccess(response);
            }
        };

        // The endpoint takes no arguments, so the call is the same for every input apart from the
        // headers and the cache flag.
        Call<ResponsePhoneCodes> call = NetworkService.create(mergeMaps(customHeaders,
                phoneCodesInput.getCustomExtraHeaders()), useCache).getPhoneCodes();

        // The component tag comes from the input and goes to executeTask along with the call and
        // callback.
        executeTask(phoneCodesInput.getComponentTag(), call, baseModelInterface,
                ResponseContentGroup.class);
    }

    /**
     * Failure reports the error message with the error object.
     */
    public interface PhoneCodesListener {
        void onPhoneCodesFailed(String errorMessage, ErrorObj error);

        void onPhoneCodesSuccess(Response<ResponsePhoneCodes> response);

    }
}
