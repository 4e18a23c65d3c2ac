/*
 * Logs the user out through NetworkService, acting as its own BaseModelInterface and relaying the
 * result to a LogoutCallback. The service cache is cleared before the request is sent. Cookies are
 * cleared only after the request succeeds, so a failed logout leaves them in place.
 */
package com.obledor.android.core.features.models.logout;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutModel extends BaseModel<ResponseLogout> implements BaseModel.BaseModelInterface<ResponseLogout> {

    private LogoutCallback logoutListener;

    public LogoutModel(LogoutCallback logoutListener) {
        this.logoutListener = logoutListener;
    }

    public void logout(HashMap<String, String> headers, BaseInput baseInput){
        NetworkService.cleanCache();
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        // Caching is always off for this call (false). The task runs with component tag 0 instead
        // of a tag taken from the input.
        Call<ResponseLogout> call = NetworkService.create(mergeMaps(headers, baseInput.getCustomExtraHeaders()),false).logout(request);
        executeTask(0, call, this, ResponseLogout.class);
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        logoutListener.onLogoutFailed(error,errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseLogout> call, Response<ResponseLogout> response) {
        // Cookies are cleared before the listener runs, so the callback already sees them removed.
        NetworkService.cleanCookies();
        logoutListener.onLogoutSuccess(response);
    }


    public interface LogoutCallback {

        void onLogoutSuccess(Response<ResponseLogout> logoutResponse);

        void onLogoutFailed(String error, ErrorObj errorObj);
    }
}
