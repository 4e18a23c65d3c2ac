/*
 * Submits a mobile top-up and relays the result to one listener. requestMobileTopup copies seven
 * input fields into the request body and gets a call from NetworkService with the merged headers
 * and the cache flag. It then runs the call through executeTask with the model itself as the
 * callback, and the two overrides only forward the result to the listener.
 */
package com.obledor.android.core.features.models.mobiletopup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.mobileTopup.MobileTopUpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestMobileTopup;
import com.obledor.android.core.model.network.response.payments.ResponseMobileTopup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MobileTopupModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseMobileTopup> {

	private MobileTopupListener listener;

	public MobileTopupModel(MobileTopupListener listener) {
		this.listener = listener;
	}

	public void requestMobileTopup(boolean useCache, HashMap<String, String> customHeaders, MobileTopUpInput input) {
		// The arguments are positional, so their order must follow the RequestMobileTopup
		// constructor; the schedule input goes in as the last argument.
		RequestMobileTopup body = new RequestMobileTopup(input.getAccountNumber(), input.getCurrency(), input.getEntity(), input.getPaymentOption(), input.getAmount(), input.getReference(), input.getScheduleInput());
		Call<ResponseMobileTopup> call = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).requestMobileTopup(body);
		executeTask(input.getComponentTag(), call, this, ResponseMobileTopup.class);
	}

	@Override
	public void onTaskFailed(String errorMessage, ErrorObj error) {
		listener.onMobileTopupFailed(errorMessage, error);
	}

	@Override
	public void onTaskSuccess(Call<ResponseMobileTopup> call, Response<ResponseMobileTopup> response) {
		// The Retrofit Response is forwarded as received; this method does not check its status or
		// body.
		listener.onMobileTopupSuccess(response);
	}

	public interface MobileTopupListener {
		void onMobileTopupSuccess(Response<ResponseMobileTopup> response);

		void onMobileTopupFailed(String errorMessage, ErrorObj error);
	}
}
