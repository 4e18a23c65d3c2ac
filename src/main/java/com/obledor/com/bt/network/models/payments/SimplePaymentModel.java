/*
 * Submits one of four payment kinds through a single model and reports the transaction result to
 * an optional listener. getCall inspects the runtime type of the request and picks the matching
 * MobileApiInterface endpoint. The callbacks notify the listener first and then the superclass.
 */
package com.obledor.com.bt.network.models.payments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.payment.FTPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.InstantPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.PCPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.SEPAPaymentRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import retrofit2.Call;
import retrofit2.Response;

public class SimplePaymentModel extends BaseModelClient<BasePaymentFeeRequest, GenericTransactionResponse> {

	/**
	 * Fixed at construction; null disables forwarding.
	 */
	private SimplePaymentListener listener;

	public SimplePaymentModel(SimplePaymentListener listener) {
		this.listener = listener;
	}

	@Override
	protected Call<GenericTransactionResponse> getCall(MobileApiInterface mai, BasePaymentFeeRequest data) {
		if(data instanceof InstantPaymentRequest){
			// The cast cannot fail, because the instanceof test above guarantees the type.
			return mai.makeInstantPayment((InstantPaymentRequest)data);
		}else if(data instanceof PCPaymentRequest){
			return mai.makePCPayment((PCPaymentRequest)data);
		}else if(data instanceof SEPAPaymentRequest){
			return mai.makeSEPAPayment((SEPAPaymentRequest) data);
		}else if(data instanceof FTPaymentRequest){
			return mai.makeFTPayment((FTPaymentRequest) data);
		}else
			return null;
	}

	@Override
	public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
		// The listener receives only the Response; the Call is passed only to the superclass.
		if(listener!=null)
			listener.onSimplePaymentSuccess(response);
		super.onTaskSuccess(call, response);
	}

	@Override
	public void onTaskFailed(String message, ErrorObj errorObj) {
		if(listener!=null)
			listener.onSimplePaymentFailed(message,errorObj);
		super.onTaskFailed(message, errorObj);
	}

	/**
	 * One listener covers all four payment kinds, since they share GenericTransactionResponse.
	 */
	public interface SimplePaymentListener{
		void onSimplePaymentSuccess(Response<GenericTransactionResponse> response);
		void onSimplePaymentFailed(String message, ErrorObj errorObj);
	}
}
