/*
 * Retrieves SEPA details through getSepaDetails for the given request and passes the result to an
 * optional listener. getCall builds the Call for BaseModelClient. Both callbacks notify the
 * listener and then defer to the superclass.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.SepaDetailsRequest;
import com.obledor.com.bt.network.objects.responses.SepaDetailsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class SepaDetailsModel extends BaseModelClient<SepaDetailsRequest, SepaDetailsResponse> {

	/**
	 * Null is allowed and simply disables forwarding.
	 */
	private OnGetSepaDetailsInterface listener;

	public SepaDetailsModel(OnGetSepaDetailsInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<SepaDetailsResponse> getCall(MobileApiInterface mai, SepaDetailsRequest data) {
		return mai.getSepaDetails(data);
	}

	@Override
	public void onTaskSuccess(Call<SepaDetailsResponse> call, Response<SepaDetailsResponse> response) {
		// The listener gets the full Retrofit Response, so it must check success and body itself.
		if(listener!=null)
			listener.onGetSepaDetailsSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onGetSepaDetailsFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * Swaps the receiver; null leaves only the superclass handling.
	 */
	public void setListener(OnGetSepaDetailsInterface listener) {
		this.listener = listener;
	}

	/**
	 * Callbacks for the two outcomes of a details lookup.
	 */
	public interface OnGetSepaDetailsInterface{
		void onGetSepaDetailsSuccess(Call<SepaDetailsResponse> call, Response<SepaDetailsResponse> response);
		void onGetSepaDetailsFailed(String message, ErrorObj errorObj);
	}
}
