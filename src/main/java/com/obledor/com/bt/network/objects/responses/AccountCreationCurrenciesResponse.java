/*
 * Response whose "Result" is a plain list of currency strings.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountCreationCurrenciesResponse extends ResponseObject implements Serializable {

	/**
	 * Unlike most responses here, this constructor also stores the currency list, keeping the
	 * reference it is given.
	 */
	public AccountCreationCurrenciesResponse(ErrorObj errorObj, List<ApiMessages> message, MetaInfoObj metainfo,
			String responseId, String serverId, ProgressObj progressObj, Boolean success, String traceId,
			List<String> currencies) {
		super(errorObj, message, metainfo, responseId, serverId, progressObj, success,traceId);
		this.currencies = currencies;
	}

	@SerializedName("Result")
	List<String> currencies;

	public List<String> getCurrencies() {
		return currencies;
	}

	public void setCurrencies(List<String> currencies) {
		this.currencies = currencies;
	}
}
