/*
 * Wraps the filtered bank-list call in the shared ResponseObject envelope, with its payload under
 * the Result key parsed as an OtherBankGetFilteredBanksResult. The accessors share their names
 * with OtherBankGetBanksResponse but take and return the filtered type, so the two response
 * classes cannot be swapped without changing callers.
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

public class OtherBankGetFilteredBanksResponse extends ResponseObject implements Serializable {

	private static final long serialVersionUID = 596252999340343501L;

	@SerializedName("Result")
	@Expose
	private OtherBankGetFilteredBanksResult otherBankGetBanksResult;

	/**
	 * Only the envelope goes to the superclass; the Result payload stays null until Gson or a
	 * setter fills it.
	 */
	public OtherBankGetFilteredBanksResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String statusId, String statusMessage, ProgressObj progress, Boolean status, String rawJson, HashMap<String, List<String>> headers) {
		super(error, messages, meta, statusId, statusMessage, progress, status, rawJson, headers);
	}

	public OtherBankGetFilteredBanksResult getOtherBankGetBanksResult() {
		return otherBankGetBanksResult;
	}

	public void setOtherBankGetBanksResult(OtherBankGetFilteredBanksResult otherBankGetBanksResult) {
		this.otherBankGetBanksResult = otherBankGetBanksResult;
	}

	/**
	 * Returns this, so creating the envelope and attaching a payload can be chained in one
	 * expression.
	 */
	public OtherBankGetFilteredBanksResponse withOtherBankGetBanksResult(OtherBankGetFilteredBanksResult otherBankGetBanksResult) {
		this.otherBankGetBanksResult = otherBankGetBanksResult;
		return this;
	}

}
