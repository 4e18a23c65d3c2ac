/*
 * Sends an account personalization update through AccountPersonalizationModel and passes the
 * outcome on to AccountPersonalizationView. A null input is rejected before any model is built:
 * the view gets the invalid-input message and an ErrorObj with
 * ErrorCodeConstants.InvalidInputErrorCode. The component tag of the latest request is kept in a
 * field, and the success and failure callbacks read it to decide whether to hide the loading
 * indicator.
 */
package com.obledor.android.core.features.presenters.accountPersonalization;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.accountpersonalization.AccountPersonalizationModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.accountPersonalization.AccountPersonalizationView;
import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;

import retrofit2.Response;

public class AccountPersonalizationPresenter extends BasePresenter<AccountPersonalizationView> implements AccountPersonalizationModel.AccountPersonalizationListener {

    private static final String TAG = "AccountPersonalizationPresenter";

    /**
     * Written by makeAccountPersonalization and read by both callbacks, so a second request made
     * before the first one answers replaces the tag those callbacks check.
     */
    private Integer componentTag;
    private AccountPersonalizationModel accountPersonalizationModel;

    public void makeAccountPersonalization(AccountPersonalizationInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onAccountPersonalizationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // A new model is built on every call and replaces the one held in the field; this
        // presenter is its listener.
        accountPersonalizationModel = new AccountPersonalizationModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The false and null arguments are passed as they stand; the input carries the data for
        // the update.
        accountPersonalizationModel.updateAccountPersonalization(false, null, input);
    }

    @Override
    public void onAccountPersonalizationFailed(String message, ErrorObj error) {
        // Hides the indicator under the same pending-task check that guarded showLoading, using
        // the tag of the latest request.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onAccountPersonalizationFailed(message, error);
    }

    @Override
    public void onAccountPersonalizationSuccess(Response<ResponseAccountPersonalization> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The view gets the body only when both the response and its body are present; in every
        // other case it gets null.
        if (response != null && response.body() != null)
            getViewState().onAccountPersonalizationSuccess(response.body());
        else
            getViewState().onAccountPersonalizationSuccess(null);
    }
}
