/*
 * Calls the set-cookies endpoint and reports the result to a listener. setCookies creates an
 * anonymous callback on each call and builds the Retrofit call from merged headers and the cache
 * flag. It then runs the call through executeTask. The endpoint call takes no arguments.
 */
package com.obledor.android.core.features.models.onboarding;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SetCookiesModel extends BaseModel {

    private SetCookiesListener listener;

    public SetCookiesModel(SetCookiesListener listener) {
        this.listener = listener;
    }

    /**
     * Only the input's extended properties, extra headers and component tag are read, so any
     * BaseInput fits.
     */
    public void setCookies(boolean useCache, HashMap<String, String> customHeaders, BaseInput setCookiesInput) {
        // A per-call callback whose two methods forward straight to the listener field.
        BaseModelInterface<ResponseSetCookies> baseModelInterface = new BaseModelInterface<ResponseSetCookies>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onSetCookiesFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseSetCookies> call, Response<ResponseSetCookies> response) {
                listener.onSetCookiesSuccess(response);
            }
        };

        RequestEmpty requestEmpty = new RequestEmpty(setCookiesInput.getExtendedProperties());
        // setCookies() is called without arguments, so the call depends only on the merged headers
        // and useCache.
        Call<ResponseSetCookies> call = NetworkService.create(mergeMaps(customHeaders, setCookiesInput.getCustomExtraHeaders()), useCache).setCookies();
        // Results reach the listener only through the anonymous callback passed here.
        executeTask(setCookiesInput.getComponentTag(), call, baseModelInterface, ResponseSetCookies.class);
    }

    /**
     * Failure reports the error message with the error object.
     */
    public interface SetCookiesListener {
        void onSetCookiesFailed(String errorMessage, ErrorObj error);

        void onSetCookiesSuccess(Response<ResponseSetCookies> response);

    }
}
