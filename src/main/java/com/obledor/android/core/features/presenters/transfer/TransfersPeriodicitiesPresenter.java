/*
 * Loads the transfer periodicities for a view through TransferParametersModel, with itself as
 * listener, and forwards the outcome to the view state. A null input never reaches the model: it
 * is turned at once into an invalid-input failure carrying a localized message. Unlike the
 * categories presenter, it never shows or hides a loading indicator.
 */
package com.obledor.android.core.features.presenters.transfer;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.transferParameters.TransferParametersModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import retrofit2.Response;

public class TransfersPeriodicitiesPresenter extends BasePresenter<TransfersPeriodicitiesView> implements TransferParametersModel.TransferPeriodicitiesListener {

    private static final String TAG = TransfersPeriodicitiesPresenter.class.getSimpleName();

    public TransfersPeriodicitiesPresenter() {

    }

    public void cleanCachePeriodicityList() {
        // Asks NetworkService to drop the cached response stored under this path key.
        NetworkService.cleanResponseFromCache("private/transfers/periodicities");
    }

    public void getTransferPeriodicities(BaseInput input) {
        // On null input, the same localized string serves as both the ErrorObj message and the
        // message argument, and the error code is InvalidInputErrorCode; no request is made.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetTransferPeriodicitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            // A new model is created for each call, and the true and null arguments are passed
            // just as in the categories request.
            TransferParametersModel transferParametersModel = new TransferParametersModel(this);
            transferParametersModel.requestTransferPeriodicities(true, null, input);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj errorObj) {

        // Forwarded unchanged; there is no loading state to reset.
        getViewState().onGetTransferPeriodicitiesFailed(message, errorObj);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> input) {
        // A null response is passed on as a null body, so no NullPointerException is thrown here.
        if (input != null)
            getViewState().onGetTransferPeriodicitiesSuccess(input.body());
        else
            getViewState().onGetTransferPeriodicitiesSuccess(null);
    }
}
