/*
 * Sends new card limits to the mobile API and relays the generic transaction outcome to a
 * listener. The model is its own callback. changeCardLimits builds the call with the caller's
 * headers, caching off and the session's project endpoint, then passes this object to executeTask.
 * onTaskSuccess forwards the raw Response, and onTaskFailed forwards the message and ErrorObj
 * unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.BaseModel.BaseModelInterface;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ChangeCardLimitsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeCardLimitsModel extends BaseModel implements BaseModelInterface<GenericTransactionResponse> {

	/**
	 * Typed by the nested ChangeContactListener declared in this class. It is a separate type from
	 * ChangeContactModel.ChangeContactListener despite the shared simple name.
	 */
	private ChangeContactListener listener;

	public ChangeCardLimitsModel(ChangeContactListener listener) {
		this.listener = listener;
	}


	/**
	 * Caching is forced off for this call whatever the caller wants.
	 */
	public void changeCardLimits(int taskId, HashMap<String, String> extraHeaders, ChangeCardLimitsRequest changeCardLimitsRequest) {
		executeTask(taskId, NetworkService.createCustomService(extraHeaders, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).changeCardLimits(changeCardLimitsRequest), this, GenericTransactionResponse.class);
	}


	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		listener.onChangeCardLimitsSuccess(response);
	}

	@Override
	public void onTaskFailed(String failMessage, ErrorObj errorObj) {
		listener.onChangeCardLimitsFailed(failMessage, errorObj);
	}

	/**
	 * Implementers must refer to it as ChangeCardLimitsModel.ChangeContactListener when both
	 * models are imported.
	 */
	public interface ChangeContactListener {
		void onChangeCardLimitsSuccess(Response<GenericTransactionResponse> response);

		void onChangeCardLimitsFailed(String failMessage, ErrorObj errorObj);
	}
}
