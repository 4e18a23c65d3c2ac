/*
 * Fetches the beneficiary list through MobileApiInterface.getBeneficiaries and reports the outcome
 * to an optional listener. BaseModelClient asks getCall for the Retrofit Call and later invokes
 * one of the two task callbacks. Each callback passes the result to the listener first and then to
 * the superclass, so listener code runs before any base handling.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.GetBeneficiariesRequest;
import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GetBeneficiariesModel extends BaseModelClient<GetBeneficiariesRequest, BeneficiariesResponse> {

	/**
	 * May be null; in that case results reach only the superclass handling.
	 */
	private OnGetBeneficiariesInterface listener;

	public GetBeneficiariesModel(OnGetBeneficiariesInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<BeneficiariesResponse> getCall(MobileApiInterface mai, GetBeneficiariesRequest data) {
		return mai.getBeneficiaries(data);
	}

	@Override
	public void onTaskSuccess(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response) {
		// Skipped when no listener is set, but the superclass call below still runs either way.
		if(listener!=null)
			listener.onGetBeneficiariesSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errors) {
		if(listener!=null)
			listener.onGetBeneficiariesFailed(message, errors);
		super.onTaskFailed(message, errors);
	}

	/**
	 * Replaces the listener, or clears it with null, for any callback delivered after this call.
	 */
	public void setListener(OnGetBeneficiariesInterface listener) {
		this.listener = listener;
	}

	/**
	 * Listener contract: one method for each outcome, mirroring the two task callbacks above.
	 */
	public interface OnGetBeneficiariesInterface{
		void onGetBeneficiariesSuccess(Call<BeneficiariesResponse> call, Response<BeneficiariesResponse> response);
		void onGetBeneficiariesFailed(String message, ErrorObj errors);
	}
}
