/*
 * Fetches payment limits without sending any request body and passes the result to an optional
 * listener. Unlike the sibling models, each callback runs the superclass handling before notifying
 * the listener.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.PaymentLimitsResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Void as the request type means callers have no data to pass.
 */
public class PaymentLimitsModel extends BaseModelClient<Void, PaymentLimitsResponse> {

	private OnGetPaymentLimitsInterface listener;

	public PaymentLimitsModel(OnGetPaymentLimitsInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<PaymentLimitsResponse> getCall(MobileApiInterface mai, Void data) {
		return mai.getEMSPaymentLimit();
	}

	@Override
	public void onTaskSuccess(Call<PaymentLimitsResponse> call, Response<PaymentLimitsResponse> response) {
		// The superclass runs first here, so its handling is finished before the listener reacts.
		super.onTaskSuccess(call, response);
		if(listener!=null)
			listener.onGetPaymentLimitsSuccess(response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		super.onTaskFailed(message, errorObj);
		if(listener!=null)
			listener.onGetPaymentLimitsFailed(message, errorObj);
	}

	/**
	 * Replaces or clears the listener for later callbacks.
	 */
	public void setListener(OnGetPaymentLimitsInterface listener) {
		this.listener = listener;
	}

	/**
	 * The success callback receives only the Response, not the Call.
	 */
	public interface OnGetPaymentLimitsInterface{
		void onGetPaymentLimitsSuccess(Response<PaymentLimitsResponse> response);
		void onGetPaymentLimitsFailed(String message, ErrorObj errorObj);
	}
}
