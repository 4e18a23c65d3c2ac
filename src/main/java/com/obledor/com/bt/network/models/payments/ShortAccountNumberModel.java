/*
 * Looks up a short account number from an IBAN through getShortAccountFromIban and forwards the
 * answer to an optional, replaceable listener. BaseModelClient calls getCall for the Call and
 * later one of the task callbacks. Each override notifies the listener first and then the
 * superclass, so listener side effects come before the base handling.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.ShortAccountNumberFromIbanRequest;
import com.obledor.com.bt.network.objects.responses.ShortAccountNumberFromIbanResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ShortAccountNumberModel extends BaseModelClient<ShortAccountNumberFromIbanRequest, ShortAccountNumberFromIbanResponse> {

	/**
	 * May be null, either at construction or after setListener(null).
	 */
	private OnGetShortAccountNumberInterface listener;

	public ShortAccountNumberModel(OnGetShortAccountNumberInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<ShortAccountNumberFromIbanResponse> getCall(MobileApiInterface mai, ShortAccountNumberFromIbanRequest data) {
		return mai.getShortAccountFromIban(data);
	}

	@Override
	public void onTaskSuccess(Call<ShortAccountNumberFromIbanResponse> call, Response<ShortAccountNumberFromIbanResponse> response) {
		// The null check lets the model run without a listener; the superclass call still follows.
		if(listener!=null)
			listener.onGetShortAccountNumberSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onGetShortAccountNumberFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * A listener set while a request is pending receives that request's result, because the field
	 * is read only when the callback runs.
	 */
	public void setListener(OnGetShortAccountNumberInterface listener) {
		this.listener = listener;
	}

	/**
	 * Success passes the Call and the Response; failure passes the message and the ErrorObj.
	 */
	public interface OnGetShortAccountNumberInterface{
		void onGetShortAccountNumberSuccess(Call<ShortAccountNumberFromIbanResponse> call, Response<ShortAccountNumberFromIbanResponse> response);
		void onGetShortAccountNumberFailed(String message, ErrorObj errorObj);
	}
}
