package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;

/**
 * Declares outcomes for creating a saving product: loading interest rates, loading saving products
 * with images, and creating the saving, which returns a NewTermDepositOutput. Each of the three
 * has its own failure method.
 */
public interface SavingConstitutionView extends BaseView {

    /**
     * The interest rate methods match CustomerInterestRatesView by name and signature, so one
     * class can implement both interfaces with the same pair.
     */
    void onGetInterestRatesFailed(String errorMessage, ErrorObj errorObj);

    void onGetSavingProductsFailed(String errorMessage, ErrorObj errorObj);

    void onCreateSavingFailed(String errorMessage, ErrorObj errorObj);

    void onCreateSavingSuccess(NewTermDepositOutput newTermDepositOutput);

    void onGetInterestRatesSuccess(ResponseCustomerInterestRates responseCustomerInterestRates);

    void onGetSavingProductsSuccess(ResponseSavingProductsImage responseSavingProductsImage);
}
