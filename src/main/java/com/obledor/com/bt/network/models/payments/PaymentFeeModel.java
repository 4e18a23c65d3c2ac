/*
 * Requests fee information for a payment through getFeeType and relays the outcome to a listener
 * that can be replaced at any time. getCall supplies the Call to BaseModelClient. Both task
 * callbacks notify the listener first and then run the superclass handling.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.paymentFees.FeeTypeRequest;
import com.obledor.com.bt.network.objects.responses.FeeTypeResponse;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentFeeModel extends BaseModelClient<FeeTypeRequest, FeeTypeResponse> {

	/**
	 * May be null; it can be swapped later through setListener.
	 */
	private OnGetPaymentFeeInterface listener;

	public PaymentFeeModel(OnGetPaymentFeeInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<FeeTypeResponse> getCall(MobileApiInterface mai, FeeTypeRequest data) {
		return mai.getFeeType(data);
	}

	@Override
	public void onTaskSuccess(Call<FeeTypeResponse> call, Response<FeeTypeResponse> response) {
		// Only the current listener is notified, so a listener replaced earlier receives nothing.
		if(listener!=null)
			listener.onGetPaymentFeeSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onGetPaymentFeeFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * Setting null stops further notifications while the superclass handling continues.
	 */
	public void setListener(OnGetPaymentFeeInterface listener) {
		this.listener = listener;
	}

	/**
	 * Separate callbacks for a fee result and for a failed fee lookup.
	 */
	public interface OnGetPaymentFeeInterface{
		void onGetPaymentFeeSuccess(Call<FeeTypeResponse> call, Response<FeeTypeResponse> response);
		void onGetPaymentFeeFailed(String message, ErrorObj errorObj);
	}
}
