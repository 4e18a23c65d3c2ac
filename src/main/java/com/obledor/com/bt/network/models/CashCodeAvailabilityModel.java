/*
 * Asks the mobile API whether the cash-code feature is available and reports the answer to a
 * listener. The model is its own callback. getCashCodeAvailability takes only a task id. It builds
 * a call with no extra headers, caching on and the session's project endpoint, then submits it
 * through executeTask. Both outcomes go to the listener unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.CashCodeAvailabilityResponse;

import retrofit2.Call;
import retrofit2.Response;

public class CashCodeAvailabilityModel extends BaseModel implements BaseModelInterface<CashCodeAvailabilityResponse> {

	/**
	 * Package-private, like the cardless withdrawal model's listener, and not null-checked before
	 * use.
	 */
	CashCodeAvailabilityListener listener;

	public CashCodeAvailabilityModel(CashCodeAvailabilityListener listener) {
		this.listener = listener;
	}


	/**
	 * The request carries no body, and cache use is always requested here, unlike the
	 * transaction-submitting models.
	 */
	public void getCashCodeAvailability(int taskId) {
		executeTask(taskId, NetworkService.createCustomService(null, true, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getCashCodeAvailability(), this, CashCodeAvailabilityResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<CashCodeAvailabilityResponse> call, Response<CashCodeAvailabilityResponse> response) {
		// The raw Response is forwarded, so availability is read from its body by the listener.
		listener.onGetCashCodeAvailabilitySuccess(response);
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onGetCashCodeAvailabilityFailed(failMessage, errorObj);
	}

	public interface CashCodeAvailabilityListener {
		void onGetCashCodeAvailabilitySuccess(Response<CashCodeAvailabilityResponse> response);

		void onGetCashCodeAvailabilityFailed(String failMessage, ErrorObj errorObj);
	}
}
