/*
 * Wraps the bank-list call result in the shared ResponseObject envelope and adds one payload under
 * the Result key. Gson fills that payload as an OtherBankGetBanksResult, whose header and
 * OtherBank list are then read through its getters. Envelope fields such as error, messages and
 * status live in the superclass.
 */
package com.obledor.com.bt.network.objects.responses.psd2.banks;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OtherBankGetBanksResponse extends ResponseObject implements Serializable {

	private static final long serialVersionUID = 596252999340343501L;

	@SerializedName("Result")
	@Expose
	private OtherBankGetBanksResult otherBankGetBanksResult;

	/**
	 * Forwards every envelope field to the superclass and leaves the Result payload null; only
	 * Gson, the setter or the with-method fill it.
	 */
	public OtherBankGetBanksResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String statusId, String statusMessage, ProgressObj progress, Boolean status, String rawJson, HashMap<String, List<String>> headers) {
		super(error, messages, meta, statusId, statusMessage, progress, status, rawJson, headers);
	}

	public OtherBankGetBanksResult getOtherBankGetBanksResult() {
		return otherBankGetBanksResult;
	}

	public void setOtherBankGetBanksResult(OtherBankGetBanksResult otherBankGetBanksResult) {
		this.otherBankGetBanksResult = otherBankGetBanksResult;
	}

	public OtherBankGetBanksResponse withOtherBankGetBanksResult(OtherBankGetBanksResult otherBankGetBanksResult) {
		this.otherBankGetBanksResult = otherBankGetBanksResult;
		return this;
	}

}
