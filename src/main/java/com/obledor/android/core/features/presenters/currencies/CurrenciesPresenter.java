/*
 * Requests the customer's currencies through a new CurrenciesModel and passes the outcome to
 * CurrenciesView. getCurrencies records the input's componentTag, may show loading and starts the
 * request with this presenter as the model's listener. The two listener callbacks may hide loading
 * and then forward the result. A null input is rejected straight to the view's failure callback
 * and never reaches the model.
 */
package com.obledor.android.core.features.presenters.currencies;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.currencies.CurrenciesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.model.input.currencies.CurrenciesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import retrofit2.Response;

/**
 * Feeds CurrenciesModel results to CurrenciesView. Loading is shown or hidden only when no other
 * task is pending for the same componentTag.
 */
public class CurrenciesPresenter extends BasePresenter<CurrenciesView> implements CurrenciesModel.CurrenciesListener {
    private static final String TAG = "CurrenciesPresenter";
    /**
     * Tag of the latest request. Each non-null getCurrencies call overwrites it, so callbacks from
     * an earlier request check pending tasks against the newest tag. It is null until the first
     * non-null input arrives.
     */
    private Integer componentTag;

    public void getCurrencies(CurrenciesInput input) {

        // A null input fails at once. The error carries InvalidInputErrorCode and the localized
        // invalid-input text, and the same text is sent as the message. Loading was never shown,
        // so nothing has to be hidden.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input)
                    , null, false);
            String errorMessage = CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetCurrenciesFailed(errorMessage, error);
            return;
        }
        this.componentTag = input.getComponentTag();
        // A fresh model is built for every call, with this presenter registered as its listener.
        CurrenciesModel currenciesModel = new CurrenciesModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        currenciesModel.getCurrencies(true, null, input);
    }

    /**
     * Passes the fixed currencies path to NetworkService's cache cleanup. It does not depend on
     * componentTag or on any request in flight.
     */
    public void cleanCacheCurrencies() {
        NetworkService.cleanResponseFromCache("private/customer/currencies");
    }

    @Override
    public void onGetCurrenciesFailed(String errorMessage, ErrorObj error) {

        // Loading is hidden before the error is forwarded, so the view handles the failure with
        // the indicator already updated.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCurrenciesFailed(errorMessage, error);
    }

    @Override
    public void onGetCurrenciesSuccess(Response<ResponseCurrencies> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is forwarded as a null body. Retrofit's body() is also null for an
        // unsuccessful HTTP response, so the view must accept null in either case.
        if (response != null) {
            getViewState().onGetCurrenciesSuccess(response.body());
        } else {
            getViewState().onGetCurrenciesSuccess(null);
        }
    }
}
