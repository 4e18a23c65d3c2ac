/*
 * Loads the customer's interest rates for the view and can clear their cached response.
 * getInterestRates checks the input, stores its componentTag, shows loading, and starts a new
 * InterestRatesModel with this presenter as listener. The listener callbacks hide loading and pass
 * the error or response body to the view. Both steps check BaseModel.existPendingTasks for the
 * stored tag, so the indicator toggles only when that reports nothing pending.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.savingProducts.InterestRatesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingConstitution.CustomerInterestRatesView;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import retrofit2.Response;

public class CustomerInterestRatesPresenter extends BasePresenter<CustomerInterestRatesView> implements InterestRatesModel.InterestRatesListener {

    private static final String TAG = CustomerInterestRatesPresenter.class.getSimpleName();
    /**
     * The callbacks read this tag, so it must be set before the model call starts.
     */
    private Integer componentTag;

    public void cleanCacheCustomerInterestRates() {
        // Uses the same cache path as SavingConstitutionPresenter, so clearing from either
        // presenter affects the same stored response.
        NetworkService.cleanResponseFromCache("private/customer/interestRates");
    }

    public void getInterestRates(InterestRatesInput input) {
        if (input == null) {
            // For null input, the view hears about the failure directly with InvalidInputErrorCode
            // and no loading indicator is shown.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInterestRatesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = input.getComponentTag();
        InterestRatesModel interestRatesModel = new InterestRatesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // This presenter is passed as the listener, so the model's result returns through the two
        // overrides below.
        interestRatesModel.getInterestRates(true, null, input);
    }

    @Override
    public void onGetInterestRatesFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetInterestRatesFailed(error, errorObj);
    }

    @Override
    public void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response gives the view null; otherwise the body, possibly null, is passed on
        // unchanged.
        if (response != null) {
            getViewState().onGetInterestRatesSuccess(response.body());
        } else {
            getViewState().onGetInterestRatesSuccess(null);
        }
    }
}
