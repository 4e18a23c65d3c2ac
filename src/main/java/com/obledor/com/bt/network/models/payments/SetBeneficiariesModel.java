/*
 * Sends a SetBeneficiariesRequest through setBeneficiaries and reports the SetBeneficiaryResponse
 * or the failure to a listener fixed at construction. The base client gets the Call from getCall.
 * Each callback informs the listener before the superclass.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.SetBeneficiariesRequest;
import com.obledor.com.bt.network.objects.responses.SetBeneficiaryResponse;

import retrofit2.Call;
import retrofit2.Response;

public class SetBeneficiariesModel extends BaseModelClient<SetBeneficiariesRequest, SetBeneficiaryResponse> {

	/**
	 * No setter exists, so this value lasts for the model's lifetime.
	 */
	private OnSetBeneficiaryInterface listener;

	public SetBeneficiariesModel(OnSetBeneficiaryInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<SetBeneficiaryResponse> getCall(MobileApiInterface mai, SetBeneficiariesRequest data) {
		return mai.setBeneficiaries(data);
	}

	@Override
	public void onTaskSuccess(Call<SetBeneficiaryResponse> call, Response<SetBeneficiaryResponse> response) {
		// Forwarded under the callback names exactly as declared in the interface below.
		if(listener!=null)
			listener.onSetBeneficiaryAsFavoriteSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onSetBeneficiaryAsFavoriteFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * Implementers receive the Call and the Response on success, or the message and ErrorObj on
	 * failure.
	 */
	public interface OnSetBeneficiaryInterface{
		void onSetBeneficiaryAsFavoriteSuccess(Call<SetBeneficiaryResponse> call, Response<SetBeneficiaryResponse> response);
		void onSetBeneficiaryAsFavoriteFailed(String message, ErrorObj errorObj);
	}
}
