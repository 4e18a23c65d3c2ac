/*
 * Sends a card PIN change to the mobile API and passes the generic transaction outcome to a
 * listener. The model implements the callback itself. getChangeCardPin builds the call with the
 * caller's headers, cache flag and the session's project endpoint, then submits it with this
 * object through executeTask. Success hands over the raw Response. Failure hands over the message
 * and ErrorObj unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ChangeCardPinRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeCardPinModel extends BaseModel implements BaseModelInterface<GenericTransactionResponse> {

	/**
	 * Assigned only in the constructor and used without a null check in both callbacks.
	 */
	private ChangeCardPinListener listener;

	public ChangeCardPinModel(ChangeCardPinListener listener) {
		this.listener = listener;
	}


	/**
	 * Despite the get prefix this submits a change. The cache flag is still taken from the caller.
	 */
	public void getChangeCardPin(int taskId, boolean useCache, HashMap<String, String> extraHeaders, ChangeCardPinRequest changeCardPinRequest) {
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).changeCardPin(changeCardPinRequest), this, GenericTransactionResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		// The listener must read the body from the Response to learn the transaction result.
		listener.onGetChangeCardPinSuccess(response);
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onGetChangeCardPinFailed(failMessage, errorObj);
	}

	public interface ChangeCardPinListener {
		void onGetChangeCardPinSuccess(Response<GenericTransactionResponse> response);

		void onGetChangeCardPinFailed(String failMessage, ErrorObj errorObj);
	}
}
