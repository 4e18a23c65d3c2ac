/*
 * Fetches a customer image as a Base64 response and reports the outcome to one listener. The model
 * passes itself to executeTask as the callback. Its onTaskFailed and onTaskSuccess overrides
 * forward the error or the response to the listener without inspecting either.
 */
package com.obledor.android.core.features.models.customerimage;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithCustomerNumber;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerImageModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseBase64> {

	private CustomerImageListener listener;

	public CustomerImageModel(CustomerImageListener listener) {
		this.listener = listener;
	}

	public void requestCustomerImage(boolean useCache, HashMap<String, String> customHeaders, BaseInput input) {
		// Only the input's extended properties feed the body; the second constructor argument is
		// always null here.
		RequestWithCustomerNumber body = new RequestWithCustomerNumber(input.getExtendedProperties(), null);
		// The input is the generic BaseInput, so any input that supplies extended properties,
		// extra headers and a component tag can drive this request.
		Call<ResponseBase64> call = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestCustomerImage(body);
		executeTask(input.getComponentTag(), call, this, ResponseBase64.class);
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj error) {
		listener.onCustomerImageFailed(errorMessage, error);
	}

	@Override
	public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
		listener.onCustomerImageSuccess(response);
	}

	public interface CustomerImageListener {
		void onCustomerImageSuccess(Response<ResponseBase64> response);
		void onCustomerImageFailed(String errorMessage, ErrorObj error);
	}
}
