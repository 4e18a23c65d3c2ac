/*
 * Callbacks a pay-tax screen implements to receive a payment's outcome, alongside the loading
 * calls inherited from its base view interface.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import retrofit2.Response;

public interface GhiseulPayTaxView extends BaseView {

    void onPaySuccess(Response<GenericTransactionResponse> response);

    void onPayFail(String errorMessage, ErrorObj errorObj);
}
