/*
 * Fetches cheque and promissory-note transactions from the mobile API and hands the parsed body to
 * a listener. The model is its own callback. getChequesPromissoryNotes builds the call with no
 * extra headers, the caller's cache flag and the session's project endpoint, then submits it
 * through executeTask. On success only response.body() is passed on. On failure the message and
 * ErrorObj go through unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ChequeTransactionRequest;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ChequesPromissoryNotesModel extends BaseModel implements BaseModelInterface<ChequeTransactionResponse> {

	/**
	 * Public, so callers can swap the listener after construction. It must be non-null when a
	 * result arrives.
	 */
	public ChequesPromissoryNotesListener listener;

	public ChequesPromissoryNotesModel(ChequesPromissoryNotesListener listener) {
		this.listener = listener;
	}


	/**
	 * No header map is accepted; null is passed for extra headers.
	 */
	public void getChequesPromissoryNotes(int taskId, boolean useCache, ChequeTransactionRequest request) {
		executeTask(taskId, NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getChequeNotes(request), this, ChequeTransactionResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<ChequeTransactionResponse> call, Response<ChequeTransactionResponse> response) {
		// Only the body is forwarded. It can be null for a response without a body, so the
		// listener should check it.
		listener.onGetChequesPromissoryNoteSuccess(response.body());
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onGetChequesPromissoryNoteFailed(failMessage, errorObj);
	}


	public interface ChequesPromissoryNotesListener {
		void onGetChequesPromissoryNoteSuccess(ChequeTransactionResponse result);

		void onGetChequesPromissoryNoteFailed(String failMessage, ErrorObj errorObj);
	}
}
