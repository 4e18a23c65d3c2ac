/*
 * Sends a beneficiary management request through manageBeneficiaries and relays the
 * ManageBeneficiaryResponse or the failure to an optional listener. getCall supplies the Call to
 * BaseModelClient. Both callbacks notify the listener first and then run the superclass behaviour.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.ManageBeneficiariesRequest;
import com.obledor.com.bt.network.objects.responses.ManageBeneficiaryResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ManageBeneficiariesModel extends BaseModelClient<ManageBeneficiariesRequest, ManageBeneficiaryResponse> {

	/**
	 * Assigned only in the constructor; null means outcomes are not forwarded anywhere.
	 */
	private OnManageBeneficiaryInterface listener;

	public ManageBeneficiariesModel(OnManageBeneficiaryInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<ManageBeneficiaryResponse> getCall(MobileApiInterface mai, ManageBeneficiariesRequest data) {
		// Builds the Call only; sending it and choosing which callback fires are left to the base
		// client.
		return mai.manageBeneficiaries(data);
	}

	@Override
	public void onTaskSuccess(Call<ManageBeneficiaryResponse> call, Response<ManageBeneficiaryResponse> response) {
		// The null check allows a listener-less model, and the super call below runs in both
		// cases.
		if(listener!=null)
			listener.onManageBeneficiarySuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onManageBeneficiaryFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * A caller implements this to receive both outcomes of a manage request.
	 */
	public interface OnManageBeneficiaryInterface{
		void onManageBeneficiarySuccess(Call<ManageBeneficiaryResponse> call, Response<ManageBeneficiaryResponse> response);
		void onManageBeneficiaryFailed(String message, ErrorObj errorObj);
	}
}
