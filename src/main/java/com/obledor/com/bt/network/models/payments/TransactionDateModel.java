/*
 * Fetches a transaction date through getTransactionDate and reports the result to a listener fixed
 * at construction. BaseModelClient obtains the Call from getCall and then triggers a success or
 * failure callback. Each callback passes the result to the listener before running the superclass
 * logic.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.TransactionDateRequest;
import com.obledor.com.bt.network.objects.responses.TransactionDateResponse;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionDateModel extends BaseModelClient<TransactionDateRequest, TransactionDateResponse> {

	/**
	 * No setter exists; a null value set in the constructor means outcomes are never forwarded.
	 */
	private OnGetTransactionDateInterface listener;

	public TransactionDateModel(OnGetTransactionDateInterface listener) {
		this.listener = listener;
	}

	@Override
	protected Call<TransactionDateResponse> getCall(MobileApiInterface mai, TransactionDateRequest data) {
		return mai.getTransactionDate(data);
	}

	@Override
	public void onTaskSuccess(Call<TransactionDateResponse> call, Response<TransactionDateResponse> response) {
		// The listener runs before the superclass, so exceptions it throws would stop the super
		// call.
		if(listener!=null)
			listener.onGetTransactionDateSuccess(call, response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onGetTransactionDateFailed(message, errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * Contract that delivers the date response or the failure details.
	 */
	public interface OnGetTransactionDateInterface{
		void onGetTransactionDateSuccess(Call<TransactionDateResponse> call, Response<TransactionDateResponse> response);
		void onGetTransactionDateFailed(String message, ErrorObj errorObj);
	}
}
