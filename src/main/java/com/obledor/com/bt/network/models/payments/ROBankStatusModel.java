/*
 * Checks a bank status through getROBankStatus using a CheckROBankStatusRequest and reports the
 * result to an optional, replaceable listener. BaseModelClient obtains the Call from getCall and
 * invokes the task callbacks. Each callback hands the data to the listener before the superclass.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.CheckROBankStatusRequest;
import com.obledor.com.bt.network.objects.responses.CheckROBankStatusResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ROBankStatusModel extends BaseModelClient<CheckROBankStatusRequest, CheckROBankStatusResponse> {

	/**
	 * Can be null; setListener changes it after construction.
	 */
	private OnGetROBankStatusInterface listener;

	public ROBankStatusModel(OnGetROBankStatusInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<CheckROBankStatusResponse> getCall(MobileApiInterface mai, CheckROBankStatusRequest data) {
		return mai.getROBankStatus(data);
	}

	@Override
	public void onTaskSuccess(Call<CheckROBankStatusResponse> call, Response<CheckROBankStatusResponse> response) {
		// Without a listener, the response is handled only by the superclass.
		if(listener!=null)
			listener.onGetROBankStatusSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onGetROBankStatusFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * Affects only callbacks that have not yet been delivered.
	 */
	public void setListener(OnGetROBankStatusInterface listener) {
		this.listener = listener;
	}

	/**
	 * Contract for the success and failure outcomes of the status check.
	 */
	public interface OnGetROBankStatusInterface{
		void onGetROBankStatusSuccess(Call<CheckROBankStatusResponse> call, Response<CheckROBankStatusResponse> response);
		void onGetROBankStatusFailed(String message, ErrorObj errorObj);
	}
}
