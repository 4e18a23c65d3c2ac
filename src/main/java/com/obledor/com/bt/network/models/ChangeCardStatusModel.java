/*
 * Sends a card status change to the mobile API and relays the generic transaction outcome to a
 * listener. The model is its own callback. getChangeCardStatus builds the call from the caller's
 * headers and cache flag plus the SessionInformation project endpoint, and passes it with this
 * object to executeTask. The two overridden methods forward the result as received.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ChangeCardStatusRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeCardStatusModel extends BaseModel implements BaseModelInterface<GenericTransactionResponse> {

	/**
	 * The single listener of this instance, so overlapping calls all report to it. They are told
	 * apart only by whatever task id handling executeTask applies.
	 */
	private ChangeCardStatusListener listener;

	public ChangeCardStatusModel(ChangeCardStatusListener listener) {
		this.listener = listener;
	}


	/**
	 * The endpoint is looked up at each call, so the current session value applies.
	 */
	public void getChangeCardStatus(int taskId, boolean useCache, HashMap<String, String> extraHeaders, ChangeCardStatusRequest changeCardStatusRequest) {
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).changeCardStatus(changeCardStatusRequest), this, GenericTransactionResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		// Forwards the Response as is, including a non-successful HTTP status if executeTask
		// reports one as success.
		listener.onGetChangeCardStatusSuccess(response);
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onGetChangeCardStatusFailed(failMessage, errorObj);
	}

	public interface ChangeCardStatusListener {
		void onGetChangeCardStatusSuccess(Response<GenericTransactionResponse> response);

		void onGetChangeCardStatusFailed(String failMessage, ErrorObj errorObj);
	}
}
