/*
 * Runs the set-cookies request for a screen and forwards the raw response body or an error to a
 * Moxy view state. setCookies validates the input, records its component tag, and starts a new
 * SetCookiesModel with this presenter as listener. The model reports back through
 * onSetCookiesSuccess or onSetCookiesFailed. Loading is shown and hidden only when BaseModel
 * reports no pending tasks for the recorded tag.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.onboarding.SetCookiesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.SetCookiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

import retrofit2.Response;

public class SetCookiesPresenter extends BasePresenter<SetCookiesView> implements SetCookiesModel.SetCookiesListener {

    private Integer componentTag;

    @Override
    public void onSetCookiesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetCookiesFailed(message, error);
    }

    @Override
    public void onSetCookiesSuccess(Response<ResponseSetCookies> responseSetCookies) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body is passed through without mapping; a null Response becomes null for the view.
        if (responseSetCookies != null) {
            getViewState().onSetCookiesSuccess(responseSetCookies.body());
        } else {
            getViewState().onSetCookiesSuccess(null);
        }
    }

    public void setCookies(BaseInput baseInput) {
        // A null input fails at once with the invalid-input code and message; nothing is fetched
        // and the recorded tag is left unchanged.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSetCookiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);
            return;
        }
        // The tag is stored before the model is started so that the callbacks check pending tasks
        // against this request's tag.
        componentTag = baseInput.getComponentTag();
        SetCookiesModel setCookiesModel = new SetCookiesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        setCookiesModel.setCookies(false, null, baseInput);
    }
}
