/*
 * Loads the payment countries through getPaymentCountries and forwards the result to an optional
 * listener. BaseModelClient builds the request via getCall and then calls onTaskSuccess or
 * onTaskFailed. Each override notifies the listener before calling the superclass, so listener
 * code runs first.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.GetPaymentCountriesRequest;
import com.obledor.com.bt.network.objects.responses.GetPaymentCountriesResponse;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentCountriesModel extends BaseModelClient<GetPaymentCountriesRequest, GetPaymentCountriesResponse> {

	/**
	 * Set once, in the constructor; with null, results are handled only by the superclass.
	 */
	private OnGetPaymentCountriesInterface listener;

	public PaymentCountriesModel(OnGetPaymentCountriesInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<GetPaymentCountriesResponse> getCall(MobileApiInterface mai, GetPaymentCountriesRequest data) {
		return mai.getPaymentCountries(data);
	}

	@Override
	public void onTaskSuccess(Call<GetPaymentCountriesResponse> call, Response<GetPaymentCountriesResponse> response) {
		// The listener receives the Call as well as the Response, so it can inspect the original
		// request.
		if(listener!=null)
			listener.onGetPaymentCountriesSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onGetPaymentCountriesFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * Success gets the Call and the Response; failure gets only the message and the ErrorObj.
	 */
	public interface OnGetPaymentCountriesInterface {
		void onGetPaymentCountriesSuccess(Call<GetPaymentCountriesResponse> call, Response<GetPaymentCountriesResponse> response);
		void onGetPaymentCountriesFailed(String message, ErrorObj errorObj);
	}
}
