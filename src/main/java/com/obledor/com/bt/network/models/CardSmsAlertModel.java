/*
 * Sends a card SMS-alert change to the mobile API and relays the generic transaction outcome to a
 * listener. The model itself implements the callback. changeStatusSmsAlert builds the call against
 * the session's project endpoint with the caller's headers and hands this object to executeTask.
 * The result then comes back through onTaskSuccess or onTaskFailed, which forward the Response, or
 * the message and ErrorObj, unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CardSmsAlertRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardSmsAlertModel extends BaseModel implements BaseModelInterface<GenericTransactionResponse> {

	private CardSmsAlertListener listener;

	public CardSmsAlertModel(CardSmsAlertListener listener) {
		this.listener = listener;
	}

	/**
	 * Caching is hard-coded off, so a fresh request is made each time. The endpoint comes from
	 * SessionInformation when the method is called.
	 */
	public void changeStatusSmsAlert(int taskId, HashMap<String, String> extraHeaders, CardSmsAlertRequest changeCardStatusRequest) {
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getCardSmsAlert(changeCardStatusRequest), this, GenericTransactionResponse.class);
	}

	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		// The raw Response is passed on. Reading the GenericTransactionResponse body is left to
		// the listener.
		listener.onGetCardSmsAlertSuccess(response);
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		// Both failure values pass through untranslated, unlike the corporate card products model.
		listener.onGetCardSmsAlertFailed(failMessage, errorObj);
	}

	public interface CardSmsAlertListener {
		void onGetCardSmsAlertSuccess(Response<GenericTransactionResponse> response);

		void onGetCardSmsAlertFailed(String failMessage, ErrorObj errorObj);
	}
}
