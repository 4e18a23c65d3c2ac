/*
 * Submits a credit card payment and passes the result to a listener. Unlike the other models,
 * makeCreditCardPayment gives the whole input object to the request constructor. It then creates
 * the call with merged headers and the cache flag and runs it through executeTask with this model
 * as the callback.
 */
package com.obledor.android.core.features.models.creditcardpayment;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreditCardPaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseCreditCardPayment> {

    private CreditCardPaymentListener listener;

    public CreditCardPaymentModel(CreditCardPaymentListener listener) {
        this.listener = listener;
    }

    public void makeCreditCardPayment(boolean useCache, HashMap<String, String> customHeaders, CreditCardPaymentInput creditCardPaymentInput) {
        // The request is built from the entire input, so RequestCreditCardPayment's constructor
        // decides which input fields are sent.
        RequestCreditCardPayment requestCreditCardPayment = new RequestCreditCardPayment(creditCardPaymentInput);
        Call<ResponseCreditCardPayment> call = NetworkService.create(mergeMaps(customHeaders, creditCardPaymentInput.getCustomExtraHeaders()), useCache).creditCardPayment(requestCreditCardPayment);
        // Completion comes back through the two overrides below, which pass it straight to the
        // listener.
        executeTask(creditCardPaymentInput.getComponentTag(), call, this, ResponseCreditCardPayment.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.onCreditCardPaymentFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCreditCardPayment> call, Response<ResponseCreditCardPayment> response) {
        listener.onCreditCardPaymentSuccess(response);
    }

    /**
     * Implementers receive the error message and ErrorObj on failure, and the full Retrofit
     * Response on success.
     */
    public interface CreditCardPaymentListener {
        void onCreditCardPaymentFailed(String errorMessage, ErrorObj error);

        void onCreditCardPaymentSuccess(Response<ResponseCreditCardPayment> response);

    }
}
