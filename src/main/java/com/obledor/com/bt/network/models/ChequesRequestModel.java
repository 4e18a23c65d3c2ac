/*
 * Submits a cheque-book request to the mobile API and passes the parsed generic transaction body
 * to a listener. The model is its own callback. requestCheques builds the call with the caller's
 * headers, cache flag and the session's project endpoint, and submits it with this object through
 * executeTask. On success response.body() is forwarded. On failure the message and ErrorObj go
 * through unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestChequesRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChequesRequestModel extends BaseModel implements BaseModelInterface<GenericTransactionResponse> {

	/**
	 * Public and replaceable at any time; both callbacks use whatever value it holds when they
	 * run.
	 */
	public RequestChequesListener listener;

	public ChequesRequestModel(RequestChequesListener listener) {
		this.listener = listener;
	}


	/**
	 * The cache flag is taken from the caller even though the request submits an order.
	 */
	public void requestCheques(int taskId, boolean useCache, HashMap<String, String> extraHeaders, RequestChequesRequest request) {
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).requestCheques(request), this, GenericTransactionResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		// Unlike most transaction models here, the listener gets the body and not the Response, so
		// the HTTP status is not available to it.
		listener.onRequestChequesSuccess(response.body());
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onRequestChequesFailed(failMessage, errorObj);
	}


	public interface RequestChequesListener {
		void onRequestChequesSuccess(GenericTransactionResponse result);

		void onRequestChequesFailed(String failMessage, ErrorObj errorObj);
	}
}
