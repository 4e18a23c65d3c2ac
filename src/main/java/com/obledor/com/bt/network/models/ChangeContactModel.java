/*
 * Sends a contact-detail change to the mobile API and reports the generic transaction outcome to a
 * listener. The model acts as its own callback. changeContact builds the call with the caller's
 * headers, caching off and the session's project endpoint, and submits it through executeTask.
 * Success forwards the raw Response. Failure forwards the message and ErrorObj unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ChangeContactRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeContactModel extends BaseModel implements BaseModelInterface<GenericTransactionResponse> {

	/**
	 * Same simple type name as the listener nested in ChangeCardLimitsModel, but a distinct
	 * interface.
	 */
	private ChangeContactListener listener;

	public ChangeContactModel(ChangeContactListener listener) {
		this.listener = listener;
	}


	/**
	 * There is no cache parameter. Caching is always off for this request.
	 */
	public void changeContact(int taskId, HashMap<String, String> extraHeaders, ChangeContactRequest changeContactRequest) {
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).changeContact(changeContactRequest), this, GenericTransactionResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		// The listener reads the transaction result from the Response body itself.
		listener.onChangeContactSuccess(response);
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onChangeContactFailed(failMessage, errorObj);
	}

	public interface ChangeContactListener {
		void onChangeContactSuccess(Response<GenericTransactionResponse> response);

		void onChangeContactFailed(String failMessage, ErrorObj errorObj);
	}
}
