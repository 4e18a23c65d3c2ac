/*
 * Asks the server through getIsUtilityPaymentIban about the IBAN in the request and forwards the
 * answer to a listener fixed at construction. The base client obtains the Call from getCall and
 * later reports success or failure. Each override notifies the listener before delegating to the
 * superclass.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.IsUtilityPaymentIbanRequest;
import com.obledor.com.bt.network.objects.responses.IsUtilityPaymentIbanResponse;

import retrofit2.Call;
import retrofit2.Response;

public class IsUtilityPaymentIbanModel extends BaseModelClient<IsUtilityPaymentIbanRequest, IsUtilityPaymentIbanResponse> {

	/**
	 * There is no setter, so only the constructor chooses it; passing null turns off notification.
	 */
	private OnGetIsUtilityPaymentIbanInterface listener;

	public IsUtilityPaymentIbanModel(OnGetIsUtilityPaymentIbanInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<IsUtilityPaymentIbanResponse> getCall(MobileApiInterface mai, IsUtilityPaymentIbanRequest data) {
		// The request object is sent exactly as given.
		return mai.getIsUtilityPaymentIban(data);
	}

	@Override
	public void onTaskSuccess(Call<IsUtilityPaymentIbanResponse> call, Response<IsUtilityPaymentIbanResponse> response) {
		// The listener sees the raw Retrofit response, including its HTTP status, before the
		// superclass handles it.
		if(listener!=null)
			listener.onGetIsUtilityPaymentIbanSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onGetIsUtilityPaymentIbanFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * The failure method receives the message and the ErrorObj exactly as the base client supplied
	 * them.
	 */
	public interface OnGetIsUtilityPaymentIbanInterface{
		void onGetIsUtilityPaymentIbanSuccess(Call<IsUtilityPaymentIbanResponse> call, Response<IsUtilityPaymentIbanResponse> response);
		void onGetIsUtilityPaymentIbanFailed(String message, ErrorObj errorObj);
	}
}
