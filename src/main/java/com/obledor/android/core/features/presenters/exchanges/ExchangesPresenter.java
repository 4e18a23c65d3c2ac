/*
 * Asks ExchangesModel for exchange data and hands the result to the view. getExchanges records the
 * input's component tag and starts the model call with this presenter as listener. The model
 * answers through the two listener methods, which hide loading and forward the result. The tag is
 * the only state shared between the request and its callbacks.
 */
package com.obledor.android.core.features.presenters.exchanges;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.exchanges.ExchangesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.exchanges.ExchangesView;
import com.obledor.android.core.model.input.exchanges.ExchangesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import retrofit2.Response;

public class ExchangesPresenter extends BasePresenter<ExchangesView> implements ExchangesModel.ExchangesListener {

    private static final String TAG = "ExchangesPresenter";

    private Integer componentTag;

    public void getExchanges(ExchangesInput exchangesInput) {
        if (exchangesInput == null) {
            // A null input never reaches the model: the view gets the failure at once, with the
            // localized invalid-input text as both message and error message.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetExchangesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = exchangesInput.getComponentTag();
        ExchangesModel exchangesModel = new ExchangesModel(this);

        // Loading shows only when no task for this component is pending, so overlapping requests
        // do not stack indicators.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        exchangesModel.getExchanges(false, null, exchangesInput);
    }

    @Override
    public void onGetExchangesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetExchangesFailed(message, error);
    }

    @Override
    public void onGetExchangesSuccess(Response<ResponseExchanges> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The view receives the raw body, or null when no response arrives.
        if (response != null) {
            getViewState().onGetExchangesSuccess(response.body());
        } else {
            getViewState().onGetExchangesSuccess(null);
        }
    }
}
