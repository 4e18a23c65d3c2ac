/*
 * Fetches the interest rates for a product and component and reports them to an
 * InterestRatesListener. getInterestRates sets up a new forwarding callback and builds the request
 * from the input. It creates the service with the caller's headers merged with the input's custom
 * extra headers, then runs the call through executeTask.
 */
package com.obledor.android.core.features.models.savingProducts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.savingProducts.RequestCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class InterestRatesModel extends BaseModel {
    private InterestRatesListener listener;
    /**
     * This field is replaced on every getInterestRates call. A call already in flight keeps the
     * callback object that was passed to executeTask, because that reference was handed over
     * before the field is reassigned.
     */
    private BaseModelInterface<ResponseCustomerInterestRates> callback;

    public InterestRatesModel(InterestRatesListener listener) {
        this.listener = listener;
    }

    public void getInterestRates(boolean useCache, HashMap<String, String> headers, InterestRatesInput input) {
        callback = new BaseModelInterface<ResponseCustomerInterestRates>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onGetInterestRatesFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCustomerInterestRates> call, Response<ResponseCustomerInterestRates> response) {
                listener.onGetInterestRatesSuccess(response);
            }

        };

        // Product and component come from the input, alongside its extended properties.
        RequestCustomerInterestRates request = new RequestCustomerInterestRates(input.getExtendedProperties(),input.getProduct(),input.getComponent());
        Call<ResponseCustomerInterestRates> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).getCustomerInterestRates(request);
        executeTask(input.getComponentTag(), call, callback, ResponseCustomerInterestRates.class);
    }

    public interface InterestRatesListener {
        void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> response);

        void onGetInterestRatesFailed(String errorMessage, ErrorObj error);
    }
}
