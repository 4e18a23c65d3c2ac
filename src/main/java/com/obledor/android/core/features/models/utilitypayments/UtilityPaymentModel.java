/*
 * Submits a utility payment and passes the result to one listener. The model acts as its own
 * callback. requestUtilityPayment wraps the whole input in a RequestUtilityPayment, gets a call
 * from NetworkService with the merged headers and the cache flag, and runs it through executeTask.
 * The overrides then forward either the failure message and error or the response to the listener.
 */
package com.obledor.android.core.features.models.utilitypayments;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UtilityPaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseEntityPayment> {

	private UtilityPaymentListener listener;

	public UtilityPaymentModel(UtilityPaymentListener listener){
		this.listener = listener;
	}

	public void requestUtilityPayment(boolean useCache, HashMap<String, String> customHeaders, UtilityPaymentInput input){

		// The whole input goes to the request constructor, so that constructor decides which
		// fields reach the body.
		RequestUtilityPayment body =new RequestUtilityPayment(input);

		Call<ResponseEntityPayment> call = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestUtilityPayment(body);
		executeTask(input.getComponentTag(), call, this, ResponseEntityPayment.class);
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj error) {
		listener.onUtilityPaymentFailed(errorMessage, error);
	}

	@Override
	public void onTaskSuccess(Call<ResponseEntityPayment> call, Response<ResponseEntityPayment> response) {
		// The response type is ResponseEntityPayment, matching the class token passed to
		// executeTask.
		listener.onUtilityPaymentSuccess(response);
	}

	public interface UtilityPaymentListener{
		void onUtilityPaymentSuccess(Response<ResponseEntityPayment> response);
		void onUtilityPaymentFailed(String errorMessage, ErrorObj error);
	}
}
