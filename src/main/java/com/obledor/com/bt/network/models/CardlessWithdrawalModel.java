/*
 * Submits a cardless withdrawal to the mobile API and reports the generic transaction outcome to a
 * listener. The model acts as its own callback. makeCardlessWithdrawal builds the call with the
 * caller's headers, cache flag and the session's project endpoint, then passes this object to
 * executeTask. Success forwards the raw Response. Failure forwards the message and ErrorObj as
 * received.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CardlessWithdrawalRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements BaseModelInterface directly, so each instance has a single listener for all the calls
 * it starts.
 */
public class CardlessWithdrawalModel extends BaseModel implements BaseModelInterface<GenericTransactionResponse> {

	/**
	 * Package-private rather than private, so other classes in this package can replace it after
	 * construction.
	 */
	CardlessWithdrawalListener listener;

	public CardlessWithdrawalModel(CardlessWithdrawalListener listener) {
		this.listener = listener;
	}


	/**
	 * useCache comes from the caller and is not fixed, even though this call submits a
	 * transaction.
	 */
	public void makeCardlessWithdrawal(int taskId, boolean useCache, HashMap<String, String> extraHeaders, CardlessWithdrawalRequest cardlessWithdrawalRequest) {
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).makeCardlessWithdrawal(cardlessWithdrawalRequest), this, GenericTransactionResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		// The listener receives the full Response and must read the body itself.
		listener.onGetCardlessWithdrawalSuccess(response);
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onGetCardlessWithdrawalFailed(failMessage, errorObj);
	}

	public interface CardlessWithdrawalListener {
		void onGetCardlessWithdrawalSuccess(Response<GenericTransactionResponse> response);

		void onGetCardlessWithdrawalFailed(String failMessage, ErrorObj errorObj);
	}
}
