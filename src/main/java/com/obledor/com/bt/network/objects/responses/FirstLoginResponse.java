/*
 * Gson maps a first-login reply onto this class: the ResponseObject envelope plus a "Result" that
 * is a bare boolean rather than an object. The class also implements Serializable.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FirstLoginResponse extends ResponseObject implements Serializable {

	/**
	 * Primitive boolean, so a reply without "Result" reads as false, just like an explicit false;
	 * the capitalised field name has no effect on the key.
	 */
	@SerializedName("Result")
	@Expose
	private boolean Result;

	public FirstLoginResponse(ErrorObj error,
							  List<ApiMessages> messages,
							  MetaInfoObj metaInfo,
							  String transactionId,
							  String transactionDate,
							  ProgressObj progress,
							  Boolean requeued,
							  String message) {
		super(error, messages, metaInfo, transactionId, transactionDate, progress, requeued, message);
	}

	public boolean getResult() {
		return Result;
	}

	public void setResult(boolean result) {
		// The parameter name differs from the field only in case, so the plain assignment targets
		// the field without needing this.
		Result = result;
	}

}
