/*
 * Holds a reply whose "Result" key is a bare string rather than an object; it can be set through
 * the constructor or setResult.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StringResponse extends ResponseObject {

	@SerializedName("Result")
	private String result;

	public StringResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo,
						  String parentId, String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters, String result) {
		super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	/**
	 * The parameter is named items, but it replaces the single result string.
	 */
	public void setResult(String items) {
		this.result = items;
	}
}
