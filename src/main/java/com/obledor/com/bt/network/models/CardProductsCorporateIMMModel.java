/*
 * Fetches corporate card products for one product id and gives the listener either the parsed
 * result or a user-facing error text. The model is its own callback. getCardProductsCorporateIMM
 * wraps the id in a request, builds the call against the session's project endpoint with the
 * caller's headers and cache flag, and submits it through executeTask. On success only
 * body().getResult() reaches the listener. On failure NetworkErrorManagement reduces the message
 * and ErrorObj to one visible string.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.CardProductsCorporateIMMRequest;
import com.obledor.com.bt.network.objects.responses.CardProductsCorporateIMMResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardProductsCorporateIMMModel extends BaseModel implements BaseModelInterface<CardProductsCorporateIMMResponse> {

	private CardProductsCorporateIMMListener listener;

	public CardProductsCorporateIMMModel(CardProductsCorporateIMMListener listener) {
		this.listener = listener;
	}


	/**
	 * useCache goes straight to createCustomService. The endpoint is read from the
	 * SessionInformation singleton at each call.
	 */
	public void getCardProductsCorporateIMM(int taskId, boolean useCache, HashMap<String, String> extraHeaders, String productId) {
		CardProductsCorporateIMMRequest request = new CardProductsCorporateIMMRequest(productId);
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getCardProductsCorporateIMM(request), this, CardProductsCorporateIMMResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<CardProductsCorporateIMMResponse> call, Response<CardProductsCorporateIMMResponse> response) {
		// Depends on a non-null body. The listener never sees the Response status or headers.
		listener.onGetCardProductsCorporateIMMSuccess(response.body().getResult());
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		// The ErrorObj is not forwarded, unlike in most sibling models. The listener gets only the
		// string that getVisibleMessage returns.
		listener.onGetCardProductsCorporateIMMFailed(NetworkErrorManagement.getInstance().getVisibleMessage(failMessage, errorObj));
	}

	public interface CardProductsCorporateIMMListener {
		void onGetCardProductsCorporateIMMSuccess(CardProductsCorporateIMMResponse.Result result);

		void onGetCardProductsCorporateIMMFailed(String failMessage);
	}
}
