/*
 * Presenter for logging out: doLogout checks the input and hands it to a LogoutModel that reports
 * back through this class as its callback. Both callback results are then forwarded to the view
 * state.
 */
package com.obledor.android.core.features.presenters.logout;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.logout.LogoutModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

import retrofit2.Response;

public class LogoutPresenter extends BasePresenter<LogoutView> implements LogoutModel.LogoutCallback {

    private static final String TAG = LogoutPresenter.class.getSimpleName();

    /**
     * A null input fails at once, and the invalid-input text is used both as the view message and
     * inside the ErrorObj. Otherwise a new model is built for each call, with this presenter as
     * its callback.
     */
    public void doLogout(BaseInput input){
        if (input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onLogoutFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);
            return;
        }
        LogoutModel logoutModel = new LogoutModel(LogoutPresenter.this);
        logoutModel.logout(null, input);
    }


    @Override
    public void onLogoutFailed(String message, ErrorObj error) {
        getViewState().onLogoutFailed(message, error);
    }

    /**
     * A null response is still reported as success, with a null body passed to the view.
     */
    @Override
    public void onLogoutSuccess(Response<ResponseLogout> logoutResponse) {
        if (logoutResponse != null) {
            getViewState().onLogoutSuccess(logoutResponse.body());
        } else {
            getViewState().onLogoutSuccess(null);
        }
    }
}
