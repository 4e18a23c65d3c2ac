package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

/**
 * Declares the outcomes of loading customer interest rates: a message with an ErrorObj on failure,
 * or a ResponseCustomerInterestRates on success.
 */
public interface CustomerInterestRatesView extends BaseView {

    void onGetInterestRatesFailed(String errorMessage, ErrorObj errorObj);

    void onGetInterestRatesSuccess(ResponseCustomerInterestRates responseCustomerInterestRates);
}
