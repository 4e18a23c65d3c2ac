/*
 * Sends a configurable payment request and relays its outcome to one listener. The model is its
 * own network callback. requestConfigurablePayment builds the body from the whole input, gets a
 * call from NetworkService with the combined headers and the cache flag, and hands that call to
 * executeTask with itself as the callback. Its two overrides then forward the result straight to
 * the listener.
 */
package com.obledor.android.core.features.models.configurablepayments;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ConfigurablePaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseConfigurablePayments> {

	/**
	 * Set once by the constructor and dereferenced in both callbacks, so a null listener throws a
	 * NullPointerException when a result is delivered.
	 */
	private ConfigurablePaymentListener listener;

	public ConfigurablePaymentModel(ConfigurablePaymentListener listener) {
		this.listener = listener;
	}

	public void requestConfigurablePayment(boolean useCache, HashMap<String, String> customHeaders, ConfigurablePaymentInput input) {
		RequestConfigurablePayments body = new RequestConfigurablePayments(input);
		// The caller's headers and the input's own extra headers both pass through mergeMaps
		// before the service is created.
		Call<ResponseConfigurablePayments> call = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestConfigurablePayment(body);
		executeTask(input.getComponentTag(), call, this, ResponseConfigurablePayments.class);
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj error) {
		listener.onConfigurablePaymentFailed(errorMessage, error);
	}

	@Override
	public void onTaskSuccess(Call<ResponseConfigurablePayments> call, Response<ResponseConfigurablePayments> response) {
		listener.onConfigurablePaymentSuccess(response);
	}

	public interface ConfigurablePaymentListener {
		void onConfigurablePaymentSuccess(Response<ResponseConfigurablePayments> response);
		void onConfigurablePaymentFailed(String errorMessage, ErrorObj error);
	}
}
